/*
 * String helpers for blank checks and blank removal, regex checks for mobile, email, ID, Chinese,
 * landline and similar formats, first-letter case changes, symbol filtering, colouring repeated
 * substrings and a width count. The functions are independent, except that upperFirstLetter,
 * lowerFirstLetter and isLandlineNO call isEmptyBase first. None keeps shared state. Nullable
 * receivers are handled without throwing.
 */
package com.cydario.baselib.other

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.Locale
import java.util.regex.Pattern

/**
 * 字符串是否为 null 或 全空格
 */
fun String?.isEmptyBase(): Boolean {
    // Null, empty and a single space are fast paths. The loop treats only space, tab, CR and LF as
    // blank, so a string made of other whitespace, such as a non-breaking space, counts as
    // non-empty.
    if (null == this || "" == this || " " == this) return true
    var i = 0
    val len = this.length
    while (i < len) {
        if (this[i] != ' ' && this[i] != '\t' && this[i] != '\r' && this[i] != '\n') {
            return false
        }
        ++i
    }
    return true
}

// 去掉空格、换行、制表符和回车
fun removeBlanks(content: String?): String? {
    if (content == null) {
        return null
    }
    val sb = StringBuilder()
    sb.append(content)
    // It walks backwards so that deleteCharAt never shifts an index still to be visited; for
    // example, "a b\n" becomes "ab".
    for (i in sb.length - 1 downTo 0) {
        if (' ' == sb[i] || '\n' == sb[i] || '\t' == sb[i] || '\r' == sb[i])
            sb.deleteCharAt(i)
    }
    return sb.toString()
}

/**
 * 获取百分之...字符串
 */
fun getPercentString(percent: Float): String {
    // Locale.US keeps ASCII digits, and toInt truncates toward zero, so 0.256f gives "25%".
    return String.format(Locale.US, "%d%%", (percent * 100).toInt())
}

/**
 * 替换手机号中间号码
 */
fun String?.hidePhoneNumber(): String {
    return when {
        // TextUtils.isEmpty covers both null and "", so the !! in the next branch never sees null.
        TextUtils.isEmpty(this)->{""}
        this!!.length > 4->{
            // This centres the mask: an 11-digit number gives left = (11-4)/2 = 3 and right = 7,
            // so characters 3 to 6 become stars.
            val left=(this.length-4)/2
            val right = left+4
            this.replaceRange(left,right,"****").toString()
        }
        else -> {"****"}
    }
}

fun String.isEmployeeNumber(): Boolean {
    val pattern = Pattern.compile("^\\d{6}$")
    return pattern.matcher(this).matches()
}

fun String?.isEmailValid(): Boolean {
    return this != null && Pattern.matches(
        "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$",
        this
    )
}

fun String?.isIDCard(): Boolean {
    // Only the shape is checked: 15 digits, or 17 digits followed by a digit or uppercase X.
    return this != null && Pattern.matches(
        "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)", this
    )
}

fun String?.isChinese(): Boolean {
    // The * also matches an empty string, so "" returns true.
    return this != null && Pattern.matches(
        "^[\u4e00-\u9fa5]*$", this
    )
}

fun String?.isPsd(): Boolean {
    return this != null && Pattern.matches(
        "^[0-9]*|[a-zA-Z]*$", this
    )
}

//大陆手机号码11位数，匹配格式：1 + 2~9中任意数 + 后9位任意数
fun String?.isMobileNo(): Boolean {
    return this != null && Pattern.matches(
        "^[1][2-9]\\d{9}\$", this
    )
}


fun String.isLegalId(): Boolean {
    return Pattern.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)", this)
}


fun String?.upperFirstLetter(): String? {
    var result = this
    if (!result.isEmptyBase()) {
        if (Character.isLowerCase(result!![0])) {
            // Subtracting 32 maps an ASCII lowercase letter to uppercase, for example 'a' (97) to
            // 'A' (65); the rest of the string is kept.
            val ch = (result[0].toInt() - 32).toChar()
            val temp = StringBuilder(result.substring(1))
            result = (ch.toString() + temp.toString())
        }
        return result
    }
    return result
}

