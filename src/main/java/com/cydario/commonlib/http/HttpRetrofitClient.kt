package com.cydario.commonlib.http

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.sys.NetWorkUtils
import java.io.File
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.OkHttpClient

object HttpRetrofitClient: BaseRetrofitClient() {

    /**
     * Lazy, so the jar is built on first use, and BaseApp.appContext must be initialized by then.
     */
    private val cookieJar by lazy { PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(BaseApp.appContext.applicationContext)) }

    override fun handleBuilder(builder: OkHttpClient.Builder) {
        val sdCache = File(BaseApp.appContext.cacheDir, "responses")
        // 10 * 1024 * 1024 = 10,485,760 bytes is the limit on the cache size.
        val cacheSize = 10 * 1024 * 1024L
        val cache = Cache(sdCache, cacheSize)
        builder.cache(cache)
            .cookieJar(cookieJar)
            .addInterceptor{chain ->
                val httpCacheTimeOut = 60 * 60
                var request = chain.request()
                // Offline: serve from cache only
                if (!NetWorkUtils.isNetworkAvailable(BaseApp.appContext)) {
                    request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
                }
                val response = chain.proceed(request)
                // Connectivity is checked again after proceed. The if/else is the lambda's last
                // expression, so the rebuilt response is what the interceptor returns.
                if (!NetWorkUtils.isNetworkAvailable(BaseApp.appContext)){
                    response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=$httpCacheTimeOut")
                        .build()
                } else{
                    response.newBuilder()
                        .removeHeader("Pragma")
                        .build()
                }
            }
    }

}
