/*
 * Shows one album picture with its uploader and a paged list of comments, inside a host that must
 * be a PictureDetailActivity. The arguments supply the photo and album ids, and from them the
 * fragment requests the picture detail and the first comment page. Both results arrive through the
 * view model's uiState. When the detail arrives, a background request asks the photo URL with
 * "?imageInfo" for its width and height. Back on the main thread, a thumbnail half the screen wide
 * is loaded, and the image view is stretched to full screen width at the bitmap's aspect ratio.
 * Comments are appended page by page, and commonSucc restarts them from page 1.
 */
package com.selveVex.gjq.ui.activity.album

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.model.CommonModel
import com.selveVex.gjq.model.PictureDetail
import com.selveVex.gjq.ui.view.ReportAlbumPopup
import com.selveVex.gjq.ui.viewmodule.CommonViewModel
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.qrcode.utils.getScreenWidth
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.wanglu.photoviewerlibrary.PhotoViewer
import com.cydario.baselib.base.fragment.BaseFragment
import com.cydario.commonlib.application.GlideApp
import com.cydario.commonlib.helper.ext.addThum
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_picture_layout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class PictureFragment : BaseFragment<CommonViewModel>() {

    private var index = 0

    /**
     * Photo id sent in both the detail and the comment requests; it stays 0 if no arguments were
     * given.
     */
    private var photoId = 0

    override fun onViewCreated(savedInstanceState: Bundle?) {
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        mRecyclerView.adapter = adapter
        // This has to run before the requests at the end of this method, because they read photoId
        // and albumId.
        arguments?.let {
            index = it.getInt("index")
            photoId = it.getInt("photoId")
            mViewModel.albumId = it.getInt("albumId")
        }
        // Pull-to-refresh is off, so the only way to reload from the first page is commonSucc.
        mZMSmartRefreshLayout.setEnableRefresh(false)
        mZMSmartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page number is raised before the request, so the first load-more after the
                // initial load asks for page 2.
                pageIndex += 1
                getCommonList()
            }
        })

        ivImage.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                // The popup takes the hosting activity's view model; the cast throws if the
                // fragment sits in any other activity.
                XPopup.Builder(requireContext())
                    .popupPosition(PopupPosition.Bottom)
                    .asCustom(ReportAlbumPopup(requireContext(), (requireActivity() as PictureDetailActivity).mViewModel)).show()
                return true
            }
        })
        ivImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // model is null until the detail result arrives, so taps before that do nothing.
                model?.let {
                    PhotoViewer.setClickSingleImg(
                        it.photo,
                        requireView().findViewById(R.id.ivImage)
                    ).setShowImageViewInterface(object : PhotoViewer.ShowImageViewInterface {
                        override fun show(iv: ImageView, url: String) {
                            Glide.with(iv.context)
                                .load(url)
                                .into(iv)
                        }

                    })
                        .start(this@PictureFragment)
                }

            }
        })
        mViewModel.pictureDetail(hashMapOf("album_id" to mViewModel.albumId.toString(),"photo_id" to photoId.toString()))
        getCommonList()
    }

    /**
     * Runs a blocking OkHttp call, which is why it is launched on Dispatchers.Default in the view
     * model's scope.
     */
    private fun getWh( pictureDetail: PictureDetail) {
        mViewModel.viewModelScope.launch(Dispatchers.Default) {
            try {
                val client = OkHttpClient()
                val request = Request.Builder()
                    .url(pictureDetail.photo + "?imageInfo")
                    .get()
                    .build()
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val body = response.body()?.string()
                    Log.e("xx", body + "")
                    body?.let {
                        val jsonObject = JSONObject(it)
                        // A field missing from the JSON stays 0, which sends loadImage to its
                        // plain, unsized branch.
                        var w = 0
                        var h = 0
                        if (jsonObject.has("width")) {
                            w = jsonObject.getInt("width")
                        }
                        if (jsonObject.has("height")) {
                            h = jsonObject.getInt("height")
                        }
                        // loadImage touches views and Glide targets, so it has to run on the main
                        // thread.
                        // A page swiped away meanwhile has no view left to size.
                        withContext(Dispatchers.Main) {
                            if (view != null) loadImage(w, h, pictureDetail.photo)
                        }
                    }
                } else response.close()
            } catch (e: Exception) {
                // Network and JSON errors are only printed, so the image stays empty and nothing
                // is shown to the user.
                e.printStackTrace()
            }
        }
    }

    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private val listData = ArrayList<CommonModel>()
    private val adapter = object : BaseQuickAdapter<CommonModel, BaseViewHolder>(
        R.layout.item_common_layout,
        listData
    ) {
        override fun convert(holder: BaseViewHolder, item: CommonModel) {
            // Loads the commenter's avatar and falls back to the default user header if that load
            // fails.
            ZMImageLoader.Builder().apply { target = holder.getView(app.jieankj.guanli.R.id.ivHeader) }
                .apply { url = item.head_portrait }
                .apply { errorResId = R.mipmap.def_user_header }
                .build()
            holder.setText(R.id.tvContent, item.content)
        }
    }
    /**
     * Pages start at 1 and are 20 items long, matching the "pageSize" sent in getCommonList.
     */
    private var pageIndex = 1

    fun commonSucc() {
        pageIndex = 1
        // The list is cleared before page 1 is requested again, so the reloaded comments are not
        // added after the old ones.
        listData.clear()
        adapter.notifyDataSetChanged()
        getCommonList()
    }

    private fun getCommonList() {
        mViewModel.commentList(
            hashMapOf(
                "page" to pageIndex.toString(),
                "photo_id" to photoId.toString(),
                "album_id" to mViewModel.albumId.toString(),
                "pageSize" to "20"
            )
        )
    }

    override fun createObserver() {
        // One emission can carry several fields at once, and each is handled on its own.
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) {
                showLoading()
            }
            it.pictureDetail?.let {
                model = it
                buildDetail(it)
                mRecyclerView.visible()
            }
            it.commentList?.let {
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                // A short page marks the end; for example, 12 items stops further loading. A last
                // page of exactly 20 still allows one more request.
                if (it.size < 20) {
                    mZMSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                listData.addAll(it)
                adapter.notifyDataSetChanged()
            }
            it.showError?.let {
                // The list is shown on error too, so a failed detail load doesn't leave it hidden.
                mRecyclerView.visible()
                requireActivity().toast(it)
            }
        })
    }

    private var model: PictureDetail? = null

    private fun buildDetail(pictureDetail: PictureDetail) {
        getWh( pictureDetail)
        tvCreater.text = "由${pictureDetail.creater}上传"
    }

    fun loadImage(width: Int, height: Int, photo: String) {
        if (width > 0 && height > 0) {
            // With a 1080 px screen, minW is 540; for a 2000×1000 image the ratio is 2.0, so
            // targetH is 270.
            val minW = getScreenWidth() / 2
            val targetH = (minW / (width * 1.0f / height)).toInt()
            Log.e("xxx", "当前w=${minW},h=$targetH")
            // Bound to this page, so the load stops with it instead of calling back without a view.
            GlideApp.with(this)
                .asBitmap()
                .load(photo.addThum(minW, targetH))
                .error(R.mipmap.def_cover)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        Log.e("xxx", "Bitmap w=${resource.width},h=${resource.height}")
                        val lp = requireView().findViewById<ImageView>(R.id.ivImage).layoutParams

                        // The ratio comes from the decoded bitmap, not from the imageInfo values,
                        // so the view matches what was actually loaded.
                        val aspectRatio = resource.width * 1.0f / resource.height

                        // For a 540×270 bitmap the ratio is 2.0, so on a 1080 px screen the view
                        // becomes 1080×540.
                        lp.width = getScreenWidth()
                        lp.height = (lp.width / aspectRatio).toInt()
                        requireView().findViewById<ImageView>(R.id.ivImage).layoutParams = lp
                        Log.e("xxx", "lp w=${lp.width},h=${lp.height}")
                        requireView().findViewById<ImageView>(R.id.ivImage)
                            .setImageBitmap(resource)
                    }
                })
        } else {
            // With unknown dimensions the photo is loaded at full size and the view keeps its
            // layout size.
            ZMImageLoader.Builder().apply { target = requireView().findViewById(R.id.ivImage) }
                .apply { url = photo }
                .build()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_picture_layout
    }

}
