/*
 * Maps an HttpHelper result onto _uiState: Success data becomes newFriendLists, Error its message.
 */
package com.selveVex.gjq.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper

internal fun BookViewModel.backListsResult(helper: HttpHelper<*>) {
    if (helper is HttpHelper.Success) {
        // The cast throws ClassCastException if Success data is not a JsonObject.
        _uiState.value = BookViewModel.MainUiModel(
            newFriendLists = helper.data as JsonObject
        )
    } else if (helper is HttpHelper.Error) {
        _uiState.value = BookViewModel.MainUiModel(
            showError = helper.exception.message
        )
    }
}
