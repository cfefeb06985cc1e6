/*
 * Builds a paged album query from MainViewModel state, fetches it and publishes the result as a
 * new MainUiModel on the main thread. HomeAlbumRequest shows the loading indicator through
 * HomeAlbumShowLoading only in dialog mode, then rewrites the view model's shared map and picks
 * the management or home endpoint.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HomeAlbumShowLoading(private val viewModel: MainViewModel) {
    operator fun invoke() {
        viewModel.showLoading()
    }
}

internal class HomeAlbumRequest(private val viewModel: MainViewModel,
    private val isDialog: Boolean) {
    suspend operator fun invoke() {
        if (isDialog) {
            withContext(Dispatchers.Main) {
                HomeAlbumShowLoading(viewModel)()
            }
        }
        // Clearing the shared map drops keys from earlier calls, so a keyword sent before is not
        // sent again when the current one is blank.
        viewModel.map.clear()
        // A type with no value counts as 0; the server type is one above the local one, so 0 is
        // sent as "1".
        viewModel.map["type"] =
            ((viewModel.type.value ?: 0) + 1).toString()
        viewModel.map["page"] = viewModel.pageIndex.toString()
        viewModel.map["pageSize"] = "20"
        if (!viewModel.keyword.value.isNullOrBlank()) {
            viewModel.map["keyword"] = viewModel.keyword.value.toString()
        }
        // Edit mode or an existing album uses the management list
        val data = if (viewModel.isEdit.value == true || viewModel.data != null) {
            viewModel.httpHelper.manageList(viewModel.map)
        } else {
            viewModel.httpHelper.homeAlbum(viewModel.map)
        }
        withContext(Dispatchers.Main) {
            // Success replaces the whole UI model with only homeAlbum set; an error carries just
            // the exception message.
            when (data) {
                is HttpHelper.Success -> {
                    viewModel._uiState.value = MainViewModel.MainUiModel(homeAlbum = data.data)
                }

                is HttpHelper.Error -> {
                    viewModel._uiState.value = MainViewModel.MainUiModel(showError = data.exception.message)
                }
            }
        }

    }
}
