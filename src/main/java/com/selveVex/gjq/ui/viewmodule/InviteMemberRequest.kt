/*
 * Sends an invite-member request and reports the outcome to the UI: InviteMemberRequest calls the
 * repository on the caller's dispatcher, then runs InviteMemberResult on Main, which replaces the
 * UI state.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InviteMemberResult(private val viewModel: MainViewModel,
    private val result: HttpHelper<*>, private val type: Int) {
    operator fun invoke() {
        when (result) {
            is HttpHelper.Success -> {
                // Success posts the caller's type unchanged, not any data from the response.
                viewModel._uiState.value = MainViewModel.MainUiModel(inviteMember = type)
            }

            is HttpHelper.Error -> {
                viewModel._uiState.value = MainViewModel.MainUiModel(showError = result.exception.message)
            }
        }
    }
}

internal class InviteMemberRequest(private val viewModel: MainViewModel,
    private val map: HashMap<String, String>, private val type: Int) {
    suspend operator fun invoke() {
        val result = viewModel.httpHelper.inviteMember(map)
        withContext(Dispatchers.Main) {
            InviteMemberResult(viewModel, result, type)()
        }
    }
}
