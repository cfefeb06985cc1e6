/*
 * Bottom sheet for a long-pressed album. It stores the album in the shared MainViewModel, then
 * wires four items: picking images, opening downloads, inviting members and leaving the album.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Album
import com.selveVex.gjq.ui.activity.album.DownloadActivity
import com.selveVex.gjq.ui.activity.book.AddressBookActivity
import com.selveVex.gjq.ui.viewmodule.MainViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.getUserId
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.showMessageDialog

class LongClickAlbumPopup(context: Context,val viewModel: MainViewModel,var model:Album): BottomPopupView(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.pop_long_click_album_layout
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before any click, so selectImage and later view-model calls act on this
        // album.
        viewModel.model = model
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(app.jieankj.guanli.R.id.tvItem1).setOnClickListener {
            viewModel.selectImage(context)
            dismiss()
        }
        findViewById<TextView>(app.jieankj.guanli.R.id.tvItem2).setOnClickListener {
            (context as AppCompatActivity).openActivity<DownloadActivity>(Pair("albumId",model.album_id))
            dismiss()
        }
        findViewById<TextView>(app.jieankj.guanli.R.id.tvItem3).setOnClickListener {
            // Only the creator, whose user_id equals the current user id, may invite. Others get a
            // toast and the sheet stays open.
            if(model.user_id!=getUserId()){
                context.toast("非相册创建者，无法邀请")
                return@setOnClickListener
            }
            (context as AppCompatActivity).openActivityForResult<AddressBookActivity>(110, Pair("type",1),Pair("albumId",model.album_id))
            dismiss()
        }
        findViewById<TextView>(app.jieankj.guanli.R.id.tvItem4).setOnClickListener {
            // The sheet is dismissed first, so it closes even when the creator is refused.
            dismiss()
            if(model.user_id==getUserId()){
                context.showMessageDialog("相册创建者无法退出共享相册","若要删除该相册,请进入左上角->工具页->相册","确定",true,null)
                return@setOnClickListener
            }
            // Non-creators send the single album id as albumIds.
            viewModel.delAlbum(hashMapOf("albumIds" to model.album_id.toString()))
        }
    }
}
