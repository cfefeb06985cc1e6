/*
 * Exposes showLoading module-wide under the backListsLoading name.
 */
package com.selveVex.gjq.ui.viewmodule

internal fun BookViewModel.backListsLoading() {
    showLoading()
}
