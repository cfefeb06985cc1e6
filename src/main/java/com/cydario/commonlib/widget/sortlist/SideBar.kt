/*
 * Vertical A–Z plus "#" index drawn in equal slots. Touching or dragging selects the slot under
 * the finger, reports it to the listener and shows it in the attached text view. Lifting or
 * cancelling clears the selection and hides that view. The existMap keys decide which letters are
 * drawn dark.
 */
package com.cydario.commonlib.widget.sortlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * The letter index beside the address book: touching a letter reports it and shows it in the
 * text view; letters that have rows are drawn dark, the others light.
 */
class SideBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var listener: ((String) -> Unit)? = null
    private var textDialog: TextView? = null
    private var existMap: Map<String, Int> = emptyMap()
    /**
     * -1 means no letter is selected.
     */
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // A 12sp text size, scaled by the user's font setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setTextView(textView: TextView) {
        textDialog = textView
    }

    fun setOnTouchingLetterChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun setExistMap(map: Map<String, Int>) {
        existMap = map
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each of the 27 letters gets an equal share of the height.
        val single = height.toFloat() / LETTERS.size
        LETTERS.forEachIndexed { i, letter ->
            paint.color = when {
                // The selected letter is drawn blue, letters present in existMap dark, and the
                // rest light.
                i == choose -> Color.parseColor("#2D7CF6")
                existMap.containsKey(letter) -> Color.parseColor("#333333")
                else -> Color.parseColor("#BBBBBB")
            }
            // The baseline sits at 80% of each slot.
            canvas.drawText(letter, width / 2f, single * i + single * 0.8f, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Maps y to a slot. With a height of 540, each slot is 20px, so y=45 gives index 2, "C".
        val index = (event.y / height * LETTERS.size).toInt()
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            choose = -1
            textDialog?.visibility = INVISIBLE
        } else if (index != choose && index in LETTERS.indices) {
            choose = index
            listener?.invoke(LETTERS[index])
            textDialog?.text = LETTERS[index]
            textDialog?.visibility = VISIBLE
        }
        invalidate()
        // Every touch is consumed, so a drag stays with this view.
        return true
    }

    companion object {
        /**
         * "A" to "Z" followed by "#", 27 entries in all.
         */
        val LETTERS = ('A'..'Z').map { it.toString() } + "#"
    }
}
