/*
 * Holds a lambda that maps a Friend to its member_id string.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.model.Friend

private val confirm: (Friend) -> String = { it.member_id }
