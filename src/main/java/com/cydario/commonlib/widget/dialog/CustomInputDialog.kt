/*
 * Shows a centered XPopup dialog with a title and one clearable text field, and passes the entered
 * text to an optional ICustomInputDialog. After XPopup inflates the layout, onCreate binds the
 * title and wires both buttons, and each button dismisses the dialog first.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ClearEditText

/**
 * 功能：输入Dialog
 */
class CustomInputDialog(
    context: Context,
    val title: String,
    val event: ICustomInputDialog? = null
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_custom_input_layout

    override fun onCreate() {
        findViewById<TextView>(R.id.easy_dialog_title_text_view).text = title
        val tvMessage = findViewById<ClearEditText>(R.id.tvMessage)
        val negativeBtn = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val positiveBtn = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        negativeBtn.setOnClickListener {
            dismiss()
            event?.cancel()
        }
        positiveBtn.setOnClickListener {
            dismiss()
            val text = tvMessage.text.toString()
            // Whitespace-only text counts as blank: the field's hint is shown as a toast and
            // confirm is not called.
            if (text.isBlank()) {
                context.toast(tvMessage.hint.toString())
                return@setOnClickListener
            }
            event?.confirm(text)
        }
    }
}
