package com.cydario.baselib.base.constant

/**
 * 消息附件：如图片消息的图片地址
 */
interface MsgAttachment
