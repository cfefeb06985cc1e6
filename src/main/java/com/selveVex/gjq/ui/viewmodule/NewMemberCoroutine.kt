/*
 * Requests the new members of the current album and publishes either the JSON data or the error
 * message to the UI state on the main thread.
 */
package com.selveVex.gjq.ui.viewmodule

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookViewModel.newMemberCoroutine() {
        // Writes albumId into the shared request map, replacing any earlier album_id.
        map["album_id"] = albumId.toString()
        val result = httpHelper.newMember(map)
        withContext(Dispatchers.Main){
            if(result is HttpHelper.Success<*>){
                // Member data is posted through the newFriendLists field.
                _uiState.value = BookViewModel.MainUiModel(newFriendLists = result.data as JsonObject)
            }else if(result is HttpHelper.Error){
                _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
