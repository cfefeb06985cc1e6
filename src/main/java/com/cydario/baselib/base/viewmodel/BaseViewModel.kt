/*
 * Base ViewModel that builds repository helpers by reflection and offers a back action that
 * finishes the activity hosting a clicked view.
 */
package com.cydario.baselib.base.viewmodel

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * 创建网络请求仓库
     */
    inline fun <reified T : Any> createHttpHelper(): T = T::class.java.newInstance()

    /**
     * 返回：关闭按钮所在的界面
     */
    fun backClick(v: View) {
        // A view's context can be a wrapper, such as a theme wrapper, around the activity.
        // Unwrapping stops at the first Activity, or at a non-wrapper, in which case nothing is
        // finished.
        var context = v.context
        while (context is ContextWrapper && context !is Activity) context = context.baseContext
        (context as? Activity)?.finish()
    }
}
