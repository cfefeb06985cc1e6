/*
 * View visibility shortcuts and a click listener that ignores repeat clicks within a time window.
 */
package com.cydario.commonlib.helper.ext

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setKtxVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun invisible(vararg views: View) = views.forEach { it.invisible() }

/**
 * 防重复点击：间隔内的再次点击被忽略
 */
fun View.setOnClickDelayedListener(delayMillis: Long = 500, block: (View) -> Unit) {
    // lastClick lives in this listener's closure, so each view has its own timer. The first click
    // always passes.
    var lastClick = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClick >= delayMillis) {
            lastClick = now
            block(it)
        }
    }
}

/**
 * The JvmName avoids a clash with the extension, which compiles to the same (View, boolean)
 * signature.
 */
@JvmName("setViewKtxVisible")
fun setKtxVisible(view: View, isVisible: Boolean) = view.setKtxVisible(isVisible)
