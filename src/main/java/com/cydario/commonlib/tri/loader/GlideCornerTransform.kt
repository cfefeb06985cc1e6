/*
 * Glide transformation that draws the source into a pooled bitmap of the same size through a
 * bitmap shader, clipped to a rounded rectangle. It then repaints square patches over any corners
 * flagged in setExceptCorner. The flags and radius feed the disk-cache key.
 */
package com.cydario.commonlib.tri.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Rounds the corners by radius pixels; setExceptCorner(true…) keeps that corner square.
 */
class GlideCornerTransform(val context: Context, private val radius: Float) : BitmapTransformation() {
    private var exceptLeftTop = false
    private var exceptRightTop = false
    private var exceptLeftBottom = false
    private var exceptRightBottom = false

    /**
     * Call this before the transform is used. The flags change both the drawing and the cache key.
     */
    fun setExceptCorner(leftTop: Boolean, rightTop: Boolean, leftBottom: Boolean, rightBottom: Boolean) {
        exceptLeftTop = leftTop
        exceptRightTop = rightTop
        exceptLeftBottom = leftBottom
        exceptRightBottom = rightBottom
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = toTransform.width
        val h = toTransform.height
        // outWidth and outHeight are ignored, so the output keeps the source size.
        val result = pool.get(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The sizes match, so the CLAMP shader maps source pixels one to one.
        canvas.drawRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, paint)
        val r = radius
        // Each patch is radius by radius at its corner and is drawn with the same shader, so the
        // cut-away area is refilled with source pixels and that corner stays square.
        if (exceptLeftTop) canvas.drawRect(0f, 0f, r, r, paint)
        if (exceptRightTop) canvas.drawRect(w - r, 0f, w.toFloat(), r, paint)
        if (exceptLeftBottom) canvas.drawRect(0f, h - r, r, h.toFloat(), paint)
        if (exceptRightBottom) canvas.drawRect(w - r, h - r, w.toFloat(), h.toFloat(), paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key holds the radius and all four flags, so different setups do not share cached
        // output.
        messageDigest.update("GlideCornerTransform$radius$exceptLeftTop$exceptRightTop$exceptLeftBottom$exceptRightBottom".toByteArray())
    }
}
