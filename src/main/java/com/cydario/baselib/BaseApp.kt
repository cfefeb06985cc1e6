/*
 * Sets up the application object: onCreate builds an app-wide ViewModelStore, publishes the
 * instance as appContext, initializes MMKV and registers an activity lifecycle callback. Because
 * the app is its own ViewModelStoreOwner, appViewModelProvider returns ViewModels that live as
 * long as the process rather than one screen. appContext and getViewModelStore throw if read
 * before onCreate, since both are lateinit.
 */
package com.cydario.baselib

import android.app.Application

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.tencent.mmkv.MMKV
import com.cydario.baselib.lifecycle.KtxLifeCycleCallBack

open class BaseApp : Application(), ViewModelStoreOwner {

    private var mFactory: ViewModelProvider.Factory? = null

    private lateinit var mAppViewModelStore: ViewModelStore

    override fun onCreate() {
        super.onCreate()
        mAppViewModelStore = ViewModelStore()
        appContext = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(KtxLifeCycleCallBack())
    }


    override fun getViewModelStore(): ViewModelStore {
        return mAppViewModelStore
    }

    val appViewModelProvider: ViewModelProvider
        get() {
            return ViewModelProvider(this, appFactory)
        }
    private val appFactory: ViewModelProvider.Factory
        get() {
            // The factory is created on first access and cached in mFactory.
            if (null == mFactory) {
                mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
            }
            return mFactory as ViewModelProvider.Factory
        }

    /**
     * 设置App是否为debug模式
     */
    fun setDebug(isDebug: Boolean) {
        sDebug = isDebug
    }

    /**
     * 获取App是否为debug模式
     */
    fun isDebug(): Boolean {
        return sDebug
    }

    companion object {
        lateinit var appContext: BaseApp
        /**
         * sDebug lives in the companion and defaults to false.
         */
        private var sDebug = false

        var IsRingId = "Empty"
        const val EMPTY = "Empty"
    }
}
