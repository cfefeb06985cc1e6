/*
 * Keeps the signed-in user's data and app settings in two named preference stores and reads them
 * back. Login sets the user id and token through TokenModel.putLoginToken, and
 * User.putLoginUserInfo saves the profile. isLogin depends on both the id and the token. clearUser
 * wipes the user store, but the app store, which holds terms agreement and host type, is left as
 * it is.
 */
package com.cydario.commonlib.helper.ext

import com.google.gson.Gson
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.config.ExtraSp
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User

val token: String?
    get() = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.ACCESS_TOKEN)

fun putToken(token: String?) {
    // A null token returns early, so the stored token stays unchanged.
    Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.ACCESS_TOKEN, token ?: return)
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
    get() = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.USER_PHONE)

/**
 * 保存手机号
 *
 * @param phone 手机号
 */
fun putUserPhone(phone: String) {
    Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.USER_PHONE, phone)
}

/**
 *存储头像
 */
val portrait: String
    get() = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.ACCESS_HEAD)

fun putPortrait(portrait: String) {
    Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.ACCESS_HEAD, portrait)
}

/**
 * 用户信息
 *
 */
fun loginUserInfo(): User? {
    val user = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.USER_INFO)
    // If nothing is stored and read returns null, Gson returns null as well.
    return Gson().fromJson(user, User::class.java)
}

/**
 * 保存用户信息
 */
fun User.putLoginUserInfo() {
    // Phone and portrait get their own keys, so loginPhone and portrait can be read without
    // parsing the JSON.
    putUserPhone(mobile)
    putPortrait(head_portrait)
    Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.USER_INFO, Gson().toJson(this))
}

/**
 * 保存用户Token
 */
fun TokenModel.putLoginToken() {
    // isLogin needs both the user id and the token to be non-empty.
    putUserId(myID)
    putToken(appTruePass)
}

val userId: String
    get() = Prefs.with(ExtraSp.USER_SP_NAME).read(ExtraSp.USER_ID)

fun putUserId(userId: String) {
    Prefs.with(ExtraSp.USER_SP_NAME).write(ExtraSp.USER_ID, userId)
}

/**
 * 是否同意条款
 */
fun getIsAgreePool(): Boolean = Prefs.with(ExtraSp.APP_SP_NAME).readBoolean(ExtraSp.IS_AGREE_POOL)

fun putIsAgreePool(isUnLock: Boolean) {
    Prefs.with(ExtraSp.APP_SP_NAME).writeBoolean(ExtraSp.IS_AGREE_POOL, isUnLock)
}

/**
 * 环境类型
 */
val hostType: Int
    get() = Prefs.with(ExtraSp.APP_SP_NAME).readInt(ExtraSp.HOST_TYPE, 2)

/**
 * hostType reads 2 when nothing is stored.
 */
fun putHostType(type: Int) {
    Prefs.with(ExtraSp.APP_SP_NAME).writeInt(ExtraSp.HOST_TYPE, type)
}

/**
 * 得到服务器时间戳
 */

fun currentTimeMillis(): Long =
    System.currentTimeMillis() - Prefs.with(ExtraSp.USER_SP_NAME).readLong(ExtraSp.SYS_THRESHOLD, 0L)


/**
 * 时间戳差值
 */
fun putTimeThreshold(threshold: Long) {
    // currentTimeMillis subtracts this from the local clock, so a local time of 1000000 with a
    // threshold of 3000 gives 997000.
    Prefs.with(ExtraSp.USER_SP_NAME).writeLong(ExtraSp.SYS_THRESHOLD, threshold)
}

/**
 * 清除用户信息
 */
fun clearUser() {
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.USER_ID)
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.ACCESS_TOKEN)
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.USER_ACCOUNT)
    Prefs.with(ExtraSp.USER_SP_NAME).remove(ExtraSp.USER_INFO)
    // clear() also drops the phone, portrait and time offset.
    Prefs.with(ExtraSp.USER_SP_NAME).clear()
}

/**
 * The JVM names are distinct because the property getters already compile to getUserId and
 * getLoginPhone.
 */
@JvmName("userIdOf")
fun getUserId(): String = userId

@JvmName("loginPhoneOf")
fun getLoginPhone(): String? = loginPhone

/**
 * 图片缩略图地址
 */
fun String.addThum(): String = addThum(200, 200)

/**
 * "a.jpg?x=1".addThum(100, 50) gives "a.jpg?x=1&w=100&h=50".
 */
fun String.addThum(w: Int, h: Int): String = "$this${if (contains("?")) "&" else "?"}w=$w&h=$h"
