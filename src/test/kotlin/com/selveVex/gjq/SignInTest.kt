/*
 * Covers sign-in and the first registration step: SMS login with the send button's countdown,
 * account login after switching modes with a refused attempt first, the login button's enabling
 * rules, and password checks before step two. SMS codes are read from the server, and accounts
 * come from Backend.register with the password abc123.
 */
package com.selveVex.gjq

import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.token
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.activity.sign.RegisterActivity
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {

    @Test
    fun loginByPhoneAndSmsCodeStoresTheTokenAndOpensHome() {
        val phone = Backend.newPhone()
        Backend.register("lily${phone.takeLast(4)}", "Lily", phone)
        // Messages published to the java.util.logging logger named after OkHttpClient are
        // collected during the login, so the test can check afterwards that the stored token never
        // appears in them.
        val logged = mutableListOf<String>()
        val httpLog = Logger.getLogger(okhttp3.OkHttpClient::class.java.name)
        val collect = object : Handler() {
            override fun publish(record: LogRecord) { logged.add(record.message) }
            override fun flush() {}
            override fun close() {}
        }
        httpLog.addHandler(collect)
        // The handler is removed in finally so that a failing step does not leave it attached for
        // later tests.
        try {
            val login = launch(LoginActivity::class.java).get()
            login.enter(R.string.hint_phone, phone)
            val send = login.findViewById<android.view.View>(R.id.btn_send)
            send.performClick()
            waitFor("sms code") { Backend.server.smsCode(phone) != null }
            // After sending, the button must be disabled for the countdown and still have a
            // background.
            waitFor("countdown") { !send.isEnabled }
            assertTrue(send.background != null)
            login.enter(R.string.hint_code, Backend.server.smsCode(phone)!!)
            login.tap(R.string.login)
            awaitStarted(MainActivity::class.java)
        } finally {
            httpLog.removeHandler(collect)
        }
        assertTrue(isLogin)
        assertEquals("Lily", loginUserInfo()!!.nickname)
        // The token is known only after login, so the collected messages are checked at the end.
        assertTrue(logged.none { it.contains(token!!) })
    }

    @Test
    fun loginByAccountAfterSwitchingAndARefusedLoginShowsTheServerMessage() {
        val phone = Backend.newPhone()
        Backend.register("bob${phone.takeLast(4)}", "Bob", phone)
        val login = launch(LoginActivity::class.java).get()
        // The screen opens in phone-and-code mode, and tapping this text switches it to account
        // and password.
        login.tap("账号密码登录")
        login.enter(R.string.hint_account, "bob${phone.takeLast(4)}")
        login.enter(R.string.hint_password, "wrong1")
        login.tap(R.string.login)
        // The refusal text comes back as a toast, and no login may be stored.
        waitFor("refusal") { lastToast() == "账号或密码错误" }
        assertFalse(isLogin)
        login.enter(R.string.hint_password, "abc123")
        login.tap(R.string.login)
        awaitStarted(MainActivity::class.java)
        assertTrue(token!!.isNotEmpty())
    }

    @Test
    fun loginButtonFollowsValidate() {
        val login = launch(LoginActivity::class.java).get()
        val button = login.root().withText(login.getString(R.string.login))
        // The button needs a full phone and a full code: seven digits with a six-digit code stay
        // disabled, eleven digits enable it, and a five-digit code disables it again.
        login.enter(R.string.hint_phone, "1380000")
        login.enter(R.string.hint_code, "123456")
        assertFalse(button.isEnabled)
        login.enter(R.string.hint_phone, "13800000000")
        assertTrue(button.isEnabled)
        login.enter(R.string.hint_code, "12345")
        assertFalse(button.isEnabled)
    }

    @Test
    fun registrationStepOneRefusesWeakOrMismatchedPasswords() {
        val reg = launch(RegisterActivity::class.java).get()
        reg.enter(R.string.hint_account, "dave01")
        reg.enter(R.string.hint_password, "123456")
        reg.enter(R.string.hint_password_again, "123456")
        // An all-digit password is refused first and then a mismatched pair; neither reaches step
        // two, so the phone field stays hidden.
        reg.tap(R.string.next)
        assertEquals("密码请设置为英文+数字组合", lastToast())
        reg.enter(R.string.hint_password, "abc123")
        reg.enter(R.string.hint_password_again, "abc124")
        reg.tap(R.string.next)
        assertEquals("密码输入不一致", lastToast())
        assertFalse(reg.field(R.string.hint_phone).isShown)
    }
}
