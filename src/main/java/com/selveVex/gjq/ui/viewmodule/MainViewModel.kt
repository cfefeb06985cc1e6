/*
 * Holds the main album screen's state and turns its clicks into navigation, dialogs, popups or
 * background requests. Clicks read the shared album list and the `isEdit`, `type` and `data`
 * fields to choose a branch. Network work is launched in `viewModelScope` on
 * `Dispatchers.Default`. The screen observes `uiState` for results.
 */
package com.selveVex.gjq.ui.viewmodule

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.activity.album.SearchAlbumActivity
import com.selveVex.gjq.ui.activity.set.SettingActivity
import com.selveVex.gjq.ui.view.AddAlbumPopup
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class MainViewModel : BaseViewModel() {

    /**
     * Each state is a new instance, so any field not passed takes its default rather than keeping
     * an earlier value.
     */
    data class MainUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val validatePass: Boolean = false,
        val getUserExamine: JsonObject? = null,
        val inviteMember: Int? = null,
        val getUserInfo: Boolean =false,
        val delAlbum: Boolean =false,
        val addPicture: Boolean =false,
        val uploadImgSuccess: JsonArray? =null,
        val homeAlbum: List<Album>? =null,
    )

    /**
     * Passed with `hasAlbumInvite` into `AddAlbumPopup` when the add menu opens.
     */
    var hasFriendInvite: Int = 0
    var hasAlbumInvite = 0
    /**
     * Selected friends. When non-null, `setClick` acts as back. When non-empty, `addClick` invites
     * these friends instead of opening the add menu.
     */
    var data: ArrayList<Friend>? = null

    /**
     * Shared by `changeList` and `addClick`, which read and change the items' `itemType` and
     * `isSelect` in place.
     */
    val listData: MutableList<Album> = ArrayList()
    var model: Album? = null
    var pageIndex = 1
    val isEdit = MutableLiveData(false)
    /**
     * Null is treated like 1, so the first `changeList` switches to 0.
     */
    val type = MutableLiveData<Int>()
    val keyword = MutableLiveData<CharSequence>("")
    val map = HashMap<String, String>()

    internal val httpHelper by lazy {
        createHttpHelper<MainRepository>()
    }
    /**
     * `showLoading` writes with `setValue`, which LiveData only allows on the main thread.
     */
    internal val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel>
        get() = _uiState

    /**
     * 搜索
     * @param v
     */
    fun search(v: View) {

        v.context.startActivity<SearchAlbumActivity>()
    }

    /**
     * 切换列表排列方式
     * @param v
     */
    fun changeList(v: View) {
        // Toggles between the layouts: null→0, 0→1, 1→0. Every item is updated before `type` is
        // set.
        if (type.value == null || type.value!! != 0) {
            setDataItemType(0)
            type.value = 0
        } else {
            setDataItemType(1)
            type.value = 1
        }
    }

    /**
     * 设置列表item类型
     * @param type
     */
    fun setDataItemType(type: Int) {
        listData.forEach {
            it.itemType = type
        }
    }

    fun selectImage(context: Context) {
        // Returns silently without a current album. Otherwise the limit is the remaining space,
        // for example 9 − 3 = 6 pictures.
        val temp = model ?: return
        (context as AppCompatActivity).selectImage(
            temp.total_size - temp.pic_count
        )
    }

    fun uploadImgs(cutPath: List<LocalMedia>) {
        // Runs the upload off the main thread. Each call starts a separate coroutine.
        viewModelScope.launch(Dispatchers.Default) {
            uploadImgsWork(cutPath)
        }
    }

    fun addPicture(arr: JsonArray) {
        viewModelScope.launch(Dispatchers.Default) {
            addPictureWork(arr)
        }
    }

    /**
     * 切换编辑模式 或者 设置按钮
     * @param v
     */
    fun setClick(v: View) {
        // In edit mode or friend-select mode the button works as back, not as settings.
        if (isEdit.value == true || data != null) {
            backClick(v)
        } else {
            v.context.startActivity<SettingActivity>()
        }

    }

    /**
     * 删除选中相册、邀请好友加入相册 或者 弹出添加相册菜单
     * @param v
     */
    fun addClick(v: View) {
        if (isEdit.value == true) {
            // Joins the ids of the selected albums with commas, for example 3 and 7 give "3,7".
            // The result is blank when nothing is selected.
            val tempString = listData.filter {
                it.isSelect
            }.joinToString(",") {
                it.album_id.toString()
            }
            if (tempString.isBlank()) {
                v.context.toast("请先选择相册")
                return
            } else {
                // Deletion starts only from `confirm`. `cancel` leaves the selection unchanged.
                v.context.showMessageDialog(
                    "相册删除则无法恢复",
                    "确认删除吗？",
                    "确认",
                    true,
                    object : ICustomDialog {
                        override fun confirm() {
                            delAlbum(hashMapOf("albumIds" to tempString))
                        }

                        override fun cancel() {

                        }
                    })
            }

            // Keeps edit mode from falling through to the invite or popup branches.
            return
        }
        if (!data.isNullOrEmpty()) {
            val id = listData.filter {
                it.isSelect
            }.joinToString(",") {
                it.album_id.toString()
            }
            if (id.isBlank()) {
                v.context.toast("请选择相册")
                return
            }
            // Here `data` cannot be null because of the `isNullOrEmpty` check above.
            val inviteIds = data!!.joinToString(",") {
                it.friendID
            }
            inviteMember(
                2, hashMapOf(
                    "album_id" to id,
                    "invtIds" to inviteIds
                )
            )
        } else {
            // Anchors the add menu to the clicked view, with no shadow or animation.
            XPopup.Builder(v.context).atView(v).isRequestFocus(false).hasShadowBg(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(AddAlbumPopup(v.context, hasFriendInvite, hasAlbumInvite)).show()

        }
    }

    fun inviteMember(type: Int, map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            InviteMemberRequest(this@MainViewModel, map, type)()
        }
    }

    /**
     * `isDialog` defaults to true and is passed through to the request.
     */
    fun homeAlbum(isDialog: Boolean = true) {
        viewModelScope.launch(Dispatchers.Default) {
            HomeAlbumRequest(this@MainViewModel, isDialog)()
        }
    }

    fun delAlbum(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            delAlbumWork(map)
        }
    }

    fun getUserExamine( ) {
        viewModelScope.launch(Dispatchers.Default) {
            getUserExamineWork()
        }
    }

    internal fun showLoading() {
        // Replaces the whole state, so earlier results such as `homeAlbum` are cleared while
        // loading.
        _uiState.value = MainUiModel(showProgress = true)
    }
}
