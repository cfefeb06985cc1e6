/*
 * Backs a screen that creates an album and adds pictures to it. The user names the album through
 * an input dialog, which triggers createAlbum; after that, the settings menu and the image picker
 * can be used, and picked images can be uploaded with uploadImgs. Every repository call runs on
 * Dispatchers.Default and switches to Main before writing _uiState. Each result replaces the whole
 * state with a fresh MainUiModel in which only one field differs from the defaults, so observers
 * see only the latest event. The menu and the picker stay blocked while albumModel is null, and
 * albumId must be set before uploading or adding pictures.
 */
package com.selveVex.gjq.ui.viewmodule

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.MainRepository
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.AlbumDetail
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.view.SetAlbumPopup
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.cydario.baselib.BaseApp
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.help.BitmapUtils
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.tri.loader.selectImage
import com.cydario.commonlib.widget.dialog.ICustomInputDialog
import com.cydario.commonlib.widget.dialog.showInputDialog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddAlbumViewModel : BaseViewModel() {
    /**
     * The repository is built on first use, so creating the ViewModel makes no repository object.
     */
    internal val httpHelper: MainRepository by lazy { MainRepository() }
    val listData = mutableListOf<Picture>()
    /**
     * Holds a View visibility constant rather than a Boolean, starting as GONE.
     */
    val isShowProgressbar = MutableLiveData<Int>(View.GONE)
    //首次新建相册添加图片的view
    val isAddFristView = MutableLiveData<Int>(View.VISIBLE)
    //相册名称
    val albumName = MutableLiveData<CharSequence>()
    //相册成员数量
    val albumMemberCount = MutableLiveData<CharSequence>()
    //进度条进度
    val progress = MutableLiveData<Int>(0)
    //提示文字
    val progressText = MutableLiveData<CharSequence>("")
    var isCreate = false
    /**
     * Sent as the string "album_id" in uploadImgs and addPicture, and stays 0 until a caller
     * assigns it.
     */
    var albumId = 0
    /**
     * While this is null, both the settings menu and the image picker show a toast and return; its
     * album_space and picture_total set how many images can be picked.
     */
    var albumModel : AlbumDetail? = null
    /**
     * Written only through .value, so every write must happen on the main thread, which is why the
     * coroutines below wrap each write in withContext(Dispatchers.Main).
     */
    val _uiState = MutableLiveData<MainUiModel>()
    val uiState: LiveData<MainUiModel>
        get() = _uiState

    /**
     * Every field defaults to false or null, so a value built with one named argument carries
     * exactly one event.
     */
    data class MainUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val validatePass: Boolean = false,
        val getUserInfo: Boolean = false,
        val createAlbum: AlbumDetail? = null,
        val inviteMember : Boolean = false,
        val addPicture : Boolean = false,
        val delAlbum : Boolean = false,
        val uploadImgSuccess : JsonArray? = null,
        val albumDetail : AlbumDetail? = null,
        val homeAlbum : List<Album>? = null
    )

    /**
     * Opens the dialog only while the name is null or blank, and the name is filled only after a
     * successful create, so the name cannot be edited again once the album exists.
     */
    fun setAlbumName(v: View) {
        val value = albumName.value
        if (value.isNullOrBlank()) {
            v.context.showInputDialog(
                "名称提交后无法修改，请谨慎命名",
                object : ICustomInputDialog {
                    override fun confirm(content: String) {
                        // The typed text is passed as is, without trimming or a blank check.
                        createAlbum(content)
                    }
                    override fun cancel() {
                    }
                })
        }

    }

    //显示设置菜单
    fun clickRigrhBtn(v: View) {
        if (albumModel == null) {
            v.context.toast("请先输入相册名称以完成创建")
            return
        }
        // The popup is anchored to the tapped view and receives this ViewModel instance.
        XPopup.Builder(v.context)
            .atView(v)  // 依附于所点击的View
            .isRequestFocus(false)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(SetAlbumPopup(v.context, this@AddAlbumViewModel))
            .show()
    }

    //添加第一张图片
    fun clickAddFrist(v: View) {

        // Resolves to the no-argument Context.selectImage member extension defined below, which
        // applies the space check before the imported picker is called.
        v.context.selectImage()
    }


    /**
     * The limit is the remaining space capped at 20: space 100 with 95 used gives 5, and space 100
     * with 10 used gives 90, capped to 20. The context must be an AppCompatActivity, or the cast
     * throws.
     */
    fun Context.selectImage() {
        val albumDetail = albumModel
        if (albumDetail == null){
            this.toast("请先输入相册名称以完成创建")
            return
        }
        // 一次最多选择20张，且不超过相册剩余空间
        var num = albumDetail.album_space - albumDetail.picture_total
        if (num > 20) {
            num = 20
        }
        (this as AppCompatActivity).selectImage(num)
    }

    /**
     * 上传图片
     */
    fun uploadImgs(cutPath: List<LocalMedia>) {
        // The work starts on Default, but showLoading writes LiveData.value, so it is moved onto
        // Main first.
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            // 添加文本参数与图片文件
            for (item in cutPath) {
                // Picks the first non-blank path in this order: originalPath, then compressPath,
                // then realPath, falling back to path.
                var realPathUrl = ""
                if (!item.originalPath.isNullOrBlank()) {
                    Log.e("xxx","originalPath="+item.originalPath)
                    realPathUrl = item.originalPath
                } else if (!item.compressPath.isNullOrBlank()) {
                    realPathUrl = item.compressPath
                    Log.e("xxx","compressPath="+item.compressPath)
                } else if (!item.realPath.isNullOrBlank()) {
                    realPathUrl = item.realPath
                    Log.e("xxx","realPath="+item.realPath)
                } else {
                    realPathUrl = item.path
                    Log.e("xxx","path="+item.path)
                }
                val rotate = BitmapUtils.readPictureDegree(item.path)
                Log.e("xxx","图片旋转了="+rotate)
                var file: File
                // A content URI is turned into a file system path through BitmapUtils.getPath
                // before the File is created.
                if (realPathUrl.startsWith("content")) {
                    val uri = Uri.parse(realPathUrl)
                    val path = BitmapUtils.getPath(BaseApp.appContext, uri)
                    file = File(path)
                } else {
                    file = File(realPathUrl)
                }
                val requestBodyImg = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // album_id and dir are added again for every image, so three images produce three
                // album_id parts, three dir parts and three file[] parts, interleaved in that
                // order.
                multipartBodyBuilder.addFormDataPart("album_id", albumId.toString())
                multipartBodyBuilder.addFormDataPart("dir", "android")
                multipartBodyBuilder.addFormDataPart(
                    "file[]", file.name,
                    requestBodyImg
                )
            }

            // OkHttp's build() throws IllegalStateException when no parts were added, so an empty
            // cutPath fails here instead of reaching the repository.
            val parts = multipartBodyBuilder.build().parts()
            val helper = httpHelper.uploadImgList(parts)

                withContext(Dispatchers.Main) {
                    when (helper) {
                        is HttpHelper.Success -> {
                            // Carries the JsonArray returned by the server, which is the same type
                            // that addPicture accepts.
                            _uiState.value = MainUiModel(uploadImgSuccess = helper.data)
                        }

                        is HttpHelper.Error -> {
                            _uiState.value = MainUiModel(showError = helper.exception.message)
                        }
                    }
                }
            }
    }




    /**
     * 创建相册
     */
    fun createAlbum(content : String) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val params = hashMapOf<String, String>()
            params.put("album_name", content)
            // The only parameter is album_name, taken from the dialog text.
            val helper = httpHelper.createAlbum(params)

            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> {
                        // Set only on success, which also stops setAlbumName from opening the
                        // dialog again.
                        this@AddAlbumViewModel.albumName.value = content
                        _uiState.value = MainUiModel(createAlbum = helper.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(showError = helper.exception.message)
                    }
                }
            }
        }
    }


    /**
     * 删除相册
     */
    fun delAlbum(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The caller's map is forwarded unchanged, so it must already hold every key the
            // request needs.
            val helper = httpHelper.delAlbum(map)

            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(delAlbum = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(showError = helper.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 获取相册详情
     */
    fun albumDetail(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The detail is only published in the state; albumModel and albumId are not updated
            // here.
            val helper = httpHelper.albumDetail(map)

            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(albumDetail = helper.data)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(showError = helper.exception.message)
                    }
                }
            }
        }
    }


    /**
     * 邀请成员
     */
    fun inviteMember(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // Unlike the calls above, this does not emit a progress state before the request.
            val helper = httpHelper.inviteMember(map)

            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(inviteMember = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(showError = helper.exception.message)
                    }
                }
            }
        }
    }


    /**
     * 添加图片
     */
    fun addPicture(arr: JsonArray) {
        viewModelScope.launch(Dispatchers.Default) {
            // album_pics holds the array serialized to a string, so ["a.jpg"] is sent as
            // "album_pics":"[\"a.jpg\"]" inside the JSON body rather than as a nested array.
            val params = hashMapOf(
                "creater" to getUserId(),
                "album_id" to albumId.toString(),
                "album_pics" to arr.toString()
            )
            // The map is serialized with Gson into a JSON object of three string fields, sent as
            // application/json.
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
            val helper = httpHelper.addPicture(requestBody)

            withContext(Dispatchers.Main) {
                when (helper) {
                    is HttpHelper.Success -> {
                        _uiState.value = MainUiModel(addPicture = true)
                    }

                    is HttpHelper.Error -> {
                        _uiState.value = MainUiModel(showError = helper.exception.message)
                    }
                }
            }
        }
    }




    /**
     * Writes .value directly, so callers must already be on the main thread; the coroutines above
     * call it inside withContext(Dispatchers.Main).
     */
    internal fun showLoading() {
        _uiState.value = MainUiModel(showProgress = true)
    }
}