fun String?.lowerFirstLetter(): String? {
    var result = this
    if (!result.isEmptyBase()) {
        if (Character.isUpperCase(result!![0])) {
            // This mirrors upperFirstLetter: 'A' (65) plus 32 gives 'a' (97); null or blank input
            // comes back unchanged.
            val ch = (result[0].toInt() + 32).toChar()
            val temp = StringBuilder(result.substring(1))
            result = (ch.toString() + temp.toString())
        }
        return result
    }
    return result
}

fun String.isDigit(): Boolean {
    // The result is true if any character is a digit, so "a1" gives true and "" gives false.
    var flag = false
    for (i in indices) {
        if (Character.isDigit(this[i])) {
            flag = true
        }
    }
    return flag
}

fun String.isLetter(): Boolean {
    var flag = false
    for (i in indices) {
        if (Character.isLetter(this[i])) {
            flag = true
        }
    }
    return flag
}

fun String.isLetterDigit(): Boolean {
    val pattern = Pattern.compile(
        "^((([A-Za-z]+[0-9]+)+([0-9]*[A-Za-z]*)*)||" + "(([0-9]+[A-Za-z]+)+([A-Za-z]*[0-9]*)*))$"
    )
    return pattern.matcher(this).matches()
}


fun String?.isLandlineNO(): Boolean {
    if (this.isEmptyBase()) {
        return false
    }

    val regex1 = Pattern.compile("^[0][1-9]{2,3}-[0-9]{5,10}$")  // 验证带区号的
    val regex2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$")         // 验证没有区号的

    // Length picks the pattern. Over 9 characters must be 0, two or three digits 1-9, a hyphen,
    // then 5-10 digits, as in "0571-1234567". Otherwise it must be 6-9 digits not starting with 0.
    return if (this!!.length > 9) {
        val m = regex1.matcher(this)
        m.matches()
    } else {
        val m = regex2.matcher(this)
        m.matches()
    }
}

//过滤特殊字符串
fun String.stringFilter(): String {
    var result = this
    // Punctuation and symbols, ASCII and full-width, are removed.
    val regEx = "[`~!@#\$%^&*()+=|{}':;',\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]"
    // Hyphen, underscore, ASCII double quote and backslash are not in the set and are kept.
    val p = Pattern.compile(regEx)
    val m = p.matcher(result)
    // After symbols are removed, trimming chars <= ' ' also strips control characters, so " a!b "
    // gives "ab".
    result = m.replaceAll("").trim { it <= ' ' }
    return result
}

//修改部分字体颜色
fun String.setSpecifiedTextsColor(
    specifiedTexts: String, color: Int
): SpannableStringBuilder {
    //从原字符串从找到需要部分需要变色的位置
    val positions = mutableListOf<Int>()
    var curP = 0
    var copyString = String(this.toCharArray())
    val len = specifiedTexts.length
    do {
        // Each search runs on the tail after the last match, and this.length - copyString.length
        // maps a hit back to the full string. For example, "abab" with "ab" gives 0, then 0 in the
        // tail plus offset 2 gives 2, so matches never overlap.
        curP = copyString.indexOf(specifiedTexts)
        if (curP != -1) {
            curP += (this.length - copyString.length)
            positions.add(curP)
            copyString = this.substring(curP + len)
        }
    } while (curP != -1)
    val span = SpannableStringBuilder(this)
    for (p in positions) {
        span.setSpan(ForegroundColorSpan(color), p, p + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    return span
}


fun counterChars(str: String): Int {
    if (TextUtils.isEmpty(str)) {
        return 0
    }
    var count = 0
    for (i in 0 until str.length) {
        // Codes 1 to 126 count as one; all others, including NUL and any non-ASCII character,
        // count as two, so "ab中" gives 4.
        count += if (str[i].toInt() in 1..126) {
            1
        } else {
            2
        }
    }
    return count
}

//null2String,过滤null
fun String?.null2Length0(): String {
    return this ?: ""
}
