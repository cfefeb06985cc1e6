/*
 * Wraps the SignService login, registration, profile, setting, password, feedback and
 * account-deletion calls. Each method runs its service call through executeResponse inside
 * safeApiCall and returns an HttpHelper. Calls whose service type is Resp<Any> are exposed as
 * HttpHelper<*>. The one exception is uploadImg, which goes through commonService instead.
 */
package com.selveVex.gjq.http

import com.cydario.commonlib.http.HttpConfig
import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.http.repository.commonService
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User
import okhttp3.MultipartBody

/**
 * The getter runs on every access and asks HttpConfig.service for the SignService instance.
 */
val signRepository: SignService
    get() = HttpConfig.service(SignService::class.java)

/**
 * Holds no state. Every method forwards its map unchanged as the request's form fields.
 */
class SignRepository : BaseRepository() {


    //公用上传
    suspend fun uploadImg(part: MultipartBody.Part, dir: String = "android"): HttpHelper<JsonObject> =
        safeApiCall {
            // Unlike every other method here, this one uses commonService. The dir argument
            // defaults to "android" when the caller leaves it out.
            commonService.uploadImg(part, dir).executeResponse()
        }

    // A successful login yields a TokenModel inside HttpHelper.
    suspend fun login(json: HashMap<String, String>): HttpHelper<TokenModel> =
        safeApiCall {
            signRepository.login(json).executeResponse()
        }

    // The service types this call as Resp<Any>, so the result is exposed with a star projection.
    suspend fun validatePass(json: HashMap<String, String>): HttpHelper<*> =
        safeApiCall {
            signRepository.validatePass(json).executeResponse()
        }

    suspend fun getPhoneCode(json: HashMap<String, String>): HttpHelper<*> =
        safeApiCall {
            signRepository.getPhoneCode(json).executeResponse()
        }

    suspend fun register(json: HashMap<String, String>): HttpHelper<TokenModel> =
        safeApiCall {
            signRepository.register(json).executeResponse()
        }

    // The profile and setting calls below all return the updated User.
    suspend fun setNickNamePortrai(json: HashMap<String, String>): HttpHelper<User> =
        safeApiCall {
            signRepository.setNickNamePortrai(json).executeResponse()
        }

    suspend fun setInfo(json: HashMap<String, String>): HttpHelper<User> =
        safeApiCall {
            signRepository.setInfo(json).executeResponse()
        }

    suspend fun getUserInfo(): HttpHelper<User> =
        safeApiCall {
            signRepository.getUserInfo().executeResponse()
        }


    // Sends the map as given. The parameter is named json, but the values go out as form fields.
    suspend fun autoAddAlbum(json: HashMap<String, String>): HttpHelper<User> =
        safeApiCall {
            signRepository.autoAddAlbum(json).executeResponse()
        }

    suspend fun allowAblumInvite(json: HashMap<String, String>): HttpHelper<User> =
        safeApiCall {
            signRepository.allowAblumInvite(json).executeResponse()
        }

    suspend fun allowMobileSearch(json: HashMap<String, String>): HttpHelper<User> =
        safeApiCall {
            signRepository.allowMobileSearch(json).executeResponse()
        }
    suspend fun changePhone(json: HashMap<String, String>): HttpHelper<User> =
        safeApiCall {
            signRepository.changePhone(json).executeResponse()
        }

    suspend fun changePwd(json: HashMap<String, String>): HttpHelper<*> =
        safeApiCall {
            signRepository.changePwd(json).executeResponse()
        }
    suspend fun forgetPwd(json: HashMap<String, String>): HttpHelper<*> =
        safeApiCall {
            signRepository.forgetPwd(json).executeResponse()
        }

    suspend fun feedback(json: HashMap<String, String>): HttpHelper<*> =
        safeApiCall {
            signRepository.feedback(json).executeResponse()
        }

    // Returns HttpHelper<*> because the delete call carries no typed payload.
    suspend fun userDelete(json: HashMap<String, String>): HttpHelper<*> =
        safeApiCall {
            signRepository.userDelete(json).executeResponse()
        }
}
