/*
 * Base fragment that inflates the layout from getLayoutId, keeps the host activity, creates the
 * view model, runs subclass hooks and then defers a one-time lazy load. Once the view exists,
 * onViewCreated creates mViewModel, then calls the subclass's onViewCreated(savedInstanceState),
 * then createObserver, then initData, in that order. On each resume, onVisible posts lazyLoadData
 * after the delay from lazyLoadTime, and isFirst limits this to once per created view.
 */
package com.cydario.baselib.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.lxj.xpopup.core.BasePopupView
import com.cydario.baselib.action.HandlerAction
import com.cydario.baselib.base.viewmodel.BaseViewModel
import com.cydario.baselib.other.createLoading
import com.cydario.baselib.other.getVmClazz

abstract class BaseFragment<VM : BaseViewModel> : Fragment(), HandlerAction {
    lateinit var mViewModel: VM
    lateinit var mActivity: AppCompatActivity
    var rootView: View? = null
    /*是否是第一次加载 */
    private var isFirst = true

    /**
     * Built on first use; it is null when no context is attached, and then showLoading and
     * dismissLoading do nothing.
     */
    private val loadingDialog: BasePopupView? by lazy {
        context?.createLoading()
    }

    open fun showLoading() {
        loadingDialog?.show()
    }

    open fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /* 获取跟布局对象 */
        rootView = inflater.inflate(getLayoutId(), container, false)
        return rootView
    }


    abstract fun getLayoutId(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity.
        mActivity = context as AppCompatActivity
    }


    abstract fun onViewCreated(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so that a recreated view gets its lazy load again.
        isFirst = true
        mViewModel = createViewModel()
        onViewCreated(savedInstanceState)
        createObserver()
        initData()
    }


    open fun initData() {}

    open fun createObserver() {}

    open fun createViewModel(): VM {
        return ViewModelProvider(this)[getVmClazz(this)]
    }


    /**
     * 是否需要懒加载
     */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun touchEvent(ev: MotionEvent) {}

    private fun onVisible() {
        // During onResume the lifecycle still reports STARTED, so this holds on each resume until
        // a lazy load has run.
        if (lifecycle.currentState === Lifecycle.State.STARTED && isFirst) {
            /* 利用handler延迟执行懒加载 */
            handler.postDelayed({
                lazyLoadData()
                isFirst = false
            }, lazyLoadTime())
        }
    }

    /**
     * 获取懒加载延迟时间
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * 懒加载过程
     */
    open fun lazyLoadData() {}

}
