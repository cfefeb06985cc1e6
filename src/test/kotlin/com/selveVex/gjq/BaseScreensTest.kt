/*
 * Checks, under Robolectric, the base behaviour that screens inherit from baselib. A data-bound
 * LoginActivity must redraw when a value in its view model changes. PoolActivity's toolbar must
 * show and hide the title, right text and right icon as ToolBarOptions asks, and its back area
 * must finish the screen. KtxManager must finish one screen class, or every screen. Each test
 * launches real activities through AppTest's launch and then reads their views directly.
 */
package com.selveVex.gjq

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.lifecycle.KtxManager
import com.selveVex.gjq.ui.activity.set.AboutActivity
import com.selveVex.gjq.ui.activity.set.PoolActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What every screen rests on: com.cydario.baselib's BaseActivity, BaseDbActivity and KtxManager. */
@RunWith(RobolectricTestRunner::class)
class BaseScreensTest : AppTest() {

    @Test
    fun aDataBindingScreenShowsAChangedValueOfItsViewModel() {
        val login = launch(LoginActivity::class.java).get()
        login.mViewModel.loginLable.value = "changed"
        // idle lets queued main-thread work run, so the binding's update reaches the view before
        // withText looks for the new text.
        idle()
        login.root().withText("changed")
    }

    @Test
    fun setToolBarShowsTitleRightTextOrIconAndBackClosesTheScreen() {
        val pool = launch(PoolActivity::class.java).get()
        assertEquals("服务协议与隐私政策", pool.text(R.id.tv_title_name))
        // Both right-side views start gone, so the VISIBLE checks below prove that setToolBar
        // itself turned them on.
        assertEquals(View.GONE, pool.findViewById<View>(R.id.tv_title_right).visibility)
        assertEquals(View.GONE, pool.findViewById<View>(R.id.iv_title_right).visibility)
        pool.setToolBar(ToolBarOptions().apply { titleString = "T"; rightString = "R"; rightId = R.mipmap.add_icon })
        assertEquals("T", pool.text(R.id.tv_title_name))
        assertEquals("R", pool.findViewById<AppCompatTextView>(R.id.tv_title_right).text.toString())
        assertEquals(View.VISIBLE, pool.findViewById<AppCompatImageView>(R.id.iv_title_right).visibility)
        // The back area is its own layout id, and a click on it alone must put the screen into
        // finishing.
        pool.click(R.id.ll_title_back_layout)
        assertTrue(pool.isFinishing)
    }

    @Test
    fun ktxManagerFinishesTheScreensItIsAskedTo() {
        val pool = launch(PoolActivity::class.java).get()
        val about = launch(AboutActivity::class.java).get()
        // Two screens are open at this point. Finishing by class must close only PoolActivity, so
        // About stays open until finishAllActivity.
        KtxManager.finishActivity(PoolActivity::class.java)
        assertTrue(pool.isFinishing)
        assertFalse(about.isFinishing)
        KtxManager.finishAllActivity()
        assertTrue(about.isFinishing)
    }
}
