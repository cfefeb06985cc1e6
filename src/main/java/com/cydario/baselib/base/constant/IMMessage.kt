package com.cydario.baselib.base.constant

import java.io.Serializable

/**
 * Extends Serializable, so every field type, attachment included, must also be serializable or
 * serialization fails.
 */
interface IMMessage : Serializable {

    val sessionId: String //会话id用来唯一的标识其他用户，单聊， 群聊
    val fromAccount: String   // 消息的发送者的账号
    val fromNick: String?     // 消息发送者的昵称
    val fromHeader: String?     // 消息发送者的头像

    val sessionType: SessionTypeEnum  //会话类型 单聊，群聊
    val time: Long                    // 消息的本地时间
    val content: String   // 文本消息，选项消息，
    val msgType: MsgTypeEnum    //消息类型， 0（文本消息） 1（图片消息）2（语音消息）3（视频消息）4（文件消息）5(通知消息)7（群通知消息）8（位置消息）98（客服消息）99（清理消息）

    var direct: MsgDirectionEnum    //消息 方向
    var status: MsgStatusEnum       //消息 状态， 发送中，发送失败，
    var attachment: MsgAttachment?   // 附件:如：消息的类型为图片，则图片的url 在这个对象中

    val uuid: String        // 每条消息都是唯一

    val isTeam: Boolean             //是否是团队消息
    val isBurning: Boolean          //是否是阅后即焚消息
    val burningTime: Int            //阅后即焚时间

    /**
     * Nullable, so unset differs from false; callers must handle null explicitly.
     */
    var isChecked: Boolean?         // 是否被选中


    /**
     * 上传文件
     */
    fun upload(path: String, callBack: UploadCallBack?)

    /**
     * 判断是不是同一条消息
     */
    fun isTheSame(msg: IMMessage): Boolean
}
