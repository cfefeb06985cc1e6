package com.cydario.commonlib.widget.dialog

import android.content.Context

import com.lxj.xpopup.XPopup
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getScreenWidth

/**
 * 展示带有确定取消的弹窗
 *
 * @param msg 内容
 * @param event 事件监听
 */
fun Context.showMessageDialog(
    msg: CharSequence,
    event: ICustomDialog
) {
    // Uses the fixed title literal, shows the cancel button, and lets back press close the dialog.
    showMessageDialog(
        title = "提示",
        msg = msg,
        okText = getString(R.string.ok),
        isCancel = true,
        event = event,
    )
}

/**
 * 展示带有确定取消的弹窗
 *
 * @param title 标题
 * @param msg 内容
 * @param okText 确定按钮文字
 * @param isCancel 是否显示取消
 * @param event 事件监听
 */
fun Context.showMessageDialog(
    title: CharSequence,
    msg: CharSequence,
    okText: String,
    isCancel: Boolean,
    event: ICustomDialog?,
    isBack: Boolean = true
) {
    // Width is capped at 76% of the screen, e.g. 1080 px gives 820 (820.8 truncated). A touch
    // outside never closes it.
    XPopup.Builder(this)
        .maxWidth((getScreenWidth() * 0.76).toInt())
        .isDestroyOnDismiss(true)
        .dismissOnBackPressed(isBack)
        .dismissOnTouchOutside(false)
        .asCustom(CustomDialog(this, title, msg, event, okText, isCancel)).show()
}
