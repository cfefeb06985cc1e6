package com.selveVex.gjq.http;

public class ApiUrl {
    /**
     * 域名
     */
    public static final String baseURL = "http://www.appserver.example";
    /**
     * 版本更新
     */
    public static final String VERSION = baseURL + "/Public/appInfo/version";
    /**
     * 校验接口
     */
    public static final String CHECK = baseURL + "/code/verify";

}
