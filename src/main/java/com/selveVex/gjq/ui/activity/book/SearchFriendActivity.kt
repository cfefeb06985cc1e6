/*
 * A search screen where the user enters a phone number and sends friend requests from the results.
 * The data binding receives the view model, and pressing the keyboard's search action calls
 * searchPhone only when searchWord is not blank. The observer copies each found list into
 * listData, the same list object the adapter was built on, and then redraws. Tapping add updates
 * the row's model and button at once, then calls addFriend with that row's own mobile, so the
 * success callback only needs to show a toast.
 */
package com.selveVex.gjq.ui.activity.book

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivitySearchFriendBinding
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.getLoginPhone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.setOnClickDelayedListener
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import kotlinx.android.synthetic.main.activity_search_friend.*

class SearchFriendActivity : BaseDbActivity<BookViewModel,ActivitySearchFriendBinding>() {


    override fun onBindViewModel(binding: ActivitySearchFriendBinding) {
        // Gives the layout's binding this view model, so the screen reads the typed text from
        // searchWord.
        binding.viewModel = mViewModel
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        //设置recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter

        etSearch.requestFocus()

        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null, empty or whitespace-only search shows a prompt and sends no request.
                when (mViewModel.searchWord.value.isNullOrBlank()) {
                    true -> toast("请输入搜索内容")
                    else -> mViewModel.searchPhone()
                }
            }
            // Returning false leaves the action unconsumed, so the editor still runs its default
            // handling.
            false
        }


    }

    // Declared before adapter because property initializers run in source order; the adapter keeps
    // a reference to this exact list.
    private val listData : MutableList<Friend> = mutableListOf()

    private val adapter = object : BaseQuickAdapter<Friend, BaseViewHolder>(R.layout.item_scan_result_layout,listData) {
        override fun convert(holder: BaseViewHolder, model: Friend) {
            ZMImageLoader.Builder().apply {
                target = holder.getView(app.jieankj.guanli.R.id.ivHeader)
                url = model.head_portrait2
                placeholderResId = R.mipmap.def_user_header
                errorResId = R.mipmap.def_user_header
            }.build()

            holder.getView<TextView>(R.id.tvAddFriend).apply {
                // Same rule as on the scan screen: state 0 or 2 shows the button unless the row is
                // the logged-in user.
                this.setKtxVisible((model.is_friend == 0 || model.is_friend == 2) && model.mobile != getLoginPhone())
                if (model.is_friend == 2) {
                    this.text = "已发送"
                    this.setBackgroundResource(R.drawable.add_friend_bg2)
                } else {
                    this.text = "添加好友"
                    this.setBackgroundResource(R.drawable.add_friend_bg)
                }
                this.setOnClickDelayedListener {
                    // Updated in place because the addFriend branch in createObserver does not
                    // redraw the list. Setting is_friend to 2 keeps the sent label when the row is
                    // rebound later.
                    model.is_friend = 2
                    this.text = "已发送"
                    this.setBackgroundResource(R.drawable.add_friend_bg2)
                    // Uses the tapped row's mobile, not the search text.
                    mViewModel.addFriend(hashMapOf("type" to "1","mobile" to model.mobile.toString()))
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
                toast("添加请求发送成功")
            }
            it.findFriend?.let { data ->
                dismissLoading()
                // Clear and addAll keep the list instance the adapter holds. Replacing the list
                // object would leave the adapter showing the old data.
                listData.clear()
                listData.addAll(data)
                adapter.notifyDataSetChanged()
            }
            // Any error hides the loader, logs the message and shows it to the user.
            it.showError?.let { msg ->
                dismissLoading()
                Logger.e(msg)
                toast(msg)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_search_friend
    }
}
