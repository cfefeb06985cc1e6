/*
 * Fills a bubble popup with five menu rows and a red dot. The two invite counts passed in decide
 * whether the dot shows and are forwarded to NewFriendActivity. Each row dismisses the popup
 * before starting its screen or the scan.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.album.AddAlbumActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.activity.book.NewFriendActivity
import com.selveVex.gjq.ui.activity.book.SearchFriendActivity
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.commonlib.helper.ext.requestScan
import com.cydario.commonlib.helper.ext.setKtxVisible
import org.jetbrains.anko.startActivity

/**
 * 首页添加菜单：新建相册、邀请状态（有未处理邀请时显示红点）、添加好友、扫一扫、通讯录
 */
class AddAlbumPopup(context: Context, private val hasFriendInvite: Int, private val hasAlbumInvite: Int) :
    BubbleAttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_add_album_layout

    override fun onCreate() {
        super.onCreate()
        // Shown when the counts sum above zero; for example, 0 friend invites and 2 album invites
        // give 2 and show the dot.
        findViewById<TextView>(R.id.ivDot).setKtxVisible(hasFriendInvite + hasAlbumInvite > 0)
        findViewById<TextView>(R.id.tvCreate).setOnClickListener {
            dismiss()
            // isCreate true opens AddAlbumActivity for creating an album, instead of passing the
            // albumId of an existing one.
            context.startActivity<AddAlbumActivity>("isCreate" to true)
        }
        findViewById<TextView>(R.id.tvInvite).setOnClickListener {
            dismiss()
            // Both counts travel as Int extras under the same names as the constructor parameters.
            context.startActivity<NewFriendActivity>("hasFriendInvite" to hasFriendInvite, "hasAlbumInvite" to hasAlbumInvite)
        }
        findViewById<TextView>(R.id.tvAddFriend).setOnClickListener {
            dismiss()
            context.startActivity<SearchFriendActivity>()
        }
        // The popup's context must be a FragmentActivity here, or the cast throws.
        findViewById<TextView>(R.id.tvScan).setOnClickListener {
            dismiss()
            (context as FragmentActivity).requestScan()
        }
        findViewById<TextView>(R.id.tvBook).setOnClickListener {
            dismiss()
            context.startActivity<AddressBookActivity>()
        }
    }
}
