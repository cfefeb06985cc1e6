package com.cydario.commonlib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText whose clear icon (the end compound drawable) shows while it holds text and empties it
 * when tapped.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Read once at construction from the XML end drawable. An end drawable set later is not
     * treated as the clear icon.
     */
    private val clearDrawable: Drawable? = compoundDrawablesRelative[2]

    init {
        // Runs once at start, so a field that starts empty hides the icon.
        updateClearIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = updateClearIcon()
        })
    }

    private fun updateClearIcon() {
        val d = compoundDrawablesRelative
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], if (text.isNullOrEmpty()) null else clearDrawable, d[3])
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The current end drawable is null while the field is empty, so no clear zone exists then.
        val icon = compoundDrawablesRelative[2]
        // Hit zone: from the icon's left edge, found by subtracting end padding and icon width
        // from the width, to the right edge.
        if (icon != null && event.action == MotionEvent.ACTION_UP &&
            event.x >= width - paddingEnd - icon.intrinsicWidth
        ) {
            // Returning true consumes this up event instead of passing it to the base editor.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}
