/*
 * Shows the app version and a feedback form whose type comes from a spinner and whose text comes
 * from an edit field. The spinner listener stores the chosen position in index. The submit click
 * checks index and the text, builds a map and passes it to SettingViewModel.feedback. The result
 * returns through uiState, observed in createObserver, which shows or hides loading, shows a toast
 * and closes the screen on success.
 */
package com.selveVex.gjq.ui.activity.set

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.viewmodule.SettingViewModel
import com.selveVex.gjq.views.NiceSpinner
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.helper.sys.AppUtils

class AboutActivity : BaseActivity<SettingViewModel>() {
    /**
     * -1 means no type has been picked yet. onNothingSelected leaves it alone, so once set it
     * keeps the last picked position.
     */
    private var index = -1
    private val feedbackTypes = arrayListOf("Bug反馈", "意见建议")
    override fun onViewCreated(savedInstanceState: Bundle?) {
        val options = ToolBarOptions()
        options.titleString = "关于晨光影集"
        setToolBar(options)
        initSpinner()
        val tvVersion = findViewById<TextView>(R.id.tvVersion)
        val version = AppUtils.getVersionName(this)
        tvVersion.text = "晨光影集 $version"
        findViewById<TextView>(R.id.tvCommit).setOnClickListener {
            // Checked before the text so an unpicked type is reported first even when the text is
            // also empty.
            if (index == -1) {
                toast("请选择类型")
                return@setOnClickListener
            }
            val comment = findViewById<EditText>(R.id.etContent).text
            // isNullOrBlank also rejects text made only of spaces or line breaks, so such input is
            // never sent.
            if (comment.isNullOrBlank()) {
                toast("请输入内容")
                return@setOnClickListener
            }
            val trends = HashMap<String, String>()
            // The sent type is one-based: position 0 is sent as "1" and position 1 as "2".
            trends["type"] = (index + 1).toString()
            trends["content"] = comment.toString()
            mViewModel.feedback(trends)
        }
    }

    private fun initSpinner() {
        findViewById<NiceSpinner>(R.id.spinner).attachDataSource(feedbackTypes)
        findViewById<NiceSpinner>(R.id.spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position maps to feedbackTypes's order, so reordering that list changes the
                    // type that is sent.
                    index = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

            }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) showLoading()
            // Success dismisses loading before finish, so the dialog is not left over the closing
            // screen.
            if (it.feedback){
                dismissLoading()
                toast("反馈成功")
                finish()
            }
            // Errors also dismiss loading but keep the screen open so the user can resubmit.
            it.showError?.let {
                dismissLoading()
                toast(it)
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_layout
    }
}
