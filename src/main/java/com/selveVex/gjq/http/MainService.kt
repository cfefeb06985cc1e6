/*
 * Declares the Retrofit endpoints for albums, pictures, comments, reports, friends, blacklists and
 * invites. Every call is a POST whose reply is wrapped in Resp. Most calls send their map as form
 * fields, but the image upload is multipart, addPicture sends a raw body, and the list calls with
 * no parameters send no body.
 */
package com.selveVex.gjq.http

import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.AlbumDetail
import com.selveVex.gjq.model.CommonModel
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.InviteModel
import com.selveVex.gjq.model.PictureDetail
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cydario.commonlib.http.core.Resp

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation, and MainRepository reaches it through the mainRepository
 * getter.
 */
interface MainService {
    /**
     * With FormUrlEncoded, FieldMap sends each map entry as its own form field.
     */
    @FormUrlEncoded
    @POST("Api/Album/lists")
    suspend fun homeAlbum(@FieldMap map: HashMap<String, String>): Resp<List<Album>>


    @FormUrlEncoded
    @POST("Api/Album/create")
    suspend fun createAlbum(@FieldMap map: HashMap<String, String>): Resp<AlbumDetail>

    @FormUrlEncoded
    @POST("Api/Album/detail")
    suspend fun albumDetail(@FieldMap map: HashMap<String, String>): Resp<AlbumDetail>

    /**
     * Multipart sends each Part as a separate section of one request.
     */
    @Multipart
    @POST("Api/Public/QUploadList")
    suspend fun uploadImgList(@Part part: List<MultipartBody.Part?>): Resp<JsonArray>


    /**
     * Has no FormUrlEncoded annotation because Body sends the RequestBody exactly as the caller
     * built it.
     */
    @POST("Api/Album/addPicture")
    suspend fun addPicture(@Body map: RequestBody): Resp<Any>


    @FormUrlEncoded
    @POST("Api/Comment/index")
    suspend fun pictureDetail(@FieldMap map: HashMap<String, String>): Resp<PictureDetail>

    /**
     * Returns Resp<Any> because callers do not read a typed payload.
     */
    @FormUrlEncoded
    @POST("Api/Report/Report")
    suspend fun report(@FieldMap map: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Comment/add")
    suspend fun addComment(@FieldMap map: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Comment/lists")
    suspend fun commentList(@FieldMap map: HashMap<String, String>): Resp<List<CommonModel>>

    @FormUrlEncoded
    @POST("Api/Black/add")
    suspend fun addBlack(@FieldMap map: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Black/del")
    suspend fun delBlack(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * Has no FormUrlEncoded annotation because Retrofit rejects a form-encoded method that has no
     * fields.
     */
    @POST("Api/Black/lists")
    suspend fun backLists(): Resp<JsonObject>

    @FormUrlEncoded
    @POST("Api/Friends/search")
    suspend fun searchPhone(@FieldMap map: HashMap<String, String>): Resp<List<Friend>>

    @FormUrlEncoded
    @POST("Api/Friends/qrcodeSearch")
    suspend fun findFriend(@FieldMap map: HashMap<String, String>): Resp<List<Friend>>

    @FormUrlEncoded
    @POST("Api/Friends/delFriend")
    suspend fun delFriend(@FieldMap map: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Friends/invite")
    suspend fun addFriend(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * Takes no parameters, so there is no form encoding, and the reply stays a raw JsonObject.
     */
    @POST("Api/User/getUserExamine")
    suspend fun getUserExamine(): Resp<JsonObject>

    @FormUrlEncoded
    @POST("Api/Friends/invtHandle")
    suspend fun inviteHandle(@FieldMap map: HashMap<String, String>): Resp<Any>


    @POST("Api/Friends/newLists")
    suspend fun newFriendLists(): Resp<JsonObject>

    @FormUrlEncoded
    @POST("Api/Album/inviteHandle")
    suspend fun inviteHandleAlbum(@FieldMap map: HashMap<String, String>): Resp<Any>

    /**
     * Returns the same InviteModel list type as invtList, but for album invites.
     */
    @FormUrlEncoded
    @POST("Api/Album/inviteList")
    suspend fun inviteAlbumList(@FieldMap map: HashMap<String, String>): Resp<List<InviteModel>>

    @FormUrlEncoded
    @POST("Api/Album/newMember")
    suspend fun newMember(@FieldMap map: HashMap<String, String>): Resp<JsonObject>

    /**
     * Returns Resp<Any>, which MainRepository passes on to succ as Any?.
     */
    @FormUrlEncoded
    @POST("Api/Album/inviteMember")
    suspend fun inviteMember(@FieldMap map: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Album//manageList")
    suspend fun manageList(@FieldMap map: HashMap<String, String>): Resp<List<Album>>

    @FormUrlEncoded
    @POST("Api/Album/delAlbum")
    suspend fun delAlbum(@FieldMap map: HashMap<String, String>): Resp<Any>

    @FormUrlEncoded
    @POST("Api/Friends/invtList")
    suspend fun invtList(@FieldMap map: HashMap<String, String>): Resp<List<InviteModel>>
}
