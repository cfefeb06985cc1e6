// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): inflates getImplLayoutId() into
// itself, runs onCreate() once, and shows itself in a Dialog window until dismiss().
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

open class BasePopupView(context: Context) : FrameLayout(context) {
    var popupInfo = XPopup.PopupInfo()
    private var created = false
    private var dialog: Dialog? = null

    open fun getImplLayoutId(): Int = 0

    protected open fun getPopupGravity(): Int =
        if (popupInfo.popupPosition == PopupPosition.Bottom) Gravity.BOTTOM else Gravity.CENTER

    protected open fun onCreate() {}

    val isShow: Boolean get() = dialog?.isShowing == true

    open fun show(): BasePopupView {
        if (!created) {
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            created = true
            onCreate()
        }
        if (isShow) return this
        (parent as? ViewGroup)?.removeView(this)
        dialog = Dialog(context).apply {
            setContentView(this@BasePopupView)
            setCancelable(popupInfo.dismissOnBackPressed)
            setCanceledOnTouchOutside(popupInfo.dismissOnTouchOutside)
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (!popupInfo.hasShadowBg) it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.setGravity(getPopupGravity())
                // maxWidth here sets the window's fixed width, not a cap as in XPopup, so narrower
                // content still gets the full width.
                val width = if (popupInfo.maxWidth > 0) popupInfo.maxWidth else ViewGroup.LayoutParams.WRAP_CONTENT
                it.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            show()
        }
        return this
    }

    open fun dismiss() {
        dialog?.dismiss()
        dialog = null
        (parent as? ViewGroup)?.removeView(this)
    }
}
