package com.selveVex.gjq.model

/**
 * Holds one picture URL together with its size.
 */
data class UploadDta(var picUrl: String, var size: Int)
