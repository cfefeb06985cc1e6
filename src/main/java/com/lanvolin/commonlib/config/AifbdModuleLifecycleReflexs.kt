/*
 * Lists fully qualified class names of module initializers that are loaded by reflection.
 */
package com.lanvolin.commonlib.config

/**
 * 通过反射初始化的模块类名
 */
object AifbdModuleLifecycleReflexs {
    private const val BaseInit = "com.cydario.commonlib.application.AifbdCommonModuleInit"

    var initModuleNames = arrayOf(
        BaseInit
            )

}
