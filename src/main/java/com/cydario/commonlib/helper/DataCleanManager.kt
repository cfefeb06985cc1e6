/*
 * Storage helpers: recursive folder size, human-readable size text, and a per-user picture
 * directory under the app's pictures folder.
 */
package com.cydario.commonlib.helper

import android.os.Environment
import com.cydario.baselib.BaseApp
import java.io.File
import java.math.BigDecimal

object DataCleanManager {

    /**
     * Recursive. listFiles returns null for a plain file or an unreadable directory, which counts
     * as 0.
     */
    fun getFolderSize(file: File): Long =
        file.listFiles()?.sumOf { if (it.isDirectory) getFolderSize(it) else it.length() } ?: 0L

    /**
     * 格式化单位
     */
    fun getFormatSize(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit is TB. For example, 1536
        // becomes 1.5 and the result is "1.50KB".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        // Sizes below 1024 bytes are shown as whole bytes with no decimals.
        if (unit == 0) return "${size}B"
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit]
    }

    /**
     * 用户的图片下载目录
     */
    fun getPictureFile(userId: String): File {
        val root = BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: BaseApp.appContext.filesDir
        return File(root, userId).apply { mkdirs() }
    }
}
