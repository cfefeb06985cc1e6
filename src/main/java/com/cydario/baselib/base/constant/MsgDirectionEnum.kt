/*
 * Message direction with integer codes: Out is 0, In is 1.
 */
package com.cydario.baselib.base.constant

enum class MsgDirectionEnum(val direct: Int) {
    Out(0),
    In(1)
}
