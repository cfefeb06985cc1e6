/*
 * Backs an address-book screen. Each network action launches a coroutine on Dispatchers.Default,
 * calls the lazily built MainRepository through httpHelper, and posts a new MainUiModel with only
 * the field for that result set, so observers of uiState see one event per emission. The data list
 * is shared by reference with FriendAdapter, and the selection flag on each entry's bean drives
 * selectAll and addClick. The type field picks which branch those click handlers take. albumId and
 * isAlbumCreate must be set before newMember or the type 3 branch runs.
 */
package com.selveVex.gjq.ui.viewmodule

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.adapter.FriendAdapter
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.InviteModel
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.view.DeleteBookPopup
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import com.cydario.commonlib.widget.sortlist.BaseSortModel
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BookViewModel : BaseViewModel() {

    //1:选择好友 2:删除好友
    var type = 0

    /**
     * Sorted entries shown by mAdapter. The adapter receives this same list, so changing it and
     * then calling notifyDataSetChanged is how the screen refreshes.
     */
    val data: ArrayList<BaseSortModel<Friend>> = ArrayList()
    /**
     * Built on first access and given this view model as well as the list.
     */
    val mAdapter: FriendAdapter by lazy { FriendAdapter(data, this@BookViewModel) }

    /**
     * invtList writes this into map as the page parameter. Nothing here changes it, so repeated
     * calls request the same page unless it is changed elsewhere.
     */
    var pageIndex = 1
    /**
     * Query parameters for invtList. Entries persist between calls, so any key put here earlier is
     * sent again.
     */
    val map = HashMap<String, String>()
    
    /**
     * Every field defaults to false or null, so each emitted instance carries one result. A new
     * post replaces the previous state rather than merging with it, so a progress flag is cleared
     * by the next result.
     */
    data class MainUiModel(
        val showProgress: Boolean = false, val showAddError: String? = null,
        val showError: String? = null, val getCode: Boolean = false,
        val invtList: List<InviteModel>? = null, val addFriend: Boolean = false,
        val findFriend: List<Friend>? = null, val inviteHandle: Boolean = false,
        val delFriend: Boolean = false, val inviteMember: Boolean = false,
        val addBlack: Boolean = false, val delBlack: Boolean = false,
        val newFriendLists: JsonObject? = null,
    )

    /**
     * Written with setValue from the main thread in showLoading, and with postValue from the
     * background coroutines.
     */
    internal val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel>
        get() = _uiState

    /**
     * Uses setValue, so it must run on the main thread. This is why callers switch to
     * Dispatchers.Main before calling it.
     */
    internal fun showLoading() {
        _uiState.value = MainUiModel(showProgress = true)
    }

    /**
     * 查找好友
     */
    fun findFriend(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // The callbacks run off the main thread, so results are posted. No loading state is
            // emitted first.
            httpHelper.findFriend(map, succ = {
                _uiState.postValue(MainUiModel(findFriend = it))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    fun addFriend(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Emits the progress state before the request. The later success or error post
            // replaces it, which ends the loading display.
            withContext(Dispatchers.Main) { showLoading() }
            httpHelper.addFriend(map, succ = {
                _uiState.postValue(MainUiModel(addFriend = true))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 添加黑名单
     */
    fun addBlack(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            httpHelper.addBlack(map, succ = {
                _uiState.postValue(MainUiModel(addBlack = true))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 删除好友
     */
    fun delFriend(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            httpHelper.delFriend(map, succ = {
                _uiState.postValue(MainUiModel(delFriend = true))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 新增成员
     */
    fun newMember() {
        viewModelScope.launch(Dispatchers.Default) {
            // Sends the albumId field, which is 0 unless it was set first.
            httpHelper.newMember(albumId, succ = {
                _uiState.postValue(MainUiModel(newFriendLists = it))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 新朋友列表
     */
    fun newFriendLists(isDialog: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            // The loading state is emitted only when isDialog is true. Otherwise the request runs
            // silently.
            if (isDialog) withContext(Dispatchers.Main) { showLoading() }
            httpHelper.newFriendLists(succ = {
                _uiState.postValue(MainUiModel(newFriendLists = it))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    fun backLists(isDialog:Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            if (isDialog) withContext(Dispatchers.Main) { showLoading() }
            // Posts into the same newFriendLists field as newFriendLists(), so an observer cannot
            // tell the two results apart by field alone.
            httpHelper.backLists(succ = {
                _uiState.postValue(MainUiModel(newFriendLists = it))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 邀请好友
     */
    fun inviteMember(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            httpHelper.inviteMember(map, succ = {
                _uiState.postValue(MainUiModel(inviteMember = true))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 搜索手机号
     */
    fun searchPhone() {
        viewModelScope.launch(Dispatchers.Default) {
            // Sends the current text of searchWord as the query. The result goes into the same
            // findFriend field that findFriend() uses.
            httpHelper.searchPhone(searchWord.value.toString(), succ = {
                _uiState.postValue(MainUiModel(findFriend = it))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 解除黑名单
     */
    fun delBlack(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            httpHelper.delBlack(map, succ = {
                _uiState.postValue(MainUiModel(delBlack = true))
            }, error = {
                _uiState.postValue(MainUiModel(showError = it))
            })
        }
    }

    /**
     * 邀请
     */
    fun invtList(isDialog: Boolean = false) {
        // The page number comes from pageIndex at call time, and the page size is fixed at 20.
        map["page"] = pageIndex.toString()
        map["pageSize"] = 20.toString()
        viewModelScope.launch(Dispatchers.Default) {
            invtListCoroutine(isDialog)
        }
    }

    /**
     * 处理邀请
     */
    fun inviteHandle(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            sendInviteHandle(map)
        }
    }

    /**
     * Created on the first network call. Every request method goes through this one instance.
     */
    internal val httpHelper: MainRepository by lazy {
        MainRepository()
    }

    /**
     * These hold View visibility constants. The two selection-state flags start opposite to each
     * other.
     */
    val isNotSelectShow = MutableLiveData(View.VISIBLE)
    val isSelectShow = MutableLiveData(View.GONE)

    val isRigthAddShow = MutableLiveData(View.GONE)

    val title = MutableLiveData<CharSequence>("通讯录")

    val searchWord = MutableLiveData<CharSequence>("")

    val selectAllText = MutableLiveData<CharSequence>("全选")
    var isSelectAll = false
    fun selectAll(v: View) {

        // Select-all applies only when type is 1 or 5. In any other mode the click does nothing.
        if (type == 1 || type == 5) {
            // Flips this flag instead of inspecting the items. If the user checked or unchecked
            // items one by one, the next tap still sets every item to the flipped value.
            isSelectAll = !isSelectAll

            data.forEach {
                it.bean.isSelect = isSelectAll
            }
            if (isSelectAll) {
                selectAllText.value = "取消全选"
            } else {
                selectAllText.value = "全选"
            }
            // Refreshes the whole list, since every item's selection may have changed.
            mAdapter.notifyDataSetChanged()
        }
    }

    var albumId: Int = 0

    var isAlbumCreate = false

    fun addClick(v: View) {
        // Type 1: returns the checked friends to the calling activity as its result, then closes
        // this screen.
        if (type == 1) {
            val list = ArrayList<Friend>()
            data.forEach {
                if (it.bean.isSelect) {
                    list.add(it.bean)
                }
            }
            // An empty selection stops here with a toast, so no result is set and the screen stays
            // open.
            if (list.isEmpty()) {
                v.context.toast("请选择好友")
                return
            }
            val intent = Intent()
            intent.putExtra("data", list)
            (v.context as AppCompatActivity).setResult(Activity.RESULT_OK, intent)
            (v.context as AppCompatActivity).finish()
        } else if (type == 2) {

            // Type 2: shows DeleteBookPopup anchored to the clicked view, with no shadow and no
            // animation. The popup receives this view model.
            XPopup.Builder(v.context).atView(v)
                .isRequestFocus(false)
                .hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(DeleteBookPopup(v.context, this))
                .show()

        } else if (type == 3) {
            // Type 3: only the album creator may invite others. isAlbumCreate must be set before
            // this point.
            if (!isAlbumCreate) {
                v.context.toast("非相册创建者，无法邀请")
                return
            }
            val activity = v.context as AppCompatActivity
            // Opens AddressBookActivity with 1 as the type extra and request code 110. The
            // caller's result handling must check for 110.
            val intent = Intent(activity, AddressBookActivity::class.java)
            intent.putExtra("type", 1)
            activity.startActivityForResult(intent, 110)
        } else if (type == 4) {
            // Type 4: collects the checked blacklist members and asks for confirmation before
            // removing them from the blacklist.
            val list = ArrayList<Friend>()
            data.forEach {
                if (it.bean.isSelect) {
                    list.add(it.bean)
                }
            }
            if (list.isEmpty()) {
                v.context.toast("请先选择黑名单成员")
                return
            }

            v.context.showMessageDialog(
                "确认将其从黑名单解除吗？",
                "对方可重新添加您为好友\n并与您分享相册",
                "确认",
                true,
                object : ICustomDialog {
                    override fun confirm() {
                        delBlack(hashMapOf<String, String>().apply {
                            // Joins the friend IDs with commas, so IDs 7 and 9 become "7,9", and
                            // sends them as one userIds parameter.
                            put("userIds", list.joinToString(",") {
                                it.friendID
                            })
                        })
                    }

                    // Dismissing the dialog sends nothing and leaves the selection as it was.
                    override fun cancel() {
                    }

                }
            )
        } else if (type == 5) {
            // Type 5: starts MainActivity with the checked friends instead of returning a result.
            // This screen is not finished.
            val list = ArrayList<Friend>()
            data.forEach {
                if (it.bean.isSelect) {
                    list.add(it.bean)
                }
            }
            if (list.isEmpty()) {
                v.context.toast("请选择好友")
                return
            }

            val intent = Intent(v.context, MainActivity::class.java)
            intent.putExtra("data", list)
            v.context.startActivity(intent)
        }

    }

    /**
     * 搜索loading的回调
     */
    private fun searchPhoneLoading() {

    }

    /**
     * 搜索结果
     * @param result  搜索结果
     */
    private fun searchPhoneResult(result: HttpHelper<Data>) {
    }

    data class Data(val isExist: Boolean, val phoneContactNumber: Int)
}
