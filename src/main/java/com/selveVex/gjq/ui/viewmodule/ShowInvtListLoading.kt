/*
 * Suspending wrapper that calls showLoading on whatever dispatcher the caller uses.
 */
package com.selveVex.gjq.ui.viewmodule

suspend fun BookViewModel.showInvtListLoading(){
    showLoading()
}
