/*
 * Message kinds keyed by integer wire codes, each with a short label; typeOfValue turns a code
 * back into its constant and sendMessageTip exposes that label.
 */
package com.cydario.baselib.base.constant

enum class MsgTypeEnum(val type: Int, val value: String) {
    /**
     * Sentinel that typeOfValue returns for any code without its own constant.
     */
    undef(-1, "Unknown"),
    /**
     * Text has an empty label, so sendMessageTip yields an empty string for text messages.
     */
    text(0, ""),   // 文本消息
    image(1, "图片"),   //图片消息
    audio(2, "语音"),   //语音消息
    video(3, "视频"),   //视频消息
    file(4, "文件"),    //文件消息
    chatNotice(5, "通知"),   //通知消息
    /**
     * Codes skip 6, so typeOfValue(6) returns undef.
     */
    groupNotice(7, "群通知"),    //群通知消息
    location(8, "位置"),   //位置消息
    friendApply(9, "好友请求消息"),    //好友请求消息
    groupInfoSet(10, "群信息变更"),    //群信息变更
    userCard(11, "个人名片"),   //个人名片
    groupCard(12, "群名片"), //群名片
    withdraw(13, "撤回"),    //消息撤回
    withdrawDouble(14, "双向撤回"),    //双向撤回
    groupKick(15, "群内踢人"),    //群内踢人
    shotScreen(16, "截屏通知"),   //截屏通知
    inputStatus(17, "单聊输入状态"),    //单聊输入状态
    mergeForward(18, "合并转发"),   //合并转发
    reply(19, "回复"),   //回复
    userStatus(20, "用户状态"),    //用户状态
    announcement(21, "公告消息"),  //公告消息
    systemNotice(22, "系统通知"),  //系统通知
    videoCall(23, "音视频通话"),    //音视频通话
    emotion(24, "表情"),      //表情
    serviceMsg(98, "客服消息"),
    clearMsg(99, "清理消息"),
    ;

    /**
     * Returns value unchanged, as the tip text shown for a sent message of this kind.
     */
    val sendMessageTip: String
        get() {
            return this.value
        }


    companion object {

        fun typeOfValue(type: Int): MsgTypeEnum {
            for (mte in values()) {
                if (mte.type == type) {
                    return mte
                }
            }
            return undef
        }
    }
}
