/*
 * Creates a new album or shows an existing one, choosing the mode from intent extras in
 * onBindViewModel. The view model's uiState, observed in createObserver, drives the screen. Album
 * detail refills listMember and the view model's listData, which back the member and photo
 * adapters. A created album switches the screen into existing-album mode. Results from picker
 * screens arrive in onActivityResult and lead to inviting members, downloading pictures or
 * uploading images. Downloads run one file at a time through the recursive download method, which
 * reports to the view model's progress values.
 */
package com.selveVex.gjq.ui.activity.album

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityAddAlbumLayoutBinding
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.PictureSelector
import com.makeramen.roundedimageview.RoundedImageView
import com.orhanobut.logger.Logger
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.other.dp2px
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.DownloadUtil
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.getKtxDimension
import com.cydario.commonlib.helper.ext.addThum
import com.cydario.commonlib.helper.ext.file.sendBroadcastMediaStore
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.portrait
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.widget.GridItemDecoration
import kotlinx.android.synthetic.main.activity_add_album_layout.*
import java.io.File
import java.io.Serializable

class AddAlbumActivity :  BaseDbActivity<AddAlbumViewModel, ActivityAddAlbumLayoutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_add_album_layout

    /**
     * A missing isCreate extra counts as an existing album, and a missing albumId becomes 0.
     */
    override fun onBindViewModel(binding: ActivityAddAlbumLayoutBinding) {
        binding.viewModel = mViewModel
        mViewModel.isCreate = intent.getBooleanExtra("isCreate",false)
        if (!mViewModel.isCreate){
            mViewModel.albumId = intent.getIntExtra("albumId",0)
            // getDetail empties both lists before the detail request, so the observer's later
            // addAll starts from empty lists.
            getDetail()
            if (intent.hasExtra("data")){
                // Pictures passed in with the intent are saved to the device, starting at index 0
                // with the bar at 0 and the text showing 0 of the list size.
                val listData = intent.getSerializableExtra("data") as ArrayList<Picture>
                showProgress(0,0,listData.size)
                download(listData,0)
                mViewModel.isShowProgressbar.value = 0
            }
        }else{
            // The Int drawable id appended after the user's portrait is what the member click
            // handler treats as the invite cell.
            listMember.add(portrait)
            listMember.add(R.mipmap.add_header)
        }


    }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        setTitleStyle()
        // Photo grid with three columns and 4dp white spacing.
        mRecyclerView.layoutManager = GridLayoutManager(this, 3)
        mRecyclerView.addItemDecoration(
            GridItemDecoration(
                dp2px(4),
                dp2px(4),
                getKtxColor(R.color.white),
                false
            )
        )
        mRecyclerView.adapter = adapter
        // The adapter is handed the view model's own list, so later code changes listData in place
        // and only calls notifyDataSetChanged.
        adapter.setNewInstance(mViewModel.listData)
        rcMember.layoutManager = GridLayoutManager(this, 5)
        rcMember.adapter = memberAdapter
        memberAdapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            if (mViewModel.albumModel==null){
                toast("请先输入相册名称以完成创建")
                return@OnItemClickListener
            }
            // Int items are the invite cell. Only the album's creator, whose album_user equals the
            // current userId, may open the address book in type 1 for request 110.
            if (memberAdapter.data[position] is Int) {
                if (mViewModel.albumModel?.album_user != com.cydario.commonlib.helper.ext.userId) {
                    toast("非相册创建者，无法邀请")
                    return@OnItemClickListener
                }

                startActivityForResult(
                    arrayListOf(
                        "type" to 1,
                        "albumId" to mViewModel.albumId
                    ).intoIntent(
                        this,
                        AddressBookActivity::class.java
                    ), 110
                )
            } else {
                // A portrait opens the member list in type 3, passing whether the current user
                // created the album.
                startActivity(
                    arrayListOf(
                        "type" to 3,
                        "albumId" to mViewModel.albumId,
                        "isAlbumCreate" to (mViewModel.albumModel?.album_user == com.cydario.commonlib.helper.ext.userId)
                    ).intoIntent(
                        this,
                        AddressBookActivity::class.java
                    )
                )
            }
        })
        adapter.setOnItemClickListener(OnItemClickListener { _, _, position ->
            if (adapter.data[position].phote_id==0){
                return@OnItemClickListener
            }
            val list = ArrayList<Picture>()
            // The last item is the usage cell the observer appends after the pictures, so it is
            // dropped. With 5 photos and the cell, 5 pictures are passed, and the tapped position
            // still indexes them.
            list.addAll(adapter.data.subList(0,adapter.data.size-1))
            startActivity(
                arrayListOf(
                    "albumId" to mViewModel.albumId,
                    "index" to position,
                    "photoList" to list,
                    "title" to mViewModel.albumModel?.album_name.toString()
                ).intoIntent(
                    this,
                    PictureDetailActivity::class.java
                )
            )
        })
    }

    private fun getDetail() {
        listMember.clear()
        mViewModel.listData.clear()
        memberAdapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        mViewModel.albumDetail(hashMapOf("album_id" to mViewModel.albumId.toString()))
    }

    /**
     * Holds a mix of portrait values, passed to the loader as url, and Int drawable ids for the
     * invite cell.
     */
    val listMember = mutableListOf<Any>()
    /**
     * Backed directly by listMember, so adding to that list and calling notifyDataSetChanged
     * refreshes the grid.
     */
    private val memberAdapter = object :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_member_layout, listMember) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            ZMImageLoader.Builder()
                .apply {
                    target = holder.getView<ImageView>(R.id.ivHeader)
                    url = item
                    placeholderResId = R.mipmap.def_user_header
                    errorResId = R.mipmap.def_user_header
                }.build()
        }
    }
    private val adapter = object : BaseQuickAdapter<Picture, BaseViewHolder>(R.layout.item_image_layout) {
        override fun convert(holder: BaseViewHolder, item: Picture) {
            val ivImage = holder.getView<RoundedImageView>(R.id.ivImage)
            val tongjiLayout = holder.getView<LinearLayout>(R.id.tongjiLayout)
            // The "space" path marks the usage cell. It shows the ten-cell bar and
            // "used/album_space", where data.size - 1 leaves the cell itself out of the count.
            if (item.path=="space"){
                tongjiLayout.visible()
                ivImage.gone()
                setSpace(holder.getView(R.id.mRecyclerView))
                holder.getView<TextView>(R.id.tvCount).setText("本相册已使用："+(data.size-1)+"/"+mViewModel.albumModel?.album_space)
            }else{
                tongjiLayout.gone()
                ivImage.visible()
                ZMImageLoader.Builder()
                    .apply {
                        target = ivImage
                        url = item.path.addThum()
                        placeholderResId = R.mipmap.def_cover
                        errorResId = R.mipmap.def_cover
                    }.build()
            }
        }
    }

    /**
     * Create mode gives a theme-coloured title with white, normal-weight text. An existing album
     * gets a white title with dark bold text. createObserver calls this again once the album is
     * created.
     */
    private fun setTitleStyle() {
        if (mViewModel.isCreate) {
            tv_title_name.setTextColor(getKtxColor(R.color.white))
            tv_title_name.setBackgroundColor(getKtxColor(R.color.themeColor))
            tv_title_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, getKtxDimension(R.dimen.dp_17))
            tv_title_name.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        } else {
            tv_title_name.setTextColor(getKtxColor(R.color.color_333333))
            tv_title_name.setBackgroundColor(getKtxColor(R.color.white))
            tv_title_name.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getKtxDimension(R.dimen.base_title_size)
            )
            tv_title_name.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when(requestCode){
            110->{
                (data?.getSerializableExtra("data") as ArrayList<Friend>?)?.let { it ->
                    if (it.isEmpty()) return
                    mViewModel.inviteMember(hashMapOf("album_id" to mViewModel.albumId.toString(),
                        "invtIds" to it.joinToString(separator = ",") { it.friendID }))
                }
            }
            111->{
                (data?.getSerializableExtra("data") as ArrayList<Picture>?)?.let {
                    showProgress(0,0,it.size)
                    download(it,0)
                    mViewModel.isShowProgressbar.value = 0
                }
            }
            188 -> {
                // Images picked with PictureSelector are uploaded. The observer then adds them to
                // the album through uploadImgSuccess.
                val selectList = PictureSelector.obtainMultipleResult(data) ?: return
                if (selectList.isEmpty()) return
                mViewModel.uploadImgs(selectList)
            }
        }

    }

    override fun createObserver() {
        // One emission can carry several results, and each is handled in turn. Upload success
        // calls addPicture, and addPicture success reloads the detail, so an upload ends with a
        // full refresh.
        mViewModel.uiState.observe(this) {
            if (it.showProgress) showLoading()
            it.uploadImgSuccess?.let {
                dismissLoading()
                mViewModel.addPicture(it)
            }
            if (it.inviteMember) {
                toast("邀请请求已发送")
                LiveEventBus.get<String>("update_home_page_event").post("")
            }
            if (it.delAlbum) {
                toast("退出成功")
                LiveEventBus.get<String>("update_home_page_event").post("")
                finish()
            }
            if (it.addPicture) {
                getDetail()
                LiveEventBus.get<String>("update_home_page_event").post("")
            }
            it.albumDetail?.let {
                dismissLoading()
                mViewModel.albumModel = it
                mViewModel.albumName.value = it.album_name
                // Shows at most five portraits. With 8 members and 8 portraits, the first 5 are
                // shown and no invite cell is added. With 3 members and 4 portraits, 3 are shown,
                // then the invite cell.
                if (it.album_member_num > 5 && it.album_member_portraits.size > 5) {
                    listMember.addAll(it.album_member_portraits.subList(0, 5))
                } else if (it.album_member_portraits.size > it.album_member_num && it.album_member_num <= 5) {
                    listMember.addAll(it.album_member_portraits.subList(0, it.album_member_num))
                } else {
                    listMember.addAll(it.album_member_portraits)
                }
                // The invite cell appears only while fewer than five portraits are listed.
                if (listMember.size < 5) {
                    listMember.add(R.mipmap.add_header)
                }
                // The count text is set only above five members and cleared otherwise.
                if (it.album_member_num > 5) {
                    mViewModel.albumMemberCount.postValue("等${it.album_member_num}人")
                } else {
                    mViewModel.albumMemberCount.postValue("")
                }
                // With no pictures, the first-add view is shown and listData stays empty.
                if (it.picture_list.isNullOrEmpty()){
                    mViewModel.isAddFristView.value = View.VISIBLE
                }else{
                    mViewModel.isAddFristView.value = View.GONE
                    if (mViewModel.listData.isEmpty()){
                        // The usage cell is added once and the pictures are inserted before it, so
                        // it stays last. Three pictures give [p1, p2, p3, space].
                        mViewModel.listData.add(Picture(0, "space", -1))
                    }
                    mViewModel.listData.addAll(0,it.picture_list!!)
                }
                memberAdapter.notifyDataSetChanged()
                adapter.notifyDataSetChanged()
            }

            // Creating the album switches the screen to that album. pic_count and total_size are
            // copied into the model, and album_space is what the usage cell divides by.
            it.createAlbum?.let {
                dismissLoading()
                LiveEventBus.get<String>("update_home_page_event").post("")
                mViewModel.albumModel = it
                mViewModel.albumId = it.album_id
                mViewModel.isCreate = false
                mViewModel.albumModel?.picture_total = it.pic_count
                mViewModel.albumModel?.album_space = it.total_size
                setTitleStyle()
                toast("创建成功")
            }
            // Errors are logged and shown as a toast.
            it.showError?.let {
                dismissLoading()
                Logger.e(it.toString())
                toast(it)
            }
        }

    }

    private fun download(listData:MutableList<Picture>, index:Int){
        // Past the last index, and at once for an empty list, the bar is set to 100 with the
        // completed text.
        if (index>=listData.size){
            mViewModel.progress.value = 100
            mViewModel.progressText.value = "下载完成"
            return
        }
        val imagePath = listData[index]
        // Files go into the current user's picture folder from DataCleanManager.
        val path = DataCleanManager.getPictureFile(com.cydario.commonlib.helper.ext.userId)
        // The next index starts only from this listener's callbacks, so files are fetched one
        // after another, never in parallel.
        DownloadUtil.getInstance().download(imagePath.path,path.path , object :DownloadUtil.OnDownloadListener{
            override fun onDownloadSuccess(path: String) {
                // Notifies the media store of the saved file so other apps can find it.
                this@AddAlbumActivity.sendBroadcastMediaStore(path, File(path).name)
                download(listData,index+1)
            }

            override fun onDownloading(progress: Int) {
                // Each file gets an equal share of 100. For example, with 4 files, index 0 and
                // progress 50: 25 / 100 * 50 + 25 * 0 = 12.
                val share = 100f / listData.size
                showProgress((share / 100 * progress + share * index).toInt(),index+1,listData.size)
            }

            override fun onDownloadFailed() {
                // The failed file is skipped and the rest still download.
                toast("第${index + 1}张下载失败")
                download(listData,index+1)
            }
        })

    }


    /**
     * total is the bar value, 0 to 100. The text shows progress/max, where download passes index +
     * 1 as the file in progress.
     */
    private fun showProgress(total:Int, progress: Int,max:Int){
        mViewModel.progress.value = total
        mViewModel.progressText.value = "$progress/$max"+"下载中"
    }

    // Fills a ten-cell usage bar: used cells get a random colour (1 or 2), the rest stay empty (3).
    private fun setSpace(mRecyclerView:RecyclerView){
        val albumModel = mViewModel.albumModel!!
        // Each cell stands for a tenth of album_space. With 23 photos plus the usage cell and
        // album_space 100, 23 / 10 = 2.3 truncates to 2 filled cells.
        var useSpaceCount = ((adapter.data.size - 1) / (albumModel.album_space / 10f)).toInt()
        val listData2 = mutableListOf<Int>()
        for (i in 0 until 10){
            if (i<useSpaceCount){
                listData2.add((1..2).random())
            }else{
                listData2.add(3)
            }
        }
        // Five columns lay the ten cells out in two rows. A fresh adapter is attached each time
        // the usage cell is bound.
        mRecyclerView.layoutManager = GridLayoutManager(this, 5)
        mRecyclerView.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_se_ka_layout,listData2){
            override fun convert(holder: BaseViewHolder, item: Int) {
                when(item){
                    1->{
                        holder.setImageResource(R.id.ivImage,R.mipmap.seka_1)
                    }
                    2->{
                        holder.setImageResource(R.id.ivImage,R.mipmap.seka_2)
                    }
                    else->{
                        holder.setImageResource(R.id.ivImage,R.mipmap.seka_3)
                    }
                }
            }
        }
    }

}

