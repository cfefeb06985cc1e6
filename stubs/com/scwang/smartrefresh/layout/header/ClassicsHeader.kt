// SmartRefreshLayout 1.x names handed on to the served 2.x (see ../SmartRefreshLayout.kt).
package com.scwang.smartrefresh.layout.header

typealias ClassicsHeader = com.scwang.smart.refresh.header.ClassicsHeader
