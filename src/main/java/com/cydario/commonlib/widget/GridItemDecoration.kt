/*
 * RecyclerView decoration that spaces grid cells and paints a colored strip below each child.
 * Offsets depend on the column (position modulo spanCount) and are split so that all columns stay
 * the same width.
 */
package com.cydario.commonlib.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: hSpace between columns, vSpace between rows, painted in color; includeEdge adds
 * the spacing on the outer edges too.
 */
class GridItemDecoration(
    private val hSpace: Int,
    private val vSpace: Int,
    color: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layout managers other than GridLayoutManager are treated as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        // Removed items report NO_POSITION (-1) and get no offsets.
        if (position < 0) return
        // Column indices assume each item spans one column.
        val column = position % spanCount
        if (includeEdge) {
            // With edges, spanCount 3 and hSpace 30 give left/right offsets of 30/10, 20/20 and
            // 10/30. Each column loses 40, and every gap is 30.
            outRect.left = hSpace - column * hSpace / spanCount
            outRect.right = (column + 1) * hSpace / spanCount
            // Only the first row gets top spacing. Every row gets it at the bottom.
            if (position < spanCount) outRect.top = vSpace
            outRect.bottom = vSpace
        } else {
            // Without edges, the same numbers give 0/20, 10/10 and 20/0. Each column loses 20,
            // gaps are 30, and the outer edges get none.
            outRect.left = column * hSpace / spanCount
            outRect.right = hSpace - (column + 1) * hSpace / spanCount
            if (position >= spanCount) outRect.top = vSpace
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Paints a strip vSpace tall beneath each child. Column gaps are left unpainted.
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + vSpace).toFloat(), paint)
        }
    }
}
