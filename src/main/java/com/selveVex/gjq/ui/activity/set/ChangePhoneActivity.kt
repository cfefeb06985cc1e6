/*
 * Lets the user change their phone number through a layout bound to ChangeInfoViewModel, so input
 * and button actions run in the view model rather than here. createObserver reacts to uiState. A
 * sent code starts a countdown on the send button. A successful change writes the view model's
 * newPhone into the stored login user.
 */
package com.selveVex.gjq.ui.activity.set

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangeInfoBinding
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer

class ChangePhoneActivity : BaseDbActivity<ChangeInfoViewModel, ActivityChangeInfoBinding>() {
    override fun onBindViewModel(binding: ActivityChangeInfoBinding) {
        binding.viewModel = mViewModel

    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "更换手机号"
        setToolBar(options)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            it.run {
                if (getCode) {
                    dismissLoading()
                    // A new timer is built for each successful send and is tied to the send button
                    // in the layout.
                    ButtonCountTimer(
                        findViewById<AppCompatButton>(R.id.btn_send),
                        R.string.txt_regetMsgCode_validate2
                    ).start()
                    toast("发送成功")
                }
                if (change) {
                    toast("更换成功")
                    dismissLoading()
                    // If no user is stored, loginUserInfo gives null, and both the mobile update
                    // and the save are skipped.
                    val user = loginUserInfo()
                    user?.mobile = mViewModel.newPhone.value.toString()
                    // Saving the changed user means later loginUserInfo reads return the new
                    // number. The screen stays open after success.
                    user?.let { it.putLoginUserInfo() }
                }
                it.showError?.let { error ->
                    dismissLoading()
                    toast(error)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_info
    }
}
