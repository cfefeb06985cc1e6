package com.selveVex.gjq.ui.viewmodule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cydario.commonlib.http.core.HttpHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通讯录搜索手机号
 */
class BookViewModel : BaseViewModel() {

    /**
     * 点击搜索按钮搜索
     */
    fun searchPhone(){
        // The job is cancelled when this ViewModel is cleared, so no result callback runs after
        // that.
        viewModelScope.launch {
            withContext(Dispatchers.Main) {
                searchPhoneLoading()
            }
            // An empty search box leaves the value null, and the template then sends the text
            // "null" as the mobile number.
            val result = httpHelper.searchPhone(hashMapOf("mobile" to "${searchWord.value}"))
            withContext(Dispatchers.Main) {
                searchPhoneResult(result)
            }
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

    val searchWord: MutableLiveData<String> by lazy {
        MutableLiveData<String>()//搜索框的内容
    }

    data class Data(val isExist: Boolean, val phoneContactNumber: Int)
}
