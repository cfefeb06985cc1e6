/*
 * Shows the user's albums in a paged, pull-to-refresh list that can switch between a two-column
 * grid and a one-column list. The intent picks one of three modes: the normal home screen with a
 * new-album tile, edit mode ("isEdit") where taps select albums, and invite mode (a "data" list of
 * Friend) where taps also select. Each load sets mViewModel.pageIndex and calls homeAlbum. Results
 * come back through the uiState observer, which edits mViewModel.listData in place; the adapter
 * holds that same list, so every change is followed by a notify call.
 */
package com.selveVex.gjq.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityMainBinding
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.activity.album.AddAlbumActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.activity.book.ScanResultActivity
import com.selveVex.gjq.ui.view.LongClickAlbumPopup
import com.selveVex.gjq.ui.viewmodule.MainViewModel
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sxu.shadowdrawable.ShadowDrawable
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.lifecycle.KtxManager
import com.cydario.baselib.lifecycle.exitSystem
import com.cydario.baselib.other.dp2px
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.cydario.commonlib.widget.ClearEditText
import com.cydario.commonlib.widget.GridItemDecoration
import org.jetbrains.anko.startActivity

/**
 * 首页
 */
class MainActivity : BaseDbActivity<MainViewModel, ActivityMainBinding>(), OnRefreshLoadMoreListener {

    override fun getLayoutId(): Int = R.layout.activity_main

    /**
     * Gives the layout's data-binding expressions access to the view model.
     */
    override fun onBindViewModel(binding: ActivityMainBinding) {
        binding.viewModel = mViewModel
    }
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 means the first press
     * always shows the toast instead of exiting.
     */
    private var exitTime: Long = 0

