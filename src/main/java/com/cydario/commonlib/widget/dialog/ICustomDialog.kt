/*
 * Listener for CustomDialog: confirm fires for the positive button, cancel for the negative one.
 */
package com.cydario.commonlib.widget.dialog

interface ICustomDialog {
    fun confirm()
    fun cancel()
}
