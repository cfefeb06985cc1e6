/*
 * Short toasts from any Context. Null or empty text, including an empty string resource, shows
 * nothing.
 */
package com.cydario.commonlib.helper.logger

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

fun Context.toast(msg: CharSequence?) {
    if (msg.isNullOrEmpty()) return
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.toast(@StringRes resId: Int) = toast(getString(resId))
