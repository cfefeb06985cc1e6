/*
 * Adds auth headers to every outgoing request. When the stored token is non-empty, it sends the
 * token under ExtraSp.HEADER_TOKEN and the user id as myID. Otherwise the request is sent without
 * them.
 */
package com.cydario.commonlib.http

import android.text.TextUtils
import com.cydario.commonlib.config.ExtraSp
import com.cydario.commonlib.helper.ext.token
import com.cydario.commonlib.helper.ext.userId
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 网络请求拦截器
 */
class RequestInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val userToken = token
        if (!TextUtils.isEmpty(userToken)){
            builder.addHeader(ExtraSp.HEADER_TOKEN, userToken!!)
            builder.addHeader("myID", userId)
        }

        return chain.proceed(builder.build())
    }
}
