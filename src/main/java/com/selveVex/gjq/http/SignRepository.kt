package com.selveVex.gjq.http

import com.cydario.commonlib.http.HttpConfig

/**
 * Returns the SignService client that HttpConfig provides.
 */
fun getSignRepository(): SignService {
    return HttpConfig.service(SignService::class.java)
}
