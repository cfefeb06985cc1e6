package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

/**
 * This never switches to Main, so the caller decides which thread updates _uiState.
 */
internal suspend fun BookViewModel.searchPhoneResult(result: HttpHelper) {
    if (result is HttpHelper.Success<*>) {
        _uiState.value = MainUiModel(isSearchFriendList = result.data as List<*>)
    } else if (result is HttpHelper.Error) {
        _uiState.value = MainUiModel(isError = result.exception.message)
    }
}
