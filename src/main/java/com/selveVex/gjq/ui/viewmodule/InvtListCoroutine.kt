/*
 * Picks one of two invitation requests by type, sending the same map to either, and passes the
 * result to applyInvtListResult on the main thread.
 */
package com.selveVex.gjq.ui.viewmodule

import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookViewModel.invtListCoroutine(isDialog: Boolean) {
    if (isDialog)
        // The loading state is shown only for dialog calls.
        withContext(Dispatchers.Main){
            showInvtListLoading()
        }
    // a non-zero type loads the album invitations
    val result: HttpHelper<*> =
        if (type != 0)
            httpHelper.inviteAlbumList(map)
        else
            httpHelper.invtList(map)
    withContext(Dispatchers.Main){
        applyInvtListResult(result)
    }
}
