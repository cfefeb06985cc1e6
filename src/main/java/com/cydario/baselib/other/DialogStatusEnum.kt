/*
 * Two states for a loading dialog: shown or dismissed.
 */
package com.cydario.baselib.other

/**
 * 加载框状态
 */
enum class DialogStatusEnum {
    SHOW, DISMISS
}
