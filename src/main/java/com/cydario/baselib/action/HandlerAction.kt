/*
 * Provides every implementer with one shared main-looper Handler through a default getter, and
 * requires a touch-event hook.
 */
package com.cydario.baselib.action

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent

/**
 * 主线程Handler与触摸事件
 */
interface HandlerAction {

    val handler: Handler
        get() = HANDLER

    /**
     * 触摸事件
     */
    fun touchEvent(ev: MotionEvent)

    companion object {
        val HANDLER = Handler(Looper.getMainLooper())
    }
}
