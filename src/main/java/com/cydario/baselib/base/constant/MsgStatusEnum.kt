/*
 * Message delivery states keyed by integer code; typeOfValue scans values() in order for the first
 * match.
 */
package com.cydario.baselib.base.constant

enum class MsgStatusEnum(val status: Int) {
    draft(-1),
    sending(0),
    service(2),
    uploading(3),
    fail(4),
    success(5),
    read(6),
    ;

    companion object {
        fun typeOfValue(status: Int): MsgStatusEnum {
            for (mse in values()) {
                if (mse.status == status) {
                    return mse
                }
            }
            // Unknown codes, such as 1, become draft.
            return draft
        }
    }

}
