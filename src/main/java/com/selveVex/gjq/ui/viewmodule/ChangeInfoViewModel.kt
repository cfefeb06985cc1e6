/*
 * Backs three account forms chosen by type: 1 changes the phone number, 2 changes the password,
 * and anything else resets a forgotten password. Each input LiveData reruns validate on every set,
 * which recomputes isVisible from the fields that form needs. sendCode and finishClick check phone
 * formats on the calling thread and then run the request in viewModelScope. They post a progress
 * state, then a success or error state, into _uiState, which the view observes through uiState.
 */
package com.selveVex.gjq.ui.viewmodule

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selveVex.gjq.http.SignRepository
import com.selveVex.gjq.ui.activity.set.ForgetPwdActivity
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.isMobileNo
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

class ChangeInfoViewModel : BaseViewModel() {
    /**
     * Created lazily on first use, which happens inside a launched coroutine.
     */
    private val httpHelper: SignRepository by lazy {
        SignRepository()
    }
    /**
     * Each update replaces the whole UserUiModel, so observers see one flag at a time and earlier
     * flags reset to their defaults.
     */
    internal val _uiState = MutableLiveData<UserUiModel>()
    val uiState: LiveData<UserUiModel>
        get() = _uiState

    /**
     * validate reads type only when a field is set. Changing type after input leaves isVisible
     * computed for the old type until the next field is set.
     */
    var type = 1 //操作类型 1修改手机号 2修改密码 3 忘记密码
    /**
     * Overriding setValue, rather than observing, makes every direct assignment (such as two-way
     * binding writes) recompute isVisible at once.
     */
    val oldPhone = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val loginPwd= object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val newPhone = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val newPass = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val newPass2 = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    val code = object : MutableLiveData<CharSequence>() {
        override fun setValue(value: CharSequence?) {
            super.setValue(value)
            validate()
        }
    }
    /**
     * True only when every field the current type needs is non-blank. It checks presence only;
     * formats are checked on click.
     */
    val isVisible = MutableLiveData(false)


    //获取验证码
    fun sendCode(view: View) {
        // Only newPhone is checked and sent, so the code always goes to the new number, in every
        // flow.
        if (!newPhone.value.toString().isMobileNo()) {
            view.context.toast("手机号格式有误")
            return
        }
        // The work runs on Default, but setValue must run on the main thread. That is why
        // showLoading and the result update are wrapped in withContext(Main).
        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            val map = hashMapOf<String, String>()
            map["mobile"] = newPhone.value.toString()
            val helper = httpHelper.getPhoneCode(map)
            withContext(Dispatchers.Main) {
                // A result that is neither Success nor Error leaves the progress state in place.
                if (helper is HttpHelper.Success) {
                    _uiState.value = UserUiModel(getCode = true)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }


    //忘记密码
    fun forgetPwd(view: View) {
        view.context.startActivity<ForgetPwdActivity>()
    }

    //提交信息
    fun finishClick(view: View) {

        // Type 2 sends no phone number, so it skips format checks entirely.
        if (type == 1) {
            if (!oldPhone.value.toString().isMobileNo()) {
                view.context.toast("旧手机号格式有误")
                return
            }
            if (!newPhone.value.toString().isMobileNo()) {
                view.context.toast("新手机号格式有误")
                return
            }
        } else if (type == 3) {
            if (!newPhone.value.toString().isMobileNo()) {
                view.context.toast("手机号格式有误")
                return
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.Main) {
                showLoading()
            }
            // The keys depend on type. For example, type 2 sends only passwd, newPass and rePass.
            // Any type other than 1 or 2 builds the forgot-password map and, below, calls
            // forgetPwd.
            val map: HashMap<String, String> = if (type == 1) {
                hashMapOf(
                    "mobile" to oldPhone.value.toString(),
                    "passwd" to loginPwd.value.toString(),
                    "newMobile" to newPhone.value.toString(),
                    "mtCode" to code.value.toString()
                )
            } else if (type == 2) {
                hashMapOf(
                    "passwd" to loginPwd.value.toString(),
                    "newPass" to newPass.value.toString(),
                    "rePass" to newPass2.value.toString()
                )
            } else {
                hashMapOf(
                    "mobile" to newPhone.value.toString(),
                    "newPass" to newPass.value.toString(),
                    "rePass" to newPass2.value.toString(),
                    "mtCode" to code.value.toString()
                )
            }
            val helper = when (type) {
                1 -> {
                    httpHelper.changePhone(map)
                }
                2 -> {
                    httpHelper.changePwd(map)
                }
                else -> {
                    httpHelper.forgetPwd(map)
                }
            }
            withContext(Dispatchers.Main) {
                if (helper is HttpHelper.Success) {
                    // change = true signals that the submit for the current type succeeded.
                    // getCode instead marks a sent verification code.
                    _uiState.value = UserUiModel(change = true)
                } else if (helper is HttpHelper.Error) {
                    _uiState.value = UserUiModel(showError = helper.exception.message)
                }
            }
        }
    }

    fun validate() {
        // For example, with type 2, loginPwd "abc", newPass "x" and newPass2 " ", the blank
        // newPass2 makes the result false.
        isVisible.value = if (type == 1) {
            !oldPhone.value.isNullOrBlank() && !loginPwd.value.isNullOrBlank() && !newPhone.value.isNullOrBlank() && !code.value.isNullOrBlank()
        } else if (type == 2) {
            !loginPwd.value.isNullOrBlank() && !newPass.value.isNullOrBlank() && !newPass2.value.isNullOrBlank()
        } else {
            !newPhone.value.isNullOrBlank() && !code.value.isNullOrBlank() && !newPass.value.isNullOrBlank() && !newPass2.value.isNullOrBlank()
        }
    }

    /**
     * Calls setValue, so it must run on the main thread.
     */
    internal fun showLoading() {
        _uiState.value = UserUiModel(showProgress = true)
    }

    /**
     * Every flag defaults to off, so each constructor call sets just the one state being reported.
     */
    data class UserUiModel(
        val showProgress: Boolean = false,
        val showError: String? = null,
        val getCode: Boolean = false,
        val change: Boolean = false
    )
}
