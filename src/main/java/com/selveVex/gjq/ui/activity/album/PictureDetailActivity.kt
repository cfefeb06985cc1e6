/*
 * Shows an album's pictures in a swipeable pager, with one PictureFragment per picture from the
 * launching intent, and lets the user comment on or download the picture on screen. The view
 * model's index tracks the visible page. It starts from the intent's "index", the page-change
 * listener updates it, and sending a comment or pressing download reads it. Results come back
 * through the view model's uiState, which createObserver turns into loading states, toasts and a
 * success callback on the commented page's fragment.
 */
package com.selveVex.gjq.ui.activity.album

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.view.InputDialogCommon
import com.selveVex.gjq.ui.viewmodule.CommonViewModel
import com.orhanobut.logger.Logger
import com.sxu.shadowdrawable.ShadowDrawable
import com.cydario.baselib.base.activity.BaseActivity
import com.cydario.baselib.help.ToolBarOptions
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.DownloadUtil
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.logger.toast
import kotlinx.android.synthetic.main.activitty_picture_detail_layout.*
import java.io.File

//图片详情
class PictureDetailActivity : BaseActivity<CommonViewModel>() {

    /**
     * Filled in onViewCreated in the same order as photoList, so a pager position, a photoList
     * index and a fragments index all name the same picture.
     */
    private val fragments: MutableList<PictureFragment> = mutableListOf()
    private val photoList: MutableList<Picture> by lazy {
        // Read once, on first access in onViewCreated; the extra must be present, because casting
        // null to this non-null type throws.
        intent.getSerializableExtra("photoList") as MutableList<Picture>
    }

    /**
     * The page whose picture the last sent comment went to.
     */
    private var commentIndex = 0

    override fun getLayoutId(): Int = R.layout.activitty_picture_detail_layout

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val toolOptions = ToolBarOptions()
        toolOptions.titleString = intent.getStringExtra("title").toString()
        toolOptions.rightId = R.mipmap.download_icon
        setToolBar(toolOptions)
        // Defaults to 0 when the extra is absent; the same id goes into each fragment's arguments
        // and into every comment request.
        mViewModel.albumId = intent.getIntExtra("albumId", 0)
        mViewModel.index = intent.getIntExtra("index", 0)
        // Each picture is also copied into mViewModel.photoList, and its fragment gets photoId,
        // its list position and albumId. For example, three pictures give fragments with index 0,
        // 1 and 2.
        photoList.forEachIndexed { index, picture ->
            mViewModel.photoList.add(picture)
            PictureFragment().apply {
                val bundle = Bundle()
                bundle.putInt("photoId", picture.phote_id)
                bundle.putInt("index", index)
                bundle.putInt("albumId", this@PictureDetailActivity.mViewModel.albumId)
                arguments = bundle
                fragments.add(this)
            }
        }
        mViewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // Keeps up to three pages on each side of the current one, so small albums keep every
        // fragment alive while swiping.
        mViewPager.offscreenPageLimit = 3
        // Set after the adapter is attached, so the pager opens on the picture chosen by the
        // caller rather than on page 0.
        mViewPager.currentItem = mViewModel.index
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Keeps the view model in step with the visible page; showCommonDialog and
                // onNavigateRightClicked both read this index.
                mViewModel.index = position
            }

        })
        //切换
        ivChange.setOnClickListener {
            tvCommonBtn.setKtxVisible(tvCommonBtn.visibility == View.GONE)
        }
        tvCommonBtn.setOnClickListener {
            showCommonDialog()
        }
        ShadowDrawable.setShadowDrawable(
            tvCommonBtn,
            Color.parseColor("#FFFFFF"),
            dp2px(this, 18),
            Color.parseColor("#44000000"),
            dp2px(this, 3),
            dp2px(this, 2),
            dp2px(this, 2)
        )

    }

    private fun showCommonDialog() {
        val inputDialogCommon = InputDialogCommon(object : InputDialogCommon.IInputFinishCallback {
            override fun sendStr(s: String?) {
                mViewModel.addComment(hashMapOf<String, String>().apply {
                    // The page is taken when the text is sent, not when the dialog opens, and
                    // stored so createObserver can notify that page's fragment once the response
                    // arrives.
                    commentIndex = mViewModel.index
                    put("photo_id", photoList[commentIndex].phote_id.toString())
                    put("album_id", mViewModel.albumId.toString())
                    put("content", s.toString())
                })
            }
        })
        inputDialogCommon.show(supportFragmentManager, "common")
    }

    override fun onNavigateRightClicked() {
        //下载
        val url = photoList[mViewModel.index].path
        val photoDir = DataCleanManager.getPictureFile(com.cydario.commonlib.helper.ext.getUserId())
        DownloadUtil.getInstance()
            .download(url, photoDir.path, object : DownloadUtil.OnDownloadListener {
                override fun onDownloadSuccess(path: String) {
                    sendBroadcastMediaStore(path, File(path).name)
                    toast("下载成功,已保存至相册")
                }

                override fun onDownloading(progress: Int) {
                }

                override fun onDownloadFailed() {
                    toast("下载失败,请检查网络")
                }
            })
    }

    override fun createObserver() {
        mViewModel.uiState.observe(this, Observer {
            // The flags are checked one by one, so a single state can both start loading and hit a
            // later branch; each result branch dismisses loading itself.
            if (it.showProgress) {
                showLoading()
            }
            if (it.addComment) {
                dismissLoading()
                toast("评论成功")
                // The success callback goes to the fragment of the picture that was commented on,
                // even when another page is shown by the time the result arrives.
                fragments[commentIndex].commonSucc()
            }
            if (it.report) {
                dismissLoading()
                toast("举报成功")
            }
            if (it.showError != null) {
                dismissLoading()
                Logger.e(it.showError)
                toast(it.showError)
            }

        })
    }

    /**
     * Pages come from the prebuilt list, so getItem returns the same instance for a position
     * instead of creating one. Only the visible fragment is resumed.
     */
    inner class ViewPagerAdapter(
        fm: FragmentManager,
        val fragments: List<PictureFragment>
    ) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }
}
