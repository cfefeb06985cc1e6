/*
 * Logs reported errors only after init has received a non-null application. Before that, post
 * drops them.
 */
package com.cydario.commonlib.helper

import android.app.Application
import com.orhanobut.logger.Logger

/**
 * 异常上报：记录到日志
 */
object Reporter {
    private var application: Application? = null

    fun init(app: Application?) {
        application = app
    }

    fun post(msg: String?, e: Throwable?) {
        if (application == null) return
        Logger.e(e, msg ?: "")
    }
}
