/*
 * Shows one list of invitations, either friend requests (type 0) or album invitations (type 1),
 * chosen by the "type" argument. Both adapters share listData, but only the one matching the type
 * is attached and notified. Pages are requested through the view model's invtList and arrive
 * through uiState, where each page is appended to listData. Pull-to-refresh resets pageIndex to 1
 * and clears the list first, while load-more increments pageIndex. Tapping the check or the cross
 * sends inviteHandle, and a successful result clears the list and reloads it from page 1.
 */
package com.selveVex.gjq.ui.activity.book

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.model.InviteModel
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.fragment.BaseFragment
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setSpanColor
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import kotlinx.android.synthetic.main.fragment_new_friend_layout.*

class NewFriendFragment : BaseFragment<BookViewModel>(), OnRefreshLoadMoreListener {
    // Single backing list for both adapters. Any clear or append here must be followed by
    // notifying whichever adapter is attached.
    private val listData=ArrayList<InviteModel>()
    private val adapter=object : BaseQuickAdapter<InviteModel, BaseViewHolder>(R.layout.item_invite_layout,listData){
        override fun convert(holder: BaseViewHolder, item: InviteModel) {
            ZMImageLoader.Builder().run {
                target = holder.getView<ImageView>(app.jieankj.guanli.R.id.ivHeader)
                url = item.head_portrait
                placeholderResId = R.mipmap.def_user_header
                errorResId = R.mipmap.def_user_header
                build()
            }
            val tvName = holder.getView<TextView>(app.jieankj.guanli.R.id.tvName)
            val ivGou = holder.getView<ImageView>(R.id.ivGou)
            val ivCha = holder.getView<ImageView>(R.id.ivCha)
            ivGou.visible()
            ivCha.visible()
            // Status -1 shows only the cross and status 1 only the check, each in its normal
            // image. Any other value leaves both icons visible with the selectable images, so the
            // user can still answer.
            when(item.status){
                -1->{
                    ivCha.setImageResource(R.mipmap.cha_nor)
                    ivGou.invisible()
                }
                1->{
                    ivGou.setImageResource(R.mipmap.gou_nor)
                    ivCha.invisible()
                }
                else->{
                    ivCha.setImageResource(R.mipmap.cha_sel)
                    ivGou.setImageResource(R.mipmap.gou_sel)
                }
            }
            tvName.text = "${item.nickname}申请加您为好友"
            // Colors just the nickname at the start of the text, e.g. nickname "Ann" colors
            // characters 0 to 3.
            tvName.setSpanColor(0, item.nickname.length, getKtxColor(R.color.color_000000))
        }
    }.apply {
        // Registers the check and the cross as child-click targets, so the child click listener
        // set in onViewCreated receives their taps.
        addChildClickViewIds(R.id.ivGou,R.id.ivCha)
    }

