/*
 * Shows a bottom sheet for reporting an album picture in two steps. Tapping the report button
 * reveals a layout of five reason items and hides that button. Tapping a reason sends its text,
 * the album id and the current picture id to the view model's report call, then closes the sheet.
 * Cancel closes the sheet without reporting.
 */
package com.selveVex.gjq.ui.view

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.jieankj.guanli.R
import com.selveVex.gjq.ui.viewmodule.CommonViewModel
import com.lxj.xpopup.core.BottomPopupView
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible

class ReportAlbumPopup(context: Context, val viewModel: CommonViewModel) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(com.selveVex.gjq.R.id.tvReport).setOnClickListener {
            findViewById<LinearLayout>(R.id.contentLayout).visible()
            findViewById<TextView>(com.selveVex.gjq.R.id.tvReport).gone()
        }
        findViewById<TextView>(com.selveVex.gjq.R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvItem1).setOnClickListener {
            report(it)
        }
        findViewById<TextView>(R.id.tvItem2).setOnClickListener {
            report(it)
        }
        findViewById<TextView>(R.id.tvItem3).setOnClickListener {
            report(it)
        }
        findViewById<TextView>(R.id.tvItem4).setOnClickListener {
            report(it)
        }
        findViewById<TextView>(com.selveVex.gjq.R.id.tvItem5).setOnClickListener {
            report(it)
        }
    }

    /**
     * Every caller passes one of the reason TextViews, so the cast holds and that item's label
     * becomes the report content. If getPicture or its phote_id is null, picID is sent as "0".
     */
    private fun report(v: View) {
        val picture = viewModel.getPicture()
        viewModel.report(hashMapOf(
            "content" to (v as TextView).text.toString(),
            "albumID" to viewModel.albumId.toString(),
            "picID" to (picture?.phote_id?:0 ).toString()
        ))
        dismiss()
    }

    override fun getImplLayoutId() = com.selveVex.gjq.R.layout.pop_report_album_layout
}
