package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.ui.viewmodule.MainViewModel.MainUiModel
import com.cydario.commonlib.http.core.HttpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainViewModel.delAlbumWork(map: HashMap<String, String>) {
    // Loading is shown on Main before the request starts. The request itself stays in the caller's
    // context.
    withContext(Dispatchers.Main) { showLoading() }
    val helper = httpHelper.delAlbum(map)
    withContext(Dispatchers.Main) {
        // Success sets delAlbum rather than a refresh. Errors surface the exception message as
        // a toast.
        when (helper) {
            is HttpHelper.Success -> _uiState.value = MainUiModel(delAlbum = true)
            is HttpHelper.Error -> {
                _uiState.value = MainUiModel(showError = helper.exception.message)
            }
        }
    }
}
