// Stand-in for XPopup's LoadingPopupView (com.lxj.xpopup.core): a spinner with an optional text.
package com.lxj.xpopup.core

import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

class LoadingPopupView(context: Context, private val title: String?) : CenterPopupView(context) {
    override fun onCreate() {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ProgressBar(context))
            // The title is fixed here, while XPopup's LoadingPopupView can change it with
            // setTitle.
            if (!title.isNullOrEmpty()) addView(TextView(context).apply { text = title })
        })
    }
}
