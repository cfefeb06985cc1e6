/*
 * Calls showLoading without switching dispatchers, so the caller's context decides the thread.
 */
package com.selveVex.gjq.ui.viewmodule

internal suspend fun BookViewModel.findFriendLoading() {
    showLoading()
}
