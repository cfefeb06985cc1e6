/*
 * Pairs one content string with a person's portrait, nickname and signature, all non-null.
 */
package com.selveVex.gjq.model

data class CommonModel(
        var head_portrait:String,
        var content:String,
        var nickname:String,
        var signature:String)
