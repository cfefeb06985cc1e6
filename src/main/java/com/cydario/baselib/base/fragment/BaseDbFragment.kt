/*
 * Swaps plain inflation for data binding: the layout from getLayoutId is inflated into mDatabind,
 * bound to this fragment's lifecycle, and its root is stored in rootView so the base flow
 * continues unchanged.
 */
package com.cydario.baselib.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.cydario.baselib.base.viewmodel.BaseViewModel

abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM>() {
    lateinit var mDatabind: DB
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDatabind = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        mDatabind.lifecycleOwner = this
        rootView = mDatabind.root
        return rootView
    }

}
