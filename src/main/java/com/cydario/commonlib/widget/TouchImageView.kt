/*
 * ImageView that pinch-zooms between 1x and 4x around the fingers' focus point. Each scale step is
 * applied on top of the current image matrix. Multi-touch is consumed here, and single-finger
 * touches fall through.
 */
package com.cydario.commonlib.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that zooms with two fingers, between 1x and 4x around the pinch point.
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val zoom = Matrix()
    var currentScale = 1f
        private set

    private val detector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(d: ScaleGestureDetector): Boolean {
            // Clamps the running scale and derives the step actually applied. At 3.5x, a factor of
            // 1.5 aims for 5.25, which clamps to 4, so the step is 4/3.5 ≈ 1.14.
            val target = (currentScale * d.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            val factor = target / currentScale
            currentScale = target
            zoom.postScale(factor, factor, d.focusX, d.focusY)
            // The current matrix is copied before switching to MATRIX so that the first zoom
            // builds on the fitted layout. zoom is reset afterward so each step is applied once.
            val base = Matrix(imageMatrix)
            scaleType = ScaleType.MATRIX
            imageMatrix = base.apply { postConcat(zoom) }.also { zoom.reset() }
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Single-finger touches get ImageView's default handling.
        return if (event.pointerCount > 1 || detector.isInProgress) true else super.onTouchEvent(event)
    }

    companion object {
        const val MIN_SCALE = 1f
        const val MAX_SCALE = 4f
    }
}
