/*
 * Shows an input field with a send button. A non-blank entry is handed to the callback, and the
 * dialog then closes.
 */
package com.selveVex.gjq.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selveVex.gjq.R

/**
 * 评论输入框：发送时把输入的文字交给回调并关闭
 */
class InputDialogCommon(private val callback: IInputFinishCallback) : DialogFragment() {

    /**
     * sendStr receives the raw text, surrounding spaces included.
     */
    interface IInputFinishCallback {
        fun sendStr(s: String?)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_input_common, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val etInput = view.findViewById<EditText>(R.id.etInput)
        view.findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // Empty or whitespace-only input is ignored, and the dialog stays open.
            if (etInput.text.isNullOrBlank()) return@setOnClickListener
            callback.sendStr(etInput.text.toString())
            dismiss()
        }
    }
}
