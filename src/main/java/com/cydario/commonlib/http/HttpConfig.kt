/*
 * Supplies the server base URL, read from system property album.server on every access, and
 * creates service proxies bound to it.
 */
package com.cydario.commonlib.http

object HttpConfig {
    /**
     * 服务器地址：系统属性 album.server 可指向别的服务器
     */
    val baseUrl: String
        get() = System.getProperty("album.server", "http://203.0.113.10")!!

    /**
     * 通过Service类返回Service请求接口
     */
    fun <T> service(cls: Class<T>): T {
        return HttpRetrofitClient.getService(cls, baseUrl)
    }
}
