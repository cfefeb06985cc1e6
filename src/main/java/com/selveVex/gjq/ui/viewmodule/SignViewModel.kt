/*
 * Drives a login screen with two modes, phone plus verification code or account plus password,
 * selected by loginType. Each input LiveData overrides setValue to refresh its validity flag and
 * then call validate, which recomputes isLoginVisible for the current mode. clickType flips the
 * mode, swaps which layout is shown, and revalidates. login, sendCode and getUserInfo run
 * SignRepository calls on Dispatchers.Default and publish each outcome on the main thread as a
 * fresh UserUiModel through uiState.
 */
package com.selveVex.gjq.ui.viewmodule

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.helper.ext.putLoginUserInfo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignViewModel : BaseViewModel() {

    private val httpHelper: SignRepository by lazy { SignRepository() }
    var loginType = 1 //1手机验证码登录 2账号登录
    val isLoginVisible = MutableLiveData(false)
    /**
     * Counts as valid for any non-null value, even an empty one; there is no length or format
     * check here.
     */
    val account = object : MutableLiveData<@kotlin.jvm.JvmSuppressWildcards CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            isValidAccount.value = value != null
            validate()
        }
    }
    val password = object : MutableLiveData<@kotlin.jvm.JvmSuppressWildcards CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }

    val phone = object : MutableLiveData<@kotlin.jvm.JvmSuppressWildcards CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // A phone is valid only when it has exactly 11 characters. For example, 10 or 12
            // digits fail, and null also fails because null == 11 is false.
            isValidPhone.value = value?.toString()?.length == 11
            validate()
        }
    }

    val code = object : MutableLiveData<@kotlin.jvm.JvmSuppressWildcards CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // A code is valid only when it has exactly 6 characters.
            isValidCode.value = value?.toString()?.length == 6
            validate()
        }
    }

    val loginLable = MutableLiveData("账号密码登录")
    val isShowAccountLayout = MutableLiveData(View.GONE)
    val isShowCodeLayout = MutableLiveData(View.VISIBLE)
    val isValidAccount = MutableLiveData(false)
    val isValidPhone = MutableLiveData(false)
    val isValidCode = MutableLiveData(false)


    /**
     * Every emission replaces the whole state, so the flags of an earlier state do not carry over
     * into the next one.
     */
    private val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    /**
     * Reads loginType; runs on each field change and on each mode change.
     */
    private fun validate() {
        if (loginType == 1) {
            isLoginVisible.value = isValidPhone.value == true && isValidCode.value == true
        } else {
            // Password needs only to be non-null here. An empty CharSequence still passes.
            isLoginVisible.value = isValidAccount.value == true && password.value != null
        }
    }

    fun clickType(v: View) {
        // Toggles between 1 and 2. Going from 1 to 2 shows the account layout and sets the label
        // to name the phone-code mode, the one the user can switch back to.
        loginType = if (loginType == 1) 2 else 1
        if (loginType == 2) {
            loginLable.value = "手机验证码登录"
            isShowAccountLayout.value = View.VISIBLE
            isShowCodeLayout.value = View.GONE
        } else {
            loginLable.value = "账号密码登录"
            isShowAccountLayout.value = View.GONE
            isShowCodeLayout.value = View.VISIBLE
        }
        validate()
    }

    fun login(v: View) {
        viewModelScope.launch(Dispatchers.Default) {
            // setValue must run on the main thread, so the loading state is posted there before
            // the request starts on the Default dispatcher.
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val map = HashMap<String, String>()
            map["login_type"] = this@SignViewModel.loginType.toString()
            // Mode 1 sends the phone and code fields. Any other value sends the account name and
            // password.
            if (loginType == 1) {
                map["mobile"] = phone.value.toString()
                map["mtCode"] = code.value.toString()
            } else {
                map["user_name"] = account.value.toString()
                map["passwd"] = password.value.toString()
            }
            val result = httpHelper.login(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    // The success payload is cast to TokenModel, so a different payload type
                    // throws at this point.
                    _uiState.setValue(
                        UserUiModel(user = result.data as TokenModel)
                    )
                } else if (result is HttpHelper.Error) {
                    _uiState.value =
                        UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    fun sendCode(v: View) {
        // This format check is stricter than the 11-character rule that enables the login button,
        // and it stops the request before any loading state is emitted.
        if (!phone.value.toString().isMobileNo()) {
            v.context.toast("手机号格式有误")
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val map = HashMap<String, String>()
            map["mobile"] = phone.value.toString()
            val result = httpHelper.getPhoneCode(map)
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    _uiState.setValue(
                        UserUiModel(getCode = true)
                    )
                } else if (result is HttpHelper.Error) {
                    _uiState.value =
                        UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.Default) {
            // This call shows no loading state first, unlike login and sendCode.
            val result = httpHelper.getUserInfo()
            withContext(Dispatchers.Main) {
                if (result is HttpHelper.Success) {
                    (result.data as User?)?.putLoginUserInfo()
                    _uiState.setValue(
                        UserUiModel(getUserInfo = true)
                    )
                } else if (result is HttpHelper.Error) {
                    _uiState.value =
                        UserUiModel(showError = result.exception.message)
                }
            }
        }
    }

    private fun showLoading() {
        _uiState.setValue(
            UserUiModel(
                showProgress = true
            )
        )
    }

    /**
     * Each field defaults to off or null, and each call in this class sets at most one of them.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val validatePass: Boolean = false,
        val getUserInfo: Boolean = false,
        val user: TokenModel? = null,
    )
}
