/*
 * Listener for CustomInputDialog: confirm receives the non-blank entered text, and cancel fires
 * for the negative button.
 */
package com.cydario.commonlib.widget.dialog

interface ICustomInputDialog {
    fun confirm(content: String)
    fun cancel()
}
