/*
 * Mutable record pairing a picUrl string with an integer size.
 */
package com.selveVex.gjq.model

data class UploadData(var picUrl: String, var size: Int)
