package com.selveVex.gjq.ui.viewmodule

import com.google.gson.JsonArray
import com.cydario.commonlib.http.core.HttpHelper

internal class UploadImgsShowLoading(private val viewModel: MainViewModel) {
    operator fun invoke() {
        viewModel.showLoading()
    }
}

/**
 * Success posts the uploaded image array as uploadImgSuccess; an error posts only the exception message
 * as a toast.
 */
internal class UploadImgsResult(private val viewModel: MainViewModel,
    private val result: HttpHelper<JsonArray>) {
    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                viewModel._uiState.value = MainViewModel.MainUiModel(uploadImgSuccess = result.data)
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value = MainViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
}
