package com.selveVex.gjq.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

private fun BookViewModel.backListsResult(helper: HttpHelper<*>) {
    if (helper is HttpHelper.Success) {
        // Success data must be a JsonObject, or the cast throws ClassCastException.
        _uiState.value = BookViewModel.MainUiModel(
            booklistSuccess = helper.data as JsonObject
        )
    } else if (helper is HttpHelper.Error) {
        _uiState.value = BookViewModel.MainUiModel(
            toastMessage = helper.exception.message
        )
    }
}
