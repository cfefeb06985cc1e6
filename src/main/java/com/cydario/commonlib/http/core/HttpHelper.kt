/*
 * Request outcome: Success carries data, Error carries the exception. Error extends
 * HttpHelper<Nothing>, so it fits any HttpHelper<T>.
 */
package com.cydario.commonlib.http.core

/**
 * HTTP请求响应结果封装类
 */
sealed class HttpHelper<out T> {
    data class Success<out T>(val data: T) : HttpHelper<T>()
    data class Error(val exception: Exception) : HttpHelper<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
