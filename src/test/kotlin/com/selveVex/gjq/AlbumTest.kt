/*
 * Drives the album screens under Robolectric against the Backend helper. Each test makes users and
 * albums through Backend calls, signs one user in, launches an activity and waits on list sizes,
 * view states or toasts. Results are checked on screen and also by asking Backend afterwards: the
 * album list, the invite list, comments, reports and the files written to the picture folder. The
 * helpers open an album's detail by id, and open the picture viewer on pictures read back from the
 * album detail.
 */
package com.selveVex.gjq

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.cydario.commonlib.helper.DataCleanManager
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.widget.ClearEditText
import com.cydario.commonlib.model.TokenModel
import com.google.gson.Gson
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.model.Picture
import com.selveVex.gjq.ui.activity.album.AddAlbumActivity
import com.selveVex.gjq.ui.activity.album.DownloadActivity
import com.selveVex.gjq.ui.activity.album.PictureDetailActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.wanglu.photoviewerlibrary.PhotoViewer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumTest : AppTest() {

    /**
     * An albumId extra opens an existing album, whereas the creation test passes isCreate instead.
     */
    private fun album(id: Int) = launch(Intent(RuntimeEnvironment.getApplication(), AddAlbumActivity::class.java)
        .putExtra("albumId", id), AddAlbumActivity::class.java)

    /**
     * Items of the album's picture list, where a trailing item with path "space" follows the real
     * pictures.
     */
    private fun pictures(screen: Activity) = screen.listOf<Picture>(R.id.mRecyclerView)

    /** Adds n pictures to the album, signs its owner in and opens the first picture. */
    private fun openPictures(owner: TokenModel, id: Int, n: Int, title: String): Pair<ArrayList<Picture>, PictureDetailActivity> {
        addPictures(owner, id, n)
        Backend.signIn(owner)
        // The photos are read back from Api/Album/detail, so the intent carries the same ids and
        // paths the server holds; index 0 opens the first one.
        val photos = Gson().fromJson(Backend.post("Api/Album/detail", owner, "album_id" to id.toString())["data"]
            .asJsonObject["picture_list"], Array<Picture>::class.java).toCollection(ArrayList())
        return photos to launch(Intent(RuntimeEnvironment.getApplication(), PictureDetailActivity::class.java)
            .putExtra("albumId", id).putExtra("index", 0).putExtra("photoList", photos).putExtra("title", title),
            PictureDetailActivity::class.java)
    }

    @Test
    fun creatingAnAlbumAsksItsNameAndSettingsWaitUntilItExists() {
        val me = newUser("Ann")
        Backend.signIn(me)
        val screen = launch(Intent(RuntimeEnvironment.getApplication(), AddAlbumActivity::class.java)
            .putExtra("isCreate", true), AddAlbumActivity::class.java)
        // Before the album exists, the member row already holds two items.
        assertEquals(2, screen.listOf<Any>(R.id.rcMember).size)
        screen.click(R.id.rightLayout)
        // The action menu refuses to open until a name is given.
        assertEquals("请先输入相册名称以完成创建", lastToast())
        screen.click(R.id.tv_title_name)
        val input = dialogView(R.id.tvMessage) as ClearEditText
        input.setText("Summer")
        dialogText(screen.getString(R.string.ok)).performClick()
        // Creation happens once the name dialog is confirmed, and the server's list then shows the
        // new album first.
        waitFor("created") { lastToast() == "创建成功" }
        assertEquals("Summer", screen.text(R.id.tv_title_name))
        val lists = Backend.post("Api/Album/lists", me, "page" to "1")["data"].asJsonArray
        assertEquals("Summer", lists[0].asJsonObject["album_name"].asString)
        screen.click(R.id.rightLayout)
        // After creation, the same button offers the upload entry, which would throw if it were
        // missing.
        dialogText(screen.getString(R.string.upload_pictures))
    }

    @Test
    fun theDetailShowsPicturesUsageAndAtMostFiveMembers() {
        val owner = newUser("Bea")
        val id = createAlbum(owner, "Family")
        addPictures(owner, id, 3)
        repeat(5) { joinAlbum(owner, newUser("M$it"), id) }
        Backend.signIn(owner)
        val screen = album(id)
        // Three pictures plus the trailing "space" item give 4.
        waitFor("detail") { pictures(screen).size == 4 }
        assertEquals("space", pictures(screen).last().path)
        // Five joined members and the owner make 6, shown as "等6人", while the member row shows
        // only 5.
        assertEquals(5, screen.listOf<Any>(R.id.rcMember).size)
        waitFor("member count") { screen.text(R.id.tvCount) == "等6人" }
        val usage = RecyclerViewOf(screen, R.id.mRecyclerView).findViewHolderForAdapterPosition(3)!!.itemView
        // The trailing item at position 3 reports 3 of 100 used and holds a nested list of 10
        // items.
        assertEquals("本相册已使用：3/100", usage.findViewById<TextView>(R.id.tvCount).text.toString())
        assertEquals(10, usage.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvAddAlbum).visibility)
    }

    @Test
    fun anEmptyAlbumOffersFirstPicturesAndTheUploadFillsIt() {
        val owner = newUser("Cal")
        val id = createAlbum(owner, "Empty")
        Backend.signIn(owner)
        grantPermissions()
        val screen = album(id)
        waitFor("detail") { screen.mViewModel.albumModel != null }
        // The first-pictures button shows only while the album has no pictures.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvAddAlbum).visibility)
        screen.click(R.id.tvAddAlbum)
        screen.pickPictures(pictureFile(), pictureFile())
        // Two uploaded pictures plus the trailing item give 3.
        waitFor("uploaded") { pictures(screen).size == 3 }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvAddAlbum).visibility)
        val first = RecyclerViewOf(screen, R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The picture selector ignores an opening within 800 ms of the last one.
        Thread.sleep(1000)
        screen.click(R.id.rightLayout)
        dialogText(screen.getString(R.string.upload_pictures)).performClick()
        screen.pickPictures(pictureFile())
        // The second upload first empties the list before reloading it.
        waitFor("cleared for the reload") { pictures(screen).isEmpty() }
        first.performClick()
        // Three pictures plus the trailing item give 4.
        waitFor("uploaded again") { pictures(screen).size == 4 }
    }

    @Test
    fun onlyTheCreatorInvitesAndTheMembersOpenTheAddressBook() {
        val owner = newUser("Dan")
        val friend = newUser("Eve")
        val id = createAlbum(owner, "Trip")
        befriend(owner, friend)
        Backend.signIn(owner)
        val screen = album(id)
        waitFor("detail") { screen.mViewModel.albumModel != null }
        val members = RecyclerViewOf(screen, R.id.rcMember)
        // The member item at position 1 opens the address book with type 1; the item at position
        // 0, used below, opens it with type 3.
        members.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val pick = awaitStarted(AddressBookActivity::class.java)
        assertEquals(1, pick.getIntExtra("type", 0))
        // The chosen friends are the owner's entries under the "E" key of Api/Friends/newLists,
        // returned to the screen as the picker's result.
        val chosen = Gson().fromJson(Backend.post("Api/Friends/newLists", owner)["data"].asJsonObject["E"], Array<Friend>::class.java)
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("data", ArrayList(chosen.toList())))
        waitFor("invited") { lastToast() == "邀请请求已发送" }
        assertEquals(1, Backend.post("Api/Album/inviteList", friend, "page" to "1")["data"].asJsonArray.size())
        members.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(3, awaitStarted(AddressBookActivity::class.java).getIntExtra("type", 0))

        // The friend accepts with status 1 and becomes a member who is not the creator, so their
        // invite item only toasts.
        Backend.post("Api/Album/inviteHandle", friend, "album_id" to id.toString(), "status" to "1")
        Backend.signIn(friend)
        val theirs = album(id)
        waitFor("detail") { theirs.mViewModel.albumModel != null }
        RecyclerViewOf(theirs, R.id.rcMember).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("非相册创建者，无法邀请", lastToast())
    }

    @Test
    fun downloadingSavesTheChosenPicturesInOrderWithProgress() {
        val owner = newUser("Fin")
        val id = createAlbum(owner, "Keep")
        addPictures(owner, id, 2)
        Backend.signIn(owner)
        val picker = launch(DownloadActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DownloadActivity::class.java).putExtra("albumId", id))
        waitFor("pictures") { picker.get().mViewModel.listData.size == 2 }
        // Recreating the picker must keep its two loaded pictures.
        picker.recreate()
        settle()
        val chooser = picker.get()
        assertEquals(2, chooser.mViewModel.listData.size)
        chooser.click(R.id.tvSelectAll)
        chooser.click(R.id.tvFinish)
        val next = awaitStarted(AddAlbumActivity::class.java)
        // Select-all then finish hands both pictures to AddAlbumActivity under "data".
        val chosen = next.getSerializableExtra("data") as ArrayList<*>
        assertEquals(2, chosen.size)
        val ofList = launch(DownloadActivity::class.java, Intent(RuntimeEnvironment.getApplication(), DownloadActivity::class.java)
            .putExtra("list", chosen)).apply { recreate() }
        idle()
        assertEquals(2, ofList.get().listOf<Picture>(R.id.mRecyclerView).size)
        val screen = launch(next, AddAlbumActivity::class.java)
        val seen = mutableListOf<Int>()
        screen.mViewModel.progress.observeForever { seen.add(it) }
        waitFor("downloaded") { screen.mViewModel.progressText.value == "下载完成" }
        val folder = DataCleanManager.getPictureFile(userId)
        // The files are named by the last path segment of each picture.
        assertEquals(chosen.map { (it as Picture).path.substringAfterLast('/') }.toSet(), folder.list()!!.toSet())
        // Progress values never fall, never pass 100 and end at 100.
        assertTrue(seen.zipWithNext().all { (a, b) -> a <= b } && seen.all { it <= 100 })
        assertEquals(100, seen.last())

        // A picture that does not exist on the server comes first, so the toast names picture 1
        // (counted from one), and the download still reaches its end.
        val missing = Picture(0, Backend.server.url + "/uploads/missing.jpg", 0)
        val again = launch(Intent(RuntimeEnvironment.getApplication(), AddAlbumActivity::class.java).putExtra("albumId", id)
            .putExtra("data", arrayListOf(missing, chosen[0] as Picture)), AddAlbumActivity::class.java)
        waitFor("downloaded past the failure") { again.mViewModel.progressText.value == "下载完成" }
        assertEquals("第1张下载失败", lastToast())
    }

    @Test
    fun aPictureShowsItsCommentsTakesNewOnesReportsAndOpensFullScreen() {
        val owner = newUser("Gil")
        val id = createAlbum(owner, "Art")
        val (photos, screen) = openPictures(owner, id, 1, "Art")
        assertEquals("Art", screen.text(R.id.tv_title_name))
        assertEquals(1, screen.findViewById<ViewPager>(R.id.mViewPager).adapter!!.count)
        screen.click(R.id.tvCommonBtn)
        idle()
        // The comment dialog is shown under the tag "common".
        val input = screen.supportFragmentManager.findFragmentByTag("common")!!.requireView()
        input.findViewById<android.widget.EditText>(R.id.etInput).setText("Lovely")
        input.findViewById<View>(R.id.tvSend).performClick()
        waitFor("comment") { lastToast() == "评论成功" }
        val comments = Backend.post("Api/Comment/lists", owner, "album_id" to id.toString(), "photo_id" to photos[0].phote_id.toString())
        assertEquals("Lovely", comments["data"].asJsonArray[0].asJsonObject["content"].asString)

        val page = screen.root().all().first { it.id == R.id.ivImage }
        waitFor("picture") { screen.root().all().any { it.id == R.id.tvCreater && (it as TextView).text.isNotEmpty() } }
        // The image's layout size becomes square and non-zero once its picture is loaded.
        waitFor("picture loaded at the screen's width") { page.layoutParams.width == page.layoutParams.height && page.layoutParams.width > 0 }
        page.performLongClick()
        dialogText(screen.getString(R.string.report)).performClick()
        dialogText(screen.getString(R.string.report_4)).performClick()
        waitFor("report") { lastToast() == "举报成功" }
        // The report's "user" entry is left out of the comparison; the rest must match the chosen
        // reason, album id and picture id.
        assertEquals(mapOf("content" to "垃圾广告", "albumID" to id.toString(), "picID" to photos[0].phote_id.toString()),
            Backend.server.reports.last().filterKeys { it != "user" })

        page.performClick()
        idle()
        // A plain click opens the full-screen PhotoViewer dialog.
        assertTrue(PhotoViewer.dialog?.isShowing == true)
    }

    @Test
    fun aPictureSwipedAwayBeforeItIsSizedIsSizedWhenShownAgain() {
        val owner = newUser("Jo")
        val id = createAlbum(owner, "Many")
        val (_, screen) = openPictures(owner, id, 5, "Many")
        // The first picture's fragment is found by its "index" argument of 0.
        val first = screen.supportFragmentManager.fragments.first { it.arguments?.getInt("index") == 0 }
        waitFor("first picture's detail") { first.view?.findViewById<TextView>(R.id.tvCreater)?.text?.isNotEmpty() == true }
        val pager = screen.findViewById<ViewPager>(R.id.mViewPager)
        // Jumping to the last of five pictures and back, without animation, moves the first page
        // away and then shows it again.
        pager.setCurrentItem(4, false)
        settle()
        pager.setCurrentItem(0, false)
        // The first page's image must still end up square and non-zero after it returns.
        waitFor("picture loaded at the screen's width") {
            first.view?.findViewById<View>(R.id.ivImage)?.layoutParams?.let { it.width == it.height && it.width > 0 } == true
        }
    }
}
