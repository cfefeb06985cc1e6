/*
 * Turns a finished invite-list request into a new MainUiModel: a success publishes the list, an
 * error publishes only the exception message.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

suspend fun BookViewModel.applyInvtListResult(result: HttpHelper<*>){
    when (result) {
        is HttpHelper.Success -> {
            val data = result.data as List<com.selveVex.gjq.model.InviteModel>
            _uiState.value = BookViewModel.MainUiModel(invtList = data)
        }

        is HttpHelper.Error -> {
            _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
        }
    }
}
