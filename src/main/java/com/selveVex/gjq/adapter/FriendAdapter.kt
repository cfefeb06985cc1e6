/*
 * Binds rows of a letter-sorted friend list, where each BaseSortModel carries a firstLetter for
 * index lookups and wraps the Friend in bean. The shared BookViewModel's type picks the row
 * variant. Type 3 shows an add-friend button that posts through viewModel.addFriend. Any positive
 * type shows the check mark on selected friends. Type 4 shows the blacklist month in place of the
 * shared-album count.
 */
package com.selveVex.gjq.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.selveVex.gjq.R
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.helper.DateUtils
import com.cydario.commonlib.helper.ext.getLoginPhone
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.setKtxVisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.tri.loader.ZMImageLoader
import com.cydario.commonlib.widget.sortlist.BaseSortModel

/**
 * The adapter holds viewModel for its type value and to send add-friend requests. It never changes
 * the view model's state itself.
 */
class FriendAdapter(data: MutableList<BaseSortModel<Friend>>, val viewModel: BookViewModel) :
    BaseQuickAdapter<BaseSortModel<Friend>, BaseViewHolder>(R.layout.item_friend_laayout, data) {


    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     *
     */
    fun getPositionForSection(section: Int): Int {
        // Scans rows in list order, so the first match wins. For example, section 65 returns the
        // first row whose firstLetter upper-cases to 'A'. When no row matches, the method returns
        // -1.
        for (i in 0 until itemCount) {
            val sortStr = data[i].firstLetter
            // Only the first character of the upper-cased letter is compared with the section
            // code.
            val firstChar = sortStr.toUpperCase()[0]
            if (firstChar.code == section) {
                return i
            }
        }
        return -1
    }

    override fun convert(holder: BaseViewHolder, item: BaseSortModel<Friend>) {
        // Every field shown below comes from the wrapped Friend. The sort wrapper only supplies
        // ordering.
        val model = item.bean
        //设置头像
        ZMImageLoader.build {
            this.target = holder.getView(R.id.ivHeader)
            this.url = model.head_portrait2
            this.placeholderResId = R.mipmap.def_user_header
            this.errorResId = R.mipmap.def_user_header
        }
        val addFriendView: TextView = holder.getView(R.id.tvAddFriend)
        // In any type other than 3, this block does not touch the add button at all.
        if (viewModel.type == 3) {
            // The button shows only for is_friend 0 or 2, and never for the logged-in user's own
            // number.
            setKtxVisible(
                addFriendView,
                (model.is_friend == 0 || model.is_friend == 2) && model.mobile != getLoginPhone() )
            // The request sends type "1" and the row's mobile, taken as a string.
            addFriendView.setOnClickListener {
                val map= hashMapOf<String,String>()
                map["type"] = "1"
                map["mobile"] =model.mobile.toString()
                viewModel.addFriend(map)}
            // Rows are recycled, so each bind must set both the label and the background. For
            // is_friend 2 these are the already-sent label and the second background; every other
            // value gets the add label.
            if (model.is_friend == 2) {
                addFriendView.text = "已发送"
                addFriendView.setBackgroundResource(R.drawable.add_friend_bg2)
            }else{
                addFriendView.text = "添加好友"
                addFriendView.setBackgroundResource(R.drawable.add_friend_bg)
            }
        }
        val selectView:ImageView=holder.getView(R.id.ivSelect)
        // The mark is hidden with invisible rather than removed, so the row keeps its layout
        // space.
        if (viewModel.type>0 && model.isSelect){
            visible(selectView)
        }else{
            invisible(selectView)
        }
        holder.setText(R.id.tvName, model.nickname.toString())

        if (viewModel.type ==4){
            // add_time is multiplied by 1000, so it is read as seconds and passed on as
            // milliseconds. The date is formatted to year and month.
            holder.setText(R.id.tvInfo, model.signature+"\n"+DateUtils.dateString(model.add_time*1000,"yyyy年MM月")+"进入黑名单")
        }else{
            holder.setText(R.id.tvInfo, "${model.signature}\n与您共享${model.share_album_num}个相册")
        }
    }
}
