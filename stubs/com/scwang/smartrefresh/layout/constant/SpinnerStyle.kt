// SmartRefreshLayout 1.x names handed on to the served 2.x (see ../SmartRefreshLayout.kt).
package com.scwang.smartrefresh.layout.constant

typealias SpinnerStyle = com.scwang.smart.refresh.layout.constant.SpinnerStyle
