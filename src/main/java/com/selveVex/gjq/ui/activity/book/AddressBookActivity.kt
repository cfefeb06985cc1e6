/*
 * Shows a contact list whose behaviour is chosen by an integer type read from the launching
 * intent. onBindViewModel copies the intent extras into BookViewModel and sets titles and
 * visibility flags. onViewCreated wires the list, the pull-to-refresh layout, the letter side bar
 * and the click handlers, then calls getData, which picks the request from the type. Results come
 * back through uiState: buildViews turns grouped friend JSON into sorted rows, and deleteData
 * drops selected rows after a successful delete or blacklist action. mViewModel.data holds the
 * full list, and the adapter shows either that list or a filtered copy built by the searchWord
 * observer.
 */
package com.selveVex.gjq.ui.activity.book

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.selveVex.gjq.R
import com.selveVex.gjq.databinding.ActivityAddressBookBinding
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.cydario.baselib.base.activity.BaseDbActivity
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.sortlist.BaseSortModel
import com.cydario.commonlib.widget.sortlist.SortHelper
import kotlinx.android.synthetic.main.activity_address_book.*

class AddressBookActivity : BaseDbActivity<BookViewModel, ActivityAddressBookBinding>(),
    OnRefreshListener {
    // Kept as a field so the side-bar listener can scroll the same manager by adapter position.
    private val mLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }
    // Section keys looked up in the friend-list JSON; buildViews appends groups in this order, so
    // "#" entries come first and Z last.
    private val arr = arrayOf(
        "#",
        "A",
        "B",
        "C",
        "D",
        "E",
        "F",
        "G",
        "H",
        "I",
        "J",
        "K",
        "L",
        "M",
        "N",
        "O",
        "P",
        "Q",
        "R",
        "S",
        "T",
        "U",
        "V",
        "W",
        "X",
        "Y",
        "Z"
    )

    // type defaults to 0 when the extra is missing; 0 matches no branch below but later enables
    // long-press selection.
    override fun onBindViewModel(binding: ActivityAddressBookBinding) {
        binding.viewModel = mViewModel
        mViewModel.type = intent.getIntExtra("type", 0)
        mViewModel.albumId = intent.getIntExtra("albumId", 0)
        mViewModel.isAlbumCreate = intent.getBooleanExtra("isAlbumCreate", false)
        // Type 1 starts in selection mode; types 2, 3 and 4 set a title and show the right title
        // button, and type 2 also swaps its icon.
        when (mViewModel.type) {
            1 -> {
                mViewModel.isSelectShow.value = View.VISIBLE
                mViewModel.isNotSelectShow.value = View.GONE
                mViewModel.selectAllText.value = "全选"
            }
            2 -> {
                mViewModel.title.value = "通讯录管理"
                mViewModel.isRigthAddShow.value = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_title_right).setImageResource(R.mipmap.delete_icon)
            }
            3 -> {
                mViewModel.title.value = "相册成员"
                mViewModel.isRigthAddShow.value = View.VISIBLE
            }
            4 -> {
                mViewModel.title.value = "黑名单"
                mViewModel.isRigthAddShow.value = View.VISIBLE
            }
        }


    }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        recyclerView.layoutManager = mLayoutManager
        recyclerView.adapter = mViewModel.mAdapter
        mZMSmartRefreshLayout.setEnableLoadMore(false)
        mZMSmartRefreshLayout.setOnRefreshListener(this)
        sideBar.setTextView(text_dialog)
        // getPositionForSection gets the code of the letter's first character and returns -1 when
        // no row belongs to it, so touching a letter with no friends does not scroll.
        sideBar.setOnTouchingLetterChangedListener {
            //该字母首次出现的位置
            val position: Int = mViewModel.mAdapter.getPositionForSection(it[0].code)
            if (position != -1) {
                mLayoutManager.scrollToPositionWithOffset(position, 0)
            }
        }
        //列表长按
        mViewModel.mAdapter.setOnItemLongClickListener { _, _, position ->
            if (mViewModel.type == 0) {
                mViewModel.type = 5
                mViewModel.isSelectShow.value = View.VISIBLE
                mViewModel.isNotSelectShow.value = View.GONE
                mViewModel.selectAllText.value = "全选"
                //默认当前列表选中
                mViewModel.mAdapter.data[position].bean.let {
                    it.isSelect = true
                }
                mViewModel.mAdapter.notifyDataSetChanged()
            }
            true
        }
        //item点击
        mViewModel.mAdapter.setOnItemClickListener { _, _, position ->
            val data = mViewModel.mAdapter.data[position].bean
            // Types 1 and 5 toggle the row, and unselecting one resets the select-all label; types
            // 2 and 4 toggle without touching the label; other types ignore clicks.
            if (mViewModel.type == 1 || mViewModel.type == 5) {
                data.isSelect = !data.isSelect
                if (!data.isSelect) {
                    mViewModel.selectAllText.value = "全选"
                }
                mViewModel.mAdapter.notifyItemChanged(position)
            } else if (mViewModel.type == 2 || mViewModel.type == 4) {
                data.isSelect = !data.isSelect
                mViewModel.mAdapter.notifyItemChanged(position)
            }
        }
        // The first load passes true for isDialog, while a pull-to-refresh reload does not.
        getData(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 110 returns the chosen friends; their ids are joined with commas, so ids 12 and
        // 15 become "12,15". An empty or missing list sends nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 110) {
            val selectUserList: ArrayList<Friend>? =
                data?.getSerializableExtra("data") as ArrayList<Friend>?
            if (selectUserList?.isNotEmpty() == true) {
                val map: HashMap<String, String> = hashMapOf()
                map["album_id"] = mViewModel.albumId.toString()
                map["invtIds"] = selectUserList.joinToString(",") { it.friendID }
                mViewModel.inviteMember(map)
            }
        }
    }

    override fun createObserver() {
        mViewModel.searchWord.observe(this, Observer { word ->
            if (word == null || word.toString().isEmptyBase()) {
                mViewModel.mAdapter.setNewInstance(mViewModel.data)
            } else {
                val adapterData: MutableList<BaseSortModel<Friend>> = java.util.ArrayList()
                mViewModel.data.forEach {
                    val friend = it.bean
                    if (friend.nickname.contains(word.toString())
                        || friend.mobile.contains(
                            word.toString()
                        )
                    ) {
                        adapterData.add(it)
                    }
                }
                mViewModel.mAdapter.setNewInstance(adapterData)
            }

        })

        // Each flag is checked separately, so a single state can show a toast and also update the
        // list.
        mViewModel.uiState.observe(this, Observer {
            if (it.showProgress) {
                showLoading()
            }
            // 好友列表
            it.newFriendLists?.let { json ->
                dismissLoading()
                // Ends the refresh header animation once data arrives; the error branch does the
                // same.
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                buildViews(json)
            }
            //邀请信息
            if (it.inviteMember) {
                toast("邀请请求已发送")
                LiveEventBus.get<String>("update_home_page_event").post("")
            }
            // After a successful add, the list is cleared and requested again through newMember
            // rather than edited in place.
            if (it.addFriend) {
                dismissLoading()
                mViewModel.data.clear()
                mViewModel.newMember()
                toast("添加请求发送成功")
            }
            // Blacklisting, deleting a friend and removing from the blacklist all drop the
            // selected rows locally instead of reloading.
            if (it.addBlack) {
                dismissLoading()
                toast("已添加至黑名单")
                deleteData()
            }
            if (it.delFriend) {
                dismissLoading()
                toast("删除成功")
                deleteData()

            }
            if (it.delBlack) {
                dismissLoading()
                toast("移除黑名单成功")
                deleteData()
            }
            it.showError?.let { msg ->
                dismissLoading()
                mZMSmartRefreshLayout.closeHeaderOrFooter()
                Logger.e(msg)
                toast(msg)
            }
        })
    }

    // Removes every row whose isSelect is set from data; if nothing remains, the empty view is
    // installed before the adapter is refreshed.
    private fun deleteData() {
        val removeData = mViewModel.data.filter {
            it.bean.isSelect
        }
        mViewModel.data.removeAll(removeData)
        if (mViewModel.data.isNullOrEmpty()) {
            setEmpty()
        }
        mViewModel.mAdapter.notifyDataSetChanged()
    }

    /**
     * 好友列表填充
     */
    private fun buildViews(jsonObject: JsonObject) {
        // Filled by SortHelper while the groups are sorted, then given to the side bar through
        // setExistMap.
        val map: MutableMap<String, Int> = HashMap()
        arr.forEach {
            // Missing keys and empty arrays are skipped; each present key holds a JSON array of
            // friends, which Gson reads into a List of Friend.
            if (jsonObject.has(it)) {
                val friendslist: List<Friend> =
                    Gson().fromJson(jsonObject[it].asJsonArray,
                        object : TypeToken<List<Friend>>() {}.type)
                if (!friendslist.isNullOrEmpty()) {
                    // Nickname is the sort key inside each group.
                    val sortedModelList: MutableList<BaseSortModel<Friend>> =
                        SortHelper.toSortedModelList(friendslist, map) { obj ->
                            obj.nickname
                        }
                    // Rows are appended, not replaced, so callers clear data before reloading, as
                    // onRefresh and the addFriend branch do.
                    mViewModel.data.addAll(sortedModelList)
                }
            }
        }
        sideBar.setExistMap(map)
        if (mViewModel.data.isNullOrEmpty()) {
            setEmpty()
        }
        mViewModel.mAdapter.notifyDataSetChanged()

    }

    private fun setEmpty() {
        mViewModel.mAdapter.setEmptyView(R.layout.empty_search_layout)
    }

    override fun getLayoutId(): Int = R.layout.activity_address_book

    // Clears the cached rows and resets pageIndex to 1 before requesting again without the loading
    // dialog.
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.data.clear()
        mViewModel.pageIndex = 1
        getData()
    }

    /**
     * 请求接口
     */
    private fun getData(isDialog: Boolean = false) {
        // Type 3 loads album members, type 4 the blacklist and every other type the friend list;
        // newMember takes no isDialog flag.
        when (mViewModel.type) {
            3 -> {
                mViewModel.newMember()
            }
            4 -> {
                mViewModel.backLists(isDialog)
            }
            else -> {
                mViewModel.newFriendLists(isDialog)
            }
        }

    }
}
