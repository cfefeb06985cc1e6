/*
 * Holds the loading dialog state as LiveData that screens can observe.
 */
package com.cydario.baselib.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cydario.baselib.other.DialogStatusEnum

open class BaseView {
    //界面加载框状态
   val loadingStatus  = MutableLiveData<DialogStatusEnum>()
}
