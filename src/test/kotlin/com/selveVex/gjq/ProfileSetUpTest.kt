/*
 * Drives sign-up and password recovery end to end against the local AlbumServer. Each test takes a
 * fresh phone number, works the screens through the hint and text helpers, and reads SMS codes
 * straight from the server. It then checks both the app's stored login and the server's own record
 * through Backend.post.
 */
package com.selveVex.gjq

import android.view.View
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.token
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.model.TokenModel
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.set.ForgetPwdActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.activity.sign.RegisterActivity
import com.selveVex.gjq.ui.activity.sign.SetUserInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileSetUpTest : AppTest() {

    @Test
    fun registrationInTwoStepsThenAPortraitAndANicknameOpenHome() {
        // A fresh number per test keeps accounts from clashing, and the account name reuses its
        // last four digits.
        val phone = Backend.newPhone()
        val reg = launch(RegisterActivity::class.java).get()
        reg.enter(R.string.hint_account, "fay${phone.takeLast(4)}")
        reg.enter(R.string.hint_password, "abc123")
        reg.enter(R.string.hint_password_again, "abc123")
        reg.tap(R.string.next)
        // Step one shows the phone field only once the passwords pass, so waiting for it proves
        // the step advanced.
        waitFor("step two") { reg.field(R.string.hint_phone).isShown }
        reg.enter(R.string.hint_phone, phone)
        reg.findViewById<View>(R.id.btn_send).performClick()
        // The code is read from the server rather than guessed, so the send must have reached it
        // first.
        waitFor("sms code") { Backend.server.smsCode(phone) != null }
        // A code the server did not issue must be refused before the real one is typed into the
        // same field.
        reg.enter(R.string.hint_code, "000000")
        reg.tap(R.string.register)
        waitFor("wrong code refused") { lastToast() == "验证码错误" }
        reg.enter(R.string.hint_code, Backend.server.smsCode(phone)!!)
        reg.tap(R.string.register)
        grantPermissions()
        // Registration ends by starting SetUserInfoActivity, and the captured intent is launched
        // here so the test can drive that screen.
        val screen = launch(awaitStarted(SetUserInfoActivity::class.java), SetUserInfoActivity::class.java)
        assertTrue(isLogin)
        screen.tap(R.string.select_portrait)
        screen.pickPictures(pictureFile())
        waitFor("portrait uploaded") { screen.findViewById<View>(R.id.tvNext).isShown }
        // The portrait counts as uploaded only if the view model holds a URL under the server's
        // uploads path.
        assertTrue(screen.mViewModel.headerUrl.value.toString().startsWith(Backend.server.url + "/uploads/"))
        screen.click(R.id.tvNext)
        screen.enter(R.string.hint_nickname, "Fay")
        screen.tap(R.string.finish)
        awaitStarted(MainActivity::class.java)
        assertEquals("设置成功", lastToast())
        // getInfo is called with a token rebuilt from the stored userId and token, so the server's
        // copy is checked and not only the app's.
        val user = Backend.post("Api/User/getInfo", TokenModel(userId, "", token!!))["data"].asJsonObject
        assertEquals("Fay", user["nickname"].asString)
        assertEquals(screen.mViewModel.headerUrl.value.toString(), user["head_portrait"].asString)
        assertEquals("Fay", loginUserInfo()!!.nickname)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheSmsCodeThenLoginOpens() {
        val phone = Backend.newPhone()
        val name = "gus" + phone.takeLast(4)
        // The account is signed in before the screen opens, so the reset must also clear that
        // stored login.
        Backend.signIn(Backend.register(name, "Gus", phone))
        val screen = launch(ForgetPwdActivity::class.java).get()
        screen.enter(R.string.hint_phone, phone)
        screen.click(R.id.btn_send)
        waitFor("sms code") { Backend.server.smsCode(phone) != null }
        screen.enter(R.string.hint_code, Backend.server.smsCode(phone)!!)
        screen.enter(R.string.hint_new_password, "new123")
        screen.enter(R.string.hint_password_again, "new123")
        screen.tap(R.string.finish)
        // dialogText waits until a dialog showing this message is on screen, and its ok button is
        // clicked next.
        dialogText("重置成功,请重新登录")
        dialogText(screen.getString(R.string.ok)).performClick()
        awaitStarted(LoginActivity::class.java)
        assertFalse(isLogin)
        // Logging in through the backend by user name with the new password proves the reset
        // reached the server.
        val login = Backend.post("Api/Login/login", null, "login_type" to "2", "user_name" to name, "passwd" to "new123")
        assertEquals(200, login["code"].asInt)
    }
}
