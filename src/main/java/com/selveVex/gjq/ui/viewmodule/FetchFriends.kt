/*
 * Looks up friends for the given query map and publishes the outcome as a fresh MainUiModel,
 * moving to the main dispatcher for the loading call and for the state write.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun BookViewModel.fetchFriends(map: HashMap<String, String>) {
    withContext(Dispatchers.Main){
        showLoading()
    }
    val result = httpHelper.findFriend(map)
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                val data = result.data as List<com.selveVex.gjq.model.Friend>
                // Each write replaces the whole model, so fields from earlier states are not kept.
                _uiState.value = BookViewModel.MainUiModel(findFriend = data)
            }

            is HttpHelper.Error -> {
                _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
}
