// Stand-in for ShadowDrawable (com.sxu.shadowdrawable), which no registry serves: a rounded
// background with a blurred shadow offset below it.
package com.sxu.shadowdrawable

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View

class ShadowDrawable(
    private val bgColor: Int,
    private val radius: Int,
    shadowColor: Int,
    private val shadowRadius: Int,
    private val offsetX: Int,
    private val offsetY: Int
) : Drawable() {
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = shadowColor
        if (shadowRadius > 0) maskFilter = BlurMaskFilter(shadowRadius.toFloat(), BlurMaskFilter.Blur.NORMAL)
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = bgColor }
    private val rect = RectF()

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        rect.set(
            (bounds.left + shadowRadius - offsetX).toFloat(), (bounds.top + shadowRadius - offsetY).toFloat(),
            (bounds.right - shadowRadius - offsetX).toFloat(), (bounds.bottom - shadowRadius - offsetY).toFloat()
        )
    }

    override fun draw(canvas: Canvas) {
        val r = radius.toFloat()
        canvas.drawRoundRect(RectF(rect).apply { offset(offsetX.toFloat(), offsetY.toFloat()) }, r, r, shadowPaint)
        canvas.drawRoundRect(rect, r, r, bgPaint)
    }

    override fun setAlpha(alpha: Int) { bgPaint.alpha = alpha; shadowPaint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { bgPaint.colorFilter = colorFilter }
    override fun getOpacity() = PixelFormat.TRANSLUCENT

    companion object {
        @JvmStatic
        fun setShadowDrawable(view: View, bgColor: Int, radius: Int, shadowColor: Int, shadowRadius: Int, offsetX: Int, offsetY: Int) {
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            view.background = ShadowDrawable(bgColor, radius, shadowColor, shadowRadius, offsetX, offsetY)
        }
    }
}
