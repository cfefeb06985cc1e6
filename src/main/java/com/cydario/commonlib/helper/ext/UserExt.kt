package com.cydario.commonlib.helper.ext

import com.google.gson.Gson
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User

val token: String?
    get() = Prefs.with("user_sp_name").read("access_token")

fun putToken(token: String?) {
    // A null token returns early and leaves any stored token unchanged.
    Prefs.with("user_sp_name").write("access_token", token ?: return)
}

/**
 * 是否登录
 */
val isLogin: Boolean
    get() = token.isEmptyBase().not() && userId.isEmptyBase().not()

/**
 *
 * 手机号
 */
val loginPhone: String?
    get() = Prefs.with("user_sp_name").read("user_phone")

/**
 * 保存手机号
 *
 * @param phone 手机号
 */
fun putUserPhone(phone: String) {
    Prefs.with("user_sp_name").write("user_phone", phone)
}

/**
 *存储头像
 */
val portrait: String
    get() = Prefs.with("user_sp_name").read("access_head")

fun putPortrait(portrait: String) {
    Prefs.with("user_sp_name").write("access_head", portrait)
}

/**
 * 用户信息
 *
 */
fun loginUserInfo(): User? {
    val user = Prefs.with("user_sp_name").read("user_info")
    return Gson().fromJson(user, User::class.java)
}

/**
 * 保存用户信息
 */
fun User.putLoginUserInfo() {
    // Phone and portrait also go under their own keys, so they can be read without parsing the
    // JSON.
    putUserPhone(mobile)
    putPortrait(head_portrait)
    Prefs.with("user_sp_name").write("user_info", Gson().toJson(this))
}

/**
 * 保存用户Token
 */
fun TokenModel.putLoginToken() {
    // isLogin needs both the ID and the token to be non-empty.
    putUserId(myID)
    putToken(appTruePass)
}

val userId: String
    get() = Prefs.with("user_sp_name").read("myID")

fun putUserId(userId: String) {
    Prefs.with("user_sp_name").write("myID", userId)
}

/**
 * 是否同意条款
 */
fun getIsAgreePool(): Boolean = Prefs.with("app_sp_name").readBoolean("is_agree_pool")

fun putIsAgreePool(isUnLock: Boolean) {
    Prefs.with("app_sp_name").writeBoolean("is_agree_pool", isUnLock)
}

/**
 * 环境类型
 */
val hostType: Int
    get() = Prefs.with("app_sp_name").readInt("host_type", 2)

fun putHostType(type: Int) {
    Prefs.with("app_sp_name").writeInt("host_type", type)
}

/**
 * 得到服务器时间戳
 */

fun currentTimeMillis(): Long =
    System.currentTimeMillis() - Prefs.with("user_sp_name").readLong("threshold", 0L)


/**
 * 时间戳差值
 */
fun putTimeThreshold(threshold: Long) {
    // The offset is local minus server time: local 10000 and server 9000 store 1000, and
    // currentTimeMillis() then returns 9000.
    Prefs.with("user_sp_name").writeLong("threshold", threshold)
}

/**
 * 清除用户信息
 */
fun clearUser() {
    Prefs.with("user_sp_name").remove("myID")
    Prefs.with("user_sp_name").remove("access_token")
    Prefs.with("user_sp_name").remove("account")
    Prefs.with("user_sp_name").remove("user_info")
    // clear() empties the whole user file, so the phone, portrait and server time offset are
    // dropped too.
    Prefs.with("user_sp_name").clear()
}

@JvmName("userIdOf")
fun getUserId(): String = userId

@JvmName("loginPhoneOf")
fun getLoginPhone(): String? = loginPhone

/**
 * 图片缩略图地址
 */
fun String.addThum(): String = addThum(200, 200)

fun String.addThum(w: Int, h: Int): String = "$this${if (contains("?")) "&" else "?"}w=$w&h=$h"
