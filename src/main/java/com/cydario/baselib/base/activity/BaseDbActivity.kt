/*
 * Adds data binding to the base activity. The binding flag is turned on before the base onCreate
 * runs. initDataBind then inflates the layout through DataBindingUtil and passes the binding to
 * the subclass.
 */
package com.cydario.baselib.base.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cydario.baselib.base.viewmodel.BaseViewModel

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseActivity<VM>() {

    lateinit var mDatabind: DB

    override fun onCreate(savedInstanceState: Bundle?) {
        setUserDataBinding(true)
        super.onCreate(savedInstanceState)
    }

    /**
     * 创建DataBinding，在initLayout里
     */
    override fun initDataBind() {
        mDatabind = DataBindingUtil.setContentView(this, getLayoutId())
        // With a lifecycle owner set, LiveData used in the layout refreshes the views only while
        // this activity is active.
        mDatabind.lifecycleOwner = this
        onBindViewModel(mDatabind)
    }

    /**
     * 绑定ViewModel
     */
    abstract fun onBindViewModel(binding: DB)
}
