/*
 * Picks the first screen after a splash pause. Half a second after launch, it posts the installed
 * version name to the version endpoint. A reply with state 1 opens a web page or a check dialog.
 * Any other state, an unparsable reply or a failed request goes to goHome, which routes upgraded
 * installs to the guide, logged-in users to a profile fetch and everyone else to a login prompt.
 * createObserver turns the view model's resulting UI state into the final screen change.
 */
package com.selveVex.gjq

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Observer
import com.selveVex.gjq.http.ApiUrl
import com.selveVex.gjq.http.CallBackListener
import com.selveVex.gjq.http.HttpApi
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.selveVex.gjq.views.CheckDialog
import com.lxj.xpopup.XPopup
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.commonlib.config.ExtraSp
import com.cydario.commonlib.helper.BaseWebKitActivity
import com.cydario.commonlib.helper.ext.hostType
import com.cydario.commonlib.helper.ext.isLogin
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.screenWidth
import com.cydario.commonlib.helper.sys.AppUtils
import com.cydario.commonlib.helper.sys.Prefs
import com.cydario.commonlib.tri.permission.PermissionConstant
import com.cydario.commonlib.tri.permission.ZMPermission
import com.cydario.commonlib.widget.PollCustomDialog
import com.cydario.commonlib.widget.dialog.ICustomDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import kotlin.system.exitProcess

class LaunchActivity : BaseActivity<LaunchViewModel>() {


    override fun getLayoutId() = R.layout.launch_activity

    override fun onViewCreated(savedInstanceState: Bundle?) {
        isIntent()
    }

    private fun isIntent() {
        GlobalScope.launch {
            //延迟半秒，保证至少显示0.5秒启动页
            delay(500)
            // The request and the dialogs it can open touch views and the fragment manager, so
            // this part must run on the main thread.
            withContext(Dispatchers.Main) {
                getVersion()
            }
        }
    }

    /**
     * hostType为1时直接打开网页，否则弹出校验对话框
     */
    private fun checkVerify(url: String) {
        // With hostType 1 the server's h5_url opens in the web container and the launch screen
        // closes; otherwise CheckDialog gets the same URL and the launch screen stays underneath.
        if (hostType == 1) {
            startActivity<BaseWebKitActivity>("url" to url)
            finish()
        } else {
            CheckDialog(url).show(supportFragmentManager, "CheckDialog")
        }
    }

    fun getVersion() {
        val map = HashMap<String, String>().apply {
            put("version", AppUtils.getVersionName(this@LaunchActivity).toString())
        }
        HttpApi.getInstance().postWithJsonBody(
            ApiUrl.VERSION,
            map,
            object : CallBackListener {
                override fun OnHttpSuccessful(response: String) {
                    try {
                        val json = JSONObject(response)
                        // getInt and getString throw when a field is missing or has the wrong
                        // type, which lands in the catch below and still navigates home.
                        when (json.getInt("state")) {
                            1 -> checkVerify(json.getString("h5_url"))
                            else -> goHome()
                        }
                    }catch (e: Exception){
                        goHome()
                    }

                }

                override fun OnHttpFailed(e: Throwable) {
                    goHome()
                }

                // Routing happens only in the success and failure callbacks, so nothing is needed
                // here.
                override fun OnHttpComplete() {

                }
            })
    }


    /**
     * 权限
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT < 23) {
            isIntent()
        } else {
            try {
                ZMPermission(this).request(*PermissionConstant.Group.CAMERA).subscribe { isIntent() }
            } catch (e: Exception) {
                isIntent()
                e.printStackTrace()
            }
        }
    }

    /**
     * 进入主页面
     */
    private fun goHome() {
        // isUpdate saves the new version code before returning true, so the guide shows once per
        // upgrade and skips the login check on that launch.
        if (isUpdate()) {
            startActivity<GuideActivity>()
            finish()
            return
        }
        if (isLogin) {
            // No screen change happens here; the result arrives through uiState and is handled in
            // createObserver.
            mViewModel.getUserInfo()
        } else {
            startLogin()
        }
    }

    private fun startLogin() {
        val custom = PollCustomDialog(this@LaunchActivity,
            object : ICustomDialog {
                // Declining login finishes the activity and kills the process, so the app closes
                // rather than returning to an earlier screen.
                override fun cancel() {
                    finish()
                    exitProcess(0)
                }

                override fun confirm() {
                    startActivity<LoginActivity>()
                    finish()
                }
            })
        XPopup.Builder(this)
            .maxWidth((screenWidth * 0.8).toInt())
            .hasShadowBg(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .dismissOnBackPressed(false) // 是否按返回键消失，默认为true
            .dismissOnTouchOutside(false) // 是否点击对话框外面区域消失
            .asCustom(custom)
            .show()
    }

    /**
     * 判断app是否更新
     */
    private fun isUpdate(): Boolean {
        val legacy = Prefs.with(ExtraSp.APP_SP_NAME).readInt(ExtraSp.VERSION_CODE)
        val versionCode = AppUtils.getVersionCode(this)
        // Example: a stored 3 and an installed 4 writes 4 and returns true; the next launch reads
        // 4, finds it equal and returns false.
        return if (legacy < versionCode) {
            Prefs.with(ExtraSp.APP_SP_NAME).writeInt(ExtraSp.VERSION_CODE, versionCode)
            true
        } else {
            false
        }
    }

    override fun createObserver() {
        // One state can set several fields. A loaded user opens MainActivity. A user error shows
        // its text and reopens the login prompt. A network error shows a generic message and
        // closes the launch screen.
        mViewModel.uiState.observe(this, Observer {
            if (it.user) {
                startActivity<MainActivity>()
                finish()
            }
            it.showUserError?.let { error ->
                toast(error)
                startLogin()
            }
            it.showError?.let {
                toast(getString(R.string.base_net_err_exception))
                finish()
            }
        })
    }

}
