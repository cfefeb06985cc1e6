/*
 * Drives the registration screen from one observed UI state, beginning with any stored user
 * cleared. Each emission is checked flag by flag. Progress shows loading, while a passed
 * validation or a sent code hides it, and a sent code also starts the resend countdown. A returned
 * user has its login token stored, and then the screen opens SetUserInfoActivity and closes.
 * Errors end loading and are logged and toasted.
 */
package com.selveVex.gjq.ui.activity.sign

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityRegisterBinding
import com.selveVex.gjq.ui.viewmodule.RegisterViewModel
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.ext.putLoginToken
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.ButtonCountTimer

class RegisterActivity : BaseDbActivity<RegisterViewModel, ActivityRegisterBinding>() {

    override fun onBindViewModel(binding: ActivityRegisterBinding) {
        binding.viewModel = mViewModel
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Clears stored user data when the screen is created, before any registration state
        // arrives.
        clearUser()
    }

    override fun createObserver() {
        mViewModel.apply {
            uiState.observe(this@RegisterActivity, Observer {
                it.apply {
                    if (it.showProgress) showLoading()
                    // A passed validation only stops the loading indicator; nothing else in this
                    // screen reacts to it.
                    if (it.validatePass) dismissLoading()
                    if (it.getCode) {
                        dismissLoading()
                        ButtonCountTimer(
                            findViewById(R.id.btn_send) as AppCompatButton,
                            R.string.txt_regetMsgCode_validate2,
                            findViewById(R.id.btn_time) as AppCompatButton
                        ).start()
                        toast("发送成功")
                    }
                    user?.let {
                        dismissLoading()
                        // The token is stored before navigating, and finish() then drops
                        // registration from the back stack.
                        it.putLoginToken()
                        startActivity(Intent(this@RegisterActivity, SetUserInfoActivity::class.java))
                        finish()
                    }
                    showError?.let {
                        dismissLoading()
                        Logger.e(it)
                        toast(it)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

}
