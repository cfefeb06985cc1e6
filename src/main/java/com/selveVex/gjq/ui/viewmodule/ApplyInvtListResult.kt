package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper

suspend fun BookViewModel.applyInvtListResult(result: HttpHelper<*>){
    // There is no dispatcher switch here, so the caller must already be on Main.
    when (result) {
        is HttpHelper.Success -> {
            val data = result.data as MutableList<InvtBean>
            _uiState.value = MainUiModel(invtBean = data)
        }

        is HttpHelper.Error -> {
            _uiState.value = MainUiModel(error = result.exception.message)
        }
    }
}
