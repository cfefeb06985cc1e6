/*
 * Configures a SmartRefreshLayout subclass with a fixed set of defaults and exposes further tuning
 * through a chainable builder. Callers first call build(), which applies drag, rebound,
 * content-locking and trigger settings plus a ClassicsHeader, then returns a Builder bound to the
 * same layout. Each Builder setter forwards to that layout and returns the builder for chaining.
 * The companion's initHeaderFooter registers process-wide default header and footer creators on
 * SmartRefreshLayout, so it has to run before any layout that relies on those defaults is created.
 */
package com.cydario.commonlib.tri.refresh

import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ZMSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    /**
     * Holds no state beyond the layout reference; every change goes straight to refreshLayout, so
     * calls made after build() replace the defaults that build() set.
     */
    class Builder(var refreshLayout: ZMSmartRefreshLayout) {

        fun setPrimaryColorsId(vararg primaryColorId: Int) =
            apply { refreshLayout.setPrimaryColorsId(*primaryColorId) }

        fun setFooterTriggerRate(rate: Float) = apply { refreshLayout.setFooterTriggerRate(rate) }

        fun setHeaderTriggerRate(rate: Float) = apply { refreshLayout.setHeaderTriggerRate(rate) }

        fun setDisableContentWhenRefresh(disable: Boolean) =
            apply { refreshLayout.setDisableContentWhenRefresh(disable) }

        fun setDisableContentWhenLoading(disable: Boolean) =
            apply { refreshLayout.setDisableContentWhenLoading(disable) }

        fun setEnableFooterFollowWhenNoMoreData(enabled: Boolean) =
            apply { refreshLayout.setEnableFooterFollowWhenNoMoreData(enabled) }

        fun setDragRate(rate: Float) = apply { refreshLayout.setDragRate(rate) }

        fun setReboundDuration(duration: Int) = apply { refreshLayout.setReboundDuration(duration) }

        /**
         * Installs a ClassicsFooter with the Translate spinner style, replacing any footer
         * supplied by the default footer creator.
         */
        fun isLoadMore(): Builder {
            refreshLayout.setRefreshFooter(
                ClassicsFooter(refreshLayout.context)
                    .setSpinnerStyle(SpinnerStyle.Translate)
            )
            return this
        }

        fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener) =
            apply { refreshLayout.setOnRefreshLoadMoreListener(listener) }

        fun setOnRefreshListener(listener: OnRefreshListener) = apply {
            refreshLayout.setOnRefreshListener(listener)
        }
    }

    fun build(): ZMSmartRefreshLayout.Builder {
        setDragRate(0.5f)
        setReboundDuration(200)
        setDisableContentWhenRefresh(true)
        setDisableContentWhenLoading(false)
        setEnableFooterFollowWhenNoMoreData(true)
        // An explicit header set here takes the place of whatever the default header creator would
        // supply; a finish duration of 0 lets the header close without the usual pause once a
        // refresh ends.
        setRefreshHeader(ClassicsHeader(context).apply { setFinishDuration(0) })
        setHeaderTriggerRate(1f)
        setFooterTriggerRate(1f)
        return Builder(this)
    }

    companion object {
        /**
         * A null lambda, or one that returns null, falls back to ClassicsHeader or to a
         * ClassicsFooter with a 20f drawable size. Only the header creator applies colorBg and
         * colorText to the layout, and it does so each time it builds a header.
         */
        fun initHeaderFooter(colorBg: Int, colorText: Int, header: (()->RefreshHeader?) ?= null, footer: (()->RefreshFooter?) ?= null){
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(colorBg, colorText)
                header?.invoke()?: ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> footer?.invoke()?:ClassicsFooter(context).setDrawableSize(20f) }
        }
    }
}
