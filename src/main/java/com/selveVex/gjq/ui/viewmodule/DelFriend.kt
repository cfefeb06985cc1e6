/*
 * Mirrors the delBlack flow for delFriend: loading on Main, the request, then a new MainUiModel
 * flagging success or carrying the error text.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookViewModel.delFriend(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val result = httpHelper.delFriend(map)
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = BookViewModel.MainUiModel(delFriend = true)
            }

            is HttpHelper.Error -> {
                // Throwable.message is nullable, so showError may be null.
                _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
}
