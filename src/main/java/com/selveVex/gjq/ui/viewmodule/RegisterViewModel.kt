/*
 * Drives a two-step sign-up screen: the first step takes an account name and two passwords, and
 * the second takes a phone number and a six-digit code. Each input LiveData overrides setValue to
 * refresh its validity flag and then call validate, which sets isRegisterisible by the rule of
 * whichever step isNext selects. Each click handler checks its input locally and then runs a
 * coroutine on Dispatchers.Default. That coroutine posts a progress state, calls SignRepository
 * and publishes the outcome to uiState on the main thread. Only a successful clickNext moves the
 * screen to the second step, and clickRegister then sends the first step's account and password
 * together with the phone and code.
 */
package com.selveVex.gjq.ui.viewmodule

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.selveVex.gjq.ui.activity.sign.LoginActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isMobileNo
import com.cydario.baselib.other.isPsd
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import com.cydario.commonlib.model.TokenModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel : BaseViewModel() {
    private val httpHelper by lazy { SignRepository() }

    //所有按钮是否可点击显示
    val isRegisterisible = MutableLiveData(false)

    //账号
    val account = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Any non-null value counts as a valid account, even empty text; the content is
            // checked later by isPsd in clickNext.
            isValidAccount.value = value != null
            validate()
        }
    }

    //密码
    val password = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }

    //确认密码
    val password2 = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }

    //手机号
    val phone = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // Only the length is checked here, so "13800138000" (11 characters) passes; the real
            // format check is isMobileNo in clickRegister and sendCode.
            isValidPhone.value = value != null && value.toString().length == 11
            validate()
        }
    }

    //验证码
    val code = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            // A null value gives null == 6, which is false, so the code flag stays off until
            // exactly six characters are entered.
            isValidCode.value = value?.toString()?.length == 6
            validate()
        }
    }

    //对应的填写布局是否显示
    val isShowAccountLayout = MutableLiveData(View.VISIBLE)
    val isShowCodeLayout = MutableLiveData(View.GONE)

    //是否是下一步
    var isNext = false

    val isValidAccount = MutableLiveData(false)
    val isValidPhone = MutableLiveData(false)
    val isValidCode = MutableLiveData(false)

    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val validatePass:Boolean = false,
        val user: TokenModel? = null
    )

    private val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    private fun validate() {
        if (isNext) {
            // This is the second step, where the button needs both the phone-length flag and the
            // code-length flag.
            isRegisterisible.value = isValidPhone.value == true && isValidCode.value == true

        } else {
            // This is the first step, where only non-null passwords are required; whether they
            // match is checked in clickNext.
            isRegisterisible.value =
                isValidAccount.value == true && password.value != null && password2.value != null
        }
    }

    /**
     * 点击登录
     */
    fun clickLogin(v: View) {
        // Opens login and finishes the current screen, which the cast requires to be an
        // AppCompatActivity.
        v.context.startActivity(Intent(v.context, LoginActivity::class.java))
        (v.context as AppCompatActivity).finish()
    }

    /**
     * 点击下一步
     */
    fun clickNext(v: View) {
        // On a failed check, a toast is shown and the method returns before any request or loading
        // state.
        if (account.value.toString().isPsd()) {
            v.context.toast("账号请设置为英文+数字组合")
            return
        }

        if (password.value.toString().isPsd()) {
            v.context.toast("密码请设置为英文+数字组合")
            return
        }

        // The string forms are compared, so the confirmation must match exactly, character for
        // character.
        if (password.value.toString() != password2.value.toString()) {
            v.context.toast("密码输入不一致")
            return
        }

        // The request runs off the main thread, and every LiveData write below switches to Main
        // because setValue must run there.
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }

            val params = hashMapOf("user_name" to account.value.toString(),"passwd" to password.value.toString(),"repass" to password2.value.toString())

            when (val response = httpHelper.validatePass(params)) {
                is HttpHelper.Success -> {
                    withContext(Dispatchers.Main) {
                        // Cleared because validate now follows the second-step rule; the button
                        // stays disabled until the phone and code inputs pass it.
                        isRegisterisible.value = false
                        isNext = true
                        isShowAccountLayout.value = View.GONE
                        isShowCodeLayout.value = View.VISIBLE
                        // Each state is a fresh UserUiModel, so showProgress from showLoading
                        // falls back to false here.
                        _uiState.value = UserUiModel(validatePass = true)
                    }
                }
                is HttpHelper.Error -> {
                    withContext(Dispatchers.Main) {
                        _uiState.value = UserUiModel(showError = response.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 点击注册
     */
    fun clickRegister(v: View) {
        if (!phone.value.toString().isMobileNo()) {
            v.context.toast("手机号格式有误")
            return
        }

        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }

            // The account and password from the first step are resent together with the second
            // step's phone and code.
            val params = hashMapOf(
                "mobile" to phone.value.toString(),
                "source" to "android",
                "mtCode" to code.value.toString(),
                "user_name" to account.value.toString(),
                "passwd" to password.value.toString()
            )

            when (val response = httpHelper.register(params)) {
                is HttpHelper.Success -> {
                    withContext(Dispatchers.Main) {
                        // On success, the TokenModel from the response becomes user, with
                        // showProgress left at its default of false.
                        _uiState.value = UserUiModel(user = response.data)
                    }
                }
                is HttpHelper.Error -> {
                    withContext(Dispatchers.Main) {
                        _uiState.value = UserUiModel(showError = response.exception.message)
                    }
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    fun sendCode(v: View) {
        if (!phone.value.toString().isMobileNo()) {
            v.context.toast("手机号格式有误")
            return
        }
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val params = hashMapOf("mobile" to phone.value.toString())

            // getCode = true on success tells the observer that a code was sent to the number.
            when (val response = httpHelper.getPhoneCode(params)) {
                is HttpHelper.Success -> {
                    withContext(Dispatchers.Main) {
                        _uiState.value = UserUiModel(getCode = true)
                    }
                }
                is HttpHelper.Error -> {
                    withContext(Dispatchers.Main) {
                        _uiState.value = UserUiModel(showError = response.exception.message)
                    }
                }
            }
        }
    }

    /**
     * Called on Main before each request, so observers see progress until the result state
     * replaces it.
     */
    private fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }


}
