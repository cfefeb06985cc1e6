/*
 * A Handler bound to a LifecycleOwner: it registers itself as that owner's observer when built
 * and, on destroy, clears everything queued on it and then unregisters.
 */
package com.cydario.baselib.lifecycle

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class KtxHandler(
    private val mLifecycleOwner: LifecycleOwner,
    callback: Callback
) : Handler(
    callback
), LifecycleObserver {

    init {
        mLifecycleOwner.lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // A null token matches every pending message and callback.
        this.removeCallbacksAndMessages(null)
        mLifecycleOwner.lifecycle.removeObserver(this)
    }
}
