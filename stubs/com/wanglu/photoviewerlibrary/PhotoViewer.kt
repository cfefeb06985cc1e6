// Stand-in for PhotoViewer (com.wanglu.photoviewerlibrary), which no registry serves: shows one
// image full screen in a Dialog, loaded through the caller's ShowImageViewInterface; a tap closes it.
package com.wanglu.photoviewerlibrary

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment

object PhotoViewer {
    interface ShowImageViewInterface {
        fun show(iv: ImageView, url: String)
    }

    private var url: String = ""
    private var showInterface: ShowImageViewInterface? = null
    var dialog: Dialog? = null
        private set

    fun setClickSingleImg(url: String, view: View): PhotoViewer {
        this.url = url
        return this
    }

    fun setShowImageViewInterface(i: ShowImageViewInterface): PhotoViewer {
        showInterface = i
        return this
    }

    fun start(fragment: Fragment) {
        val context = fragment.requireContext()
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        showInterface?.show(image, url)
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(image)
            image.setOnClickListener { dismiss() }
            show()
        }
    }
}
