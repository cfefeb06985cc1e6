/*
 * Holds one user's account record as a data class, so equals, hashCode, copy and toString cover
 * every constructor property.
 */
package com.cydario.commonlib.model

/**
 * Only invite_level and invite_code21 may be null; the flags are Int, times are Long, and
 * capacities stay String while the space figures are Double.
 */
data class User(
    var userID: String,
    var user_name: String,
    var passwd: String,
    var salt: String,
    var nickname: String,
    var parent_id: String,
    var mobile: String,
    var initials: String,
    var head_portrait: String,
    var head_portrait2: String,
    var signature: String,
    var invite_code: String,
    var invite_level: String?,
    var invite_code21: String?,
    var album_capacity: String,
    var invite_capacity: String,
    var allow_mobile_search: Int, //允许通过手机号码被搜索
    var allow_ablum_invite: Int, //允许相册邀请
    var auto_add_album: Int, //是否归入自动接收会员的相册
    var use_space: Double,
    var space: Double,
    var source: String,
    var create_time: Long,
    var last_time:Long
)
