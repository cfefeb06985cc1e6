/*
 * Resource lookups through the application context, so call sites need no Context. A color can be
 * fetched from an id by function, Int extension or Int property.
 */
package com.cydario.commonlib.helper

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.cydario.baselib.BaseApp

fun getKtxColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApp.appContext, id)

/**
 * The JvmName avoids a JVM signature clash with the top-level getKtxColor(int).
 */
@JvmName("intKtxColor")
fun Int.getKtxColor(): Int = getKtxColor(this)

/**
 * A distinct getter name keeps this property from clashing with the extension function on the JVM.
 */
@get:JvmName("intKtxColorProperty")
val Int.ktxColor: Int
    get() = getKtxColor(this)

fun getKtxDimension(@DimenRes id: Int): Float = BaseApp.appContext.resources.getDimension(id)

fun getString(@StringRes id: Int): String = BaseApp.appContext.getString(id)

val screenWidth: Int
    get() = getScreenWidth()
