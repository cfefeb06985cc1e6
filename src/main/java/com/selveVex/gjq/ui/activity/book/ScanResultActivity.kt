/*
 * Shows the users found for a phone number passed in through the intent, and lets the viewer send
 * each a friend request. onViewCreated sets up the toolbar and list and asks
 * BookViewModel.findFriend for matches. The observer registered in createObserver reads each
 * uiState, passes found users to buildViews to fill the adapter, and reports progress, success and
 * errors. A tapped row is marked as pending locally, and the list is redrawn only once the view
 * model reports that the request succeeded.
 */
package com.selveVex.gjq.ui.activity.book

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.commonlib.helper.ext.getLoginPhone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import kotlinx.android.synthetic.main.activity_scan_result_layout.*

class ScanResultActivity : BaseActivity<BookViewModel>() {

    // Read on first use. If the extra is absent this is null, and phone.toString() below then
    // sends the text "null".
    private val phone by lazy {
        intent.getStringExtra("phone")
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        //设置标题栏
        val options = ToolBarOptions()
        options.titleString = "扫描结果"
        setToolBar(options)

        //设置recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter

        // The mobile key carries the intent's number, and the result arrives later through
        // uiState.
        mViewModel.findFriend(hashMapOf("mobile" to phone.toString()))

    }


    // Built during construction, so it already exists when onViewCreated attaches it, even though
    // it is declared lower down.
    private val adapter = object : BaseQuickAdapter<Friend, BaseViewHolder>(R.layout.item_scan_result_layout) {
        override fun convert(holder: BaseViewHolder, model: Friend) {
            ZMImageLoader.Builder().apply {
                target = holder.getView(app.jieankj.guanli.R.id.ivHeader)
                url = model.head_portrait2
                placeholderResId = R.mipmap.def_user_header
                errorResId = R.mipmap.def_user_header
            }.build()

            holder.getView<TextView>(R.id.tvAddFriend).apply {
                // The button shows only for state 0 or 2 and never on the logged-in user's own
                // row; for example, is_friend 1 hides it.
                this.setKtxVisible((model.is_friend == 0 || model.is_friend == 2) && model.mobile != getLoginPhone())
                if (model.is_friend == 2) {
                    this.text = "已发送"
                    this.setBackgroundResource(R.drawable.add_friend_bg2)
                } else {
                    this.text = "添加好友"
                    this.setBackgroundResource(R.drawable.add_friend_bg)
                }
                // Changing is_friend alone does not repaint the row; the new label appears after
                // the addFriend branch in createObserver calls notifyDataSetChanged. The request
                // sends the activity's phone extra.
                this.setOnClickListener {
                    model.is_friend = 2
                    mViewModel.addFriend(hashMapOf("type" to "1","mobile" to phone.toString()))
                }
            }
            holder.setText(app.jieankj.guanli.R.id.tvName, model.nickname.toString())
            holder.setText(app.jieankj.guanli.R.id.tvInfo, "${model.signature}\n与您共享${model.share_album_num}个相册")

        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) showLoading()
            if (it.addFriend) {
                dismissLoading()
                // Rebinds every row so any model now set to 2 shows the sent label and background.
                adapter.notifyDataSetChanged()
                toast("添加请求发送成功")
            }
            it.findFriend?.let { data ->
                dismissLoading()
                buildViews(data)
            }
            it.showError?.let { msg ->
                dismissLoading()
                Logger.e(msg)
                toast(msg)
            }
        })
    }


    private fun buildViews(list: List<Friend>) {
        // Replaces the adapter's data with a fresh mutable copy of the result list.
        adapter.setNewInstance(list.toMutableList())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_result_layout
    }
}
