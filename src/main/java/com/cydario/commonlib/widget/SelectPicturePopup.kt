/*
 * Bottom popup offering four actions on a picture: pick one from the gallery, take one with the
 * camera, save the image at url to the gallery, or cancel. Every action dismisses the popup right
 * after starting its work. Gallery and camera both go through PictureSelector, started from the
 * context cast to AppCompatActivity, and their distinct request codes 188 and 909 tell the two
 * results apart. Saving loads the bitmap with Glide and writes it in onResourceReady.
 */
package com.cydario.commonlib.widget

import android.content.Context
import android.graphics.Bitmap
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.commonlib.helper.ext.gone

class SelectPicturePopup(context: Context, val url: String?) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.pop_select_picture_layout

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvPhoto).setOnClickListener {
            selectImage()
            dismiss()
        }
        findViewById<TextView>(R.id.tvCamrea).setOnClickListener {
            openCamera()
            dismiss()
        }
        findViewById<TextView>(R.id.tvSave).apply {
            // A null url hides the save row and leaves it without a listener. return@apply exits
            // only this apply block, so onCreate continues and the cancel row is still wired.
            url ?: run {
                this.gone()
                return@apply
            }
            this.setOnClickListener {
                save()
                dismiss()
            }
        }
        findViewById<AppCompatTextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

    }

    private fun save() {
        Glide.with(context)
            .asBitmap()
            .load(url ?: R.mipmap.def_user_header)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The file name joins a fixed prefix with the current time in milliseconds, so
                    // two saves made in different milliseconds do not share a name.
                    BitmapUtils.saveBmp2Gallery(
                        context,
                        resource,
                        "haiou_image_${System.currentTimeMillis()}"
                    )
                }
            })
    }


    /**
     * 打开相机
     */
    private fun openCamera() {
        // Opens the camera for still images only, with cropping and compression off; the capture
        // comes back under request code 909.
        PictureSelector.create(context as AppCompatActivity)
            .openCamera(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .isAndroidQTransform(false)
            .isEnableCrop(false)
            .isCompress(false)
            .withAspectRatio(1, 1)
            .freeStyleCropEnabled(true)
            .showCropFrame(true)
            .minimumCompressSize(100)  // 小于100kb的图片不压缩
            .scaleEnabled(true)
            .forResult(909)
    }

    /**
     * 选择图片
     */
    private fun selectImage() {
        // Opens the gallery for images only and limits it to one picture (maxSelectNum 1,
        // selectionMode 1). It shows four thumbnails per row, with preview on and no camera tile,
        // and the pick comes back under request code 188.
        PictureSelector.create(context as AppCompatActivity)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .maxSelectNum(1)// 最大图片选择数量
            .imageSpanCount(4)// 每行显示个数
            .isAndroidQTransform(false)
            .isNotPreviewDownload(false)//预览图片长按是否可以下载 默认false
            .isPreviewImage(true)
            .selectionMode(1)
            .isCamera(false)
            .isEnableCrop(false)
            .isCompress(false)
            .withAspectRatio(1, 1)
            .isGif(false)
            .freeStyleCropEnabled(true)
            .showCropFrame(true)
            .minimumCompressSize(100)  // 小于100kb的图片不压缩
            .scaleEnabled(true)
            .forResult(188)
    }
}
