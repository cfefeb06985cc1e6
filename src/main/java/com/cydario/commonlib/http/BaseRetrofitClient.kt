package com.cydario.commonlib.http

import com.cydario.baselib.BaseApp
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

abstract class BaseRetrofitClient {
    companion object {
        private const val TIME_OUT = 6000
    }

    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                Platform.get().log(Platform.INFO, message, null)
            }
        })
        // Bodies and headers (the token among them) are logged only in a debug build.
        loggingInterceptor.level = if (BaseApp.appContext.isDebug()) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE


        // TIME_OUT is applied as milliseconds for both the connect and read timeouts.
        builder.addInterceptor(RequestInterceptor())
            .connectTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)
            .readTimeout(TIME_OUT.toLong(), TimeUnit.MILLISECONDS)

        // As a network interceptor, it logs the requests actually sent, after the application
        // interceptors have changed them.
        builder.addNetworkInterceptor(loggingInterceptor)
        //添加自定义的拦截器，
        handleBuilder(builder)

        return builder.build()


    }

    /**
     * Runs after the defaults, so interceptors added here come after RequestInterceptor.
     */
    protected abstract fun handleBuilder(builder: OkHttpClient.Builder)


    fun <S> getService(serviceClass: Class<S>, baseUrl: String): S {
        val retrofit = Retrofit.Builder()
            .client(getClient())
            .addConverterFactory(BaseGsonConverterFactory.create())
            .baseUrl(baseUrl)
            .build()
        return retrofit.create(serviceClass)
    }


    /**
     * Each access builds a new OkHttpClient, and so does getService.
     */
    val okHttpClient: OkHttpClient
        get() = getClient()
}
