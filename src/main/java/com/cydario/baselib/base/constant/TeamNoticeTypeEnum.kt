/*
 * Group notice kinds keyed by integer codes with display labels; typeOfValue maps a code back to
 * its constant, and messageTip returns the label.
 */
package com.cydario.baselib.base.constant

enum class TeamNoticeTypeEnum(val type: Int, val value: String) {
    undef(-1, "Unknown"),
    remove(12, "群主将你移除群"), // 你被群主移除群
    mute(13, "禁言"), // 全员禁言
    unmute(14, "解除禁言"), // 解除全员禁言
    memberMute(22, "成员禁言"), // 禁言某个成员
    memberUnMute(23, "解除成员禁言"), // 解除禁言
    applyTeam(26, "申请加群"),
    ;

    val messageTip: String
        get() {
            return this.value
        }


    companion object {

        fun typeOfValue(type: Int): TeamNoticeTypeEnum {
            for (tnte in values()) {
                if (tnte.type == type) {
                    return tnte
                }
            }
            // Codes without a constant, such as 15, resolve to undef, whose label is Unknown.
            return undef
        }
    }
}
