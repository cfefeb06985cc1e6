/*
 * Settings screen that shows the logged-in user's avatar, name, signature and storage usage, and
 * opens other screens from its menu rows. Cached login info is drawn at once, then the view model
 * is asked for fresh data. Later refreshes arrive through the view model's uiState or the
 * "update_user_info_event" bus, and both go through updateInfo.
 */
package com.selveVex.gjq.ui.activity.set

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.SettingViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.NumberUtils
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.file.getFormatFileSize
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.model.User
import com.cydario.commonlib.tri.loader.ZMImageLoader

class SettingActivity : BaseActivity<SettingViewModel>() {
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "设置" })
        findViewById<RelativeLayout>(R.id.userLayout).setOnClickListener {
            startAct<ChangeUserInfoActivity>()
        }
        findViewById<TextView>(R.id.tvItem1).setOnClickListener {
            startAct<MainActivity>("isEdit" to true)
        }
        findViewById<TextView>(R.id.tvItem2).setOnClickListener {
            startAct<AddressBookActivity>("type" to 2)
        }
        findViewById<TextView>(R.id.tvItem3).setOnClickListener {
            startAct<PrivateInfoActivity>()
        }
        findViewById<TextView>(R.id.tvItem4).setOnClickListener {
            startAct<AboutActivity>()
        }
        // Draws the cached user first so the screen is filled while getUserInfo runs; its result
        // comes back through the uiState observer set up in createObserver.
        updateInfo(loginUserInfo())
        mViewModel.getUserInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_layout
    }

    private fun updateInfo(it: User?) {
        // A null user updates nothing, so the views keep whatever they showed before.
        it?.apply {
            ZMImageLoader.Builder().apply {
                target = findViewById<RoundedImageView>(R.id.ivHeader)
                url = head_portrait2
                errorResId = R.mipmap.def_user_header
            }.build()
            findViewById<TextView>(R.id.tvName).text = nickname.toString()
            findViewById<TextView>(R.id.tvInfo).text = signature.toString()

            // Both storage figures are multiplied by 1024×1024 before being passed to
            // getFormatFileSize; the same scaling on both leaves the ratio below unchanged.
            val usedSpaceSize = use_space * 1024.0 * 1024.0
            val totalSpace = space * 1024.0 * 1024.0
            // For example, use_space 256 and space 1024 give 25.0, shown through
            // NumberUtils.roundStr with a percent sign.
            findViewById<TextView>(R.id.tvSalc).text = "${NumberUtils.roundStr(use_space / space * 100.0)}%"
            // Equals the percentage above but is truncated by toInt: 1 of 3 gives 33.33…, so the
            // bar gets 33.
            findViewById<ProgressBar>(R.id.myProgressbar).progress = (usedSpaceSize / (totalSpace / 100.0)).toInt()
            // Spaces are stripped from the whole "used/total" string after both sizes are
            // formatted.
            findViewById<TextView>(R.id.tvProgress).text =
                "${getFormatFileSize(usedSpaceSize.toLong())}/${getFormatFileSize(totalSpace.toLong())}".replace(" ", "")

        }
    }


    override fun createObserver() {
        // Any sender posting a User on this key refreshes the screen; the observer is bound to
        // this activity's lifecycle.
        LiveEventBus.get("update_user_info_event", User::class.java).observe(this@SettingActivity) {
            updateInfo(it)
        }
        mViewModel.let {
            it.uiState.observe(this) { uiModel ->
                uiModel.getUserInfo?.apply {
                    updateInfo(this)
                }
                uiModel.showError?.let { error -> toast(error) }
            }
        }
    }
}
