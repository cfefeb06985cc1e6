/*
 * Sends an invite decision for the given map and reports the outcome as a new MainUiModel on the
 * main dispatcher.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookViewModel.sendInviteHandle(map: HashMap<String, String>){
    // A type of 1 routes to the album endpoint, and every other value, including 0, uses the
    // general invite endpoint.
    val result = when (type) {
        1 -> {
            httpHelper.inviteHandleAlbum(map)
        }
        else -> {
            httpHelper.inviteHandle(map)
        }
    }
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = BookViewModel.MainUiModel(inviteHandle = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
}
