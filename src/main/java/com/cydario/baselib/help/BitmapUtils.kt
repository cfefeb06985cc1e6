/*
 * Image helpers. One saves a bitmap as a JPEG under the app's pictures directory and registers it
 * with MediaStore. One reads a file's EXIF rotation, and one turns a file or content Uri into a
 * path. Each method catches its own exceptions and returns null or 0 instead of throwing.
 */
package com.cydario.baselib.help

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * 保存图片到相册：写入Pictures目录并登记到媒体库
     */
    fun saveBmp2Gallery(context: Context, bmp: Bitmap, picName: String): File? {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        // A file with the same name is overwritten.
        val file = File(dir, "$picName.jpg")
        return try {
            // JPEG quality is 90 out of 100. use closes the stream even if compress throws.
            FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DATA, file.absolutePath)
                put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // The returned Uri is not checked. If insert throws, the catch returns null even
            // though the JPEG has already been written.
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 读取图片的旋转角度
     */
    fun readPictureDegree(path: String): Int = try {
        // A missing tag counts as normal. Normal and every other orientation except the three
        // rotations map to 0.
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        // A file that cannot be read also reports 0 degrees.
        0
    }

    /**
     * content:// 或 file:// 转文件路径
     */
    fun getPath(context: Context, uri: Uri): String? {
        // The scheme match ignores case.
        if ("file".equals(uri.scheme, true)) return uri.path
        var cursor: Cursor? = null
        return try {
            // Only the DATA column is requested, so index 0 is the path. A null or empty cursor
            // yields null.
            cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)
            if (cursor != null && cursor.moveToFirst()) cursor.getString(0) else null
        } catch (e: Exception) {
            null
        } finally {
            cursor?.close()
        }
    }
}
