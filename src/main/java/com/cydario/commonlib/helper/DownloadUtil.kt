/*
 * Downloads a URL on OkHttp's worker thread and streams the body into a file in saveDir named
 * after the URL's last path segment. Progress, success and failure are posted to the listener on
 * the main thread. All calls share one instance, one client and one handler.
 */
package com.cydario.commonlib.helper

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 文件下载：回调在主线程
 */
class DownloadUtil private constructor() {

    private val client = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())

    interface OnDownloadListener {
        fun onDownloadSuccess(path: String)
        fun onDownloading(progress: Int)
        fun onDownloadFailed()
    }

    fun download(url: String, saveDir: String, listener: OnDownloadListener) {
        // An invalid URL fails at once, on the caller's thread, and no request is made.
        val request = try {
            Request.Builder().url(url).build()
        } catch (e: IllegalArgumentException) {
            listener.onDownloadFailed()
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { listener.onDownloadFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    // Closing the response releases the connection before failure is reported.
                    response.close()
                    handler.post { listener.onDownloadFailed() }
                    return
                }
                val dir = File(saveDir).apply { mkdirs() }
                // The name drops any query. For example, ".../files/app.apk?v=2" is saved as
                // app.apk.
                val file = File(dir, url.substringAfterLast('/').substringBefore('?'))
                try {
                    val total = body.contentLength()
                    var sum = 0L
                    body.byteStream().use { input ->
                        file.outputStream().use { output ->
                            val buf = ByteArray(8192)
                            while (true) {
                                val len = input.read(buf)
                                if (len == -1) break
                                output.write(buf, 0, len)
                                sum += len
                                // contentLength is -1 when the server sends no length, and then no
                                // progress is reported.
                                if (total > 0) {
                                    // Multiplying before dividing keeps integer precision: 512 of
                                    // 2048 bytes gives 25. Progress is posted once per chunk, so
                                    // the same value can repeat.
                                    val progress = (sum * 100 / total).toInt()
                                    handler.post { listener.onDownloading(progress) }
                                }
                            }
                        }
                    }
                    // Success is posted only after both streams are closed.
                    handler.post { listener.onDownloadSuccess(file.absolutePath) }
                } catch (e: IOException) {
                    // The partial file is deleted so that a failed download does not leave a
                    // truncated file.
                    file.delete()
                    handler.post { listener.onDownloadFailed() }
                }
            }
        })
    }

    companion object {
        private val sInstance by lazy { DownloadUtil() }
        fun getInstance() = sInstance
    }
}
