/*
 * Runs the privacy and account settings screen. Three switches mirror flags of the signed-in user
 * and report changes to SettingViewModel.switchAllow. Other rows open ChangePhoneActivity,
 * ChangePwdActivity, PoolActivity or AddressBookActivity, or, after a confirmation dialog, ask the
 * view model to delete the account. createObserver watches uiState; once the deletion succeeds, it
 * clears the stored user, calls KtxManager.finishAllActivity and opens LoginActivity.
 */
package com.selveVex.gjq.ui.activity.set

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.viewmodule.SettingViewModel
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

/**
 * 隐私与账号：三个开关、更换手机号、更换密码、服务协议与隐私政策、删除账号
 */
class PrivateInfoActivity : BaseActivity<SettingViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "隐私与账号" })
        val user = loginUserInfo()
        // Kind numbers come from list position plus one: switchSearch sends 1, switchInvite 2 and
        // switchAutoAdd 3. A missing user, or any value other than 1, leaves the switch off.
        listOf(R.id.switchSearch to user?.allow_mobile_search, R.id.switchInvite to user?.allow_ablum_invite,
            R.id.switchAutoAdd to user?.auto_add_album).forEachIndexed { index, (id, value) ->
            findViewById<SwitchCompat>(id).apply {
                // The checked state is set before the listener is attached, so showing the stored
                // value does not call switchAllow.
                isChecked = value == 1
                setOnCheckedChangeListener { _, checked -> mViewModel.switchAllow(index + 1, if (checked) 1 else 0) }
            }
        }
        findViewById<TextView>(R.id.tvChangePhone).setOnClickListener { startAct<ChangePhoneActivity>() }
        findViewById<TextView>(R.id.tvChangePwd).setOnClickListener { startAct<ChangePwdActivity>() }
        findViewById<TextView>(R.id.tvPool).setOnClickListener { startAct<PoolActivity>() }
        findViewById<TextView>(R.id.tvBlack).setOnClickListener { startAct<AddressBookActivity>("type" to 4) }
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            showMessageDialog("删除账号后数据将无法恢复，确认删除吗？", object : ICustomDialog {
                override fun confirm() {
                    // The deletion request carries an empty parameter map; cancelling does
                    // nothing.
                    mViewModel.userDelete(hashMapOf())
                }

                override fun cancel() {
                }
            })
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this) {
            if (it.showProgress) showLoading()
            // The loading shown for showProgress is dismissed here or on an error. The stored user
            // is cleared before the activities are finished and LoginActivity is started.
            if (it.userDelete) {
                dismissLoading()
                clearUser()
                KtxManager.finishAllActivity()
                startActivity(Intent(this, LoginActivity::class.java))
            }
            it.showError?.let { error ->
                dismissLoading()
                toast(error)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_private_info
}
