/*
 * Lets the logged-in user change their avatar, nickname and signature. onViewCreated copies the
 * stored login user into the view model's fields and draws both avatar views. onActivityResult
 * hands the cropped picture from the picker to the view model for upload. createObserver reacts to
 * each uiState emission: it shows the uploaded image, or saves the returned user, broadcasts it
 * and closes the screen.
 */
package com.selveVex.gjq.ui.activity.set

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityChangeUserinfoBinding
import com.selveVex.gjq.ui.viewmodule.SetInfoViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.makeramen.roundedimageview.RoundedImageView
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger

class ChangeUserInfoActivity : BaseDbActivity<SetInfoViewModel, ActivityChangeUserinfoBinding>() {
    override fun onBindViewModel(binding: ActivityChangeUserinfoBinding) {
        // Give the layout's data binding this view model so the edited fields are bound to its
        // nickname, signature and headerUrl.
        binding.viewModel = mViewModel
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "修改头像昵称" })
        // Nothing is prefilled when no login user is stored, and the header images keep their
        // layout defaults.
        loginUserInfo()?.let {
            // Seed headerUrl with the current avatar so the saved portrait is kept if no new image
            // is uploaded.
            mViewModel.headerUrl.value = it.head_portrait
            ZMImageLoader.Builder().apply {
                target = findViewById<ImageView>(R.id.ivHeader)
                // The plain ImageView loads head_portrait2 and gets no fallback image, while the
                // rounded view below loads head_portrait with the default header.
                url = it.head_portrait2
            }.build()
            ZMImageLoader.Builder().apply {
                target = findViewById<RoundedImageView>(R.id.ivRoundHeader)
                url = it.head_portrait
                errorResId = R.mipmap.def_user_header
                placeholderResId = R.mipmap.def_user_header
            }.build()
            mViewModel.nickname.value = it.nickname.toString()
            mViewModel.signature.value = it.signature.toString()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the picture picker's request code is handled; other
        // results, including cancel, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //拿到裁剪后的图片路径并上传
            val pictureSelectorResult = PictureSelector.obtainMultipleResult(data)
            // A null or empty selection ends here so that index 0 below is never read on an empty
            // list.
            if (pictureSelectorResult.isNullOrEmpty()) {
                return
            }
            val localMedia = pictureSelectorResult[0]

            // cutPath is the cropped copy, so only a picker run with cropping yields the path that
            // gets uploaded.
            var selectPath = localMedia.cutPath

            mViewModel.uploadImg(selectPath)
        }
    }

    override fun createObserver() {
        // Each emission is checked field by field, so one state may both show progress and deliver
        // a result.
        mViewModel.uiState.observe(this, Observer { model ->
            if (model.showProgress) {
                showLoading()
            }
            // A returned user is persisted as the login user and posted on
            // "update_user_info_event" before finish(), so other screens receive the new data.
            model.setNickNamePortrai?.let {
                dismissLoading()
                it.putLoginUserInfo()
                toast("修改成功")
                LiveEventBus.get<com.cydario.commonlib.model.User>("update_user_info_event").post(it)
                finish()
            }
            model.uploadImgSuccess?.let {
                dismissLoading()
                // Keep the uploaded URL in headerUrl so the later save sends the new avatar, then
                // redraw both header views from it.
                mViewModel.headerUrl.value = it.get("picUrl").asString
                ZMImageLoader.Builder().apply {
                    target = findViewById<RoundedImageView>(R.id.ivRoundHeader)
                    url = mViewModel.headerUrl.value.toString()
                    errorResId = R.mipmap.def_user_header
                    placeholderResId = R.mipmap.def_user_header
                }.build()
                ZMImageLoader.Builder().apply {
                    target = findViewById<ImageView>(R.id.ivHeader)
                    url = mViewModel.headerUrl.value.toString()
                }.build()
                findViewById<TextView>(R.id.tvSelect).text = "重新选择头像"
            }
            model.showError?.let {
                dismissLoading()
                Logger.e(it)
                toast(it)
            }
        }
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_userinfo
    }
}
