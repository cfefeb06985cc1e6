/*
 * Activity lifecycle callbacks that pass each created activity to KtxManager.pushActivity and each
 * destroyed one to KtxManager.popActivity.
 */
package com.cydario.baselib.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity生命周期
 */
class KtxLifeCycleCallBack : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        KtxManager.pushActivity(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        KtxManager.popActivity(activity)
    }

    /**
     * The paused, resumed, save-state, started and stopped hooks are left empty, so only creation
     * and destruction are forwarded.
     */
    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
