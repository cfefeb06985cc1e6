/*
 * Searches albums by keyword and shows the results in a two-column grid, with pull-to-refresh and
 * paged loading. The keyboard search action, onRefresh and onLoadMore each set
 * mViewModel.pageIndex first and then call homeAlbum. Results come back through uiState, where the
 * observer edits mViewModel.listData, the list given to the adapter, and then notifies the
 * adapter. A page with fewer than 20 items turns off further loading.
 */
package com.selveVex.gjq.ui.activity.album

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivitySearchAlbnumBinding
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.ui.viewmodule.MainViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import kotlinx.android.synthetic.main.activity_search_albnum.*

class SearchAlbumActivity : BaseDbActivity<MainViewModel, ActivitySearchAlbnumBinding>(), OnRefreshLoadMoreListener {

    override fun onBindViewModel(binding: ActivitySearchAlbnumBinding) {
        binding.viewModel = mViewModel
        mViewModel.type.value = 0
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mZMSmartRefreshLayout.setOnRefreshLoadMoreListener(this)
        mRecyclerView.layoutManager = GridLayoutManager(this, 2)
        mRecyclerView.adapter = adapter
        adapter.setNewInstance(mViewModel.listData)

        etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank keyword only shows a toast and sends no request. Returning false
                    // leaves the editor's default handling of the action in place.
                    if (mViewModel.keyword.value.isNullOrBlank()) {
                        toast("请输入搜索内容")
                        return false
                    }
                    // Resetting to page 1 makes the observer replace the old results. This call
                    // passes true, while refresh and load-more pass false.
                    mViewModel.pageIndex = 1
                    mViewModel.homeAlbum(true)
                }
                return false
            }
        })
    }

    // Built when the activity is constructed, so it already exists when onViewCreated attaches it.
    val adapter = object : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.item_album_grid_layout) {
        override fun convert(holder: BaseViewHolder, item: Album) {
            val ivCover = holder.getView<RoundedImageView>(R.id.ivCover)
            val tvTitle = holder.getView<TextView>(R.id.tvTitle)
            val tvTime = holder.getView<TextView>(R.id.tvTime)
            tvTime.visible()

            ZMImageLoader.Builder().let {
                it.target = ivCover
                it.url = item.album_img
                // Both images depend only on whether pic_count is zero. With pic_count 0 both are
                // empy_album, and with pic_count 5 both are def_cover.
                it.placeholderResId = if (item.pic_count==0) R.mipmap.empy_album else R.mipmap.def_cover
                it.errorResId = if (item.pic_count!= 0 ) R.mipmap.def_cover  else R.mipmap.empy_album
                it.build()
            }
            tvTitle.text = item.album_name
            tvTime.text = item.create_time.toString()
        }
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) showLoading()

            it.homeAlbum?.let {
                dismissLoading()
                // Page 1 (a new search or a pull-to-refresh) replaces the list, while later pages
                // append to it.
                if (mViewModel.pageIndex == 1) {
                    mViewModel.listData.clear()
                    // Re-enables load-more after an earlier short page had turned it off.
                    mZMSmartRefreshLayout.setNoMoreData(false)
                }
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                // 20 is taken as the full page size. For example, 13 items marks the end of the
                // data, while 20 leaves load-more enabled.
                if (it.size < 20) {
                    mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                mViewModel.listData.addAll(it)
                adapter.notifyDataSetChanged()

            }
            it.showError?.let {
                dismissLoading()
                // Stops any running refresh or load-more animation so the user can try again.
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                Logger.e(it)
                toast(it)
            }

        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.pageIndex = 1
        refresh(false)
    }

    // Both callers pass false, the same as the default.
    private fun refresh(b: Boolean = false) {
        mViewModel.homeAlbum(b)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number goes up before the request, so the observer sees a value above 1 and
        // appends the results.
        mViewModel.pageIndex += 1
        refresh(false)
    }

    override fun getLayoutId(): Int = R.layout.activity_search_albnum
}
