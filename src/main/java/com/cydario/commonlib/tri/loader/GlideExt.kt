/*
 * Image helpers for activities: reading and clearing Glide's disk cache, and opening an image
 * picker gated by a permission request. The cache size is read on the calling thread, while
 * clearing is launched on a coroutine. The picker first requests the camera permission group and
 * only then opens the gallery, which returns its picks to the activity under request code 188.
 */
package com.cydario.commonlib.tri.loader

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.GlideEngine
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.permission.ZMPermission

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Size of Glide's default disk cache folder under cacheDir, formatted for display. Any failure,
 * including an unset appContext, yields "0B".
 */
fun getGlideCacheSize():String{
    return try {
        val cacheDir = BaseApp.appContext.applicationContext.cacheDir
        val folderSize = DataCleanManager.getFolderSize(File(cacheDir,"image_manager_disk_cache"))
        DataCleanManager.getFormatSize(folderSize)
    }catch (e:Exception){
        e.printStackTrace()
        "0B"
    }
}
/**
 * 清除glide缓存
 */
fun AppCompatActivity.clearGlideCache(){
    // Glide's clearDiskCache must not run on the main thread, so it is launched on GlobalScope,
    // whose default dispatcher is a background pool; this function returns before the cache is
    // actually cleared.
    GlobalScope.launch {
        Glide.get(this@clearGlideCache).clearDiskCache()
    }
}

/**
 * max defaults to 1, but the selection mode is always MULTIPLE, so max alone limits how many
 * images come back.
 */
fun AppCompatActivity.selectImage(max:Int = 1,isCrop:Boolean = false,isCamera: Boolean = true){
    ZMPermission(this).request(*PermissionConstant.Group.CAMERA)
        .subscribe {
            // A denied permission ends here, with no picker shown and no result delivered.
            if (it){
                // 进入相册
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(max)
                    .isAndroidQTransform(false)
                    .imageSpanCount(4)
                    .isNotPreviewDownload(false)
                    .isPreviewImage(true)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .isCamera(isCamera)
                    .isEnableCrop(isCrop)
                    .withAspectRatio(2,3)
                    .circleDimmedLayer(!isCrop)
                    .showCropFrame(isCrop)
                    .showCropGrid(false)
                    .freeStyleCropEnabled(false)
                    .rotateEnabled(false)
                    .scaleEnabled(true)
                    .isCompress(false)
                    .isOriginalImageControl(true)
                    .isGif(false)
                    .forResult(188)
            }
        }
}
