/*
 * Zero-argument function that builds a new MainRepository on each call.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.http.MainRepository

internal object MainRepositoryFactory : Function0<MainRepository> {
    override fun invoke(): MainRepository = MainRepository()
}
