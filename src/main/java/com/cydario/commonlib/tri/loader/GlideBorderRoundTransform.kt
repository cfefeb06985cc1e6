/*
 * Turns each image Glide loads into a circle with an optional border ring. transform hands the
 * bitmap to circleCrop, which cuts out the centre square, fills a pooled or new square bitmap with
 * a circle painted from that square, and then strokes the ring if a border paint exists.
 */
package com.cydario.commonlib.tri.loader

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

import kotlin.math.min

class GlideBorderRoundTransform : BitmapTransformation {

    private var mBorderWidth = 0f
    private var mBorderPaint: Paint? = null

    /**
     * Leaves mBorderPaint null and mBorderWidth 0, so circleCrop draws no ring.
     */
    constructor() {}

    constructor(borderWidth: Int, borderColor: Int) : super() {
        // Converts the width from dp to pixels with the system density; for example, 2 at density
        // 3.0 gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth
        mBorderPaint = Paint()
        mBorderPaint!!.setDither(true)
        mBorderPaint!!.setAntiAlias(true)
        mBorderPaint!!.setColor(borderColor)
        mBorderPaint!!.setStyle(Paint.Style.STROKE)
        mBorderPaint!!.setStrokeWidth(mBorderWidth)
    }

    override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
    ): Bitmap? {
        return circleCrop(pool, toTransform)
    }

    // Crops the centre square into a circle and draws the optional border ring on it
    private fun circleCrop(pool: BitmapPool, source: Bitmap): Bitmap? {
        var source = source

        // Shrinks the side by half the border width; for example, a 100x80 source with a 6 px
        // border gives a side of 77.
        val size: Int = (min(source.width, source.height) - mBorderWidth / 2).toInt()
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2
        val squared = Bitmap.createBitmap(source, x, y, size, size)
        source = pool[size, size, Bitmap.Config.ARGB_8888]
                ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(source)
        val paint = Paint()
        paint.shader = BitmapShader(
                squared,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        )
        paint.isAntiAlias = true
        val r = size / 2f
        canvas.drawCircle(r, r, r, paint)
        if (mBorderPaint != null) {
            // Insets the radius by half the stroke so the whole ring stays inside the bitmap.
            val borderRadius: Float = r - mBorderWidth / 2
            canvas.drawCircle(r, r, borderRadius, mBorderPaint!!)
        }
        return source
    }

    fun getId(): String {
        return javaClass.name
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
