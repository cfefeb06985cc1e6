package com.cydario.commonlib.http

object HttpConfig {
    /**
     * 通过Service类返回Service请求接口
     */
    fun <T> service(cls: Class<T>): T {
        return HttpRetrofitClient.getService(cls, "http://203.0.113.10")
    }
}
