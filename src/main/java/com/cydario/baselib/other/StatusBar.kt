/*
 * Extension functions set up the system bars through ImmersionBar for an Activity or a Fragment,
 * and the two receiver versions run identical steps. The color variant fits content to system
 * windows and paints the status and navigation bars one color, with optional dark status font and
 * keyboard handling. The immersive variant makes the status bar transparent and lets content draw
 * beneath it. Each function throws IllegalArgumentException when its receiver is null.
 */
package com.cydario.baselib.other

import android.app.Activity
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar

/**
 * Activity状态栏颜色
 */
fun Activity?.setStatusColor(
    statusBarColor: Int,
    isKeyboardEnable: Boolean = false,
    statusAlpha: Float = 0f
) {
    this?.let {
        val bar = ImmersionBar.with(this)
        // The default statusAlpha of exactly 0f skips the dark-font call, so no font setting is
        // made.
        if (statusAlpha != 0f)
            bar.statusBarDarkFont(true, statusAlpha)
        if (isKeyboardEnable)
            bar.keyboardEnable(true)
        // init() applies every setting on bar, including the conditional ones made above.
        bar.fitsSystemWindows(true)
            .statusBarColor(statusBarColor)
            .navigationBarColor(statusBarColor)
            .init()
    } ?: throw IllegalArgumentException("Activity不能为空!!!")
}

/**
 * Fragment状态栏颜色
 */
fun Fragment?.setStatusColor(
    statusBarColor: Int,
    isKeyboardEnable: Boolean = false,
    statusAlpha: Float = 0f
) {
    this?.let {
        val bar = ImmersionBar.with(this)
        if (statusAlpha != 0f)
            bar.statusBarDarkFont(true, statusAlpha)
        if (isKeyboardEnable)
            bar.keyboardEnable(true)
        bar.fitsSystemWindows(true)
            .statusBarColor(statusBarColor)
            .navigationBarColor(statusBarColor)
            .init()
    } ?: throw IllegalArgumentException("Fragment不能为空!!!")
}

/**
 * Activity沉浸式
 */
fun Activity?.setStatusTopImmer(statusAlpha: Float = 0.2f) {
    this?.let {
        val bar = ImmersionBar.with(this)
        // Here dark font is always requested, with 0.2f alpha by default.
        bar.statusBarDarkFont(true, statusAlpha)
        bar.fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    } ?: throw IllegalArgumentException("Activity不能为空!!!")
}

/**
 * Fragment沉浸式
 */
fun Fragment?.setStatusTopImmer(statusAlpha: Float = 0.2f) {
    this?.let {
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true, statusAlpha)
        bar.fitsSystemWindows(false)
            .transparentStatusBar()
            .init()
    } ?: throw IllegalArgumentException("Fragment不能为空!!!")
}
