/*
 * Maps an Album to its album_id rendered as a String.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.model.Album

private object AlbumIdMapper : (Album) -> String {
    override fun invoke(album: Album): String {
        return album.album_id.toString()
    }
}
