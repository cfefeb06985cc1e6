/*
 * Runs the backLists request, showing loading first only for dialogs, then passes the result to
 * backListsResult on Main.
 */
package com.selveVex.gjq.ui.viewmodule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookViewModel.backLists(isDialog: Boolean) {
    if (isDialog) {
        withContext(Dispatchers.Main) {
            backListsLoading()
        }
    }
    val result = httpHelper.backLists()
    withContext(Dispatchers.Main) {
        backListsResult(result)
    }
}
