package com.selveVex.gjq.http

import com.cydario.commonlib.http.HttpConfig

/**
 * Returns the MainService client that HttpConfig provides.
 */
fun getMainRepository(): MainService {
    return HttpConfig.service(MainService::class.java)
}