    /**
     * Double-back-to-exit applies only on the normal home screen, that is, not in edit mode and
     * with no invite list. A press more than 2000 ms after the last toast shows the toast again
     * and restarts the timer. A press within 2000 ms calls exitSystem: a press at t then t+1500
     * exits, but t then t+2500 only toasts again. Returning false keeps super from handling that
     * back press. repeatCount 0 ignores auto-repeat while the key is held.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        //多次按下事件
        return if (event.keyCode == KeyEvent.KEYCODE_BACK
            && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0
            && mViewModel.isEdit.value != true && mViewModel.data == null ) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                toast(getString(R.string.app_exit))
                exitTime = System.currentTimeMillis()
            } else {
                exitSystem(this)
            }
            false
        } else {
            super.dispatchKeyEvent(event)
        }
    }

    /**
     * Item type 0 uses the grid cell layout and type 1 the list row layout. An album with album_id
     * > 0 is a real album; any other album is the placeholder tile added in onViewCreated or after
     * page 1 loads.
     */
    private val adapter = object :
        BaseMultiItemQuickAdapter<Album, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.item_album_grid_layout)
            addItemType(1, R.layout.item_album_liner_layout)
        }

        // Holders are recycled, and the list-mode tile branch hides tvTitle and tvTime, so both
        // are made visible again before every bind.
        override fun convert(holder: BaseViewHolder, item: Album) {
            val ivCover = holder.getView<RoundedImageView>(R.id.ivCover)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            tvTime.visible()
            tvTitle.visible()
            if (item.album_id > 0) {
                ZMImageLoader.Builder().apply {
                    target = ivCover
                    url = item.album_img
                    // An album with no pictures shows the empty-album image while loading and on
                    // error; any other album shows the default cover.
                    placeholderResId = if (item.pic_count == 0)  R.mipmap.empy_album else R.mipmap.def_cover
                    errorResId = if (item.pic_count == 0)  R.mipmap.empy_album else R.mipmap.def_cover
                }.build()
                if (item.album_img.isNullOrEmpty()) {
                    ivCover.setPadding(0, 0, 0, 0)
                } else {
                    // The 6dp right and bottom padding leaves room for the 6dp shadow offset drawn
                    // below.
                    ivCover.setPadding(0, 0, dp2px(6), dp2px(6))
                    ShadowDrawable.setShadowDrawable(
                        ivCover,
                        Color.parseColor("#FFFFFF"),
                        0,
                        Color.parseColor("#44000000"),
                        dp2px(4),
                        dp2px(6),
                        dp2px(6)
                    )
                }

                tvTitle.text = item.album_name
                if (item.itemType == 1) {
                    // The divider shows on every row except the last: with 5 items, positions 0–3
                    // show it and position 4 hides it.
                    holder.getView<View>(R.id.line).setKtxVisible(holder.layoutPosition < data.size - 1)
                    holder.getView<View>(R.id.tvCount).visible()
                    holder.getView<View>(R.id.tvTitle2).gone()
                    // Shows pic_count over total_size, e.g. "3/10".
                    holder.setText(R.id.tvCount, "${item.pic_count}/${item.total_size}")
                    tvTime.text = "${item.user_desc}\n创建于：${item.create_time}"
                    val mRecyclerView = holder.getView<RecyclerView>(R.id.mRecyclerView)
                    // The preview strip appears only when the album has pictures and a non-empty
                    // picture list.
                    if (item.pic_count > 0 && !item.album_plist.isNullOrEmpty()) {
                        mRecyclerView.visible()
                        try {
                            // Removes the decoration added on an earlier bind of this recycled
                            // row, so decorations do not pile up. When the row has none the call
                            // throws, and the exception is ignored on purpose.
                            mRecyclerView.removeItemDecorationAt(0)
                        } catch (_: Exception) {
                        }
                        mRecyclerView.layoutManager = GridLayoutManager(this@MainActivity, 4)
                        mRecyclerView.addItemDecoration(
                            GridItemDecoration(
                                0,
                                dp2px(12),
                                R.color.white.getKtxColor(),
                                false
                            )
                        )
                        // at most the first four pictures are shown as a preview
                        val datum = if (item.album_plist!!.size > 4) {
                            // subList is only a view of album_plist; toMutableList below copies
                            // it, so the inner adapter gets its own list.
                            item.album_plist!!.subList(0, 4)
                        } else {
                            item.album_plist!!
                        }
                        mRecyclerView.adapter =
                            object :
                                BaseQuickAdapter<String, BaseViewHolder>(
                                    R.layout.item_alubm_cover_layout,
                                    datum.toMutableList()
                                ) {
                                override fun convert(holder: BaseViewHolder, item: String) {
                                    ZMImageLoader.Builder().apply {
                                        target = holder.getView<ImageView>(R.id.ivImage)
                                        url = item
                                        placeholderResId = R.mipmap.def_cover
                                        errorResId = R.mipmap.def_cover
                                    }.build()
                                }
                            }
                    } else {
                        mRecyclerView.gone()
                    }
                } else if (item.album_id > 0) {
                    // Grid cells show the check mark from isSelect, which the item click listener
                    // toggles.
                    holder.getView<ImageView>(R.id.ivSelect).setKtxVisible(item.isSelect)
                    tvTime.text = "${item.create_time}"
                }

            } else {
                // The placeholder tile shows the add-album image, loaded from a resource id rather
                // than a URL.
                ZMImageLoader.Builder().apply {
                    target = ivCover
                    url = R.mipmap.add_album
                }.build()
                ivCover.setPadding(0, 0, dp2px(5), dp2px(5))
                ShadowDrawable.setShadowDrawable(
                    ivCover,
                    Color.parseColor("#FFFFFF"),
                    0,
                    Color.parseColor("#44000000"),
                    dp2px(4),
                    dp2px(5),
                    dp2px(5)
                )
                // In list mode the tile shows only tvTitle2 and hides the title, count, time and
                // preview strip. In grid mode it uses tvTitle with a fixed new-album label and a
                // blank time.
                if (item.itemType == 1) {
                    holder.getView<TextView>(R.id.tvTitle2).visible()
                    tvTitle.gone()
                    holder.getView<View>(R.id.mRecyclerView).gone()
                    holder.getView<View>(R.id.tvCount).gone()
                    holder.getView<View>(R.id.tvTime).gone()
                } else {
                    tvTitle.text = "新建相册"
                    tvTime.text = ""
                }
            }

        }

    }

    /**
     * Reads the mode from the intent. Invite mode stores the friend list and turns the title bar
     * into left and right text buttons. Edit mode shows a management title with a delete icon on
     * the right. Normal mode adds the placeholder tile so it shows before the first page arrives.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        mViewModel.isEdit.value = intent.getBooleanExtra("isEdit", false)
        if (intent.hasExtra("data")) {
            findViewById<ImageView>(R.id.ivChange).gone()
            mViewModel.data = intent.getSerializableExtra("data") as ArrayList<Friend>
            findViewById<AppCompatTextView>(R.id.tv_title_name).text = "邀请至相册"
            findViewById<AppCompatImageView>(R.id.iv_title_right).gone()
            findViewById<AppCompatTextView>(R.id.tv_title_right).visible()
            findViewById<AppCompatTextView>(R.id.tv_title_left).visible()
            findViewById<AppCompatImageView>(R.id.iv_title_back).gone()

        } else {
            if (mViewModel.isEdit.value == true) {
                findViewById<ImageView>(R.id.ivChange).gone()
                findViewById<AppCompatTextView>(R.id.tv_title_name).text = "相册管理"
                findViewById<AppCompatImageView>(R.id.iv_title_back).setImageResource(R.mipmap.nav_ico_back)
                findViewById<AppCompatImageView>(R.id.iv_title_right).setImageResource(R.mipmap.delete_icon)

            } else {
                mViewModel.listData.add(Album(0))
            }
        }
        findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).setOnRefreshLoadMoreListener(
            this
        )
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            GridLayoutManager(this, 2)
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        // Hands the adapter mViewModel.listData itself. Later code changes that list and then
        // calls notifyDataSetChanged instead of giving the adapter a new list.
        adapter.setNewInstance(mViewModel.listData)
        // Type 0 is the grid layout; the type observer in createObserver applies it and loads page
        // 1.
        mViewModel.type.value = 0
        // Because && binds tighter than ||, a tap toggles selection for a real album in edit mode,
        // or for any item in invite mode. Otherwise the tile (album_id 0) opens AddAlbumActivity
        // to create an album, and a real album opens it with its albumId.
        adapter.setOnItemClickListener { _, _, position ->
            val album = adapter.data[position]
            if (mViewModel.isEdit.value == true && album.album_id > 0 || !mViewModel.data.isNullOrEmpty()
            ) {
                album.isSelect = !album.isSelect
                adapter.notifyItemChanged(position)
            } else {
                if (album.album_id == 0) {
                    startActivity<AddAlbumActivity>(
                        "isCreate" to true,
                    )
                } else {
                    startActivity<AddAlbumActivity>("albumId" to album.album_id)
                }
            }
        }
        // Long-pressing any item whose album_id is not 0 opens a bottom popup that gets the view
        // model and the album. Returning true consumes the long press, so the tap handler does not
        // also run.
        adapter.setOnItemLongClickListener { _, _, position ->
            val album = adapter.data[position]
            if (album.album_id != 0) {
                XPopup.Builder(this)
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(LongClickAlbumPopup(this, mViewModel, album))
                    .show()
            }
            true
        }
    }

    /**
     * Only the normal home screen fetches the user's invite status on each resume; the reply
     * arrives as uiState.getUserExamine.
     */
    override fun onResume() {
        super.onResume()
        if (mViewModel.isEdit.value != true && mViewModel.data.isNullOrEmpty()) {
            mViewModel.getUserExamine()
        }
    }

    override fun createObserver() {
        // The list reloads here only when the keyword is cleared. A non-empty keyword waits for
        // the keyboard's search action below.
        mViewModel.keyword.observe(this, {
            if (it == null || it.toString().isEmptyBase()) {
                mViewModel.pageIndex = 1
                refresh(false)
            }
        })
        findViewById<ClearEditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mViewModel.pageIndex = 1
                refresh(true)
            }
            false
        }
        // Any post of this event reloads page 1. This activity also posts it itself after deleting
        // albums in the uiState observer.
        LiveEventBus.get("update_home_page_event", String::class.java).observe(this) {
            mViewModel.pageIndex = 1
            refresh(false)
        }
        // Type 1 removes the grid decoration and switches to a vertical list. Any other non-null
        // type restores the two-column grid and adds the decoration back. Every change then
        // reloads from page 1.
        mViewModel.type.observe(this, {
            when (it) {
                null -> {
                    return@observe
                }

                1 -> {
                    findViewById<RecyclerView>(R.id.mRecyclerView).removeItemDecoration(decoration)
                    findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
                        WrapContentLinearLayoutManager(this)
                }

                else -> {
                    findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
                        GridLayoutManager(this, 2)
                    findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(decoration)
                }
            }
            mViewModel.pageIndex = 1
            refresh(true)
        })

        // One state object can carry several results at once, and each field is handled on its own
        // in this order.
        mViewModel.uiState.observe(this, {
            if (it.showProgress) {
                showLoading()
            }
            // A non-null model marks the result as leaving one album: the model is cleared and
            // page 1 reloads from the server. Otherwise the selected albums are removed from the
            // local list and the home-page event is posted.
            if (it.delAlbum) {
                dismissLoading()
                //退出相册
                if (mViewModel.model != null) {
                    mViewModel.model = null
                    mViewModel.pageIndex = 1
                    mViewModel.homeAlbum(false)
                    toast("退出成功")
                } else {
                    mViewModel.listData.removeAll(mViewModel.listData.filter { m -> m.isSelect })
                    adapter.notifyDataSetChanged()
                    LiveEventBus.get<String>("update_home_page_event").post("")
                    toast("删除成功")
                }
            }

            // A finished image upload leads straight to addPicture. Its addPicture result then
            // reloads page 1.
            it.uploadImgSuccess?.let { file ->
                mViewModel.addPicture(file)
            }

            if (it.addPicture) {
                dismissLoading()
                mViewModel.pageIndex = 1
                mViewModel.homeAlbum(false)
                toast("上传成功")
            }
            it.inviteMember?.let { code ->
                dismissLoading()
                toast("邀请请求已发送")
                // For a code of 2, both the address book screen and this activity are closed after
                // the toast.
                if (code == 2) {
                    KtxManager.finishActivity(AddressBookActivity::class.java)
                    finish()
                }
            }

            it.homeAlbum?.let { list ->
                dismissLoading()
                // Page 1 replaces the list. It resets the no-more-data flag and adds the
                // placeholder tile back, but only in normal mode with no search keyword.
                if (mViewModel.pageIndex == 1) {
                    mViewModel.listData.clear()
                    findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).setNoMoreData(false)
                    if (mViewModel.isEdit.value != true && mViewModel.data.isNullOrEmpty() && mViewModel.keyword.value.isNullOrBlank()) {
                        mViewModel.listData.add(Album(mViewModel.type.value ?: 0))
                    }
                }
                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                // A page with fewer than 20 albums is taken as the last: 12 results stop
                // load-more, while 20 leave it on.
                if (list.size < 20) {
                    findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).finishLoadMoreWithNoMoreData()
                }
                if (mViewModel.listData.size > 0 && mViewModel.listData.last().album_id <= 0) {
                    // When the list ends with the new-album tile added for page 1, the new page
                    // goes in before it, so the tile stays at the end.
                    mViewModel.listData.addAll(mViewModel.listData.size - 1, list)
                } else {
                    mViewModel.listData.addAll(list)
                }
                // The list can be empty only when no tile was added (edit, invite or search) and
                // the server returned nothing; then the empty layout replaces the content.
                if (mViewModel.listData.isEmpty()) {
                    findViewById<RelativeLayout>(R.id.contentLayout).gone()
                    findViewById<LinearLayout>(R.id.empyLayout).visible()
                } else {
                    findViewById<RelativeLayout>(R.id.contentLayout).visible()
                    findViewById<LinearLayout>(R.id.empyLayout).gone()
                }
                // Passes the current layout type to the view model after the list is rebuilt,
                // before the adapter redraws.
                mViewModel.setDataItemType(mViewModel.type.value!!)
                adapter.notifyDataSetChanged()
            }

            it.getUserExamine?.let { json ->
                mViewModel.hasFriendInvite = json["has_friend_invite"].asInt
                mViewModel.hasAlbumInvite = json["has_album_invite"].asInt
            }

            // Errors stop the loading dialog and any refresh or load-more spinner before the
            // message is logged and shown.
            it.showError?.let { error ->
                dismissLoading()
                findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout).closeHeaderOrFooter()
                Logger.e(error)
                toast(error)
            }
        })
    }

    /**
     * A single shared instance, so the removeItemDecoration call in the type observer removes
     * exactly the decoration that the grid branch added.
     */
    private val decoration: GridItemDecoration by lazy {
        GridItemDecoration(dp2px(30), dp2px(10), R.color.white.getKtxColor(), true)
    }


    /**
     * Only RESULT_OK replies are handled. Request 188 uploads the picked media, 888 opens
     * ScanResultActivity with the returned "result" string as "phone", and 110 invites the
     * returned friends to the album held in mViewModel.model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val result = PictureSelector.obtainMultipleResult(data)
                    // An empty or missing picker result returns without uploading.
                    if (result.isNullOrEmpty()) return
                    mViewModel.uploadImgs(result)
                }

                888 -> startActivity<ScanResultActivity>("phone" to data?.getStringExtra("result"))
                110 -> {
                    val friends = data?.getSerializableExtra("data") as ArrayList<Friend>?
                    if (!friends.isNullOrEmpty()) {
                        // Friend IDs are joined with commas: IDs "a" and "b" are sent as "a,b".
                        mViewModel.inviteMember(
                            1, hashMapOf(
                                "album_id" to mViewModel.model?.album_id.toString(),
                                "invtIds" to friends.joinToString(",") { friend -> friend.friendID }
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Pull-down refresh always restarts from page 1, so the homeAlbum handler clears the list
     * before adding the results.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex = 1
        refresh(false)
    }

    /**
     * Forwards the addEmpty flag to homeAlbum; the caller must set pageIndex first.
     */
    private fun refresh(addEmpty: Boolean = false) {
        mViewModel.homeAlbum(addEmpty)
    }

    /**
     * Load-more moves to the next page before loading, so the homeAlbum handler appends the
     * results instead of clearing the list.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex += 1
        refresh(false)
    }
}
