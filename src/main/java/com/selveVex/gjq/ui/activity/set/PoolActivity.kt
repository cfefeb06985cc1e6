/*
 * Shows the service agreement and privacy policy page in a web view under a fixed toolbar title.
 */
package com.selveVex.gjq.ui.activity.set

import android.os.Bundle
import com.selveVex.gjq.R
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.widget.BaseWebView

/**
 *服务协议与隐私政策
 * */
class PoolActivity : BaseActivity<BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setToolBar(ToolBarOptions().apply { titleString = "服务协议与隐私政策" })
        // The page address is fixed, so every visit loads the same document.
        findViewById<BaseWebView>(R.id.webview).loadMessageUrl("https://api.service.example/Xieyi/privacy")
    }

    override fun createObserver() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pool_layout
    }
}
