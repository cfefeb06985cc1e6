/*
 * Holds one invitation record linking a user to an album, where album_img is the only field
 * allowed to be null.
 */
package com.selveVex.gjq.model

data class InviteModel(
        var friendID: String,
        var user_id: String,
        var status: Int,
        var create_time: Long,
        var nickname: String,
        var head_portrait: String,
        var head_portrait2: String,
        var album_name: String,
        var album_img: String?,
        var album_id: Int

)
