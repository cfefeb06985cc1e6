/*
 * Exercises the settings area: the summary screen, profile editing, privacy switches, account
 * deletion, phone and password changes, feedback and the full-screen image viewer. Most tests
 * first sign in a fresh account through signedIn and then open one screen with launch. Results are
 * checked on screen, in the user stored by loginUserInfo, and on the server through Backend.post
 * or its recorded feedback. Started screens are matched by awaitStarted, which drains started
 * intents until one of the asked class appears.
 */
package com.selveVex.gjq

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.viewpager.widget.ViewPager
import com.cydario.commonlib.application.LookBigImageActivity
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.model.TokenModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.activity.set.AboutActivity
import com.selveVex.gjq.ui.activity.set.ChangePhoneActivity
import com.selveVex.gjq.ui.activity.set.ChangePwdActivity
import com.selveVex.gjq.ui.activity.set.ChangeUserInfoActivity
import com.selveVex.gjq.ui.activity.set.PoolActivity
import com.selveVex.gjq.ui.activity.set.PrivateInfoActivity
import com.selveVex.gjq.ui.activity.set.SettingActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.views.NiceSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {

    /**
     * Registers an account and stores its login in one step. The account name is the lowercased
     * nickname plus the phone's last six digits: Zed with 13800123456 gives zed123456, which the
     * password test rebuilds to log in again. The password is abc123, as Backend.register sets it.
     */
    private fun signedIn(nickname: String, phone: String = Backend.newPhone()): Pair<TokenModel, String> {
        val token = Backend.register(nickname.lowercase() + phone.takeLast(6), nickname, phone)
        Backend.signIn(token)
        return token to phone
    }

    @Test
    fun settingsShowTheUserAndSpaceAndOpenTheirScreens() {
        val (token, _) = signedIn("Una")
        // One album holding ten pictures gives the used-space figure checked below.
        val id = createAlbum(token, "A")
        addPictures(token, id, 10)
        val screen = launch(SettingActivity::class.java).get()
        assertEquals("Una", screen.text(R.id.tvName))
        // The space figure arrives by request, so it is polled; 1.00% and a progress of 1 are
        // expected from the ten pictures uploaded above.
        waitFor("fetched") { screen.text(R.id.tvSalc) == "1.00%" }
        assertEquals(1, screen.findViewById<ProgressBar>(R.id.myProgressbar).progress)
        // Each row must start its own screen; the pairs are clicked in order, and each start is
        // awaited before the next click.
        val targets = listOf(R.id.userLayout to ChangeUserInfoActivity::class.java, R.id.tvItem1 to MainActivity::class.java,
            R.id.tvItem2 to AddressBookActivity::class.java, R.id.tvItem3 to PrivateInfoActivity::class.java, R.id.tvItem4 to AboutActivity::class.java)
        for ((id2, cls) in targets) {
            screen.click(id2)
            val started = awaitStarted(cls)
            // MainActivity must be opened with isEdit true and the address book with type 2; the
            // other targets only need to start.
            if (cls == MainActivity::class.java) assertTrue(started.getBooleanExtra("isEdit", false))
            if (cls == AddressBookActivity::class.java) assertEquals(2, started.getIntExtra("type", 0))
        }
        // Posting the changed user on the event bus must redraw the name without reopening the
        // screen.
        LiveEventBus.get<com.cydario.commonlib.model.User>("update_user_info_event").post(loginUserInfo()!!.apply { nickname = "Una2" })
        waitFor("redrawn") { screen.text(R.id.tvName) == "Una2" }
    }

    @Test
    fun theProfileTakesANewPortraitNicknameAndSignature() {
        signedIn("Vic")
        grantPermissions()
        val screen = launch(ChangeUserInfoActivity::class.java).get()
        screen.click(R.id.tvSelect)
        screen.pickPictures(pictureFile())
        // The upload finishes in the background, so saving waits until the header URL points under
        // uploads.
        waitFor("uploaded") { screen.mViewModel.headerUrl.value.toString().contains("/uploads/") }
        screen.enter(R.string.hint_nickname, "Victor")
        screen.enter(R.string.hint_signature, "hello")
        screen.tap(R.string.save)
        waitFor("saved") { lastToast() == "修改成功" }
        assertEquals("Victor", loginUserInfo()!!.nickname)
        assertEquals("hello", loginUserInfo()!!.signature)
        assertTrue(loginUserInfo()!!.head_portrait.contains("/uploads/"))
    }

    @Test
    fun thePrivacySwitchesReachTheServerAndTheStoredUser() {
        val (token, _) = signedIn("Wes")
        val screen = launch(PrivateInfoActivity::class.java).get()
        val search = screen.findViewById<SwitchCompat>(R.id.switchSearch)
        val invite = screen.findViewById<SwitchCompat>(R.id.switchInvite)
        val auto = screen.findViewById<SwitchCompat>(R.id.switchAutoAdd)
        // A new account starts with search and invite on and auto-add off; each click must reach
        // the stored user, checked one at a time.
        assertTrue(search.isChecked && invite.isChecked && !auto.isChecked)
        search.performClick()
        waitFor("search off") { loginUserInfo()!!.allow_mobile_search == 0 }
        invite.performClick()
        waitFor("invite off") { loginUserInfo()!!.allow_ablum_invite == 0 }
        auto.performClick()
        waitFor("auto on") { loginUserInfo()!!.auto_add_album == 1 }
        // The server's copy is read back as well, so each switch is shown to have reached the
        // backend and not only local storage.
        val user = Backend.post("Api/User/getInfo", token)["data"].asJsonObject
        assertEquals(listOf(0, 0, 1), listOf("allow_mobile_search", "allow_ablum_invite", "auto_add_album").map { user[it].asInt })
        // The rows for changing phone, changing password and the pool must each start their
        // screen.
        for ((id, cls) in listOf(R.id.tvChangePhone to ChangePhoneActivity::class.java, R.id.tvChangePwd to ChangePwdActivity::class.java,
                R.id.tvPool to PoolActivity::class.java)) {
            screen.click(id)
            awaitStarted(cls)
        }
    }

    @Test
    fun deletingTheAccountAfterConfirmationClearsTheLoginAndOpensLogin() {
        val (token, _) = signedIn("Xia")
        val screen = launch(PrivateInfoActivity::class.java).get()
        // Deletion asks first, and only the dialog's ok button goes on.
        screen.click(R.id.tvDelete)
        dialogText(screen.getString(R.string.ok)).performClick()
        awaitStarted(LoginActivity::class.java)
        assertFalse(isLogin)
        assertTrue(screen.isFinishing)
        // Backend.post returns only the parsed body, so a raw OkHttp call with the deleted
        // account's headers is made to read the HTTP status, expected to be 502.
        assertEquals(502, okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(Backend.server.url + "/Api/User/getInfo")
            .header("appTruePass", token.appTruePass).header("myID", token.myID)
            .post(okhttp3.FormBody.Builder().build()).build()).execute().use { it.code() })
    }

    @Test
    fun changingThePhoneNeedsTheOldPhonePasswordAndTheNewSmsCode() {
        val (_, phone) = signedIn("Yan")
        val newPhone = Backend.newPhone()
        val screen = launch(ChangePhoneActivity::class.java).get()
        // The old phone and the password abc123 set by Backend.register prove ownership, and the
        // code goes to the new number.
        screen.enter(R.string.hint_old_phone, phone)
        screen.enter(R.string.hint_login_password, "abc123")
        screen.enter(R.string.hint_new_phone, newPhone)
        screen.click(R.id.btn_send)
        waitFor("sms code") { Backend.server.smsCode(newPhone) != null }
        screen.enter(R.string.hint_code, Backend.server.smsCode(newPhone)!!)
        screen.tap(R.string.finish)
        // Success shows only as a change of the stored user's mobile, so that is polled.
        waitFor("changed") { loginUserInfo()!!.mobile == newPhone }
    }

    @Test
    fun changingThePasswordShowsTheDialogThenClearsTheLoginAndOpensLogin() {
        val (_, phone) = signedIn("Zed")
        val screen = launch(ChangePwdActivity::class.java).get()
        screen.enter(R.string.hint_old_password, "abc123")
        screen.enter(R.string.hint_new_password, "xyz789")
        screen.enter(R.string.hint_password_again, "xyz789")
        screen.tap(R.string.finish)
        // Confirming the dialog must clear the login and open LoginActivity, and the new password
        // must then work on the server under the name signedIn built.
        dialogText(screen.getString(R.string.ok)).performClick()
        awaitStarted(LoginActivity::class.java)
        assertFalse(isLogin)
        val login = Backend.post("Api/Login/login", null, "login_type" to "2", "user_name" to "zed" + phone.takeLast(6), "passwd" to "xyz789")
        assertEquals(200, login["code"].asInt)
    }

    @Test
    fun feedbackNeedsATypeAndTextThenCloses() {
        signedIn("Abe")
        val screen = launch(AboutActivity::class.java).get()
        // The version label ends with the version after its last space, and only that word is
        // compared.
        assertEquals("1.0", screen.text(R.id.tvVersion).substringAfterLast(' '))
        // Committing with no type and then with no text gives two different toasts, checked in
        // that order.
        screen.click(R.id.tvCommit)
        assertEquals("请选择类型", lastToast())
        val spinner = screen.findViewById<NiceSpinner>(R.id.spinner)
        spinner.performClick()
        // Item 1 of the popup is expected to show the text checked below and to be sent as type 2.
        spinner.popup.performItemClick(1)
        idle()
        assertEquals("意见建议", spinner.text.toString())
        screen.click(R.id.tvCommit)
        assertEquals("请输入内容", lastToast())
        screen.enter(R.string.hint_feedback, "More albums please")
        screen.click(R.id.tvCommit)
        waitFor("sent") { screen.isFinishing }
        // The last feedback the server stored must hold exactly this type and content once the
        // user key is dropped.
        assertEquals(mapOf("type" to "2", "content" to "More albums please"), Backend.server.feedback.last().filterKeys { it != "user" })
    }

    @Test
    fun theImageViewerPagesClosesOnTapAndOffersSaving() {
        val urls = arrayListOf("${Backend.server.url}/uploads/a.jpg", "${Backend.server.url}/uploads/b.jpg")
        // Position 1 of two URLs opens the second page, hence the title 2/2.
        val screen = launch(Intent(RuntimeEnvironment.getApplication(), LookBigImageActivity::class.java)
            .putExtra("list", urls).putExtra("position", 1), LookBigImageActivity::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals("2/2", screen.text(R.id.item_title_name))
        pager.currentItem = 0
        idle()
        assertEquals("1/2", screen.text(R.id.item_title_name))
        // A long press must offer saving in a dialog, and a plain click then closes the viewer.
        pager.performLongClick()
        dialogText(screen.getString(R.string.base_save_image))
        pager.performClick()
        assertTrue(screen.isFinishing)
    }
}
