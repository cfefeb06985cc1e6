// SmartRefreshLayout 1.x names handed on to the served 2.x (see ../SmartRefreshLayout.kt).
package com.scwang.smartrefresh.layout.footer

typealias ClassicsFooter = com.scwang.smart.refresh.footer.ClassicsFooter
