/*
 * Singleton that instantiates every module class named in AifbdModuleLifecycleReflexs by
 * reflection and runs its early init phase.
 */
package com.cydario.commonlib.config

import com.cydario.baselib.BaseApp
import com.cydario.commonlib.application.AifbdIModuleInit
import com.lanvolin.commonlib.config.AifbdModuleLifecycleReflexs

/**
 * 按 AifbdModuleLifecycleReflexs 的类名反射创建各模块并初始化
 */
class AifbdModuleLifecycleConfig private constructor() {

    fun initModuleAhead(application: BaseApp?) {
        // The Boolean results are ignored.
        modules().forEach { it.onInitAhead(application) }
    }

    /**
     * New instances are created on every call. A missing class, or a class that is not an
     * AifbdIModuleInit, throws.
     */
    private fun modules() = AifbdModuleLifecycleReflexs.initModuleNames.map {
        Class.forName(it).newInstance() as AifbdIModuleInit
    }

    companion object {
        private val sInstance by lazy { AifbdModuleLifecycleConfig() }
        fun getInstance() = sInstance
    }
}
