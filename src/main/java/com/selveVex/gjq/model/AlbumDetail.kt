/*
 * Carries an album's detail data, with member portraits and pictures. It is Serializable so
 * instances can be serialized whole, and only picture_list may be null.
 */
package com.selveVex.gjq.model

import java.io.Serializable

data class AlbumDetail(
    var album_member_portraits: List<String>,
    var picture_list: List<Picture>?,
    var picture_total: Int,
    var album_space: Int,
    var album_member_num: Int,
    var creater: String,
    var source: String,
    var album_user: String,
    var album_name: String,
    var album_id: Int,
    var pic_count: Int,
    var total_size: Int
):Serializable
