// SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout) is not served: these names hand on to
// the served 2.x (com.scwang.smart.refresh.*), made to fit androidx by Jetifier in the build.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator

open class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs) {
    companion object {
        fun setDefaultRefreshHeaderCreator(creator: DefaultRefreshHeaderCreator) =
            com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(creator)

        fun setDefaultRefreshFooterCreator(creator: DefaultRefreshFooterCreator) =
            com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(creator)
    }
}
