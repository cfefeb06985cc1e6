/*
 * Converts dp to pixels and rounds to the nearest pixel. For example, 10 dp at density 2.75 gives
 * 27.5 + 0.5, which becomes 28.
 */
package com.cydario.baselib.other

import android.content.Context

/**
 * dp转px
 */
@JvmName("contextDp2px")
fun Context.dp2px(dpValue: Int): Int = dp2px(this, dpValue)

fun dp2px(context: Context, dpValue: Int): Int =
    (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
