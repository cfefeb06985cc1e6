/*
 * Covers start-up from LaunchActivity: the guide on first run, the agreement dialog without a
 * login, going home with a stored login, and the captcha shown when the server reports
 * versionState 1. guideSeen skips the guide by storing the current version code. Server state is
 * set per test and reset in finally, so later tests start from state 0.
 */
package com.selveVex.gjq

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import com.cydario.commonlib.helper.BaseWebKitActivity
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.helper.ext.hostType
import com.cydario.commonlib.helper.ext.putLoginToken
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.activity.sign.RegisterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun firstStartShowsTheGuideWhoseLastPageGoesOnToLogin() {
        // Only the start is awaited; the guide is then launched directly, since Robolectric
        // records started intents without running them.
        launch(LaunchActivity::class.java)
        awaitStarted(GuideActivity::class.java)
        val guide = launch(GuideActivity::class.java).get()
        val pager = guide.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(3, pager.adapter!!.count)
        // The go button stays hidden until the last of the three pages is shown.
        assertEquals(View.GONE, guide.findViewById<Button>(R.id.btnGo).visibility)
        pager.currentItem = 2
        idle()
        guide.click(R.id.btnGo)
        awaitStarted(LoginActivity::class.java)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun withoutALoginTheAgreementIsAskedAndConfirmOpensLogin() {
        guideSeen()
        val launchScreen = launch(LaunchActivity::class.java).get()
        dialogText("服务协议与隐私政策")
        dialogText(launchScreen.getString(R.string.pool_agree)).performClick()
        awaitStarted(LoginActivity::class.java)
    }

    @Test
    fun aStoredLoginFetchesTheUserAndOpensHome() {
        guideSeen()
        // A registered and stored login makes start-up fetch the user and go to MainActivity
        // without the agreement dialog.
        Backend.signIn(Backend.register("erin" + Backend.newPhone().takeLast(4)))
        launch(LaunchActivity::class.java)
        awaitStarted(MainActivity::class.java)
    }

    /** Starts in state 1 and answers the captcha with this code; gives back the captcha dialog. */
    private fun answerTheCaptcha(code: () -> String): DialogFragment {
        guideSeen()
        // State 1 makes start-up show the captcha, and h5Url is where a code the server accepts
        // leads.
        Backend.server.versionState = 1
        Backend.server.h5Url = Backend.server.url + "/h5"
        try {
            val launchScreen = launch(LaunchActivity::class.java).get()
            // The dialog is found by its tag once start-up shows it, and idle lets its views
            // settle before typing.
            waitFor("captcha") { launchScreen.supportFragmentManager.findFragmentByTag("CheckDialog") != null }
            val check = launchScreen.supportFragmentManager.findFragmentByTag("CheckDialog") as DialogFragment
            idle()
            check.requireView().findViewById<EditText>(R.id.etCode).setText(code())
            check.requireView().findViewById<View>(R.id.tvCommit).performClick()
            return check
        } finally {
            // versionState is reset even when a step fails, so later tests start from state 0.
            Backend.server.versionState = 0
        }
    }

    @Test
    fun stateOneAsksForTheCaptchaAndTheRightCodeGoesOn() {
        // The code CodeUtils currently holds is the right answer, which leads to RegisterActivity.
        answerTheCaptcha { CodeUtils.getInstance().code }
        awaitStarted(RegisterActivity::class.java)
    }

    @Test
    fun aWrongCaptchaGoesOnToLoginAndIsAskedAgainNextTime() {
        // Appending x makes the code wrong: LoginActivity opens and hostType is not set to 1, so
        // the next start asks again.
        answerTheCaptcha { CodeUtils.getInstance().code + "x" }
        awaitStarted(LoginActivity::class.java)
        assertTrue(hostType != 1)
    }

    @Test
    fun aRefusalArrivingAfterTheCaptchaClosedOpensNothing() {
        val check = answerTheCaptcha { CodeUtils.getInstance().code + "x" }
        // The dialog is removed before the refusal is handled, settle lets pending requests
        // finish, and no LoginActivity start may follow.
        check.parentFragmentManager.beginTransaction().remove(check).commitNow()
        settle()
        assertNull(generateSequence { nextStarted() }.firstOrNull { it.component?.className == LoginActivity::class.java.name })
    }

    @Test
    fun aCodeTheServerAcceptsOpensTheWebPageAndTheNextStartGoesStraightThere() {
        // A code the server accepts opens the web page at h5Url and sets hostType to 1. A second
        // start in state 1 must then go straight there with no captcha dialog.
        Backend.server.acceptedCode = "server-code"
        try {
            answerTheCaptcha { "server-code" }
            assertEquals(Backend.server.h5Url, awaitStarted(BaseWebKitActivity::class.java).getStringExtra("url"))
            assertEquals(1, hostType)
            Backend.server.versionState = 1
            val launchScreen = launch(LaunchActivity::class.java).get()
            assertEquals(Backend.server.h5Url, awaitStarted(BaseWebKitActivity::class.java).getStringExtra("url"))
            assertNull(launchScreen.supportFragmentManager.findFragmentByTag("CheckDialog"))
        } finally {
            Backend.server.acceptedCode = null
            Backend.server.versionState = 0
        }
    }

    @Test
    fun aTokenTheServerRefusesOpensLogin() {
        guideSeen()
        // The server does not know this token, and the check waits for any started intent carrying
        // this login action.
        TokenModel("42", "", "stale-token").putLoginToken()
        launch(LaunchActivity::class.java)
        waitFor("login action") {
            generateSequence { nextStarted() }.any { it.action == "android.intent.action.album_login" }
        }
    }
}
