// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core): shown in the middle of the screen.
package com.lxj.xpopup.core

import android.content.Context

open class CenterPopupView(context: Context) : BasePopupView(context)
