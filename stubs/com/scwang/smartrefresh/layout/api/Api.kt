// SmartRefreshLayout 1.x names handed on to the served 2.x (see ../SmartRefreshLayout.kt).
package com.scwang.smartrefresh.layout.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
typealias RefreshHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
typealias RefreshFooter = com.scwang.smart.refresh.layout.api.RefreshFooter
