package com.selveVex.gjq

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.AlbumServer
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The backend stand-in, started once for the test JVM, with the app pointed at it. */
object Backend {
    val server: AlbumServer by lazy {
        AlbumServer().start().also { System.setProperty("album.server", it.url) }
    }
    private val client = OkHttpClient()
    private var phones = 13800000000L + (System.nanoTime() % 1000000) * 1000

    fun newPhone(): String = (++phones).toString()

    /** Calls the backend directly, as another person's phone would. */
    fun post(path: String, token: TokenModel? = null, vararg fields: Pair<String, String>): JsonObject {
        val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url(server.url + "/" + path).post(body).apply {
            if (token != null) header("appTruePass", token.appTruePass).header("myID", token.myID)
        }.build()
        client.newCall(request).execute().use { return Gson().fromJson(it.body()!!.string(), JsonObject::class.java) }
    }

    /** Registers an account through the backend and returns its token. */
    fun register(name: String, nickname: String = name, mobile: String = newPhone()): TokenModel {
        post("Api/Public/sendMsg", null, "mobile" to mobile)
        val json = post("Api/Reg/Step2", null, "user_name" to name, "passwd" to "abc123", "mobile" to mobile,
            "mtCode" to server.smsCode(mobile)!!, "source" to "android")
        val token = Gson().fromJson(json["data"], TokenModel::class.java)
        post("Api/User/setNickNamePortrai", token, "nickname" to nickname, "head_portrait" to "", "head_portrait2" to "")
        return token
    }

    /** Stores a login in the app as a finished sign-in would. */
    fun signIn(token: TokenModel) {
        token.putLoginToken()
        val user = Gson().fromJson(post("Api/User/getInfo", token)["data"], User::class.java)
        user.putLoginUserInfo()
    }
}

/** Runs what the main looper has due, frame callbacks (data binding) included. */
fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

/** Lets requests still on their way arrive and be handled. */
fun settle() = repeat(20) { idle(); Thread.sleep(25) }

/** Runs the main looper until the condition holds (background work and HTTP calls included). */
fun waitFor(what: String = "condition", timeoutMs: Long = 8000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idle()
        if (condition()) return
        Thread.sleep(15)
    }
    fail("timed out waiting for $what (last toast: ${lastToast()})")
}

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Waits for the next activity start and returns its intent. */
fun awaitStarted(cls: Class<out Activity>): Intent {
    var found: Intent? = null
    waitFor("start of ${cls.simpleName}") {
        var next = nextStarted()
        while (next != null && found == null) {
            if (next.component?.className == cls.name) found = next
            next = nextStarted()
        }
        found != null
    }
    return found!!
}

/** The screens a test opened, closed when it ends so that none of them reacts in a later test. */
val opened = mutableListOf<ActivityController<*>>()

fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): ActivityController<T> {
    Backend.server
    val i = intent ?: Intent(RuntimeEnvironment.getApplication(), cls)
    return Robolectric.buildActivity(cls, i).setup().also { opened.add(it) }
}

fun <T : Activity> launch(intent: Intent, cls: Class<T>): T = launch(cls, intent).get()

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
fun View.type(text: String) = (this as EditText).setText(text)
fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }
fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Views of a tree, depth first. */
fun View.all(): List<View> = if (this is android.view.ViewGroup)
    listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

fun View.withText(text: String): View = all().first { it is TextView && it.text.toString() == text }

fun Activity.root(): View = window.decorView

/** The EditText showing this hint (a string resource of the app). */
fun Activity.field(hintRes: Int, index: Int = 0): EditText {
    idle()
    return root().all().filterIsInstance<EditText>().filter { it.hint?.toString() == getString(hintRes) }[index]
}

/** Types into the field with this hint, as a user would, and lets the screen react. */
fun Activity.enter(hintRes: Int, text: String, index: Int = 0) {
    field(hintRes, index).setText(text)
    idle()
}

/** Clicks the visible view whose text is this string resource. */
fun Activity.tap(textRes: Int) = tap(getString(textRes))

fun Activity.tap(text: String) {
    idle()
    val view = root().all().first { it is TextView && it.text.toString() == text && it.isShown }
    check(view.isEnabled) { "'$text' is disabled" }
    view.performClick()
    idle()
}

fun lastToast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString()

/** Each test starts with no stored login and no remembered app state. */
abstract class AppTest {
    @org.junit.Before
    fun forgetStoredState() {
        Backend.server
        com.cydario.commonlib.helper.sys.Prefs.with("user_sp_name").clear()
        com.cydario.commonlib.helper.sys.Prefs.with("app_sp_name").clear()
    }

