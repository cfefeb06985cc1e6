/*
 * Web page screen that shows the "title" extra in the toolbar and loads the "url" extra into the
 * layout's web view.
 */
package com.cydario.commonlib.helper

import android.os.Bundle
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.R
import com.cydario.commonlib.widget.BaseWebView

/**
 * 网页：extras "url" 与 "title"
 */
class BaseWebKitActivity : BaseActivity<BaseViewModel>() {

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // A missing title leaves the toolbar title empty.
        setToolBar(ToolBarOptions().apply { titleString = intent.getStringExtra("title") ?: "" })
        // Without a "url" extra, no page is loaded.
        intent.getStringExtra("url")?.let { findViewById<BaseWebView>(R.id.webview).loadMessageUrl(it) }
    }

    override fun createObserver() {
    }

    override fun getLayoutId(): Int = R.layout.activity_pool_layout
}
