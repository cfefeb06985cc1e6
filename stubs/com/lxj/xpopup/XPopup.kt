// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder's options the app
// calls, applied to a BasePopupView shown in a Dialog window.
package com.lxj.xpopup

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.LoadingPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

object XPopup {
    class PopupInfo {
        var hasShadowBg = true
        var dismissOnBackPressed = true
        var dismissOnTouchOutside = true
        var isDestroyOnDismiss = false
        var maxWidth = 0
        var popupPosition: PopupPosition? = null
        var atView: View? = null
        var isRequestFocus = true
        var popupAnimation: PopupAnimation? = null
    }

    class Builder(private val context: Context) {
        private val info = PopupInfo()

        fun hasShadowBg(value: Boolean) = apply { info.hasShadowBg = value }
        fun dismissOnBackPressed(value: Boolean) = apply { info.dismissOnBackPressed = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { info.dismissOnTouchOutside = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }
        fun maxWidth(value: Int) = apply { info.maxWidth = value }
        fun popupPosition(value: PopupPosition) = apply { info.popupPosition = value }
        fun atView(value: View) = apply { info.atView = value }
        fun isRequestFocus(value: Boolean) = apply { info.isRequestFocus = value }
        fun popupAnimation(value: PopupAnimation) = apply { info.popupAnimation = value }

        /**
         * BasePopupView reads none of atView, isRequestFocus, popupAnimation or
         * isDestroyOnDismiss, so the popup is never placed by its anchor view, unlike XPopup,
         * which positions attached popups against atView.
         */
        fun asCustom(popup: BasePopupView): BasePopupView = popup.also { it.popupInfo = info }

        fun asLoading(title: String? = null): BasePopupView = asCustom(LoadingPopupView(context, title))
    }
}
