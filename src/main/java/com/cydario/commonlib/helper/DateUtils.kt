/*
 * Date and time helpers that turn epoch milliseconds, Calendar values and formatted strings into
 * one another, and work out ages, day or hour differences and relative "ago" labels. Most methods
 * build a fresh SimpleDateFormat or Calendar on each call, so calls share no formatter state.
 * Parsing methods catch ParseException and fall back to a default value: 0, null, false, the input
 * string, or the zero difference. dateStringToMillis gives 0 on failure and dateString turns 0
 * into an empty string. The relative-time methods depend on isToday to choose between an "ago"
 * label and a formatted date.
 */
package com.cydario.commonlib.helper

import android.text.format.DateFormat
import com.cydario.commonlib.helper.ext.currentTimeMillis
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    const val YYYY_MM_DD = "yyyy-MM-dd"
    const val YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm"
    const val HH_MM = "HH:mm"
    const val MM_DD_HH_MM = "MM-dd HH:mm"
    const val YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"

    const val _YYYY_MM_DD = "yyyy年MM月dd日"
    const val _YYYY_MM_DD_HH_MM = "yyyy年MM月dd日HH:mm"
    const val _YYYY_MM_DD_HH_MM_SS = "yyyy年MM月dd日HH:mm:ss"

    /**
     * A negative num moves back in time, so -1 gives this moment one year earlier; the result is
     * epoch milliseconds in the default time zone.
     */
    fun getCurDataAgoYear(num: Int): Long {
        val c = Calendar.getInstance()
        c.add(Calendar.YEAR, num)
        return c.timeInMillis
    }

    fun getCurDataAgoDay(num: Int): Long {
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, num)
        return c.timeInMillis
    }

    fun timedate1(time: String): String {
        val sdr = SimpleDateFormat(YYYY_MM_DD_HH_MM_SS)
        // Input of 10 or fewer characters is treated as seconds and scaled to milliseconds; for
        // example a 10-digit value becomes 13 digits. Non-numeric text throws
        // NumberFormatException.
        var lcc = time.toLong()
        if (time.length <= 10) {
            lcc *= 1000L
        }
        return sdr.format(Date(lcc))
    }


    //上个月第一天
    fun lastMonthBeginDate(
        format: String

    ): String {

        val sdf = SimpleDateFormat(format)

        val calendar: Calendar = Calendar.getInstance()

        // The month is stepped back before the day is set to 1, so January rolls over to December
        // of the previous year.
        calendar.add(Calendar.MONTH, -1)

        calendar.set(Calendar.DATE, 1)

        val time: Date = calendar.time

        return sdf.format(time)

    }


    //上个月最后一天
    fun lastMonthEndDate(
        format: String

    ): String {

        val sdf = SimpleDateFormat(format)

        val calendar: Calendar = Calendar.getInstance()

        // Day 0 is outside the month, and the lenient Calendar resolves it to the last day of the
        // previous month, whether that is the 28th, 29th, 30th or 31st.
        calendar.set(Calendar.DATE, 0)

        val time: Date = calendar.time

        return sdf.format(time)

    }

    /**
     * 比较时间
     * @param timeStamp 要比较的时间
     * @param currentTimeMillis 当前时间
     * @return 同一年内返回 timeStamp 与当前时间相差的天数；不在同一年返回 -1
     */
    fun timeDef(timeStamp: Long, currentTimeMillis: Long): Int {
        val now = Calendar.getInstance()
        now.time = Date(currentTimeMillis)

        val requestTime = Calendar.getInstance()
        requestTime.time = Date().apply {
            time = timeStamp
        }
        //同一年
        return if (requestTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            // Result is positive when timeStamp is later. For example, day-of-year 40 against 35
            // gives 5. Any year mismatch gives -1, even for adjacent days across New Year.
            requestTime.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR)
        } else {
            -1
        }
    }

    fun getStartTime(): Long {
        // Locale.CHINA sets only the locale; the time zone stays the device default, so midnight
        // is local.
        val todayStart = Calendar.getInstance(Locale.CHINA)
        todayStart[Calendar.HOUR_OF_DAY] = 0
        todayStart[Calendar.MINUTE] = 0
        todayStart[Calendar.SECOND] = 0
        todayStart[Calendar.MILLISECOND] = 0
        val start = todayStart.time
        return start.time
    }

    fun getEndTime(): Long {
        val todayEnd = Calendar.getInstance(Locale.CHINA)
        todayEnd[Calendar.HOUR_OF_DAY] = 23
        todayEnd[Calendar.MINUTE] = 59
        todayEnd[Calendar.SECOND] = 59
        // Setting 999 ms makes this the last instant of today, one millisecond before the next
        // day's getStartTime.
        todayEnd[Calendar.MILLISECOND] = 999
        val end = todayEnd.time
        return end.time
    }

    /** 当前日期时间拼接成的字符串  **/
    fun getRecordDate(): String {
        val calendar = Calendar.getInstance()

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val minute = calendar.get(Calendar.MINUTE)

        val hour = calendar.get(Calendar.HOUR)

        val second = calendar.get(Calendar.SECOND)
        // Fields are joined without zero padding, and HOUR is the 12-hour value from 0 to 11. For
        // example, month index 2 and day 5 contribute "35", so the string's length varies.
        return "" + year + (month + 1) + date + hour + minute + second
    }

    fun getAge(birthDay: Date): Int {
        val cal = Calendar.getInstance()

        if (cal.time.before(birthDay)) {
            //出生日期晚于当前日期时抛异常
            throw IllegalArgumentException(
                "The birthDay is before Now.It's unbelievable!"
            )
        }
        val yearNow = cal.get(Calendar.YEAR)  //当前年份
        val monthNow = cal.get(Calendar.MONTH)  //当前月份
        val dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH) //当前日期
        cal.time = birthDay
        val yearBirth = cal[Calendar.YEAR]
        val monthBirth = cal[Calendar.MONTH]
        val dayOfMonthBirth = cal[Calendar.DAY_OF_MONTH]
        // Starts from the year difference, then subtracts one if this year's birthday has not yet
        // come. For example, now on month 3 day 10 with a birthday on month 3 day 15 gives yearNow
        // - yearBirth - 1.
        var age = yearNow - yearBirth   //计算整岁数
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--
            } else {
                age--
            }
        }
        return age
    }


    private const val MILLIS_IN_DAY = 86400L * 1000L
    private const val SECONDS_IN_DAY = 60 * 60 * 24

    private fun toDay(millis: Long): Long {
        return (millis + TimeZone.getDefault().getOffset(millis)) / MILLIS_IN_DAY
    }

    @JvmStatic
    fun dateStringToMillis(
        dateTaken: String,
        format: String = YYYY_MM_DD_HH_MM_SS,
    ): Long {
        val dateFormat = SimpleDateFormat(format)
        try {
            // Returns 0 on ParseException, which dateString maps back to an empty string.
            val stringToTime = dateFormat.parse(dateTaken)!!
            return stringToTime.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    @JvmStatic
    fun dateString(
        dateTaken: Long,
        format: String = YYYY_MM_DD_HH_MM_SS,
    ): String {
        // 0 is treated as "no date" rather than the epoch.
        if (dateTaken == 0L) return ""
        // android.text.format.DateFormat applies the pattern in the device's default time zone.
        return DateFormat.format(format, dateTaken).toString()
    }

    fun dateStringDef(dateTaken: Long): String {
        return DateFormat.format(YYYY_MM_DD_HH_MM, dateTaken).toString()
    }

    fun formatTime(str: String, oldFormat: String, newFormat: String): String? {
        val oldSdf = SimpleDateFormat(oldFormat)
        val sdf = SimpleDateFormat(newFormat)
        var ret: String? = null
        try {
            val date = oldSdf.parse(str)
            // Gives null when str does not match oldFormat.
            ret = sdf.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return ret
    }


    fun toCompareTime(startTime: String, endTime: String, format: String): Boolean {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        try {
            // True when start is at or before end; equal times count as true. Returns false when
            // either string fails to parse.
            return sdf.parse(startTime)!!.time <= sdf.parse(endTime)!!.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    fun isToday(timeStamp: Long): Boolean {
        val now = currentTimeMillis()
        val todayTime = Date(now)
        // Subtracts today's elapsed hours, minutes and seconds in local time to reach midnight. A
        // timestamp counts as today when it is after that point and at most one day later.
        val todayMidnight = now - ((todayTime.hours * (60 * 60) + (todayTime.minutes * 60) + todayTime.seconds) * 1000)
        return (timeStamp - todayMidnight) > 0 &&
                (timeStamp - todayMidnight) <= MILLIS_IN_DAY
    }

    /** 获得当前日期  **/
    @JvmStatic
    fun getCurData(format: String): String {
        val formatter = SimpleDateFormat(format, Locale.CHINA)
        val curDate = Date()
        return formatter.format(curDate)
    }

    // 算出输入时间的下一个月有多少天
    @JvmStatic
    fun getNextMonthDays(argDate: String): Int {
        var datestr: Array<String>? = null
        // The "-" check runs second, so when both separators appear, the split on "-" is used.
        // Input must have at least three numeric parts in year, month, day order.
        if (argDate.indexOf("/") > 0) {
            datestr = argDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        if (argDate.indexOf("-") > 0) {
            datestr = argDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        }
        val y = datestr!![0].toInt()
        val m = datestr[1].toInt() - 1
        val d = datestr[2].toInt()
        // 取得当前的日期
        val gl = GregorianCalendar(y, m, d)
        // 当前时间加一个月
        gl.add(GregorianCalendar.MONTH, 1)
        val desYear = gl[GregorianCalendar.YEAR]
        val desMonth = gl[GregorianCalendar.MONTH]
        // 判断年份是否为闰年
        // 如果为2月
        when (desMonth) {
            1 -> {
                // Gregorian leap rule: divisible by 400, or by 4 but not by 100.
                return if (desYear % 400 == 0 || desYear % 100 != 0 && desYear % 4 == 0) {
                    29
                } else {
                    28
                }
            }
            // desMonth is zero-based: 0 is January and 11 is December.
            0, 2, 4, 6, 7, 9, 11 -> return 31
            else -> return 30
        }
    }

    /**
     * 获得相隔的天数
     */
    fun getDiffDays(startDate: String, endDate: String, format: String): Int {
        var days: Long = 0
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        val begin: Date?
        val end: Date?
        try {
            // " 00:00:00" is appended to both strings, so format must include a matching time
            // part, such as YYYY_MM_DD_HH_MM_SS.
            begin = sdf.parse("$startDate 00:00:00")
            end = sdf.parse("$endDate 00:00:00")

            days = end!!.time - begin!!.time
            // Integer division truncates toward zero, so 47 hours apart counts as 1 day. Stays 0
            // if parsing fails.
            days /= MILLIS_IN_DAY
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return days.toInt()
    }

    /**获得相差的小时  */
    fun getDiffHour(startTime: String, endTime: String, format: String): Int {
        var hour: Long = 0
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        val begin: Date?
        val end: Date?
        try {
            begin = sdf.parse(startTime)
            end = sdf.parse(endTime)

            // begin minus end: the result is positive when startTime is later than endTime, and is
            // truncated to whole hours.
            hour = begin!!.time - end!!.time
            hour /= (1000L * 60L * 60L)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return hour.toInt()
    }

    /**
     * 获得相隔的秒数
     */
    fun getDiff(startTime: String, endTime: String, format: String): Long {
        var diff: Long = 0
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        val begin: Date?
        val end: Date?
        try {
            begin = sdf.parse(startTime)
            end = sdf.parse(endTime)

            // Same sign as getDiffHour, positive when startTime is later, truncated to whole
            // seconds.
            diff = begin!!.time - end!!.time
            diff /= 1000L
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return diff
    }

    fun getDateByAddHour(datetime: String, hour: Int, format: String): String {
        val gl = GregorianCalendar()
        val sdf = SimpleDateFormat(format, Locale.CHINA)
        try {
            val dd = sdf.parse(datetime)
            gl.time = dd!!
            // For add, HOUR and HOUR_OF_DAY behave alike, so 3 on "23:00" moves to 02:00 the next
            // day. Unparseable input is returned unchanged.
            gl.add(GregorianCalendar.HOUR, hour)
            return sdf.format(gl.timeInMillis)
        } catch (e: ParseException) {
            return datetime
        }
    }

    fun getWeek(time: Long): String {
        val cal = Calendar.getInstance()
        cal.time = Date(time)
        val week =
            when (cal[Calendar.DAY_OF_WEEK]) {
                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); the else branch covers 7.
                1 -> "日"
                2 -> "一"
                3 -> "二"
                4 -> "三"
                5 -> "四"
                6 -> "五"
                else -> "六"
            }
        return week
    }


    fun convertTimeToFormat(timeStamp: Long, format: String = YYYY_MM_DD): String {
        // A future timestamp gives a negative diffSecond, which matches no range and falls to
        // dateString. Under a minute gives an empty label; 125 seconds gives "2分钟前".
        val diffSecond = (currentTimeMillis() - timeStamp) / 1000

        return if (isToday(timeStamp)) {
            when (diffSecond) {
                in 0..59 -> ""
                in 60..3599 -> {
                    val diffM = (diffSecond / 60)
                    "${diffM}分钟前"
                }
                in 3600 until SECONDS_IN_DAY -> {
                    val diffH = (diffSecond / 60 / 60)
                    "${diffH}小时前"
                }
                in SECONDS_IN_DAY.toLong()..Long.MAX_VALUE -> {
                    val diffH = (diffSecond / SECONDS_IN_DAY)
                    "${diffH}天前"
                }
                else -> dateString(timeStamp, format)
            }
        } else {
            dateString(timeStamp, format)
        }
    }

    fun convertTimeToFormat2(timeStamp: Long, format: String = YYYY_MM_DD): String {
        val diffSecond = (currentTimeMillis() - timeStamp) / 1000

        return if (isToday(timeStamp)) {
            // Identical to convertTimeToFormat except that under 60 seconds it shows "刚刚" instead
            // of an empty string.
            when (diffSecond) {
                in 0..59 -> "刚刚"
                in 60..3599 -> {
                    val diffM = (diffSecond / 60)
                    "${diffM}分钟前"
                }
                in 3600 until SECONDS_IN_DAY -> {
                    val diffH = (diffSecond / 60 / 60)
                    "${diffH}小时前"
                }
                in SECONDS_IN_DAY.toLong()..Long.MAX_VALUE -> {
                    val diffH = (diffSecond / SECONDS_IN_DAY)
                    "${diffH}天前"
                }
                else -> dateString(timeStamp, format)
            }
        } else {
            dateString(timeStamp, format)
        }
    }
}
