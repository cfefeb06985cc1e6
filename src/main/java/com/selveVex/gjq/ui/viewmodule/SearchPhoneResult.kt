/*
 * Turns a phone search result into UI state: a friend list on success, or the exception message on
 * error.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

internal suspend fun BookViewModel.searchPhoneResult(result: HttpHelper<*>) {
    // A result of any other kind leaves the state unchanged.
    if (result is HttpHelper.Success<*>) {
        _uiState.value = BookViewModel.MainUiModel(findFriend = result.data as List<com.selveVex.gjq.model.Friend>)
    } else if (result is HttpHelper.Error) {
        _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
    }
}
