package com.cydario.baselib.base.constant

/**
 * 附件上传回调
 */
interface UploadCallBack
