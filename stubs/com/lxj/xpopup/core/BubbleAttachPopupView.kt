// Stand-in for XPopup's BubbleAttachPopupView (com.lxj.xpopup.core): shown at the top end of
// the screen, under the view it is attached to.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

open class BubbleAttachPopupView(context: Context) : BasePopupView(context) {
    override fun getPopupGravity() = Gravity.TOP or Gravity.END
}
