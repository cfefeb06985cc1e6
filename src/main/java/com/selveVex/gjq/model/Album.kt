/*
 * Holds an album and its owner's profile as mutable properties. The constructor's itemType
 * satisfies MultiItemEntity, so a multi-type list adapter can pick each row's layout.
 */
package com.selveVex.gjq.model

import com.chad.library.adapter.base.entity.MultiItemEntity

class Album constructor(override var itemType: Int):MultiItemEntity {
    var albumID = 0
    var user_id = ""
    var album_name:String? = null
    var album_id = 0
    var pic_count = 0
    var total_size = 0
    var create_time = ""
    var source:String? = null
    var nickname:String? = null
    var head_portrait:String? = null
    var head_portrait2:String? = null
    var signature:String? = null
    var album_img:String? = null
    var album_plist:List<String>? = null
    var album_scale:String? = null
    var user_desc:String? = null
    /**
     * Selection flag, false until code sets it.
     */
    var isSelect = false
}
