/*
 * Glide bitmap transformation that center-crops an image to the requested size, then draws it as a
 * rounded rectangle with a fixed corner radius in pixels. transform runs the crop first, and
 * roundCrop paints the cropped bitmap through a shader onto a bitmap of the same size.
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
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

import kotlin.math.roundToInt

class GlideRoundTransform(val context: Context, val radius:Int) : BitmapTransformation() {

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap? {
        // Cropping first makes the rounded rectangle span the final output size, e.g. a 400x300
        // source with a 100x100 target yields a 100x100 rounded square.
        val centerCrop = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return roundCrop(pool,centerCrop)
    }
    private fun roundCrop(pool: BitmapPool,source: Bitmap?):Bitmap?{
        if (source == null) return null
        // A pooled ARGB_8888 bitmap of the source's size is reused when one is available; a new
        // bitmap is created only when the pool returns null.
        var result: Bitmap? = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }
        //创建画布
        val canvas = Canvas(result!!)
        //创建画笔
        val paint = Paint()
        //设置画笔的渲染器为BitmapShader
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //抗锯齿
        paint.isAntiAlias = true
        //矩形区域
        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        //绘制一个圆角矩形
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        return result
    }
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }

    fun getId(): String {
        // Joins the class name with the radius, e.g. radius 12 gives the class name followed by
        // 12.
        return javaClass.name + radius.toDouble().roundToInt()
    }
}
