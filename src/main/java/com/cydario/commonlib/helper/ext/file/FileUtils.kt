/*
 * File and gallery helpers: they measure and list directory trees, parse names and extensions from
 * path strings, format byte counts for display, copy files and folders through NIO channels with
 * percent callbacks, and publish images to the system gallery. copyFolder walks a tree and hands
 * each plain file to copyFile with the same overwrite flag and callback. On Android Q and up,
 * getOutputStream inserts a pending Pictures entry, and saveQUp, reached through
 * sendBroadcastMediaStore, later clears its pending flag. Below Q, the same entry point sends a
 * media-scanner broadcast for a file path.
 */
package com.cydario.commonlib.helper.ext.file

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.cydario.commonlib.R
import com.cydario.commonlib.helper.Reporter
import com.cydario.commonlib.helper.logger.toast

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.DecimalFormat

//获取文件夹大小
fun getFolderSize(file: File): Long {
    // Sums file lengths and recurses into every subdirectory, so the total covers the whole tree,
    // not just direct children.
    var size: Long = 0
    // A directory that cannot be listed counts as empty.
    file.listFiles()?.forEach {
        size += if (it.isFile)
            it.length()
        else
            getFolderSize(it)         // 如果下面还有文件
    }
    return size
}

//获取文件名
fun getFileNameFromPath(filepath: String?): String? {
    var filename = filepath
    if (filename != null && filename.isNotEmpty()) {
        // Despite its name, this holds the last '/' index; a path with no slash or ending in '/'
        // comes back unchanged, e.g. "a/b.txt" gives "b.txt" but "a/" stays "a/".
        val dot = filename.lastIndexOf('/')
        if (dot > -1 && dot < filename.length - 1) {
            filename = filename.substring(dot + 1)
        }
    }
    return filename
}

fun getFormatFileSize(size: Long, unit: Int = 1024): String {
    // The "####" pattern prints no fraction digits, so values are rounded to whole units, e.g.
    // 1536 with unit 1024 is 1.5, shown as "2 KB".
    val f = DecimalFormat("####")

    return when {
        // Negative sizes are shown as zero bytes.
        size < 0 -> "0 B"
        size < unit -> "${size} B" //小于1024，单位是B
        size < unit * unit -> "${f.format(size.toDouble() / unit)} KB"//小于1024*1024，单位KB
        size < unit * unit * unit -> "${f.format(size.toDouble() / unit / unit)} M"//小于1024*1024*1024，单位M
        else -> "${f.format(size.toDouble() / unit / unit / unit)} G"//大于1024*1024*1024，单位G
    }
}

//获取所有的全部文件
fun getAllSubFile(folder: File): Array<File> {
    // Flattens the tree: only plain files are collected, nested ones included, and directories
    // themselves never appear in the result.
    var fileList = arrayOf<File>()
    //判断目录是否能够被读 不能读取的文件或文件夹，会直接过滤
    if (!folder.canListFiles)
        return fileList
    // The canListFiles check above ensures this is a readable directory before listFiles is
    // dereferenced.
    val files = folder.listFiles()!!
    for (e in files) {
        if (e.isFile) {
            fileList += e
        } else {
            fileList += getAllSubFile(e)
        }
    }
    return fileList
}

//获取所有的子文件夹
fun getAllSubFiles(folder: File): List<File> {
    // Returns only the direct child directories; it does not recurse and never includes files.
    var fileList = mutableListOf<File>()
    if (!folder.canListFiles)
        return fileList

    val files = folder.listFiles()!!
    for (e in files) {
        if (e.isDirectory) {
            fileList.add(e)
        }
    }
    return fileList
}

//获取拓展名
fun getExtensionName(filename: String?): String {
    if ((filename != null) && (filename.isNotEmpty())) {
        // A trailing dot counts as no extension: "file." gives "", "a.tar.gz" gives "gz",
        // ".bashrc" gives "bashrc".
        val dot = filename.lastIndexOf('.')
        if ((dot >-1) && (dot < (filename.length - 1))) {
            return filename.substring(dot + 1)
        }
    }
    return ""
}

//判断是否有拓展名
fun hasExtension(filename: String): Boolean {
    // Uses the same rule as getExtensionName, so this is true exactly when that function returns a
    // non-empty string.
    val dot = filename.lastIndexOf('.')
    return (dot >-1) && (dot < (filename.length - 1))
}

/**
 * Returns silently, without copying, when the source is missing, when the destination exists and
 * overwrite is false, or when the old destination cannot be deleted.
 */
