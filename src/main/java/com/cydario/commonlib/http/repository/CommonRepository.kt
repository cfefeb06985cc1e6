package com.cydario.commonlib.http.repository

import com.cydario.commonlib.http.HttpConfig
import com.cydario.commonlib.http.service.CommonService

/**
 * 公共请求服务
 */
val commonService: CommonService
    get() = HttpConfig.service(CommonService::class.java)
