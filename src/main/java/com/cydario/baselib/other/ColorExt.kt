package com.cydario.baselib.other

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Context拓展颜色转换
 */
fun Context.getColors(id: Int) = ContextCompat.getColor(this, id)

/**
 * Fragment拓展颜色转换
 */
fun Fragment.getColors(id: Int) = context?.let { ContextCompat.getColor(it, id) } ?: 0

/**
 * Activity拓展颜色转换
 */
fun Activity.getColors(id: Int) = ContextCompat.getColor(this, id)
