/*
 * Screen and density helpers, plus an on-screen navigation bar check, all built on one lazily
 * resolved application Context. The screen size functions read the default display's
 * DisplayMetrics, and the dp/px conversions use its density with rounding. The navigation bar and
 * status bar heights come from platform dimension resources, and 0 or -1 is returned when they are
 * unavailable.
 */
package com.cydario.commonlib.helper

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.view.ViewConfigurationCompat
import com.cydario.baselib.BaseApp

// 应用级 Context
private val CONTEXT: Context by lazy {
    // Resolved once on first use. BaseApp.appContext must be set by then, or reading it throws. The
    // application context avoids holding an Activity.
    BaseApp.appContext.applicationContext
}

// 获取屏幕的宽度
fun getScreenWidth(): Int {
    val wm = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // Metrics describe the default display.
    return DisplayMetrics().apply {
        wm.defaultDisplay.getMetrics(this)
    }.widthPixels
}

// 获取屏幕的高度
fun getScreenHeight(): Int {
    val wm = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val displayMetrics = DisplayMetrics().apply {
        wm.defaultDisplay.getMetrics(this)
    }
    return displayMetrics.heightPixels
}

// 根据手机的分辨率从 dp 的单位 转成为 px(像素)
fun dip2px(dipValue: Float): Int {
    val scale = CONTEXT.run { resources }.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density 2.75
    // gives 27.5 + 0.5, which truncates to 28.
    return (dipValue * scale + 0.5f).toInt()
}

// 根据手机的分辨率从 dp 的单位 转成为 px(像素)
fun dip2px(dipValue: Int): Int {
    val scale = CONTEXT.run { resources }.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

// 根据手机的分辨率从 px(像素) 的单位 转成为 dp
fun px2dip(pxValue: Float): Int {
    val scale = CONTEXT.run { resources }.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

fun getScaleHeight(scale: Int, marg: Int): Int {
    // Integer division: on a 1080 px screen with marg 30 and scale 3, (1080 - 30) / 3 = 350.
    return (getScreenWidth() - marg) / scale
}

fun getDensity(): Float {
    return CONTEXT.run { resources }.displayMetrics.density
}

/**
 * 是否存在NavigationBar
 */
fun Context.hasNavigationBar(): Boolean {
    val hasMenuKey = ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(/* context = */ this))
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
    // A bar is assumed present only when the device reports neither a permanent menu key nor a
    // hardware back key.
    return !hasMenuKey && !hasBackKey
}

/**
 * 获取NavigationBar高度
 */
fun getNavigationBarHeight(): Int {
    val context = CONTEXT
    if (context.hasNavigationBar()) {
        // Looks up the platform's "navigation_bar_height" dimen by name and returns its size in
        // pixels; without a bar the result is 0.
        val resourceName = context.resources.getIdentifier(/* name = */ "navigation_bar_height", /* defType = */ "dimen", /* defPackage = */ "android")
        return context.resources.getDimensionPixelSize(resourceName)
    }
    return 0
}

/**
 * 获取通知栏高度
 */
fun getStatusHeight(): Int {
    var statusHeight = -1
    try {
        val clazz = Class.forName("com.android.internal.R\$dimen")
        // Reads the resource id from the internal dimen class by reflection, then resolves it to
        // pixels; any failure along the way leaves -1.
        statusHeight = clazz.newInstance().run {
            clazz.getField("status_bar_height").get(this).toString().toInt()
        }.let { resourceId ->
            CONTEXT.resources.getDimensionPixelSize(resourceId)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return statusHeight
}
