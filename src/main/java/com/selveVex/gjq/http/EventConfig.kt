/*
 * Holds string event keys, such as the key that starts login.
 */
package com.selveVex.gjq.http

object EventConfig {
    /**
     * 开始登录
     */
    const val START_LOGIN = "START_LOGIN"
}
