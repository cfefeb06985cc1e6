/*
 * Builds a centered XPopup dialog that shows a title and a message, with a confirm button and an
 * optional cancel button, and reports the choice to an optional ICustomDialog. XPopup inflates the
 * layout from getImplLayoutId and then calls onCreate, which binds the texts and wires the
 * buttons; each button dismisses the dialog before notifying the listener.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.helper.ext.visible

class CustomDialog(
    context: Context,
    val title: CharSequence,
    val message: CharSequence,
    val event: ICustomDialog? = null,
    var okText: String = getString(R.string.ok),
    var isCancel: Boolean = true
    ) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_custom_layout

    override fun onCreate() {
        val tvMessage = findViewById<TextView>(R.id.tvMessage)
        tvMessage.text = message
        val tvTitle = findViewById<TextView>(R.id.easy_dialog_title_text_view)
        tvTitle.text = title
        val negativeBtn = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val positiveBtn = findViewById<TextView>(R.id.easy_dialog_positive_btn)
        // The cancel button is made visible and wired only when isCancel is true; otherwise it
        // keeps whatever visibility the layout gives it.
        if (isCancel) {
            negativeBtn.visible()
            negativeBtn.setOnClickListener {
                dismiss()
                event?.let {
                    it.cancel()
                }
            }
        }
        positiveBtn.text = okText
        // Only an exact match of this literal recolors the confirm button; any other okText keeps
        // the layout's color.
        if (okText == "删除"){
            positiveBtn.setTextColor(getKtxColor(R.color.color_ff3333))
        }
        positiveBtn.setOnClickListener {
            dismiss()
            event?.let {
                it.confirm()
            }
        }
    }
}
