/*
 * Shows each label string in an item_mine_lables row, with the delete icon visible only in edit
 * mode; taps on that icon go to the adapter's child-click listener.
 */
package com.cydario.commonlib.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cydario.commonlib.R
import com.cydario.commonlib.helper.ext.setKtxVisible

class LableAdapter (data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mine_lables,data){
    /**
     * This is read in convert, so a change shows only on rows that are bound again.
     */
    var isEdit :Boolean= false
    init {
        addChildClickViewIds(R.id.ivDelete)
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<TextView>(R.id.tvLable).text = item
        holder.getView<View>(R.id.ivDelete).setKtxVisible(isEdit)
    }
}
