/*
 * Loads new friend lists and publishes either the JSON data or the error message to the UI state
 * on the main thread.
 */
package com.selveVex.gjq.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookViewModel.newFriendListsCoroutine(isDialog: Boolean) {
    if(isDialog)
        withContext(Dispatchers.Main){
            showLoading()
        }
    val result = httpHelper.newFriendLists()
    withContext(Dispatchers.Main){
        if(result is HttpHelper.Success<*>){
            // Each update builds a new MainUiModel, so every other field takes its default value.
            _uiState.value = BookViewModel.MainUiModel(newFriendLists = result.data as JsonObject)
        }else if(result is HttpHelper.Error){
            _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
        }
    }
}
