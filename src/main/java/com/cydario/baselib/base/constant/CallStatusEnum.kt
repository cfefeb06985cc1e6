/*
 * Pairs integer call-status codes with display labels; typeOfValue maps a code back to its
 * constant.
 */
package com.cydario.baselib.base.constant

enum class CallStatusEnum(val type: Int, val value: String) {
    start(0, "发起语音通话"),
    refused(1, "已拒绝"),
    normal(2, "正常通话结束"),
    busy(3, "对方正忙"),
    cancel(4, "已取消"),
    calling(5, "通话中"),

    ;


    companion object {

        fun typeOfValue(type: Int): CallStatusEnum {
            for (cse in values()) {
                if (cse.type == type) {
                    return cse
                }
            }
            // Unmatched codes, such as 9, fall back to normal.
            return normal
        }
    }
}