// Builds an intent for the given activity class, adding each pair as an extra of its value's type.
private fun Collection<Pair<String, Any?>>.intoIntent(context: Context, clazz: Class<*>): Intent {
    val intent = Intent(context, clazz)
    for ((name, value) in this) {
        // Branches are tried top to bottom, so the first matching type picks the putExtra
        // overload. A null value, or a type no branch matches, adds no extra.
        when (value) {
            is Int -> intent.putExtra(name, value)
            is Byte -> intent.putExtra(name, value)
            is Char -> intent.putExtra(name, value)
            is Short -> intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is Long -> intent.putExtra(name, value)
            is Float -> intent.putExtra(name, value)
            is Double -> intent.putExtra(name, value)
            is String -> intent.putExtra(name, value)
            is CharSequence -> intent.putExtra(name, value)
            is Serializable -> intent.putExtra(name, value)
            is Parcelable -> intent.putExtra(name, value)
            is Array<*> -> intent.putExtra(name, value as Serializable)
            is ArrayList<*> -> intent.putExtra(name, value as Serializable)
            is BooleanArray -> intent.putExtra(name, value)
            is ByteArray -> intent.putExtra(name, value)
            is ShortArray -> intent.putExtra(name, value)
            is CharArray -> intent.putExtra(name, value)
            is IntArray -> intent.putExtra(name, value)
            is LongArray -> intent.putExtra(name, value)
            is FloatArray -> intent.putExtra(name, value)
            is DoubleArray -> intent.putExtra(name, value)
            is Bundle -> intent.putExtra(name, value)
            is Intent -> intent.putExtra(name, value as Parcelable)
        }
    }
    return intent
}
