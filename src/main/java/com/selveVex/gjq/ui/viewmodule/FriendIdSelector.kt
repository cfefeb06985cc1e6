/*
 * Maps a Friend to its friendID string, returned without change.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.model.Friend

private object FriendIdSelector : (Friend) -> String {
    override fun invoke(friend: Friend): String {
        return friend.friendID
    }
}
