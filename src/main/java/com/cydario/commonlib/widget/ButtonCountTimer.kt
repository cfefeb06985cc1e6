/*
 * Drives a button through a send-code countdown. While ticking, the button is disabled, recolored
 * and shows the remaining seconds; on finish it is re-enabled with the endStrRid text. When a
 * separate btnTime is given, the seconds go there and the main button shows 已发送 instead. Colors
 * passed to the five-argument constructor go straight to setTextColor, so they must be color ints,
 * not resource ids.
 */
package com.cydario.commonlib.widget

import android.os.CountDownTimer
import android.widget.Button
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.getKtxColor

class ButtonCountTimer : CountDownTimer {
    constructor(millisInFuture: Long, countDownInterval: Long, btn: Button, endStrRid: Int) : super(millisInFuture, countDownInterval) {
        this.btn = btn
        this.endStrRid = endStrRid
    }
    /**
     * The field initializers run after the CountDownTimer super call and before each secondary
     * constructor body, so the five-argument constructor can still override these defaults.
     */
    private var normalColor = R.color.themeColor.getKtxColor()
    private var timingColor = R.color.color_d1d1d6.getKtxColor()
    private var normalDrawable = 0
    private var timingDrawable = 0
    private lateinit var btn: Button
    private var endStrRid: Int = 0
    private var btnTime: Button? = null

    /**
     * 61000 ms with 1000 ms ticks: the first tick, near 61000 ms, computes 61 seconds, which
     * onTick caps and shows as 60s.
     */
    constructor(tvVerify: Button) : super(TIME_COUNT.toLong(), 1000) {
        btn = tvVerify
        endStrRid = R.string.txt_regetMsgCode_validate2
    }
    constructor(btn:Button,endStrRid:Int,btnTime:Button? = null) : super(TIME_COUNT.toLong(), 1000) {
        this.btn = btn
        this.btnTime = btnTime
        this.endStrRid = endStrRid
    }

    /**
     * Delegates to the single-button constructor, so the end text is txt_regetMsgCode_validate2
     * and no btnTime is used.
     */
    constructor(tvVerify: Button, normalColor: Int, timingColor: Int, normalDrawable: Int, timingDrawable: Int) : this(tvVerify) {
        this.normalColor = normalColor
        this.timingColor = timingColor
        this.normalDrawable = normalDrawable
        this.timingDrawable = timingDrawable
    }


    override fun onFinish() {
        btn.setTextColor(normalColor)
        btn.setText(endStrRid)
        btn.isEnabled = true
        btn.isClickable = true
        btnTime?.text = ""
        // A drawable of 0 keeps the background the button has.
        if (normalDrawable != 0) btn.setBackgroundResource(normalDrawable)
    }


    override fun onTick(millisUntilFinished: Long) {
        btn.setTextColor(timingColor)
        btn.isEnabled = false
        btn.isClickable = false
        var view = btnTime?:btn
        // Whole seconds come from integer division, capped at 60: 61000 gives 61 and shows 60s,
        // while 59400 gives 59 and shows 59s.
        view.text = if (millisUntilFinished / 1000>= 60) "60s" else "${millisUntilFinished / 1000}s"
        if(null != btnTime)btn.text = "已发送"
        if (timingDrawable != 0) btn.setBackgroundResource(timingDrawable)
    }

    companion object {
        const val TIME_COUNT = 61000
    }
}
