package com.cydario.baselib.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * App生命周期
 */
open class KtxAppLifeObserver : LifecycleObserver {

    companion object {
        var isForeground = false
        var time = 0L
        var mKtxLife: KtxAppLifeObserver? = null
    }

    /**
     * 在屏幕前台，可见时触发
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        isForeground = true
        // Forwards to the registered instance, if any and not this one, after the shared flag is
        // set.
        mKtxLife?.takeIf { it !== this }?.onForeground()
    }

    /**
     * 在屏幕后台，不可见时触发
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        isForeground = false
        // Epoch millis of the most recent ON_STOP; stays 0 until the app first goes to the
        // background.
        time = System.currentTimeMillis()
        mKtxLife?.takeIf { it !== this }?.onBackground()
    }
}
