/*
 * Drives the login screen from one observed UI state. Each emission is checked flag by flag:
 * progress shows the loading indicator, and a sent code starts the resend countdown. A returned
 * user has its login token stored before user info is requested, and ready user info opens the
 * main screen. Errors from any step end loading and are logged and toasted.
 */
package com.selveVex.gjq.ui.activity.sign

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityLoginBinding
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.viewmodule.SignViewModel
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer

class LoginActivity : BaseDbActivity<SignViewModel, ActivityLoginBinding>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
    }

    override fun onBindViewModel(binding: ActivityLoginBinding) {
        binding.viewModel = mViewModel
    }

    override fun createObserver() {
        mViewModel.apply {
            // The flags are tested independently rather than as else-branches, so a state carrying
            // several of them runs every matching block, in this order.
            uiState.observe(this@LoginActivity, Observer {
                it.apply {
                    if (it.showProgress) showLoading()
                    if (it.getCode) {
                        dismissLoading()
                        // Starts the countdown tied to the send and timer buttons once the code
                        // has been sent.
                        ButtonCountTimer(
                            findViewById(R.id.btn_send) as AppCompatButton,
                            R.string.txt_regetMsgCode_validate2,
                            findViewById(R.id.btn_time) as AppCompatButton
                        ).start()
                        toast("发送成功")
                    }
                    user?.let {
                        // Inside this block `it` is the user, not the state; the token is stored
                        // first and the user-info request is made only after it.
                        it.putLoginToken()
                        //下一步
                        getUserInfo()
                    }
                    if (it.getUserInfo) {
                        dismissLoading()
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        // Calling finish() removes login from the back stack, so pressing Back on
                        // the main screen does not return here.
                        finish()
                    }
                    showError?.let {
                        dismissLoading()
                        // Here `it` is the error value, which is both logged and shown to the
                        // user.
                        Logger.e(it)
                        toast(it)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

}
