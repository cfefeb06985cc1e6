/*
 * Shows a three-column grid of pictures, lets the user pick some, and passes the picked ones on.
 * The grid shows the view model's listData, and every change to that list is followed by a
 * notifyDataSetChanged call. With an albumId extra, the pictures are loaded by albumDetail and
 * arrive through the uiState observer. Without it, the pictures come from the "list" extra. The
 * finish button either opens AddAlbumActivity or returns the selection as a result. The
 * isSelectAll flag is shared by row clicks and the select-all button, so the button label stays
 * consistent with the rows.
 */
package com.selveVex.gjq.ui.activity.album

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityDownloadAlbumLayoutBinding
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.widget.GridItemDecoration

class DownloadActivity : BaseDbActivity<AddAlbumViewModel, ActivityDownloadAlbumLayoutBinding>() {
    override fun onBindViewModel(binding: ActivityDownloadAlbumLayoutBinding) {
        binding.viewModel = mViewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_download_album_layout

    /**
     * True only after a select-all tap selected every item. A row click that deselects resets it,
     * so the next button tap selects all again.
     */
    private var isSelectAll = false

    /**
     * Each row click flips that item's isSelect flag.
     */
    private val adapter =
        object : BaseQuickAdapter<Picture, BaseViewHolder>(R.layout.item_download_iamge) {
            override fun convert(holder: BaseViewHolder, item: Picture) {
                // the image view id comes from the app module's R class
                val iv = holder.getView<RoundedImageView>(app.jieankj.guanli.R.id.ivImage)
                val ivSelect = holder.getView<ImageView>(R.id.ivSelect)

                // The check mark follows item.isSelect, so it refreshes whenever the row is
                // rebound.
                ivSelect.setKtxVisible(item.isSelect)
                // Loads item.path into the rounded image and shows def_cover both while loading
                // and on failure.
                ZMImageLoader.Builder().run {
                    target = iv
                    url = item.path
                    placeholderResId = R.mipmap.def_cover
                    errorResId = R.mipmap.def_cover
                    build()
                }
                holder.itemView.setOnClickListener {
                    item.isSelect = !item.isSelect
                    // Only deselecting clears the all-selected state. Selecting the last
                    // unselected item does not set it, so the button still reads 全选.
                    if (!item.isSelect) {
                        isSelectAll = false
                        findViewById<TextView>(R.id.tvSelectAll).text = "全选"
                    }
                    // Rebinds the rows so the toggled check mark appears.
                    notifyDataSetChanged()
                }
            }
        }

    /**
     * Builds the grid with 4dp white spacing and fills listData by one of two routes. It then
     * wires the select-all and finish buttons.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitleStyle()
        findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.mRecyclerView).addItemDecoration(
            GridItemDecoration(
                this.dp2px(4), this.dp2px(4),
                getKtxColor(R.color.white), false
            )
        )
        findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter
        adapter.setNewInstance(mViewModel.listData)

        // The id is sent as a string under album_id. The pictures replace listData later, when
        // createObserver receives the album.
        if (intent.hasExtra("albumId")) {
            mViewModel.albumDetail(
                hashMapOf(
                    Pair(
                        "album_id",
                        intent.getIntExtra("albumId", 0).toString()
                    )
                )
            )
        } else {
            // In this mode the caller must pass "list" as an ArrayList of Picture, or the cast
            // throws. A recreated screen keeps the list its view model already holds.
            if (mViewModel.listData.isEmpty()) mViewModel.listData.addAll(intent.getSerializableExtra("list") as ArrayList<Picture>)
        }
        // Flips the state and applies it to every item. For example, with 3 of 5 selected and
        // isSelectAll false, one tap marks all 5 selected and shows 取消全选.
        findViewById<TextView>(R.id.tvSelectAll).setOnClickListener {
            isSelectAll = !isSelectAll
            mViewModel.listData.forEach {
                it.isSelect = isSelectAll
            }
            if (isSelectAll) findViewById<TextView>(R.id.tvSelectAll).text = "取消全选"
            else findViewById<TextView>(R.id.tvSelectAll).text = "全选"
            adapter.notifyDataSetChanged()
        }
        // Collects the selected items in list order. If none are selected, an empty list is still
        // passed on.
        findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            val data = ArrayList<Picture>()
            mViewModel.listData.forEach {
                if (it.isSelect) data.add(it)
            }
            // The album route forwards the same albumId with the selection. The list route returns
            // the selection to the caller as RESULT_OK. In both cases this screen then finishes.
            if (intent.hasExtra("albumId")) {
                val intent = Intent(this, AddAlbumActivity::class.java)
                intent.putExtra("albumId", this@DownloadActivity.intent.getIntExtra("albumId", 0))
                intent.putExtra("data", data)
                this.startActivity(intent)
            } else {
                val intent = Intent()
                intent.putExtra("data", data)
                this.setResult(RESULT_OK, intent)
            }
            finish()
        }

    }

    /**
     * 设置标题栏样式
     */
    private fun setTitleStyle() {
        // When isCreate is true the title is white on themeColor, otherwise color_333333 on white.
        if (mViewModel.isCreate) {
            findViewById<AppCompatTextView>(R.id.tv_title_name).setTextColor(
                getKtxColor(R.color.white)
            )
            findViewById<AppCompatTextView>(R.id.tv_title_name).setBackgroundColor(
                getKtxColor(R.color.themeColor)
            )
        } else {
            findViewById<AppCompatTextView>(R.id.tv_title_name).setTextColor(
                getKtxColor(R.color.color_333333)
            )
            findViewById<AppCompatTextView>(R.id.tv_title_name).setBackgroundColor(
                getKtxColor(R.color.white)
            )
        }
    }

    /**
     * One uiModel can request progress, deliver an album, or carry an error, and each of these is
     * handled independently.
     */
    override fun createObserver() {
        with(mViewModel) {
            uiState.observe(
                this@DownloadActivity,
                Observer { uiModel ->
                    with(uiModel) {
                        // The loading indicator is dismissed only by the album or error branch
                        // below.
                        if (showProgress) this@DownloadActivity.showLoading()
                        // Stores the album, replaces the pictures with its own, then refreshes the
                        // grid.
                        albumDetail?.run {
                            dismissLoading()
                            mViewModel.albumModel = this
                            mViewModel.listData.clear()
                            // A null or empty picture_list leaves the grid empty, because the list
                            // was already cleared.
                            if (!this.picture_list.isNullOrEmpty()) {
                                mViewModel.listData.addAll(this.picture_list!!)
                            }
                            adapter.notifyDataSetChanged()
                        }
                        // The error is logged and shown as a toast, and listData keeps its
                        // previous contents.
                        showError?.let {
                            dismissLoading()
                            Logger.e(it)
                            toast(it)
                        }
                    }
                })
        }
    }
}
