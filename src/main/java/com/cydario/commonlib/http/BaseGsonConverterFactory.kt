/*
 * Retrofit converter factory whose Gson writes null fields as JSON null instead of omitting them.
 */
package com.cydario.commonlib.http

import com.google.gson.GsonBuilder
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson转换：null字段照常序列化
 */
object BaseGsonConverterFactory {
    fun create(): Converter.Factory = GsonConverterFactory.create(GsonBuilder().serializeNulls().create())
}
