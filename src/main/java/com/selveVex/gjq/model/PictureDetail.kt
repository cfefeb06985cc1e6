/*
 * Mutable picture record of three strings plus nullable width and height.
 */
package com.selveVex.gjq.model

data class PictureDetail(var title: String,
                         var photo: String,
                         var creater: String,
                         var width: Int?, var height: Int?)
