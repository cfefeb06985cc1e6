/*
 * Lets the user change their password with the ChangeInfoViewModel that the phone screen also
 * uses, bound to the layout through data binding. A successful change in uiState opens a dialog.
 * Its confirm action closes every activity, clears the stored user and opens LoginActivity, so the
 * user must sign in again. Errors dismiss loading and are shown as a toast.
 */
package com.selveVex.gjq.ui.activity.set

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangePwdBinding
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.ui.viewmodule.ChangeInfoViewModel
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.commonlib.helper.ext.clearUser
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

class ChangePwdActivity : BaseDbActivity<ChangeInfoViewModel, ActivityChangePwdBinding>() {
    override fun onBindViewModel(binding: ActivityChangePwdBinding) {
        binding.viewModel = mViewModel
        // The view model is shared between screens, and this screen sets its type to 2. The phone
        // screen leaves type at its default.
        mViewModel.type = 2
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "更换密码"
        setToolBar(options)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            it.run {
                if (showProgress) {
                    showLoading()
                }
                if (change) {
                    dismissLoading()
                    showMessageDialog("修改成功,请重新登录", object : ICustomDialog {
                        override fun confirm() {
                            // Closing all activities first means the login screen is not opened on
                            // top of screens from the old session. Clearing the stored user keeps
                            // the old login from being reused.
                            KtxManager.finishAllActivity()
                            clearUser()
                            startActivity(Intent(this@ChangePwdActivity, LoginActivity::class.java))
                            finish()
                        }

                        // Cancel only closes the dialog. The password is already changed, and the
                        // user stays on this screen.
                        override fun cancel() {
                        }
                    })
                }

                it.showError?.let { error ->
                    dismissLoading()
                    toast(error)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_pwd
    }
}
