/*
 * Fetches the user's info off the main thread and publishes the outcome as a LaunchUiModel through
 * LiveData. On success the user is saved as the logged-in user and the state sets user to true. On
 * failure the error message goes into showUserError.
 */
package com.selveVex.gjq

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

class LaunchViewModel : BaseViewModel() {
    /**
     * Each emission is a fresh instance, so any field not set for that outcome falls back to its
     * default.
     */
    data class LaunchUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val showUserError : String? = null,
        val getConfig : String ? = null,
        val user : Boolean = false
    )

    private val httpHelper: SignRepository by lazy {
        SignRepository()
    }

    private val _uiState = MutableLiveData<LaunchUiModel>()
    val uiState: LiveData<LaunchUiModel>
        get() = _uiState

    fun getUserInfo() {
        viewModelScope.launch(context = Dispatchers.Default) {
            val helper = httpHelper.getUserInfo()
            // LiveData.value may only be set on the main thread, hence the switch back before
            // handling the result.
            withContext(Dispatchers.Main){
                when (helper) {
                    is HttpHelper.Success -> {
                        (helper.data as User?)?.apply { putLoginUserInfo() }
                        _uiState.value = LaunchUiModel(user = true)
                    }
                    is HttpHelper.Error -> {
                        _uiState.value = LaunchUiModel(showUserError = helper.exception.message)
                    }
                }
            }
        }
    }
}