    /** Glide keeps the application of the test that first used it: let the next test start a new one. */
    @org.junit.After
    fun closeScreensAndReleaseGlide() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
        com.bumptech.glide.Glide.tearDown()
    }

    /** Marks this version as seen, so that start-up skips the guide. */
    fun guideSeen() = com.cydario.commonlib.helper.sys.Prefs.with("app_sp_name")
        .writeInt("version_code", com.cydario.commonlib.helper.sys.AppUtils.getVersionCode(RuntimeEnvironment.getApplication()))
}

/** A picture file the user picks, as the gallery would hand it over. */
fun pictureFile(name: String = "pic${System.nanoTime()}.jpg"): java.io.File {
    val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, name)
    val bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}

/** Grants the runtime permissions the app asks for, as the user would. */
fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
    android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** Answers the picture selector the activity opened (request 188) with these files. */
fun Activity.pickPictures(vararg files: java.io.File) {
    val request = awaitStarted(com.luck.picture.lib.PictureSelectorActivity::class.java)
    val media = files.map { f ->
        com.luck.picture.lib.entity.LocalMedia().apply {
            path = f.path; realPath = f.path; cutPath = f.path; isCut = true; mimeType = "image/jpeg"
        }
    }
    shadowOf(this).receiveResult(request, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(media))
    idle()
}

/** The view with this id in the shown dialogs. */
fun dialogView(id: Int): View = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
    .mapNotNull { it.window!!.decorView.findViewById<View>(id) }.first()

/** Waits for a shown dialog holding this text and returns that view. */
fun dialogText(text: String): View {
    var found: View? = null
    waitFor("dialog with '$text'") {
        found = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
            .flatMap { it.window!!.decorView.all() }.firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        found != null
    }
    return found!!
}

fun createAlbum(token: TokenModel, name: String): Int =
    Backend.post("Api/Album/create", token, "album_name" to name)["data"].asJsonObject["album_id"].asInt

/** Makes two accounts friends, through a request and its acceptance. */
fun befriend(a: TokenModel, b: TokenModel) {
    val bPhone = Backend.post("Api/User/getInfo", b)["data"].asJsonObject["mobile"].asString
    Backend.post("Api/Friends/invite", a, "type" to "1", "mobile" to bPhone)
    Backend.post("Api/Friends/invtHandle", b, "status" to "1", "friendID" to a.myID)
}

fun RecyclerViewOf(activity: Activity, id: Int): androidx.recyclerview.widget.RecyclerView {
    val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(id)
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 4000)
    return rv
}

@Suppress("UNCHECKED_CAST")
fun <T> Activity.listOf(id: Int): List<T> =
    (findViewById<androidx.recyclerview.widget.RecyclerView>(id).adapter as com.chad.library.adapter.base.BaseQuickAdapter<T, *>).data

/** Uploads n pictures into an album through the backend, as another phone would. */
fun addPictures(token: TokenModel, albumId: Int, n: Int) {
    val body = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM).apply {
        repeat(n) { addFormDataPart("file[]", "p$it.jpg", okhttp3.RequestBody.create(null, pictureFile().readBytes())) }
    }.build()
    val uploaded = OkHttpClient().newCall(Request.Builder().url(Backend.server.url + "/Api/Public/QUploadList")
        .header("appTruePass", token.appTruePass).header("myID", token.myID).post(body).build()).execute()
        .use { Gson().fromJson(it.body()!!.string(), JsonObject::class.java)["data"].asJsonArray }
    val json = Gson().toJson(mapOf("album_id" to albumId.toString(), "album_pics" to uploaded.toString()))
    OkHttpClient().newCall(Request.Builder().url(Backend.server.url + "/Api/Album/addPicture")
        .header("appTruePass", token.appTruePass).header("myID", token.myID)
        .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), json)).build()).execute().close()
}

fun newUser(nickname: String): TokenModel = Backend.register(nickname.lowercase() + Backend.newPhone().takeLast(6), nickname)

/** Adds member to owner's album: friends first, then the invitation accepted. */
fun joinAlbum(owner: TokenModel, member: TokenModel, albumId: Int) {
    befriend(owner, member)
    Backend.post("Api/Album/inviteMember", owner, "album_id" to albumId.toString(), "invtIds" to member.myID)
    Backend.post("Api/Album/inviteHandle", member, "album_id" to albumId.toString(), "status" to "1")
}
