/*
 * Tests commonlib against the test backend. SignRepository calls come back as HttpHelper Success
 * or Error in five cases: a refused login, a good login, a stale token (which also starts an
 * intent with the album_login action), an unreachable host and a 500 HTML page. DownloadUtil must
 * save a file with progress reports and report a missing file as failed. The logger set up for the
 * app must reach the log once debug is on. The server address comes from the album.server system
 * property, so the first test swaps the property and restores it in finally.
 */
package com.selveVex.gjq

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.helper.DownloadUtil
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.selveVex.gjq.http.SignRepository
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** com.cydario.commonlib: the HTTP results the screens get, downloads, module init. */
@RunWith(RobolectricTestRunner::class)
class CommonLibTest : AppTest() {

    /**
     * Runs one suspending repository call on the test thread with runBlocking, so its HttpHelper
     * result can be checked straight away.
     */
    private fun <T> call(block: suspend () -> HttpHelper<T>) = runBlocking { block() }

    @Test
    fun baseRepositoryTurnsAnswersIntoResults() {
        val phone = Backend.newPhone()
        val token = Backend.register("hal" + phone.takeLast(4), "Hal", phone)
        val repo = SignRepository()
        // An unknown user name makes the backend refuse the login. The Error carries the server's
        // message as its exception message.
        val refused = call { repo.login(hashMapOf("login_type" to "2", "user_name" to "nobody", "passwd" to "x1")) }
        assertEquals("账号或密码错误", (refused as HttpHelper.Error).exception.message)
        val ok = call { repo.login(hashMapOf("login_type" to "2", "user_name" to "hal" + phone.takeLast(4), "passwd" to "abc123")) }
        assertEquals(token.myID, (ok as HttpHelper.Success).data.myID)

        // Stores a token that has the right myID but a wrong token value, so the next
        // authenticated call is refused as a stale login.
        TokenModel(token.myID, "", "not-the-token").putLoginToken()
        val stale = call { repo.getUserInfo() }
        assertTrue(stale is HttpHelper.Error)
        // generateSequence drains started intents one at a time until it gets null, so any() finds
        // the login intent wherever it sits in the queue.
        assertTrue(generateSequence { nextStarted() }.any { it.action == "android.intent.action.album_login" })

        val server = System.getProperty("album.server")
        // Port 0 lets the system choose a free port. This local server answers every path with
        // status 500 and an HTML body instead of JSON.
        val gateway = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> ex.sendResponseHeaders(500, 0); ex.responseBody.use { it.write("<html>Error</html>".toByteArray()) } }
            start()
        }
        try {
            // Nothing listens on port 1 here, so the connection fails and the repository reports
            // the network-error string.
            System.setProperty("album.server", "http://127.0.0.1:1")
            val down = call { repo.getUserInfo() }
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_net_err_exception),
                (down as HttpHelper.Error).exception.message)
            // Now the connection succeeds, but the reply is the 500 HTML page. That case must map
            // to the service-error string instead.
            System.setProperty("album.server", "http://127.0.0.1:${gateway.address.port}")
            val page = call { repo.getUserInfo() }
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.base_sevices_exception),
                (page as HttpHelper.Error).exception.message)
        } finally {
            // The original address is put back even if an assertion fails, because later calls
            // read the same property.
            System.setProperty("album.server", server)
            gateway.stop(0)
        }
    }

    @Test
    fun downloadUtilWritesTheFileReportsProgressAndFailure() {
        // it.toByte() cycles through all 256 byte values, so a cut-short or altered download shows
        // up in the array compare.
        val bytes = ByteArray(20000) { it.toByte() }
        val upload = File(RuntimeEnvironment.getApplication().cacheDir, "d.jpg").apply { writeBytes(bytes) }
        val token = Backend.register("jon" + Backend.newPhone().takeLast(4))
        // Uploads the bytes straight through OkHttp with the token headers, to get a picUrl that
        // the backend serves; that URL is then downloaded.
        val url = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(Backend.server.url + "/Api/Public/QUpload")
            .header("appTruePass", token.appTruePass).header("myID", token.myID)
            .post(okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
                .addFormDataPart("file", "d.jpg", okhttp3.RequestBody.create(null, upload)).build()).build())
            .execute().use { Gson().fromJson(it.body()!!.string(), com.google.gson.JsonObject::class.java) }["data"]
            .asJsonObject["picUrl"].asString
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "dl")
        var saved: String? = null
        var failed = false
        val seen = mutableListOf<Int>()
        val listener = object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(path: String) { saved = path }
            override fun onDownloading(progress: Int) { seen.add(progress) }
            override fun onDownloadFailed() { failed = true }
        }
        // The download reports through the listener rather than by return value, so the test polls
        // the saved path with waitFor.
        DownloadUtil.getInstance().download(url, dir.path, listener)
        waitFor("download") { saved != null }
        assertArrayEquals(bytes, File(saved!!).readBytes())
        // After a complete download, the last progress value reported must be 100.
        assertEquals(100, seen.last())
        // A path the backend never stored must end in onDownloadFailed, not in a saved path.
        DownloadUtil.getInstance().download(Backend.server.url + "/uploads/missing.jpg", dir.path, listener)
        waitFor("failure") { failed }
    }

    @Test
    fun appStartRunsTheModuleInit() {
        (RuntimeEnvironment.getApplication() as BaseApp).setDebug(true)
        try {
            Logger.e("module-init-probe")
            assertTrue(ShadowLog.getLogs().any { it.msg.contains("module-init-probe") })
        } finally {
            (RuntimeEnvironment.getApplication() as BaseApp).setDebug(false)
        }
    }
}
