/*
 * Declares the Retrofit endpoints for login, registration, password, profile settings, feedback
 * and account deletion. Each one is a POST with a Resp-wrapped reply. Every call except
 * getUserInfo sends its map as form fields.
 */
package com.selveVex.gjq.http

import com.cydario.commonlib.http.core.Resp
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * SignRepository reaches the Retrofit-built implementation through the signRepository getter.
 */
interface SignService {
    @FormUrlEncoded
    @POST("Api/Login/login")
    suspend fun login(@FieldMap json: HashMap<String, String>): Resp<TokenModel>

    /**
     * validatePass posts to Reg/Step1 and returns no typed payload. register posts to Reg/Step2
     * and, like login, returns a TokenModel.
     */
    @FormUrlEncoded
    @POST("Api/Reg/Step1")
    suspend fun validatePass(@FieldMap json: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Reg/Step2")
    suspend fun register(@FieldMap json: HashMap<String, String>): Resp<TokenModel>

    @FormUrlEncoded
    @POST("Api/Public/sendMsg")
    suspend fun getPhoneCode(@FieldMap json: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Login/forget")
    suspend fun forgetPwd(@FieldMap json: HashMap<String, String>): Resp<Any>

    /**
     * Takes no fields, so it has no FormUrlEncoded annotation.
     */
    @POST("Api/User/getInfo")
    suspend fun getUserInfo(): Resp<User>

    @FormUrlEncoded
    @POST("Api/User/setNickNamePortrai")
    suspend fun setNickNamePortrai(@FieldMap json: HashMap<String, String>): Resp<User>

    /**
     * This call and the other setting calls below reply with the full User rather than a status
     * flag.
     */
    @FormUrlEncoded
    @POST("Api/User/autoAddAlbum")
    suspend fun autoAddAlbum(@FieldMap json: HashMap<String, String>): Resp<User>
    @FormUrlEncoded
    @POST("Api/User/allowMobileSearch")
    suspend fun allowMobileSearch(@FieldMap json: HashMap<String, String>): Resp<User>
    @FormUrlEncoded
    @POST("Api/User/allowAblumInvite")
    suspend fun allowAblumInvite(@FieldMap json: HashMap<String, String>): Resp<User>
    @FormUrlEncoded
    @POST("Api/User/setPass")
    suspend fun changePwd(@FieldMap json: HashMap<String, String>): Resp<Any>

    /**
     * Returns Resp<Any>, which SignRepository exposes as HttpHelper<*>.
     */
    @FormUrlEncoded
    @POST("Api/User/delete")
    suspend fun userDelete(@FieldMap json: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Feedback/feedback")
    suspend fun feedback(@FieldMap json: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/User/change")
    suspend fun changePhone(@FieldMap json: HashMap<String, String>): Resp<User>

    @FormUrlEncoded
    @POST("Api/User/setInfo")
    suspend fun setInfo(@FieldMap json: HashMap<String, String>): Resp<User>
}
