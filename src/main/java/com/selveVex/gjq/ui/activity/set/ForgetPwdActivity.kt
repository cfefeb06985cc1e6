/*
 * Screen for resetting a forgotten password. mViewModel.type is set to 3 during binding, before
 * the bound layout can start a request. createObserver reacts to the view model's state: it starts
 * a resend countdown after a code is sent, and after a reset it logs the user out and opens the
 * login screen.
 */
package com.selveVex.gjq.ui.activity.set

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangeForgetBinding
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

class ForgetPwdActivity : BaseDbActivity<ChangeInfoViewModel, ActivityChangeForgetBinding>() {
    override fun onBindViewModel(binding: ActivityChangeForgetBinding) {
        binding.viewModel = mViewModel
        mViewModel.type = 3
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "忘记密码" })
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer { model ->
            if (model.showProgress) {
                showLoading()
            }
            if (model.getCode) {
                dismissLoading()
                // Start the countdown on the send button, using the resend text resource.
                ButtonCountTimer(findViewById<AppCompatButton>(R.id.btn_send), R.string.txt_regetMsgCode_validate2).start()
                toast("发送成功")
            }
            if (model.change) {
                dismissLoading()
                // Cancel does nothing, so the user stays on this screen.
                showMessageDialog("重置成功,请重新登录", object : ICustomDialog {
                    override fun confirm() {
                        // Close every open activity and clear the stored user before starting
                        // LoginActivity, so the login screen is not closed with the rest.
                        KtxManager.finishAllActivity()
                        clearUser()
                        startActivity(Intent(this@ForgetPwdActivity, LoginActivity::class.java))
                        finish()
                    }

                    override fun cancel() {
                    }
                })
            }
            // Errors hide the loading view and show the message as a toast.
            model.showError?.let {
                dismissLoading()
                toast(it)
            }
        }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_forget
    }
}
