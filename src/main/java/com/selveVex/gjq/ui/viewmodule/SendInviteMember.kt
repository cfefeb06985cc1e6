/*
 * Sends a member invitation with the given map, then switches to the main dispatcher to publish
 * the result into _uiState.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BookViewModel.sendInviteMember(map: HashMap<String, String>){
    // The request runs on the caller's context, and only the state update below is moved to the
    // main dispatcher.
    val result = httpHelper.inviteMember(map)
    // A success sets only inviteMember; a failure carries only the exception message.
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                _uiState.value = BookViewModel.MainUiModel(inviteMember = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
}
