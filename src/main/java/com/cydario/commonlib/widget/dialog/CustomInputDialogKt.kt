/*
 * Opens a CustomInputDialog capped at 80% of the screen width, e.g. 864 px on a 1080 px screen; it
 * is destroyed on dismiss and ignores outside touches.
 */
package com.cydario.commonlib.widget.dialog

import android.content.Context

import com.lxj.xpopup.XPopup
import com.cydario.commonlib.helper.getScreenWidth

/**
 * 展示带有输入框的弹窗
 */
fun Context.showInputDialog(
    title: String,
    event: ICustomInputDialog
) {
    XPopup.Builder(this)
        .maxWidth((getScreenWidth() * 0.8).toInt())
        .isDestroyOnDismiss(true)
        .dismissOnTouchOutside(false)
        .asCustom(CustomInputDialog(this, title, event)).show()
}
