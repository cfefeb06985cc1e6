/*
 * Drives MainActivity's album list, and the screens it opens, under Robolectric, using albums
 * created through Backend. The tests cover paging 20 at a time and reloading from page 1, and
 * searching on home and in SearchAlbumActivity. They also cover the grid and list toggle, the add
 * menu, and the long-press menu for creators and members. Further tests cover uploading picked
 * pictures, the manage mode set by isEdit, the invite mode set by the data extra, and the double
 * back press. Each test signs in a fresh user, launches the screen and waits for the load. It then
 * acts through clicks, dialogs and onLoadMore, and checks the adapter's Album items, the view
 * model and the backend.
 */
package com.selveVex.gjq

import android.content.Intent
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout
import com.cydario.commonlib.widget.ClearEditText
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.album.AddAlbumActivity
import com.selveVex.gjq.ui.activity.album.DownloadActivity
import com.selveVex.gjq.ui.activity.album.SearchAlbumActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.activity.book.NewFriendActivity
import com.selveVex.gjq.ui.activity.book.SearchFriendActivity
import com.example.qrcode.ScannerActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * Items with album_id 0 are not backend albums. The normal home list holds one of them; manage
     * mode holds none.
     */
    private fun albums(home: MainActivity) = home.listOf<Album>(R.id.mRecyclerView)

    private fun signedInWith(vararg names: String): com.cydario.commonlib.model.TokenModel {
        // The phone's last digits make the user name unique. Albums are created in argument order,
        // and the backend lists the newest first.
        val token = Backend.register("kim" + Backend.newPhone().takeLast(5), "Kim")
        names.forEach { createAlbum(token, it) }
        Backend.signIn(token)
        return token
    }

    /**
     * Reads SmartRefreshLayout's private mFooterNoMoreData flag by reflection, to tell whether the
     * footer is in its no-more-data state.
     */
    private fun noMoreData(layout: ZMSmartRefreshLayout) = com.scwang.smart.refresh.layout.SmartRefreshLayout::class.java
        .getDeclaredField("mFooterNoMoreData").apply { isAccessible = true }.getBoolean(layout)

    @Test
    fun albumsComeTwentyAPageAndReloadsAfterASecondPageStartFromTheFirstAndLetLoadMoreRunAgain() {
        signedInWith(*Array(21) { "album$it" })
        val home = launch(MainActivity::class.java).get()
        val layout = home.findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout)
        // 21 albums at 20 per page: the first page holds the 20 newest, album20 down to album1.
        waitFor("first page") { albums(home).count { it.album_id > 0 } == 20 }
        settle()
        assertEquals(1, albums(home).count { it.album_id == 0 })
        // Loading more adds album0 as the 21st album, moves pageIndex to 2 and keeps just one item
        // with id 0.
        home.onLoadMore(layout)
        waitFor("second page") { albums(home).count { it.album_id > 0 } == 21 }
        assertEquals(1, albums(home).count { it.album_id == 0 })
        assertEquals(2, home.mViewModel.pageIndex)
        // Besides changing the layout, ivChange reloads from page 1: pageIndex goes back to 1 and
        // the list holds the first page again.
        home.click(R.id.ivChange)
        settle()
        assertEquals(1, home.mViewModel.pageIndex)
        // For it = 1 this gives album20, and for it = 20 it gives album1, matching the
        // newest-first order.
        val firstPage = (1..20).map { "album${21 - it}" }
        assertEquals(firstPage, albums(home).filter { it.album_id > 0 }.map { it.album_name })
        home.onLoadMore(layout)
        waitFor("second page again") { albums(home).count { it.album_id > 0 } == 21 }
        // Posting update_home_page_event after a second page must also reset to page 1 and the
        // first 20 albums.
        com.jeremyliao.liveeventbus.LiveEventBus.get<String>("update_home_page_event").post("")
        waitFor("reloaded by the event") { albums(home).count { it.album_id > 0 } == 20 }
        settle()
        assertEquals(1, home.mViewModel.pageIndex)
        assertEquals(firstPage, albums(home).filter { it.album_id > 0 }.map { it.album_name })
        val search = home.findViewById<ClearEditText>(R.id.etSearch)
        search.setText("album1")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "album1" matches album1 and album10 to album19, so 11 albums come back. That is one
        // short page, so no-more-data is set, and the results hold no id-0 item.
        waitFor("filtered, a short page") { albums(home).size == 11 && noMoreData(layout) }
        // Clearing the text alone reloads the first page. It must also clear the no-more-data
        // state, or load more could not run again.
        search.setText("")
        waitFor("reloaded") { albums(home).count { it.album_id > 0 } == 20 }
        settle()
        assertTrue(!noMoreData(layout))
    }

    @Test
    fun aSearchTypedOnHomeFiltersAndClearingReloads() {
        signedInWith("Beach", "Birthday", "Cats")
        val home = launch(MainActivity::class.java).get()
        waitFor("albums") { albums(home).count { it.album_id > 0 } == 3 }
        val search = home.findViewById<ClearEditText>(R.id.etSearch)
        search.setText("B")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "B" matches Beach and Birthday, newest first; Cats drops out.
        waitFor("filtered") { albums(home).map { it.album_name } == listOf("Birthday", "Beach") }
        search.setText("")
        waitFor("reloaded") { albums(home).count { it.album_id > 0 } == 3 }
    }

    @Test
    fun changeListSwitchesBetweenGridAndListRows() {
        signedInWith("One")
        val home = launch(MainActivity::class.java).get()
        waitFor("albums") { albums(home).any { it.album_id > 0 } }
        val list = home.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertTrue(list.layoutManager is GridLayoutManager)
        home.click(R.id.ivChange)
        // After the toggle the manager is a plain LinearLayoutManager, and every item switches to
        // itemType 1, the row style.
        assertTrue(list.layoutManager !is GridLayoutManager && list.layoutManager is LinearLayoutManager)
        assertTrue(albums(home).all { it.itemType == 1 })
        val row = RecyclerViewOf(home, R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("One", row.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        // A new album shows 0 pictures out of 100. Its time text is the creator label followed by
        // today's date in yyyy-MM-dd.
        assertEquals("0/100", row.findViewById<android.widget.TextView>(R.id.tvCount).text.toString())
        assertEquals("我创建的\n创建于：" + java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()),
            row.findViewById<android.widget.TextView>(R.id.tvTime).text.toString())
        home.click(R.id.ivChange)
        assertTrue(list.layoutManager is GridLayoutManager)
    }

    @Test
    fun searchAlbumsRefusesABlankKeywordAndFindsByKeyword() {
        signedInWith("Holiday", "Work")
        val search = launch(SearchAlbumActivity::class.java).get()
        val field = search.findViewById<EditText>(R.id.etSearch)
        // A blank keyword only shows a toast; no search runs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", lastToast())
        field.setText("Holi")
        idle()
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("result") { search.listOf<Album>(R.id.mRecyclerView).map { it.album_name } == listOf("Holiday") }
    }

    @Test
    fun aNewSearchAfterLoadingMoreAsksForItsFirstPage() {
        signedInWith(*Array(21) { "album$it" })
        val search = launch(SearchAlbumActivity::class.java).get()
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("album")
        idle()
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("first page") { search.listOf<Album>(R.id.mRecyclerView).size == 20 }
        search.onLoadMore(search.findViewById<ZMSmartRefreshLayout>(R.id.mZMSmartRefreshLayout))
        waitFor("second page") { search.listOf<Album>(R.id.mRecyclerView).size == 21 }
        field.setText("album2")
        idle()
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // "album2" matches album2 and album20. The new search starts again from page 1, so these
        // two replace the 21 results instead of being appended.
        waitFor("new search") { search.listOf<Album>(R.id.mRecyclerView).map { it.album_name } == listOf("album20", "album2") }
    }

    @Test
    fun theAddMenuReachesCreateInvitationsAddFriendScanAndAddressBook() {
        // The user starts with no albums. Lee invites them by mobile number, so home's view model
        // counts one pending friend invitation.
        val token = signedInWith()
        val other = Backend.register("lee" + Backend.newPhone().takeLast(5), "Lee")
        val myPhone = Backend.post("Api/User/getInfo", token)["data"].asJsonObject["mobile"].asString
        Backend.post("Api/Friends/invite", other, "type" to "1", "mobile" to myPhone)
        grantPermissions()
        val home = launch(MainActivity::class.java).get()
        waitFor("invitation count") { home.mViewModel.hasFriendInvite == 1 }
        val entries = listOf(R.string.new_album to AddAlbumActivity::class.java, R.string.invite_state to NewFriendActivity::class.java,
            R.string.add_friend to SearchFriendActivity::class.java, R.string.scan to ScannerActivity::class.java,
            R.string.address_book to AddressBookActivity::class.java)
        // Each pass reopens the add menu from the title icon, taps one item and expects its screen
        // to start. The new-album pass also checks that the menu's dot is shown.
        for ((label, screen) in entries) {
            home.click(R.id.iv_title_right)
            if (label == R.string.new_album) assertTrue(dialogView(R.id.ivDot).isShown)
            dialogText(home.getString(label)).performClick()
            val started = awaitStarted(screen)
            if (screen == NewFriendActivity::class.java) assertEquals(1, started.getIntExtra("hasFriendInvite", 0))
            if (screen == AddAlbumActivity::class.java) assertTrue(started.getBooleanExtra("isCreate", false))
        }
    }

    @Test
    fun longPressOffersUploadDownloadInviteOnlyToTheCreatorAndLeaveOnlyToOthers() {
        // Max owns Theirs and invites Kim, who accepts with status 1. Kim also owns Mine, so the
        // home list holds two albums.
        val owner = Backend.register("max" + Backend.newPhone().takeLast(5), "Max")
        val me = signedInWith("Mine")
        befriend(owner, me)
        val shared = createAlbum(owner, "Theirs")
        Backend.post("Api/Album/inviteMember", owner, "album_id" to shared.toString(), "invtIds" to me.myID)
        Backend.post("Api/Album/inviteHandle", me, "album_id" to shared.toString(), "status" to "1")
        val home = launch(MainActivity::class.java).get()
        waitFor("albums") { albums(home).count { it.album_id > 0 } == 2 }
        val list = RecyclerViewOf(home, R.id.mRecyclerView)
        fun longPress(name: String) = list.findViewHolderForAdapterPosition(albums(home).indexOfFirst { it.album_name == name })!!
            .itemView.performLongClick()

        // On an album Kim only joined, invite is refused with a toast. Download opens
        // DownloadActivity with that album's id.
        longPress("Theirs")
        dialogText(home.getString(R.string.invite_friends)).performClick()
        assertEquals("非相册创建者，无法邀请", lastToast())
        dialogText(home.getString(R.string.download_pictures)).performClick()
        assertEquals(shared, awaitStarted(DownloadActivity::class.java).getIntExtra("albumId", 0))

        // On Kim's own album, invite opens the address book in pick mode. Leave only brings up a
        // dialog saying the creator can't leave.
        longPress("Mine")
        dialogText(home.getString(R.string.invite_friends)).performClick()
        assertEquals(1, awaitStarted(AddressBookActivity::class.java).getIntExtra("type", 0))
        longPress("Mine")
        dialogText(home.getString(R.string.leave_album)).performClick()
        dialogText("相册创建者无法退出共享相册")

        // Leaving Theirs removes it from the list, after the success toast.
        longPress("Theirs")
        dialogText(home.getString(R.string.leave_album)).performClick()
        waitFor("left") { albums(home).none { it.album_name == "Theirs" } && lastToast() == "退出成功" }
    }

    @Test
    fun longPressUploadSendsThePickedPicturesIntoTheAlbum() {
        val me = signedInWith("Trip")
        grantPermissions()
        val home = launch(MainActivity::class.java).get()
        waitFor("albums") { albums(home).count { it.album_id > 0 } == 1 }
        RecyclerViewOf(home, R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        dialogText(home.getString(R.string.upload_pictures)).performClick()
        // Feeds two picture files in as the picked pictures. They are uploaded into the
        // long-pressed album, whose count on the backend and then in the reloaded list becomes 2.
        home.pickPictures(pictureFile(), pictureFile())
        waitFor("uploaded") { lastToast() == "上传成功" }
        val album = Backend.post("Api/Album/lists", me, "page" to "1")["data"].asJsonArray[0].asJsonObject
        assertEquals(2, album["pic_count"].asInt)
        waitFor("list reloaded") { albums(home).first { it.album_id > 0 }.pic_count == 2 }
    }

    @Test
    fun manageModeDeletesTheSelectedAlbumsAfterConfirmation() {
        signedInWith("Keep", "Drop")
        // isEdit true opens manage mode. The list has no id-0 item, and the title right button
        // deletes whatever is selected.
        val home = launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("isEdit", true)).get()
        waitFor("albums") { albums(home).size == 2 }
        assertTrue(albums(home).none { it.album_id == 0 })
        home.click(R.id.iv_title_right)
        // With nothing selected, the button only shows a toast.
        assertEquals("请先选择相册", lastToast())
        val list = RecyclerViewOf(home, R.id.mRecyclerView)
        // A tap selects Drop. After confirmation only Keep is left.
        list.findViewHolderForAdapterPosition(albums(home).indexOfFirst { it.album_name == "Drop" })!!.itemView.performClick()
        home.click(R.id.iv_title_right)
        dialogText("确认").performClick()
        waitFor("deleted") { albums(home).map { it.album_name } == listOf("Keep") }
        assertEquals("删除成功", lastToast())
    }

    @Test
    fun manageModeAddsItsSecondPageAfterTheFirst() {
        signedInWith(*Array(21) { "album$it" })
        val home = launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("isEdit", true)).get()
        waitFor("first page") { albums(home).size == 20 }
        settle()
        home.onLoadMore(home.findViewById(R.id.mZMSmartRefreshLayout))
        waitFor("second page") { albums(home).size == 21 }
        // In manage mode the second page is appended after the first, giving album20 down to
        // album0.
        assertEquals((20 downTo 0).map { "album$it" }, albums(home).map { it.album_name })
    }

    @Test
    fun inviteModeInvitesTheChosenFriendsIntoTheChosenAlbums() {
        val friend = Backend.register("ned" + Backend.newPhone().takeLast(5), "Ned")
        val me = signedInWith("Party", "Picnic")
        befriend(me, friend)
        // newLists groups friends by initial letter. Ned's group under N becomes the Friend list
        // passed as the data extra.
        val friends = Gson().fromJson(Backend.post("Api/Friends/newLists", me)["data"].asJsonObject["N"],
            Array<Friend>::class.java).toCollection(ArrayList())
        // A data extra of friends opens invite mode, with its own title. Tapping both albums and
        // then the title right text invites Ned into both, after which home finishes.
        val home = launch(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("data", friends)).get()
        waitFor("albums") { albums(home).size == 2 }
        assertEquals("邀请至相册", home.text(R.id.tv_title_name))
        val list = RecyclerViewOf(home, R.id.mRecyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        home.click(R.id.tv_title_right)
        waitFor("invited") { home.isFinishing }
        val invites = Backend.post("Api/Album/inviteList", friend, "page" to "1", "pageSize" to "20")["data"].asJsonArray
        assertEquals(setOf("Party", "Picnic"), invites.map { it.asJsonObject["album_name"].asString }.toSet())
    }

    @Test
    fun backTwiceWithinTwoSecondsLeavesTheApp() {
        signedInWith()
        val home = launch(MainActivity::class.java).get()
        // The first back press only shows the exit toast and keeps the screen. A second press
        // right after it finishes the screen.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        home.dispatchKeyEvent(back)
        assertEquals(home.getString(R.string.app_exit), lastToast())
        assertTrue(!home.isFinishing)
        home.dispatchKeyEvent(back)
        assertTrue(home.isFinishing)
    }
}
