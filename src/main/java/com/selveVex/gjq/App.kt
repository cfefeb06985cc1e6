/*
 * Sets up the app when the process starts: debug mode is switched off, module lifecycle setup runs
 * first, then global refresh header and footer builders are installed.
 */
package com.selveVex.gjq

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.config.AifbdModuleLifecycleConfig

class App : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        setDebug(false)
        AifbdModuleLifecycleConfig.getInstance().initModuleAhead(this)
        initSmartRefreshLayout()
    }

    /**
     * 初始化刷新控件
     */
    private fun initSmartRefreshLayout() {

        //设置全局默认配置
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.color_999999)//全局设置主题颜色
            ClassicsHeader(context)//指定为经典Header

        }

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            //指定为经典Footer
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }
}
