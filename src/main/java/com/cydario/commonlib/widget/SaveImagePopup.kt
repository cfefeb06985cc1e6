/*
 * Bottom popup that saves an image to the device gallery. Tapping save starts an asynchronous
 * Glide bitmap load and dismisses the popup right away; the bitmap is written later, in
 * onResourceReady, through BitmapUtils.saveBmp2Gallery.
 */
package com.cydario.commonlib.widget

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.help.BitmapUtils
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R

class SaveImagePopup(
    context: Context,
    val url: String?
) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_save_layout

    override fun onCreate() {
        super.onCreate()

        findViewById<AppCompatTextView>(R.id.tvSave).setOnClickListener {
            save()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

    }

    private fun save() {
        // When url.isEmptyBase() is true the bundled base_def_avatar mipmap is loaded instead. The
        // file name gets the current time in milliseconds, so repeated saves use different names.
        Glide.with(context)
            .asBitmap()
            .load(if (url.isEmptyBase()) R.mipmap.base_def_avatar else url)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    BitmapUtils.saveBmp2Gallery(
                        context,
                        resource,
                        "common_image_${System.currentTimeMillis()}"
                    )
                }
            })
    }
}
