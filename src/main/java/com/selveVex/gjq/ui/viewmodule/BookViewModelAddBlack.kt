/*
 * Shows loading on the main dispatcher, awaits httpHelper.addBlack, then replaces _uiState with a
 * new MainUiModel that sets addBlack or carries the error message.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun BookViewModel.addBlack(map: HashMap<String, String>) {
    withContext(Dispatchers.Main) {
        showLoading()
    }

    val helper = httpHelper.addBlack(map)
    withContext(Dispatchers.Main) {
        // A result that is neither Success nor Error leaves _uiState unchanged.
        if (helper is HttpHelper.Success) {
            _uiState.value = BookViewModel.MainUiModel(
                addBlack = true
            )
        } else if (helper is HttpHelper.Error) {
            _uiState.value = BookViewModel.MainUiModel(
                showError = helper.exception.message
            )
        }
    }
}
