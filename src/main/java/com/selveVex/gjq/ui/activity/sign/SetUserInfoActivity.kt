/*
 * Runs a two-step profile setup screen: picking an avatar and then a nickname. A picture picked by
 * the user comes back through onActivityResult and is uploaded by the view model. The uiState
 * observer then shows the image and reveals the next button. Tapping next switches the views to
 * the nickname step. When the view model reports the nickname and portrait as set, the returned
 * user info is stored and the screen hands over to MainActivity.
 */
package com.selveVex.gjq.ui.activity.sign

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivitySetUserinfoBinding
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel
import com.luck.picture.lib.PictureSelector
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import kotlinx.android.synthetic.main.activity_set_userinfo.*

class SetUserInfoActivity : BaseDbActivity<SetInfoViewModel, ActivitySetUserinfoBinding>() {
    override fun getLayoutId() = R.layout.activity_set_userinfo

    override fun onBindViewModel(binding: ActivitySetUserinfoBinding) {
        binding.viewModel = mViewModel
    }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Moves to the nickname step by hiding the next button and the header image. The next
        // button is only made visible again by the upload-success branch below.
        tvNext.setOnClickListener {
            mViewModel.titleSelect.value = "请设置您的昵称"
            mViewModel.isShowNext.value = View.GONE
            mViewModel.isShowNickname.value = View.VISIBLE
            tvSelect.text = "昵称将在通讯录主要位置显示"
            tvSelect.setTextColor(getKtxColor(R.color.color_d1d1d6))
            ivHeader.gone()
        }

    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only successful results for request code 188 are handled. Any other code is ignored.
            188 -> if (resultCode == RESULT_OK) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                // A null or empty selection stops here without uploading. Otherwise only the first
                // item's cropped path is sent.
                if (selectList.isNullOrEmpty()) {
                    return
                }
                mViewModel.uploadImg(selectList[0].cutPath)
            }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            uiState.observe(this@SetUserInfoActivity, Observer {
                // A state may carry several non-null fields, and each branch below runs on its
                // own. Only showProgress opens the loader; each result branch closes it.
                if (it.showProgress) {
                    this@SetUserInfoActivity.showLoading()
                }
                // Saves the returned user info before opening MainActivity, and finishing removes
                // this screen from the back stack.
                it.setNickNamePortrai?.let {
                    dismissLoading()
                    it.putLoginUserInfo()
                    toast("设置成功")
                    startActivity(Intent(this@SetUserInfoActivity, MainActivity::class.java))
                    finish()
                }
                it.uploadImgSuccess?.let {
                    dismissLoading()
                    // The picUrl value from the upload response is kept in headerUrl and loaded
                    // into both the round preview and the header view.
                    headerUrl.value = it["picUrl"].asString
                    ZMImageLoader.Builder().apply {
                        target = ivRoundHeader
                        url = headerUrl.value.toString()
                    }.build()
                    ZMImageLoader.Builder().apply {
                        target = ivHeader
                        url = headerUrl.value.toString()
                    }.build()
                    tvSelect.text="重新选择头像"
                    isShowNext.value = View.VISIBLE

                }
                it.showError?.let {
                    dismissLoading()
                    Logger.e(it)
                    toast(it)
                }
            })
        }
    }


}
