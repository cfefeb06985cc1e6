package com.cydario.commonlib.model

/**
 * token模型
 */
data class TokenModel(val myID: String, var invite_code: String, var appTruePass: String)
