/*
 * Server endpoint URLs, each built on a base read from the album.server system property, with a
 * fixed fallback.
 */
package com.selveVex.gjq.http;

public class ApiUrl {
    /**
     * 域名：系统属性 album.server 可指向别的服务器
     */
    public static final String baseURL = System.getProperty("album.server", "http://www.appserver.example");
    /**
     * 版本更新
     */
    public static final String VERSION = baseURL + "/Public/appInfo/version";
    /**
     * 校验接口
     */
    public static final String CHECK = baseURL + "/code/verify";

}
