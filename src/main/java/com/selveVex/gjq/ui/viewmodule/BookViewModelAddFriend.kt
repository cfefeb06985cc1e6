/*
 * Shows loading on the main dispatcher, awaits httpHelper.addFriend, then publishes a new
 * MainUiModel with addFriend set or with the error message.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BookViewModel.addFriend(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }

    // Only the two UI steps switch to Main; this call runs on the caller's dispatcher.
    val helper = httpHelper.addFriend(map)
    withContext(Dispatchers.Main) {
        if (helper is HttpHelper.Success) {
            _uiState.value = BookViewModel.MainUiModel(
                addFriend = true
            )
        } else if (helper is HttpHelper.Error) {
            // showError is null when the exception carries no message.
            _uiState.value = BookViewModel.MainUiModel(
                showError = helper.exception.message
            )
        }
    }
}
