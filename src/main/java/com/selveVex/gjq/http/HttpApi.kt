/*
 * Posts a map of parameters as a JSON body to a full URL and reports the outcome on the main
 * thread. OkHttp runs the call on its own threads, and every result is posted through the
 * main-looper handler. Each path ends in OnHttpComplete, after either OnHttpSuccessful or
 * OnHttpFailed. One shared instance, created lazily, holds the client and the handler.
 */
package com.selveVex.gjq.http

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * 直接请求完整地址的接口：JSON请求体，回调在主线程
 */
class HttpApi private constructor() {

    /**
     * Connect and read each give up after 10 seconds, which arrives as onFailure.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()
    private val handler = Handler(Looper.getMainLooper())

    fun postWithJsonBody(url: String, params: Map<String, Any>, listener: CallBackListener) {
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSONUtil.toJsonString(params))
        // Request.Builder rejects a malformed URL with IllegalArgumentException. That is reported
        // through the same main-thread failure path, and no call is made.
        val request = try {
            Request.Builder().url(url).post(body).build()
        } catch (e: IllegalArgumentException) {
            handler.post { fail(listener, e) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { fail(listener, e) }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read on the OkHttp thread, and use closes the response; an absent
                // body becomes an empty string.
                val text = response.use { it.body()?.string() ?: "" }
                handler.post {
                    // A non-2xx code becomes an IOException carrying the code, for example "HTTP
                    // 404".
                    if (response.isSuccessful) {
                        listener.OnHttpSuccessful(text)
                        listener.OnHttpComplete()
                    } else {
                        fail(listener, IOException("HTTP ${response.code()}"))
                    }
                }
            }
        })
    }

    private fun fail(listener: CallBackListener, e: Throwable) {
        listener.OnHttpFailed(e)
        listener.OnHttpComplete()
    }

    companion object {
        /**
         * by lazy builds the instance once, synchronized, on the first getInstance.
         */
        private val sInstance by lazy { HttpApi() }
        fun getInstance() = sInstance
    }
}