fun copyFile(sourceFile: File, destFile: File, overwrite: Boolean, func: ((File, progress:Int)->Unit)? = null){
    //源文件不存在不需要复制
    if (sourceFile.exists().not()){
        return
    }
    //如果存在并且不许覆盖则返回
    if (destFile.exists()){
        if (overwrite.not()){
            return
        }else{
            //覆盖的时候需要将原来的删除再创建，否则报错
            if(destFile.delete().not())
                return
        }
    }
    //判断文件是否存在，不存在则创建
    if (destFile.exists().not()){
        destFile.createNewFile()
    }
    val fileInput = FileInputStream(sourceFile)
    val fileOutput = FileOutputStream(destFile)
    val fileInputChannel = fileInput.channel
    val fileOutputChannel = fileOutput.channel
    //记录整个文件的大小，用于计算百分比
    val fileSize = sourceFile.length()
    //记录复制了多少
    var sumLength = 0.0f
    //用于回调
    var oldState = -1
    val buffer = ByteBuffer.allocate(1024)
    while (true){
        buffer.clear()
        val count = fileInputChannel.read(buffer)
        if (count == -1){
            break
        }
        // Manual flip: limit becomes the bytes just read and position resets to 0, so write sends
        // only this chunk.
        buffer.limit(buffer.position())
        buffer.position(0)
        fileOutputChannel.write(buffer)
        sumLength += count
        if (func != null){
            // Percent of the source copied so far, e.g. a 4096-byte file gives 25 after the first
            // 1024-byte read; the callback fires only when this integer changes. An empty file
            // ends at the first read, so fileSize 0 is never divided by.
            val state = ((sumLength/fileSize) * 100).toInt()
            if (oldState != state){
                oldState = state
                func.invoke(sourceFile, state)
            }
        }
    }
    fileInput.close()
    fileOutput.close()
}

/**
 * Mirrors the tree recursively; progress percentages restart for every file, since each copyFile
 * call measures only its own source.
 */
fun copyFolder(sourceFolder: File, destFolder: File, overwrite: Boolean, func: ((File, progress:Int)->Unit)? = null){
    if (sourceFolder.exists().not()){
        return
    }
    if (destFolder.exists().not()){
        if (destFolder.mkdirs().not()){
            return
        }
    }
    sourceFolder.listFiles()!!.forEach {
        if (it.isDirectory){
            copyFolder(it, File(destFolder.path + File.separator + it.name), overwrite, func)
        }else{
            copyFile(it, File(destFolder, it.name), overwrite, func)
        }
    }
}

//保存tu图片到相册
fun Context.saveImageToGallery(bitmap: Bitmap, isShare: Boolean): String? {
    // 首先保存图片
    val appDir = File(getExternalFilesDir(null), "image")
    if (!appDir.exists()) {
        appDir.mkdir()
    }
    // The name comes from the current millisecond, so saves made in different milliseconds get
    // distinct files.
    val fileName = System.currentTimeMillis().toString() + ".png"
    val file = File(appDir, fileName)
    try {
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
    } catch (e: Exception) {
        e.printStackTrace()
        // In share mode a failure is neither reported nor toasted, but null is still returned.
        if (!isShare) {
            Reporter.post("生成图片失败", e)
            toast("生成图片失败,请重试")
        }
        return null
    }
    // 其次把文件插入到系统图库
    try {
        // Copies the image into the system gallery; a failure here is only reported, and the
        // app-directory path is still returned.
        MediaStore.Images.Media.insertImage(contentResolver, file.absolutePath, fileName, null)
        if (!isShare) {
            toast(R.string.tip_saved_qr_code)
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        Reporter.post(e.message, e)
    }
    // 最后通知图库更新
    if (!isShare) {
        sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.absolutePath)
            )
        )
    }
    return file.path
}

/**
 * 通过 MediaStore 处理兼容 Android Q 分区存储后保存文件相关路径获取
 * 由于保存路径从绝对路径变为了资源路径，所以不能在通过原来的方式进行
 */
fun Context.sendBroadcastMediaStore(path: String, fileName: String) {
    // Blank paths are ignored. On Q and up the string is parsed as a content Uri; below Q it is
    // treated as a filesystem path.
    if (path.isBlank()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        saveQUp(Uri.parse(path), this)
    } else {
        saveQNext(path, this)
    }
}

/**
 * AndroidQ以下版本
 */
fun saveQNext(path: String, context: Context) {
    try {
        val uri = Uri.fromFile(File(path))
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
        context.sendBroadcast(intent)
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * AndroidQ版本
 */
fun saveQUp(imageUri: Uri?, context: Context) {
    val values = ContentValues()
    val resolver = context.contentResolver
    if (imageUri != null) {
        // Setting IS_PENDING to 0 finishes the entry that getOutputStream created with IS_PENDING
        // 1, making it visible to other apps.
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(imageUri, values, null, null)
    }
}

/**
 * AndroidQ版本在图库中创建待写入的图片条目，返回其Uri
 */
fun getOutputStream(filename: String, context: Context): Uri? {
    // Returns a Uri, not a stream, or null if the insert fails. The image is written through that
    // Uri, then its path goes to sendBroadcastMediaStore so saveQUp can clear the pending flag.
    val values = ContentValues()
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
    values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    values.put(MediaStore.MediaColumns.IS_PENDING, 1)
    val insert: Uri? =
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    return insert
}

/**
 * 目录是否可列出子文件
 */
val File.canListFiles: Boolean
    get() = canRead() && isDirectory
