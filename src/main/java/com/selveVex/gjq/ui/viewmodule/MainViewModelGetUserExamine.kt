/*
 * Calls httpHelper.getUserExamine and publishes its result to the UI state. The call runs on the
 * caller's dispatcher, and only the state write moves to Dispatchers.Main. Unlike delAlbumWork, no
 * loading indicator is shown first.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.getUserExamineWork() {
    val helper = httpHelper.getUserExamine()
    withContext(Dispatchers.Main) {
        // Success publishes helper.data as getUserExamine. Errors show the exception message as a
        // toast.
        when (helper) {
            is HttpHelper.Success -> _uiState.value = MainUiModel(getUserExamine = helper.data)
            is HttpHelper.Error -> {
                _uiState.value = MainUiModel(showError = helper.exception.message)
            }
        }
    }
}
