/*
 * Wraps each MainService call for album, friend, blacklist, invite and comment screens. Every
 * method runs its request through executeResponse inside safeApiCall, which yields an HttpHelper
 * result. The private then helper splits that result: Success data goes to a success callback, and
 * an Error's exception message goes to an error callback. The callback overloads at the end reuse
 * the plain methods this way, and newMember and searchPhone also build their own one-entry maps.
 * Methods written with an expression body take their return type from safeApiCall.
 */
package com.selveVex.gjq.http

import com.cydario.commonlib.http.HttpConfig
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.AlbumDetail
import com.selveVex.gjq.model.CommonModel
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.InviteModel
import com.selveVex.gjq.model.PictureDetail
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.cydario.commonlib.http.BaseRepository
import com.cydario.commonlib.http.core.HttpHelper
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The getter runs on every access, so each use asks HttpConfig.service for the MainService
 * instance.
 */
val mainRepository: MainService
    get() = HttpConfig.service(MainService::class.java)

/**
 * Holds no state of its own. Every method only forwards its arguments to the service and wraps the
 * reply.
 */
class MainRepository : BaseRepository() {

    // Sends all parts in a single multipart request. The server's reply comes back as a raw
    // JsonArray.
    suspend  fun uploadImgList(part: List<MultipartBody.Part>): HttpHelper<JsonArray> {
        return safeApiCall { executeResponse(mainRepository.uploadImgList(part)) }
    }

    suspend  fun homeAlbum(map: HashMap<String, String>): HttpHelper<List<Album>> {
        return safeApiCall { executeResponse(mainRepository.homeAlbum(map)) }
    }
    suspend  fun manageList(map: HashMap<String, String>): HttpHelper<List<Album>> {
        return safeApiCall { executeResponse(mainRepository.manageList(map)) }
    }
    // The service declares Resp<Any> here, so the result's type is inferred rather than written
    // out.
    suspend  fun delAlbum(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.delAlbum(map)) }

    suspend  fun createAlbum(map: HashMap<String, String>): HttpHelper<AlbumDetail> {
        return safeApiCall { executeResponse(mainRepository.createAlbum(map)) }
    }
    suspend  fun getUserExamine(): HttpHelper<JsonObject> {
        return safeApiCall { executeResponse(mainRepository.getUserExamine()) }
    }

    // The new-friend data is returned as a raw JsonObject, not a typed model.
    suspend  fun newFriendLists(): HttpHelper<JsonObject> {
        return safeApiCall { executeResponse(mainRepository.newFriendLists()) }
    }

    suspend  fun delFriend(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.delFriend(map)) }
    suspend  fun addBlack(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.addBlack(map)) }
    suspend  fun delBlack(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.delBlack(map)) }
    suspend  fun backLists(): HttpHelper<JsonObject> {
        return safeApiCall { executeResponse(mainRepository.backLists()) }
    }

    suspend  fun addFriend(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.addFriend(map)) }

    suspend  fun findFriend(map: HashMap<String, String>): HttpHelper<List<Friend>> {
        return safeApiCall { executeResponse(mainRepository.findFriend(map)) }
    }

    suspend  fun searchPhone(map: HashMap<String, String>): HttpHelper<List<Friend>> {
        return safeApiCall { executeResponse(mainRepository.searchPhone(map)) }
    }

    suspend fun invtList(map: HashMap<String, String>): HttpHelper<List<InviteModel>> {
        return safeApiCall { executeResponse(mainRepository.invtList(map)) }
    }
    suspend fun inviteAlbumList(map: HashMap<String, String>): HttpHelper<List<InviteModel>> {
        return safeApiCall { executeResponse(mainRepository.inviteAlbumList(map)) }
    }

    suspend fun inviteHandle(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.inviteHandle(map)) }

    suspend fun inviteHandleAlbum(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.inviteHandleAlbum(map)) }

    suspend fun newMember(map: HashMap<String, String>): HttpHelper<JsonObject> {
        return safeApiCall { executeResponse(mainRepository.newMember(map)) }
    }

    suspend fun albumDetail(map: HashMap<String, String>): HttpHelper<AlbumDetail> {
        return safeApiCall { executeResponse(mainRepository.albumDetail(map)) }
    }

    suspend fun inviteMember(map: HashMap<String, String>) = safeApiCall { executeResponse(mainRepository.inviteMember(map)) }

    // Takes a prebuilt RequestBody instead of a map, so the caller must build the whole request
    // body.
    suspend fun addPicture(map: RequestBody) = safeApiCall { executeResponse(mainRepository.addPicture(map)) }


    suspend fun pictureDetail(map: HashMap<String, String>): HttpHelper<PictureDetail> {
        return safeApiCall { executeResponse(mainRepository.pictureDetail(map)) }
    }

    suspend fun commentList(map: HashMap<String, String>): HttpHelper<List<CommonModel>> {
        return safeApiCall { executeResponse(mainRepository.commentList(map)) }
    }

    suspend fun addComment(map: HashMap<String, String>)= safeApiCall { executeResponse(mainRepository.addComment(map)) }

    suspend fun report(map: HashMap<String, String>)= safeApiCall { executeResponse(mainRepository.report(map)) }

    /**
     * The callback form the address book uses: the result goes to succ, an error's message to error.
     */
    private inline fun <T> HttpHelper<T>.then(succ: (T) -> Unit, error: (String?) -> Unit) = when (this) {
        is HttpHelper.Success -> succ(data)
        is HttpHelper.Error -> error(exception.message)
    }

    // Callback overload: it awaits the list search, then calls succ with the friends or error with
    // the message. Because then is inline, the callbacks run in this coroutine.
    suspend fun findFriend(map: HashMap<String, String>, succ: (List<Friend>) -> Unit, error: (String?) -> Unit) = findFriend(map).then(succ, error)
    // For calls typed Resp<Any>, succ receives whatever data the response held, typed as Any?.
    suspend fun addFriend(map: HashMap<String, String>, succ: (Any?) -> Unit, error: (String?) -> Unit) = addFriend(map).then(succ, error)
    suspend fun addBlack(map: HashMap<String, String>, succ: (Any?) -> Unit, error: (String?) -> Unit) = addBlack(map).then(succ, error)
    suspend fun delFriend(map: HashMap<String, String>, succ: (Any?) -> Unit, error: (String?) -> Unit) = delFriend(map).then(succ, error)
    suspend fun delBlack(map: HashMap<String, String>, succ: (Any?) -> Unit, error: (String?) -> Unit) = delBlack(map).then(succ, error)
    suspend fun inviteMember(map: HashMap<String, String>, succ: (Any?) -> Unit, error: (String?) -> Unit) = inviteMember(map).then(succ, error)
    suspend fun newFriendLists(succ: (JsonObject) -> Unit, error: (String?) -> Unit) = newFriendLists().then(succ, error)
    suspend fun backLists(succ: (JsonObject) -> Unit, error: (String?) -> Unit) = backLists().then(succ, error)
    // Builds the map itself, with album_id set to the number's decimal string. For example, 12 is
    // sent as "12".
    suspend fun newMember(albumId: Int, succ: (JsonObject) -> Unit, error: (String?) -> Unit) =
        newMember(hashMapOf("album_id" to albumId.toString())).then(succ, error)
    // Sends the given number under the key mobile. Results reach succ as a list of Friend.
    suspend fun searchPhone(mobile: String, succ: (List<Friend>) -> Unit, error: (String?) -> Unit) =
        searchPhone(hashMapOf("mobile" to mobile)).then(succ, error)
}
