/*
 * Maps an Album to a string key taken from its album_id.
 */
package com.selveVex.gjq.ui.viewmodule

import com.selveVex.gjq.model.Album

private object AlbumIdKeyMapper : (Album) -> String {
    override fun invoke(album: Album): String {
        return album.album_id.toString()
    }
}
