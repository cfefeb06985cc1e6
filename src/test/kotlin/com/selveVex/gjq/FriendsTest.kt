/*
 * Drives the friend screens under Robolectric against the test backend. AddressBookActivity is
 * tested in its modes chosen by the type extra: 0 list, 1 pick, 2 manage and 3 album members, plus
 * the blacklist reached from privacy settings. Other tests cover friend search by phone, QR
 * scanning, NewFriendActivity's friend and album invitation tabs, and SortHelper's grouping. Each
 * test first builds users and their relations directly through Backend and signs one user in. It
 * then launches the screen and waits with waitFor for the list to load before tapping rows,
 * pressing the right title button and confirming dialogs. Outcomes are checked both in the
 * adapters' data and by asking Backend afterwards.
 */
package com.selveVex.gjq

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cydario.commonlib.model.TokenModel
import com.cydario.commonlib.widget.ClearEditText
import com.cydario.commonlib.widget.sortlist.BaseSortModel
import com.cydario.commonlib.widget.sortlist.SortHelper
import com.example.qrcode.ScannerActivity
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.activity.MainActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.activity.book.NewFriendActivity
import com.selveVex.gjq.ui.activity.book.ScanResultActivity
import com.selveVex.gjq.ui.activity.book.SearchFriendActivity
import com.selveVex.gjq.ui.activity.set.PrivateInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendsTest : AppTest() {

    /**
     * type picks the screen's mode, albumId names the album whose members are listed, and
     * isAlbumCreate tells the screen whether the signed-in user created that album.
     */
    private fun book(type: Int, albumId: Int = 0, creator: Boolean = false) = launch(
        Intent(RuntimeEnvironment.getApplication(), AddressBookActivity::class.java)
            .putExtra("type", type).putExtra("albumId", albumId).putExtra("isAlbumCreate", creator), AddressBookActivity::class.java)

    /**
     * Each row is a BaseSortModel that wraps a Friend together with the firstLetter it is filed
     * under.
     */
    private fun rows(screen: AddressBookActivity) = screen.listOf<BaseSortModel<Friend>>(R.id.recyclerView)
    private fun names(screen: AddressBookActivity) = rows(screen).map { it.bean.nickname }
    private fun tapRow(screen: AddressBookActivity, name: String, long: Boolean = false) {
        // The adapter position is the name's index in the rows, so the list must be loaded and the
        // names unique. The !! fails if that position has no bound view holder.
        val item = RecyclerViewOf(screen, R.id.recyclerView).findViewHolderForAdapterPosition(names(screen).indexOf(name))!!.itemView
        if (long) item.performLongClick() else item.performClick()
        idle()
    }

    /**
     * Registers Me and each named user and makes each one Me's friend on the backend, then signs
     * Me in. It returns Me's token and the friends' tokens.
     */
    private fun meWithFriends(vararg names: String): Pair<TokenModel, List<TokenModel>> {
        val me = newUser("Me")
        val friends = names.map { newUser(it).also { f -> befriend(me, f) } }
        Backend.signIn(me)
        return me to friends
    }

    @Test
    fun theAddressBookGroupsByInitialJumpsByLetterAndFilters() {
        meWithFriends("Zoe", "amy", "Bob", "9Lives")
        val screen = book(0)
        // The list loads asynchronously, so the test waits until all four friends are in it.
        waitFor("friends") { rows(screen).size == 4 }
        // "9Lives" starts with a digit and is filed under "#", which comes first. The rest follow
        // by initial, with case ignored: amy comes before Bob.
        assertEquals(listOf("9Lives", "amy", "Bob", "Zoe"), names(screen))
        assertEquals(listOf("#", "A", "B", "Z"), rows(screen).map { it.firstLetter })
        // getPositionForSection gives the first row whose letter matches. Zoe sits at index 3; no
        // row is under Q, so the answer is -1.
        assertEquals(3, screen.mViewModel.mAdapter.getPositionForSection('Z'.code))
        assertEquals(-1, screen.mViewModel.mAdapter.getPositionForSection('Q'.code))
        // Typing filters the list to names that contain the text. Only Bob and Zoe contain "o";
        // clearing the field brings all four back.
        screen.findViewById<ClearEditText>(R.id.etSearch).setText("o")
        idle()
        assertEquals(listOf("Bob", "Zoe"), names(screen))
        screen.findViewById<ClearEditText>(R.id.etSearch).setText("")
        idle()
        assertEquals(4, rows(screen).size)
    }

    @Test
    fun aLongPressStartsSelectingAndTheChosenGoToInviteModeOnHome() {
        meWithFriends("Ada", "Ben")
        val screen = book(0)
        waitFor("friends") { rows(screen).size == 2 }
        // In list mode a long press switches the screen to type 5, with the pressed friend chosen.
        // The right button then starts MainActivity with the chosen friends as its data extra.
        tapRow(screen, "Ada", long = true)
        assertEquals(5, screen.mViewModel.type)
        screen.click(R.id.rightLayout)
        val home = awaitStarted(MainActivity::class.java)
        assertEquals(listOf("Ada"), (home.getSerializableExtra("data") as ArrayList<*>).map { (it as Friend).nickname })
    }

    @Test
    fun pickingFriendsHandsThemBack() {
        meWithFriends("Cid", "Dee")
        val screen = book(1)
        waitFor("friends") { rows(screen).size == 2 }
        // With nothing picked, the right button only shows a toast. Select all changes its own
        // label, and the next press hands every friend back with RESULT_OK.
        screen.click(R.id.rightLayout)
        assertEquals("请选择好友", lastToast())
        screen.click(R.id.tvSelectAll)
        assertEquals("取消全选", screen.text(R.id.tvSelectAll))
        screen.click(R.id.rightLayout)
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(2, (result.getSerializableExtra("data") as ArrayList<*>).size)
    }

    @Test
    fun managingFriendsDeletesOrBlacklistsAfterConfirmation() {
        val (me, friends) = meWithFriends("Eli", "Fox")
        val screen = book(2)
        waitFor("friends") { rows(screen).size == 2 }
        // In manage mode a tap picks a row. The right button then opens an action dialog, and the
        // chosen action asks for confirmation before it reaches the backend.
        tapRow(screen, "Eli")
        screen.click(R.id.rightLayout)
        dialogText(screen.getString(R.string.delete_friend)).performClick()
        dialogText("确认").performClick()
        // The delete and the reload finish asynchronously, so the test waits for both the shorter
        // list and the success toast.
        waitFor("deleted") { names(screen) == listOf("Fox") && lastToast() == "删除成功" }
        tapRow(screen, "Fox")
        screen.click(R.id.rightLayout)
        dialogText(screen.getString(R.string.add_black)).performClick()
        dialogText("确认").performClick()
        waitFor("blacklisted") { rows(screen).isEmpty() && lastToast() == "已添加至黑名单" }
        // newLists returns friends grouped by initial letter, so an empty object means no friend
        // is left. The blacklist now lists Fox under F.
        assertEquals(0, Backend.post("Api/Friends/newLists", me)["data"].asJsonObject.size())
        assertTrue(Backend.post("Api/Black/lists", me)["data"].asJsonObject.has("F"))
    }

    @Test
    fun albumMembersOfferAddingThoseWhoAreNotFriendsAndTheCreatorInvitesMore() {
        // Gia creates Club, and then Hoy and Ivo join it; Ivo is the user who signs in. The member
        // list must show the add button on Hoy's row only, not on Gia's row or on Ivo's own.
        val owner = newUser("Gia")
        val stranger = newUser("Hoy")
        val id = createAlbum(owner, "Club")
        joinAlbum(owner, stranger, id)
        val me = newUser("Ivo")
        joinAlbum(owner, me, id)
        Backend.signIn(me)
        val screen = book(3, id)
        waitFor("members") { rows(screen).size == 3 }
        val list = RecyclerViewOf(screen, R.id.recyclerView)
        fun addShown(name: String) = list.findViewHolderForAdapterPosition(names(screen).indexOf(name))!!.itemView
            .findViewById<TextView>(R.id.tvAddFriend).visibility == View.VISIBLE
        assertTrue(addShown("Hoy"))
        assertTrue(!addShown("Gia") && !addShown("Ivo"))
        list.findViewHolderForAdapterPosition(names(screen).indexOf("Hoy"))!!.itemView.findViewById<View>(R.id.tvAddFriend).performClick()
        waitFor("request sent") { lastToast() == "添加请求发送成功" }
        // Ivo did not create the album, so the right button only shows a toast. The second half
        // signs in the owner with isAlbumCreate true, and the same button then opens the address
        // book in pick mode.
        screen.click(R.id.rightLayout)
        assertEquals("非相册创建者，无法邀请", lastToast())

        Backend.signIn(owner)
        val mine = book(3, id, creator = true)
        waitFor("members") { rows(mine).size == 3 }
        mine.click(R.id.rightLayout)
        val pick = awaitStarted(AddressBookActivity::class.java)
        assertEquals(1, pick.getIntExtra("type", 0))
    }

    @Test
    fun theBlacklistOpensFromPrivacyAndRemovesTheChosenAfterConfirmation() {
        val me = newUser("Jay")
        val other = newUser("Kai")
        Backend.post("Api/Black/add", me, "userIds" to other.myID)
        Backend.signIn(me)
        // tvBlack on the privacy screen starts AddressBookActivity. That started intent is
        // launched as it is, which gives the blacklist screen.
        launch(PrivateInfoActivity::class.java).get().click(R.id.tvBlack)
        val screen = launch(awaitStarted(AddressBookActivity::class.java), AddressBookActivity::class.java)
        assertEquals("黑名单", screen.text(R.id.tv_title_name))
        waitFor("blacklist") { names(screen) == listOf("Kai") }
        val row = RecyclerViewOf(screen, R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        // The info line is a newline, then the current year and month in the yyyy年MM月 pattern,
        // then a fixed suffix.
        assertEquals("\n" + java.text.SimpleDateFormat("yyyy年MM月").format(java.util.Date()) + "进入黑名单",
            row.findViewById<TextView>(R.id.tvInfo).text.toString())
        screen.click(R.id.rightLayout)
        // Pressing the right button before picking anyone only shows a toast. After a row is
        // picked, the same button asks for confirmation and then removes that user from the
        // blacklist.
        assertEquals("请先选择黑名单成员", lastToast())
        tapRow(screen, "Kai")
        screen.click(R.id.rightLayout)
        dialogText("确认").performClick()
        waitFor("removed") { rows(screen).isEmpty() && lastToast() == "移除黑名单成功" }
        assertEquals(0, Backend.post("Api/Black/lists", me)["data"].asJsonObject.size())
    }

    @Test
    fun addingAFriendByPhoneSendsTheRequest() {
        val phone = Backend.newPhone()
        val other = Backend.register("lou" + phone.takeLast(5), "Lou", phone)
        Backend.signIn(newUser("Mia"))
        val screen = launch(SearchFriendActivity::class.java).get()
        val field = screen.findViewById<EditText>(R.id.etSearch)
        // Searching with an empty field only shows a toast; nothing is sent.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入搜索内容", lastToast())
        // idle after setText lets any text-change handling run before the search action reads the
        // field.
        field.setText(phone)
        idle()
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("found") { screen.listOf<Friend>(R.id.mRecyclerView).map { it.nickname } == listOf("Lou") }
        RecyclerViewOf(screen, R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tvAddFriend).performClick()
        waitFor("sent") { lastToast() == "添加请求发送成功" }
        // The request reached the backend: Lou's invitation list now holds exactly one entry.
        assertEquals(1, Backend.post("Api/Friends/invtList", other, "page" to "1")["data"].asJsonArray.size())
        val secondPhone = Backend.newPhone()
        Backend.register("pia" + secondPhone.takeLast(5), "Pia", secondPhone)
        field.setText(secondPhone)
        idle()
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A second search must replace the earlier results, not add to them.
        waitFor("only the second search") { screen.listOf<Friend>(R.id.mRecyclerView).map { it.nickname } == listOf("Pia") }
    }

    @Test
    fun scanningAFriendsCodeFindsThemAndSendsTheRequest() {
        val phone = Backend.newPhone()
        val other = Backend.register("ned" + phone.takeLast(5), "Ned", phone)
        Backend.signIn(newUser("Ola"))
        grantPermissions()
        val home = launch(MainActivity::class.java).get()
        // The title icon opens the add menu, and its scan item starts ScannerActivity. The test
        // builds that scanner itself with the phone in its result extra and presses confirm. It
        // then hands the scanner's result back to home, which must start ScanResultActivity with
        // that phone.
        home.click(R.id.iv_title_right)
        dialogText(home.getString(R.string.scan)).performClick()
        val scan = awaitStarted(ScannerActivity::class.java)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, Intent(scan).putExtra("result", phone)).setup().get()
        scanner.window.decorView.withText("确定").performClick()
        shadowOf(home).receiveResult(scan, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        val result = awaitStarted(ScanResultActivity::class.java)
        assertEquals(phone, result.getStringExtra("phone"))
        val screen = launch(result, ScanResultActivity::class.java)
        waitFor("found") { screen.listOf<Friend>(R.id.mRecyclerView).size == 1 }
        RecyclerViewOf(screen, R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.tvAddFriend).performClick()
        waitFor("sent") { lastToast() == "添加请求发送成功" }
        assertEquals(1, Backend.post("Api/Friends/invtList", other, "page" to "1")["data"].asJsonArray.size())
    }

    @Test
    fun invitationsOfFriendsAndAlbumsAreAcceptedOrDeclined() {
        val me = newUser("Pam")
        val asker = newUser("Quin")
        // Pam's mobile number is read from the backend so that Quin can invite her by number. Rex
        // befriends Pam first, then invites her into his album Snow.
        val myPhone = Backend.post("Api/User/getInfo", me)["data"].asJsonObject["mobile"].asString
        Backend.post("Api/Friends/invite", asker, "type" to "1", "mobile" to myPhone)
        val owner = newUser("Rex")
        befriend(owner, me)
        val id = createAlbum(owner, "Snow")
        Backend.post("Api/Album/inviteMember", owner, "album_id" to id.toString(), "invtIds" to me.myID)
        Backend.signIn(me)
        // Both flags are set, so the screen holds both tabs. Their fragments are told apart by the
        // type argument: 0 for friends, 1 for albums.
        val screen = launch(Intent(RuntimeEnvironment.getApplication(), NewFriendActivity::class.java)
            .putExtra("hasFriendInvite", 1).putExtra("hasAlbumInvite", 1), NewFriendActivity::class.java)
        val pager = screen.findViewById<ViewPager>(R.id.mViewPager)
        fun tab(type: Int) = screen.supportFragmentManager.fragments.first { it.arguments?.getInt("type") == type }
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.mRecyclerView)
        fun invites(type: Int) = (tab(type).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .map { it as com.selveVex.gjq.model.InviteModel }
        fun row(type: Int, row: Int): View {
            val rv = tab(type)
            // The tab's RecyclerView is measured and laid out at a fixed 1080 by 2000 size so that
            // it binds rows. Without a layout, findViewHolderForAdapterPosition has no holder to
            // return.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 2000)
            return rv.findViewHolderForAdapterPosition(row)!!.itemView
        }
        fun answer(type: Int, button: Int, row: Int) = row(type, row).findViewById<View>(button).performClick()
        waitFor("friend invitations") { invites(0).any { it.nickname == "Quin" && it.status == 0 } }
        // The same row view is kept and clicked twice. After ivGou the list empties for its
        // reload; the later ivCha click must end with Quin as Pam's friend and the invitation at
        // status 1.
        val asked = row(0, invites(0).indexOfFirst { it.nickname == "Quin" })
        asked.findViewById<View>(R.id.ivGou).performClick()
        waitFor("cleared for the reload") { invites(0).isEmpty() }
        asked.findViewById<View>(R.id.ivCha).performClick()
        waitFor("accepted") { Backend.post("Api/Friends/newLists", me)["data"].asJsonObject.has("Q") }
        waitFor("reloaded") { invites(0).firstOrNull { it.nickname == "Quin" }?.status == 1 }
        pager.currentItem = 1
        idle()
        // Moving the pager to the album tab lets that tab load and show Snow.
        waitFor("album invitations") { invites(1).map { it.album_name } == listOf("Snow") }
        assertEquals(java.text.SimpleDateFormat("yyyy年MM月").format(java.util.Date()), row(1, 0).findViewById<TextView>(R.id.tvTime).text.toString())
        answer(1, R.id.ivCha, 0)
        waitFor("declined") {
            // Declining sets the album invitation's status to -1 on the backend, and Pam ends up
            // with no albums.
            Backend.post("Api/Album/inviteList", me, "page" to "1")["data"].asJsonArray[0].asJsonObject["status"].asInt == -1
        }
        assertTrue(Backend.post("Api/Album/lists", me, "page" to "1")["data"].asJsonArray.size() == 0)
    }

    @Test
    fun sortHelperFilesNamesUnderTheirInitialAndCountsEachLetter() {
        // Al and ann are filed under A with case ignored, and bo under B. The empty string and the
        // Chinese name both fall under "#", which sorts after the letters, so "#" counts 2.
        val counts = mutableMapOf<String, Int>()
        val sorted = SortHelper.toSortedModelList(listOf("bo", "Al", "张三", "", "ann"), counts) { it }
        assertEquals(listOf("Al", "ann", "bo", "", "张三"), sorted.map { it.bean })
        assertEquals(mapOf("A" to 2, "B" to 1, "#" to 2), counts)
    }
}
