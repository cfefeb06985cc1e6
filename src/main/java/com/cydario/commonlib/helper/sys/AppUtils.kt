/*
 * Reads this app's version name and its version code, in the deprecated Int form, from its own
 * package info.
 */
package com.cydario.commonlib.helper.sys

import android.content.Context

object AppUtils {
    fun getVersionName(context: Context): String? =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
}
