/*
 * Sends the delBlack request with the given map, showing loading on Main first, then publishes
 * either delBlack = true or the error message as a new MainUiModel on Main.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookViewModel.delBlack(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }
    val result = httpHelper.delBlack(map)
    withContext(Dispatchers.Main) {
        when (result) {
            is HttpHelper.Success -> {
                // A fresh MainUiModel replaces the whole state, so unnamed fields take their
                // defaults.
                _uiState.value = BookViewModel.MainUiModel(delBlack = true)
            }

            is HttpHelper.Error -> {
                _uiState.value = BookViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
}
