/*
 * Plain holder of toolbar settings: zero ids, empty texts, navigation on.
 */
package com.cydario.baselib.help

class ToolBarOptions {
    var navigateId: Int=0
    var titleId: Int=0
    var titleString: String=""
    var rightString: String=""
    var rightId: Int=0
    var isNeedNavigate: Boolean=true
}
