/*
 * Offers three album actions from a bubble attached to a view: picking images to upload,
 * downloading the album's images, and inviting members from the address book. Download starts an
 * activity for result with code 111 and invite with code 110, so their outcome reaches the hosting
 * activity, which must be an AppCompatActivity. Each action dismisses the popup.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.selveVex.gjq.R
import com.selveVex.gjq.ui.activity.album.DownloadActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.AddAlbumViewModel
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.commonlib.helper.ext.userId
import com.cydario.commonlib.helper.logger.toast
import java.io.Serializable

class SetAlbumPopup(context: Context, val viewModel: AddAlbumViewModel) :
    BubbleAttachPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatTextView>(R.id.tv_bulk_upload).setOnClickListener {
            // with(viewModel) brings selectImage, an extension on Context declared in the view
            // model, into scope.
            with(viewModel) { context.selectImage() }
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.tv_bulk_download).setOnClickListener {
            // The last entry of listData is left out of the download, so at least two entries are
            // needed; with four entries, items 0 to 2 are sent.
            if (viewModel.listData.size > 1){
                val list = viewModel.listData.subList(0,viewModel.listData.size -1)
                val activity = context as AppCompatActivity
                val intent = Intent(activity, DownloadActivity::class.java)
                // subList is a view of listData, so it is copied into an ArrayList before going
                // into the Intent.
                intent.putExtra("list", ArrayList(list) as Serializable)
                activity.startActivityForResult(intent, 111)
            }else {
                context.toast("本相册还没有上传图片哦~")
            }
            dismiss()

        }
        findViewById<AppCompatTextView>(R.id.tv_invite).setOnClickListener {
            // Invites need a created album whose album_user equals the current userId; either
            // failure shows a toast and closes the popup.
            if (viewModel.albumModel == null) {
                context.toast("请先输入相册名称以完成创建")
                dismiss()
                return@setOnClickListener
            }
            if (viewModel.albumModel?.album_user != userId) {
                context.toast("非相册创建者，无法邀请")
                dismiss()
                return@setOnClickListener
            }
            val activity = context as AppCompatActivity
            val intent = Intent(activity, AddressBookActivity::class.java)
            intent.putExtra("type", 1)
            activity.startActivityForResult(intent, 110)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_set_album_layout
    }
}
