/*
 * Factory that creates a new MainRepository each time it is invoked.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.http.MainRepository

internal val MainViewModelHttpHelper: () -> MainRepository = { MainRepository() }
