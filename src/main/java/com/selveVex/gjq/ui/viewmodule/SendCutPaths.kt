/*
 * Uploads picked media as one multipart form request. It shows loading on the main thread,
 * resolves each item to a local file and adds its form parts. It then passes the parts to
 * httpHelper.uploadImgList and delivers the result on the main thread.
 */
package com.selveVex.gjq.ui.viewmodule

import android.net.Uri
import com.luck.picture.lib.entity.LocalMedia
import com.cydario.baselib.BaseApp
import com.cydario.baselib.help.BitmapUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * @name: 上传图片
 */
internal suspend fun MainViewModel.uploadImgsWork(cutPath: List<LocalMedia>){
    withContext(Dispatchers.Main) {
        UploadImgsShowLoading(this@uploadImgsWork)()
    }

    val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    for (i in cutPath.indices) {
        var file: File
        // Uses the first non-blank of originalPath, compressPath and realPath, and falls back to
        // path.
        val path = when {
            cutPath[i].originalPath.isNullOrBlank().not() -> {
                cutPath[i].originalPath
            }
            cutPath[i].compressPath.isNullOrBlank().not() -> {
                cutPath[i].compressPath
            }
            cutPath[i].realPath.isNullOrBlank().not() -> {
                cutPath[i].realPath
            }
            else -> {
                cutPath[i].path
            }
        }

        // Content URIs are resolved to a filesystem path through BitmapUtils before a File is
        // made.
        file = if (path.startsWith("content")) {
            File(BitmapUtils.getPath(BaseApp.appContext, Uri.parse(path)))
        } else {
            File(path)
        }
        val body = RequestBody.create(
            MediaType.parse("multipart/form-data"), file)
        // These fields are appended on every pass of the loop, so the form carries one album_id
        // and dir pair per file.
        builder.addFormDataPart("album_id", model?.album_id.toString())
        builder.addFormDataPart("dir", "android")
        builder.addFormDataPart("file[]", file.name, body)
    }
    // With an empty list, build() throws, because okhttp requires at least one multipart part.
    val imgs = httpHelper.uploadImgList(builder.build().parts())
    withContext(Dispatchers.Main) {
        UploadImgsResult(this@uploadImgsWork, imgs)()
    }
}
