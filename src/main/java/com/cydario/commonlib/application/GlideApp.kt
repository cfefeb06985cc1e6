/*
 * Forwards each with() overload to Glide.with, so the RequestManager follows the lifecycle of the
 * given context, activity or fragment.
 */
package com.cydario.commonlib.application

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * 应用的Glide入口（无注解处理器时的GlideApp）
 */
object GlideApp {
    fun with(context: Context): RequestManager = Glide.with(context)
    fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)
    fun with(fragment: Fragment): RequestManager = Glide.with(fragment)
}
