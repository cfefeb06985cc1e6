/*
 * Keeps an ordered list of live activities, newest at the end, so that code can finish activities
 * by exact class or all at once. exitSystem clears the list and then finishes the caller's whole
 * task affinity.
 */
package com.cydario.baselib.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * Activity栈管理：KtxLifeCycleCallBack 在创建时压入、销毁时移除
 */
object KtxManager {

    private val activities = LinkedList<Activity>()

    fun pushActivity(activity: Activity) {
        // Removing first keeps a single entry per activity and moves a re-pushed one to the end.
        activities.remove(activity)
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * 关闭指定类的Activity
     */
    fun finishActivity(clazz: Class<*>) {
        // The match is on the exact class, so subclasses are not finished.
        activities.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    /**
     * 关闭所有Activity
     */
    fun finishAllActivity() {
        // The loop runs over a copy, so removals made while finishing do not disturb it.
        activities.toList().forEach { it.finish() }
        activities.clear()
    }
}

/**
 * 退出应用：关闭所有界面
 */
fun exitSystem(activity: Activity) {
    KtxManager.finishAllActivity()
    activity.finishAffinity()
}
