/*
 * Thin Gson wrappers that turn JSON text into an instance of a given class, and an object back
 * into JSON.
 */
package com.selveVex.gjq.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JSONUtil {

    /**
     * A new Gson is built on every call, and the caller must cast the returned Object.
     */
    public static Object parse(String json,Class<?> clazz){
        Gson gson = new Gson();
        return gson.fromJson(json, clazz);
    }
    /**
     * 转成json
     *
     * @param object 对象
     * @return json
     */
    public static String toJsonString(Object object) {
        // 取消HTML escape
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return gson.toJson(object);
    }
}
