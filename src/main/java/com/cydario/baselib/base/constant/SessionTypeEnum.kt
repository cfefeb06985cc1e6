/*
 * Session kinds keyed by string tags; typeOfValue matches a tag exactly and case-sensitively.
 */
package com.cydario.baselib.base.constant

enum class SessionTypeEnum(val value:String) {

    None(""),
    P2P("chat"),      //点对点单聊
    Team("group"),     //群聊
    ACK("ack"),         //确认消息
    ERROR("error"),     //错误消息

    ;


    companion object {
        fun typeOfValue(value: String): SessionTypeEnum {
            for (ste in values()) {
                if (ste.value == value) {
                    return ste
                }
            }
            // Unmatched tags, such as "Chat", default to P2P rather than None.
            return P2P
        }
    }
}
