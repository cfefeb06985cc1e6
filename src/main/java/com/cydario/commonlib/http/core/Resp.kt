/*
 * Generic response envelope holding a code, message, typed data and sysTime.
 */
package com.cydario.commonlib.http.core

data class Resp<T>(
    val code: Int,
    val msg: String,
    val data: T,
    val sysTime: Long
)
