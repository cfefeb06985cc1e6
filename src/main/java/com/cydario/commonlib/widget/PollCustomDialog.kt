/*
 * Shows a centered consent popup whose message, read from a string resource, turns the first two
 * 《》-bracketed titles into theme-colored links. Each link opens BaseWebKitActivity with a url and
 * a title extra. Each button dismisses the popup and then reports the choice to the ICustomDialog
 * passed in, through cancel or confirm.
 */
package com.cydario.commonlib.widget

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.core.CenterPopupView
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.BaseWebKitActivity
import com.cydario.commonlib.helper.getString
import com.cydario.commonlib.widget.dialog.ICustomDialog

//服务协议与隐私政策弹窗
class PollCustomDialog(context: Context, val event: ICustomDialog) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_custom_pool_layout
    override fun onCreate() {
        //获取控件
        val messageTv = findViewById<TextView>(R.id.tvMessage)
        //为提示内容中《》括起的文字添加点击事件和颜色
        val message = getString(R.string.user_login_pool_content)
        val ss = SpannableString(message)
        //设置点击事件一
        val start = message.indexOf("《")+1
        val end = message.indexOf("》")
        ss.setSpan( object :ClickableSpan() {
            //设置点击事件后的点击效果
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, BaseWebKitActivity::class.java).apply {
                    putExtra("url", "https://agreement.example/Xieyi/service")
                    putExtra("title", "用户协议")
                })
            }
        },start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //设置点击事件二
        val start2 = message.indexOf("《",end)+1
        val end2 = message.indexOf("》",start2)
        ss.setSpan( object :ClickableSpan() {
            //设置点击事件后的点击效果
            override fun onClick(widget: View) {
                context.startActivity(Intent(context, BaseWebKitActivity::class.java).apply {
                    putExtra("url", "https://agreement.example/Xieyi/privacy")
                    putExtra("title", "隐私政策")
                })
            }
        },start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //设置字体颜色
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        messageTv.text = ss
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the
        // titles would not open anything.
        messageTv.movementMethod = LinkMovementMethod.getInstance()

        //设置标题
        val ttTv = findViewById<TextView>(R.id.easy_dialog_title_text_view)
        ttTv.text = "服务协议与隐私政策"
        //获取确认和取消按钮
        val cancelTv = findViewById<TextView>(R.id.easy_dialog_negative_btn)
        val confirmTv = findViewById<TextView>(R.id.easy_dialog_positive_btn)

        //设置点击事件
        cancelTv.setOnClickListener {
            // The popup is dismissed before the callback runs, and the same order holds for
            // confirm below.
            dismiss()
            event.cancel()
        }
        confirmTv.setOnClickListener {
            dismiss()
            event.confirm()
        }
    }
}
