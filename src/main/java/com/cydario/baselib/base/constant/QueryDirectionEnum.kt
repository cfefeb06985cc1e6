/*
 * Selects whether a message query pages toward older or newer messages.
 */
package com.cydario.baselib.base.constant

enum class QueryDirectionEnum {
    /**
     * 查询旧消息
     */
    QUERY_OLD,
    /**
     * 查询新消息
     */
    QUERY_NEW
}
