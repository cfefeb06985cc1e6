/*
 * Contract for modules that initialize in two phases, each phase returning a Boolean.
 */
package com.cydario.commonlib.application

import com.cydario.baselib.BaseApp

/**
 * 模块初始化：onInitAhead 先于 onInitLow
 */
interface AifbdIModuleInit {
    fun onInitAhead(application: BaseApp?): Boolean
    fun onInitLow(application: BaseApp?): Boolean
}
