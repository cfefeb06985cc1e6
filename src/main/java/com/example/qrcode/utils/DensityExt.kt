/*
 * Screen-size, density-conversion and system-bar helpers that read display data through one lazily
 * obtained application context, so they must not run before BaseApp.appContext is set. Width and
 * height come from the default display's metrics. The dp and px conversions scale by the display
 * density and round to nearest. Bar heights are looked up as platform dimension resources, either
 * by name or through reflection.
 */
package com.example.qrcode.utils

import android.content.Context
import android.util.DisplayMetrics
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.view.WindowManager
import androidx.core.view.ViewConfigurationCompat
import com.cydario.baselib.BaseApp

/**
 * Lazy, so BaseApp.appContext is read on first use. It throws if that value is still unset then.
 */
private val CONTEXT: Context by lazy {
    BaseApp.appContext.applicationContext
}


fun getScreenWidth(): Int {
    val wm = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenWidth: Int
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    screenWidth = outMetrics.widthPixels
    return screenWidth
}

fun getScreenHeight(): Int {
    val wm = CONTEXT.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val screenWidth: Int
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getMetrics(outMetrics)
    screenWidth = outMetrics.heightPixels
    return screenWidth
}

fun dip2px(dipValue: Float): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    // Adding 0.5 before truncation rounds to nearest: at density 2.75, 10dp gives 27.5 + 0.5,
    // which becomes 28px.
    return (dipValue * scale + 0.5f).toInt()
}

fun dip2px(dipValue: Int): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    return (dipValue * scale + 0.5f).toInt()
}

fun px2dip(pxValue: Float): Int {
    val scale = CONTEXT.resources.displayMetrics.density
    // Inverse of dip2px with the same rounding: 28px at density 2.75 gives 10.18 + 0.5, which
    // truncates to 10.
    return (pxValue / scale + 0.5f).toInt()
}
fun getScaleHeight(
    scale: Int,
    marg: Int
): Int {
    // Integer division of the width left after the margin: width 1080, marg 80 and scale 2 give
    // 500.
    return (getScreenWidth() - marg) / scale
}
fun getDensity(): Float {
    return CONTEXT.resources.displayMetrics.density
}
/**
 * 判断是否有导航栏(NavigationBar)
 * @return 是否存在NavigationBar
 */
fun Context.hasNavigationBar(): Boolean {
    val hasMenuKey =
        ViewConfigurationCompat.hasPermanentMenuKey(ViewConfiguration.get(this)) //是否存在菜单键
    val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK) //是否存在返回键
    // A bar is assumed only when the device has neither a permanent menu key nor a back key.
    return !hasMenuKey && !hasBackKey
}
// 获取底部navigation 高度
fun getNavigationBarHeight(): Int {
    with(CONTEXT){
        if (!hasNavigationBar()) {
            // 无底部navigation bar
            return 0
        }
        // 有底部navigation, 需要更改底部距离
        return resources.getDimensionPixelSize(
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        )
    }
}

//获取系统状态栏高度
fun getStatusHeight(): Int {
    // Any failure in the reflective lookup yields -1 rather than a height.
    return try {
        val c = Class.forName("com.android.internal.R\$dimen")
        val o = c.newInstance()
        val field = c.getField("status_bar_height")
        val x = field[o]
        val statusHeight = x.toString().toInt()
        CONTEXT.resources.getDimensionPixelSize(statusHeight)
               } catch (e: Exception) {
        e.printStackTrace()
        -1
               }
}