    private val adapter2=object : BaseQuickAdapter<InviteModel, BaseViewHolder>(R.layout.item_invite_layout2,listData){
        override fun convert(holder: BaseViewHolder, item: InviteModel) {
            ZMImageLoader.Builder().run {
                target = holder.getView<ImageView>(app.jieankj.guanli.R.id.ivHeader)
                url = item.album_img
                placeholderResId = R.mipmap.empy_album
                errorResId = R.mipmap.empy_album
                build()
            }
            val tvName = holder.getView<TextView>(app.jieankj.guanli.R.id.tvName)
            val tvInfo = holder.getView<TextView>(app.jieankj.guanli.R.id.tvInfo)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val ivGou = holder.getView<ImageView>(R.id.ivGou)
            val ivCha = holder.getView<ImageView>(R.id.ivCha)
            ivGou.visible()
            ivCha.visible()
            when(item.status){
                -1->{
                    ivCha.setImageResource(R.mipmap.cha_nor)
                    ivGou.invisible()
                }
                1->{
                    ivGou.setImageResource(R.mipmap.gou_nor)
                    ivCha.invisible()
                }
                else->{
                    ivCha.setImageResource(R.mipmap.cha_sel)
                    ivGou.setImageResource(R.mipmap.gou_sel)
                }
            }
            tvTitle.text = item.album_name
            // create_time is multiplied by 1000 before being formatted as year and month.
            tvTime.text = DateUtils.dateString(item.create_time*1000,"yyyy年MM月")
            tvName.text = "由${item.nickname}创建的"
            tvInfo.text = "“${item.album_name}“\n邀请您加入相册"
            // The offsets skip the single character before the nickname, so nickname "Ann" colors
            // positions 1 to 4. For tvInfo, the range covers the album name plus its two quote
            // marks, so album "Trip" colors 0 to 6.
            tvName.setSpanColor(1, item.nickname.length + 1, getKtxColor(R.color.color_000000))
            tvInfo.setSpanColor(0, item.album_name.length+2, getKtxColor(R.color.color_000000))
        }
    }.apply {
        addChildClickViewIds(R.id.ivGou,R.id.ivCha)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_friend_layout
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // Defaults to 0, the friend list, when no arguments were passed. The view model's type
        // also drives opInvite and the observer, so it is set before any request is made.
        mViewModel.type=arguments?.getInt("type")?:0
        mZMSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRecyclerView.layoutManager=LinearLayoutManager(requireContext())
        if(mViewModel.type==0){
            mRecyclerView.adapter=adapter
            adapter.setOnItemChildClickListener { _, view, position ->
                opInvite(view,listData[position])
            }
        }else{
            mRecyclerView.adapter=adapter2
            adapter2.setOnItemChildClickListener { _, view, position ->
                opInvite(view,listData[position])
            }
        }

        // First page load. The result comes back through uiState in createObserver.
        mViewModel.invtList(true)
    }

    // Builds the accept or reject request. The check sends status "1" and the cross sends "-1",
    // the same values the adapters display. Album invitations are keyed by album_id, friend
    // requests by friendID.
    private fun opInvite(view:View,model:InviteModel){
        val data= hashMapOf<String,String>()
        if(view.id==R.id.ivGou){
            data["status"]="1"
        }else if(view.id==R.id.ivCha){
            data["status"]="-1"
        }
        if(mViewModel.type==1){
            data["album_id"]=model.album_id.toString()
        }else{
            data["friendID"]=model.friendID
        }
        mViewModel.inviteHandle(data)
    }

    // Only called when listData is still empty after a page arrives. It sets the empty layout on
    // whichever adapter is attached.
    private fun setEmpty(){
        if(mViewModel.type==1)adapter2.setEmptyView(R.layout.empty_search_layout)
        else adapter.setEmptyView(R.layout.empty_search_layout)
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer { model ->
            model.run {
                if(showProgress)showLoading()
                // After a successful accept or reject, the list is rebuilt from page 1, because
                // the handled item's status has changed.
                if(inviteHandle){
                    mViewModel.pageIndex=1
                    listData.clear()
                    mRecyclerView.adapter?.notifyDataSetChanged()
                    mViewModel.invtList(true)
                    requireActivity().toast("操作成功")
                }

                // Each non-null page is appended rather than replacing the list. onRefresh and the
                // inviteHandle branch clear listData first, so a reload starts from an empty list.
                invtList?.let {
                    dismissLoading()
                    mZMSmartRefreshLayout.closeHeaderOrFooter()
                    listData.addAll(it)
                    // a page shorter than 20 items is the last one
                    if(it.size<20)mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                    if(listData.isEmpty())setEmpty()
                    if(mViewModel.type==1)adapter2.notifyDataSetChanged()
                    else adapter.notifyDataSetChanged()
                }

                // Errors close the refresh header or footer and the loading dialog, so the screen
                // does not stay stuck in a loading state.
                showError?.let {
                    mZMSmartRefreshLayout.closeHeaderOrFooter()
                    dismissLoading()
                    Logger.e(it)
                    requireActivity().toast(it)
                }
            }
        })
    }


    // Clearing before the request is needed because the observer appends whatever page comes back.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex=1
        listData.clear()
        mRecyclerView.adapter?.notifyDataSetChanged()
        mViewModel.invtList()
    }

    // Moves to the next page. The observer appends its items, and a short page stops further
    // load-more.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex+=1
        mViewModel.invtList()
    }
}
