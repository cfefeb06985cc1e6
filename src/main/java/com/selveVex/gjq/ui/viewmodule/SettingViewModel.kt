/*
 * Drives the settings screen. Each public method launches a coroutine on the default dispatcher,
 * calls SignRepository, then switches to the main thread to publish a fresh UserUiModel through
 * uiState. Every emission replaces the whole model, so flags from an earlier state, such as
 * showProgress, fall back to their defaults. feedback and userDelete first emit a loading state,
 * while getUserInfo and switchAllow do not. A result that is neither HttpHelper.Success nor
 * HttpHelper.Error emits nothing.
 */
package com.selveVex.gjq.ui.viewmodule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 描述：   设置-Viewmodel
 */

class SettingViewModel : BaseViewModel() {
    /**
     * Created on first use, so the repository is only built once a request is made.
     */
    private val httpHelper: SignRepository by lazy { SignRepository() }
    /**
     * Assigned through value, which is why every write happens inside a main-dispatcher block;
     * observers read it through uiState.
     */
    private val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState
    /**
     * Each flag marks one outcome and defaults mean nothing to show, so UserUiModel() with no
     * arguments clears every flag.
     */
    data class UserUiModel(
        val showProgress: Boolean = false, //loading
        val showError: String? = null,  //show an error message
        val getUserInfo: User? = null, //登录的用户信息
        val feedback: Boolean = false, //提交反馈
        val userDelete: Boolean = false, //删除账号
    )

    /**
     * 用户信息
     */
    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.Default) {
            val helper = httpHelper.getUserInfo()
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    // Stores the returned user before publishing when data is non-null; null data
                    // still emits, with getUserInfo null.
                    helper.data?.putLoginUserInfo()
                    _uiState.value = UserUiModel(getUserInfo = helper.data )
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(
                        showError = helper.exception.message,
                    )
                }
            }
        }
    }

    /**
     * 意见反馈
     */
    fun feedback(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            // The loading state must be set on the main thread, so the request waits until
            // showLoading has been switched there and run.
            withContext(Dispatchers.Main) { showLoading() }
            val helper = httpHelper.feedback(map)
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    _uiState.value = UserUiModel(feedback = true) //显示结果
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(
                        showError = helper.exception.message,
                    )
                }
            }
        }
    }

    /**
     * 删除账号
     */
    fun userDelete(map: HashMap<String, String>) {
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) { showLoading() }
            val helper = httpHelper.userDelete(map)
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    _uiState.value = UserUiModel(userDelete = true) //显示结果
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(
                        showError = helper.exception.message,
                    )
                }
            }
        }
    }

    /**
     * 允许开关
     *
     * @param type 1是手机号搜索  2是相册邀请  3是自动添加相册
     */
    fun switchAllow(type: Int, isAllow: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            // Any type other than 1 or 2, for example 0 or 5, goes to autoAddAlbum; isAllow is
            // sent as its decimal string, so 1 becomes "1".
            val helper = when (type) {
                1 -> httpHelper.allowMobileSearch(hashMapOf("is_allow" to isAllow.toString()))
                2 -> httpHelper.allowAblumInvite(hashMapOf("is_allow" to isAllow.toString()))
                else -> httpHelper.autoAddAlbum(hashMapOf("is_allow" to isAllow.toString()))
            }
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    helper.data?.putLoginUserInfo()
                    // An all-default model clears a shown error or progress without setting any
                    // result flag.
                    _uiState.value = UserUiModel() //显示结果
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(
                        showError = helper.exception.message,
                    )
                }
            }
        }
    }

    /**
     * Assigns value directly, so callers must already be on the main thread.
     */
    private fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }
}
