/*
 * Extension helpers that wrap text in a SpannableString and then color, bold or make clickable
 * part of it. The TextView setters copy the text into a new SpannableString, add spans with
 * SPAN_EXCLUSIVE_EXCLUSIVE, set it as the text and install LinkMovementMethod. Without that
 * movement method, ClickableSpan never receives taps. Default colors come from R.color.themeColor
 * via ktxColor.
 */
package com.cydario.commonlib.helper.ext

import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.BaseWebKitActivity
import com.cydario.commonlib.helper.ktxColor
import org.jetbrains.anko.startActivity

/**
 * 转化为Editable
 * @receiver String
 * @return Editable
 */
fun String.toEditable(): Editable = SpannableStringBuilder(this)


/**
 * 给TextView当前文字的[start, end)区间设置颜色并加粗，传入click时该区间可点击
 * @receiver TextView
 * @param start Int
 * @param end Int
 * @param color Int
 * @param click 点击回调，可为空
 */
fun TextView.setSpanColor(start: Int, end: Int, color: Int = R.color.themeColor.ktxColor, click: (() -> Unit)? = null) {
    // A negative start returns early and leaves the current text untouched.
    if (start < 0) {
        return
    }
    // toString() keeps only the characters, so any spans already on the TextView are dropped and
    // rebuilt from scratch.
    val text = text.toString()
    val spannableString = SpannableString(text)
    click?.let {
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                click.invoke()
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    spannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableString)
    // The movement method is installed even when click is null, because a ClickableSpan only gets
    // taps when it is set.
    movementMethod = LinkMovementMethod.getInstance()
}


/**
 * 搜索字符替换字体颜色
 * @receiver TextView
 * @param text String
 * @param words String
 */
fun TextView.setSearchSpanColor(text: String, words: String) {
    if (words.isEmptyBase()) {
        setText(text)
        return
    }
    // Only the first match is colored. For example, with text "abcab" and words "ab", start is 0
    // and end is 2, so the second "ab" stays plain.
    val start = text.indexOf(words)
    if (start == -1) {
        setText(text)
        return
    }
    val end = start + words.length
    val spannable: Spannable = SpannableString(text).apply {
        setSpan(ForegroundColorSpan(R.color.themeColor.ktxColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * 返回某一段改变颜色的字符串
 * @receiver String
 * @param color Int
 * @return SpannableString
 */
fun String.getSpanColor(start: Int = 0, end: Int = this.length, color: Int = R.color.themeColor.ktxColor): SpannableString {
    val spannableString = SpannableString(this)
    spannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableString
}


/**
 * 设置隐私协议可点击
 * @receiver TextView
 * @param content String
 * @param link String
 */
fun TextView.setPrivacy(content: String,link:String) {
    val spannableString = SpannableString(content)
    // The clickable and colored range runs from index 8 up to, but not including, the last
    // character. For content of length 20, that covers indices 8 through 18.
    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(view: View) {
            // Opens BaseWebKitActivity with extras type, code and url, where url is the link
            // passed in.
            context.startActivity<BaseWebKitActivity>("type" to "agreement","code" to "agreementMember","url" to link)
        }

    }, 8, content.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.themeColor)),
        8, content.length - 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    setText(spannableString)
    movementMethod = LinkMovementMethod.getInstance()
}
