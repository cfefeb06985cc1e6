/*
 * Retrofit interface for shared endpoints. uploadImg posts one multipart part to
 * Api/Public/QUpload, with dir as a query parameter. It must be called from a coroutine.
 */
package com.cydario.commonlib.http.service

import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.Resp
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 公共网络请求服务接口
 */
interface CommonService {

    @Multipart
    @POST("Api/Public/QUpload")
    suspend fun uploadImg(@Part part: MultipartBody.Part,
                          @Query("dir") dir: String): Resp<JsonObject>

}
