// Stand-in for XPopup's PopupPosition (com.lxj.xpopup.enums).
package com.lxj.xpopup.enums

enum class PopupPosition { Bottom }
