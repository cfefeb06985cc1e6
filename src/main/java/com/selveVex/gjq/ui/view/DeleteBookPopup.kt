/*
 * Bubble popup offering two actions on the friends marked selected in BookViewModel's data: remove
 * the friendship or blacklist them, each confirmed in a dialog before the view model is called.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.selveVex.gjq.R
import com.selveVex.gjq.model.Friend
import com.selveVex.gjq.ui.viewmodule.BookViewModel
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.cydario.commonlib.helper.logger.toast
import com.cydario.commonlib.widget.dialog.ICustomDialog
import com.cydario.commonlib.widget.dialog.showMessageDialog

class DeleteBookPopup (context: Context, val viewModel: BookViewModel) : BubbleAttachPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_delete_book_layout
    }

    override fun onCreate() {
        super.onCreate()
        // Type 1 means remove friend and type 2 means blacklist; delete uses it to pick the dialog
        // texts and the request.
        findViewById<AppCompatTextView>(R.id.tv_delete).setOnClickListener { delete(1) }
        findViewById<AppCompatTextView>(R.id.tv_black).setOnClickListener {
            delete(2)
        }
    }

    private fun delete(type: Int){
        // Collects the selected items.
        val list = arrayListOf<Any>()
        viewModel.data.forEach {
            val friend=it.bean
            if(friend.isSelect){
                list .add(it.bean)
            }
        }
        // With nothing selected, only a toast appears and the popup stays open.
        if(list.isEmpty()){
            context.toast("请选择好友")
            return
        }
        context.showMessageDialog(if(type==1) "确认解除朋友关系吗？" else "确认将其加入黑名单吗？",if (type==1)"您将不再出现在对方的通讯录中\n但对方不会得到通知" else "对方将无法添加您为好友\n并无法与您共处同一相册",
            "确认",true,object : ICustomDialog{
                override fun confirm() {
                    if(type==1){
                        // The ids are joined with commas, so friendID values "3" and "7" become
                        // "3,7". Blacklisting sends member_id instead.
                        viewModel.delFriend(hashMapOf("friendIds" to (list as List<Friend>).joinToString(",") { it.friendID }))
                    }else{
                        viewModel.addBlack(hashMapOf("userIds" to (list as List<Friend>).joinToString(",") { it.member_id }))
                    }
                }

                override fun cancel() {

                }
            })
        // The popup closes as soon as the dialog shows. The confirm callback keeps its own list
        // and type.
        dismiss()
    }
}
