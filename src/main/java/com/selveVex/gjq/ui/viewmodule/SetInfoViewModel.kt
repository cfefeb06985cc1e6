/*
 * Backs a profile-editing screen that holds the avatar URL, nickname and signature as LiveData and
 * publishes every request's progress and outcome as one UserUiModel. Setting the nickname or
 * signature re-runs validation, which decides whether the finish action is visible. clickSetInfo
 * closes the screen when nothing differs from the logged-in user, and otherwise saves through one
 * of two repository calls. uploadImg sends a cropped image file as multipart. Both requests emit a
 * loading state first and then a result state, always writing on the main thread.
 */
package com.selveVex.gjq.ui.viewmodule

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.google.gson.JsonObject
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.ext.loginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.User
import com.cydario.commonlib.tri.loader.selectImage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class SetInfoViewModel : BaseViewModel() {
    /**
     * Each state is built fresh, so any field not passed falls back to its default; a result state
     * therefore carries only one payload or one error.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val uploadImgSuccess: JsonObject? = null,
        val setNickNamePortrai: User? = null
    )

    internal val httpHelper: SignRepository by lazy {
        SignRepository()
    }

    val isFinishVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    val headerUrl = MutableLiveData<CharSequence>()
    /**
     * Overriding setValue makes every assignment, including one from data binding, re-check
     * validity immediately.
     */
    val nickname = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val signature = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val titleSelect = MutableLiveData<CharSequence>("请设置您的头像")
    /**
     * 8 is the value of View.GONE, so both views start hidden.
     */
    val isShowNext = MutableLiveData<Int>(8)
    val isShowNickname = MutableLiveData<Int>(8)
    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel> get() = _uiState

    private fun validate() {
        // A null or blank nickname hides the finish action; for example "  " is blank, giving
        // false. The signature never changes the result, even though its setter also calls this.
        isFinishVisible.value = !(nickname.value?.isBlank() ?: true)
    }

    fun clickSetInfo(v: View) {
        val user = loginUserInfo()
        // When all three values match the stored user, the screen closes without a request. A null
        // user makes every comparison false, so a save follows.
        if (user?.head_portrait == headerUrl.value.toString()
            && user?.nickname == nickname.value.toString()
            && user?.signature == signature.value.toString()
        ) {
            (v.context as AppCompatActivity).finish()
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            // showLoading assigns LiveData.value, which is only allowed on the main thread.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // A blank or null signature sends this map to setNickNamePortrai with no signature
            // key; otherwise the signature is added and setInfo is called.
            val map = hashMapOf(
                "nickname" to nickname.value.toString(),
                "head_portrait" to headerUrl.value.toString(),
                "myID" to getUserId(),
                "head_portrait2" to headerUrl.value.toString()
            )
            (if (signature.value?.isBlank() ?: true) {
                httpHelper.setNickNamePortrai(map)
            } else {
                map["signature"] = signature.value.toString()
                httpHelper.setInfo(map)
            }).also { result ->
                withContext(Dispatchers.Main) {
                    // On success the returned User goes into setNickNamePortrai; on failure only
                    // the exception message is kept.
                    when (result) {
                        is HttpHelper.Success -> {
                            _uiState.value =
                                UserUiModel(showProgress = false, setNickNamePortrai = result.data)
                        }

                        is HttpHelper.Error -> {
                            _uiState.value =
                                UserUiModel(showProgress = false, showError = result.exception.message)
                        }
                    }
                }

            }
        }

    }

    fun clickSelect(v: View) {
        (v.context as AppCompatActivity).selectImage(1, true)
    }

    fun uploadImg(cutPath: String) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val file = File(cutPath)
            // 创建 RequestBody，定义请求体内容类型为 multipart/form-data
            val requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            // 创建 MultipartBody.Part，指定字段名和文件的实际名称
            val imgPart = MultipartBody.Part.createFormData("file", file.name, requestFile)
            // The response JSON is exposed through uploadImgSuccess, and errors are mapped the
            // same way as in clickSetInfo.
            httpHelper.uploadImg(imgPart).also { result ->
                withContext(Dispatchers.Main) {
                    when (result) {
                        is HttpHelper.Success -> {
                            _uiState.value =
                                UserUiModel(showProgress = false, uploadImgSuccess = result.data)
                        }

                        is HttpHelper.Error -> {
                            _uiState.value =
                                UserUiModel(showProgress = false, showError = result.exception.message)
                        }
                    }
                }
            }
        }
    }

    internal fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }
}
