/*
 * Holds one contact's profile fields as a mutable data class, and being Serializable lets a Friend
 * be passed whole as a serialized object.
 */
package com.selveVex.gjq.model

import java.io.Serializable

/**
 * Every field except isSelect must be supplied when constructing, and isSelect starts false.
 */
data class Friend(
        var user_id: String,
        var status: Int,
        var friendID: String,
        var invite_id: String,
        var add_time: Long,
        var create_time: Long,
        var member_id: String,
        var initials: String,
        var head_portrait: String,
        var signature: String,
        var head_portrait2: String,
        var mobile: String,
        var share_album_num: Int,
        var nickname: String,
        var is_friend: Int,
        var isSelect: Boolean = false
) : Serializable
