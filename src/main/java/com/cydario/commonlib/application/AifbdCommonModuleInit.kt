/*
 * Runs shared setup for the common module when the application starts. onInitAhead ties logging to
 * the app's debug flag, starts Reporter, sets a StrictMode VM policy on API 24 and up, styles the
 * pull-to-refresh header and footer, and configures LiveEventBus. onInitLow does nothing, and both
 * hooks return false.
 */
package com.cydario.commonlib.application

import android.os.Build
import android.os.StrictMode
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.cydario.baselib.BaseApp
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.Reporter
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout

class AifbdCommonModuleInit : AifbdIModuleInit {
    override fun onInitAhead(application: BaseApp?): Boolean {
        // Log output is allowed only while the application reports debug mode, and this is checked
        // on each log call.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return application?.isDebug()!!
            }
        })

        // 激活 Reporter
        Reporter.init(application)

        // 7.0 及以上使用空的 VmPolicy，放开 file:// Uri 暴露检查
        if (Build.VERSION.SDK_INT >= 24) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
        }
        // 初始化下拉刷新
        ZMSmartRefreshLayout.initHeaderFooter(R.color.color_f2f2f2, R.color.color_666666)

        // LiveEventBus
        LiveEventBus.config().autoClear(true).lifecycleObserverAlwaysActive(true)

        return false
    }

    override fun onInitLow(application: BaseApp?): Boolean {
        return false
    }
}
