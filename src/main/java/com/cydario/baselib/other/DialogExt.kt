/*
 * Builds an XPopup loading view with no shadow background that neither back press nor outside
 * touch dismisses.
 */
package com.cydario.baselib.other

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * Loading
 */
fun Context.createLoading(msg: String? = null): BasePopupView {
    // The view is only built here, and the caller has to show it.
    return XPopup.Builder(this)
        .hasShadowBg(false)
        .dismissOnBackPressed(false)
        .dismissOnTouchOutside(false)
        .asLoading(msg)
}
