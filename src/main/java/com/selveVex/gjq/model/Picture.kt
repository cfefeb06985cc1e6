/*
 * Holds one serializable picture entry, whose isSelect starts false unless given.
 */
package com.selveVex.gjq.model

import java.io.Serializable

data class Picture(
        var phote_id: Int,
        var path: String,
        var proportion: Int,
        var isSelect: Boolean = false
) : Serializable
