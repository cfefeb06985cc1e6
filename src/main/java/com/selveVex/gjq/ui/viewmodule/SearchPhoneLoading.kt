/*
 * Only calls showLoading to mark a phone search as loading.
 */
package com.selveVex.gjq.ui.viewmodule

internal suspend fun BookViewModel.searchPhoneLoading() {
    showLoading()
}
