/*
 * Each read records the current time and is true when the previous read was within 800 ms. For
 * example, reads at 10000 and 10500 give true.
 */
package com.cydario.baselib.help

import android.os.SystemClock

object AifbdDoubleClickHelper {
    private val TIME_ARRAY = LongArray(2)
    val isOnDoubleClick: Boolean
        get() = isOnDoubleClick(800)

    private fun isOnDoubleClick(time: Int): Boolean {
        System.arraycopy(TIME_ARRAY, 1, TIME_ARRAY, 0, TIME_ARRAY.size - 1)
        TIME_ARRAY[TIME_ARRAY.size - 1] = SystemClock.uptimeMillis()
        return TIME_ARRAY[0] >= SystemClock.uptimeMillis() - time
    }

}
