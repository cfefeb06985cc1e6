package com.selveVex.gjq.views

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.ListPopupWindow

/**
 * A drop-down of the given texts: it shows its hint until one is chosen, then the chosen text,
 * and reports the chosen position to onItemSelectedListener.
 */
class NiceSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var onItemSelectedListener: AdapterView.OnItemSelectedListener? = null
    private var items: List<String> = emptyList()
    val popup = ListPopupWindow(context)

    init {
        setOnClickListener { if (items.isNotEmpty()) popup.show() }
        popup.anchorView = this
        popup.isModal = true
        popup.setOnItemClickListener { parent, view, position, id ->
            text = items[position]
            popup.dismiss()
            onItemSelectedListener?.onItemSelected(parent, view, position, id)
        }
    }

    fun attachDataSource(list: List<String>) {
        items = list
        popup.setAdapter(ArrayAdapter(context, android.R.layout.simple_list_item_1, list))
    }
}
