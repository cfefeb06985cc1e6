/*
 * Draws a captcha image. Each createBitmap call puts CODE_LENGTH random characters from CHARS into
 * code and paints them on a white WIDTH by HEIGHT bitmap, then draws LINES random lines over them.
 * All callers share the one lazy instance, so code always matches the latest bitmap and must be
 * read before the next call.
 */
package com.selveVex.gjq

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import kotlin.random.Random

/**
 * 图形验证码：createBitmap 每次生成新的 code 并画出来
 */
class CodeUtils private constructor() {

    var code: String = ""
        private set

    fun createBitmap(): Bitmap {
        code = (1..CODE_LENGTH).map { CHARS[Random.nextInt(CHARS.length)] }.joinToString("")
        val bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 44f; isFakeBoldText = true }
        code.forEachIndexed { i, c ->
            paint.color = Color.rgb(Random.nextInt(160), Random.nextInt(160), Random.nextInt(160))
            // Each character sits 48 px to the right of the last, starting at x 20, so the x
            // values are 20, 68, 116 and 164. nextInt(-8, 8) shifts the baseline by -8 to 7, so y
            // runs from 42 to 57.
            canvas.drawText(c.toString(), 20f + i * 48f, 50f + Random.nextInt(-8, 8), paint)
        }
        repeat(LINES) {
            paint.color = Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
            paint.strokeWidth = 2f
            canvas.drawLine(Random.nextInt(WIDTH).toFloat(), Random.nextInt(HEIGHT).toFloat(),
                Random.nextInt(WIDTH).toFloat(), Random.nextInt(HEIGHT).toFloat(), paint)
        }
        return bitmap
    }

    companion object {
        private const val CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
        private const val CODE_LENGTH = 4
        private const val LINES = 4
        private const val WIDTH = 220
        private const val HEIGHT = 72
        private val sInstance by lazy { CodeUtils() }
        fun getInstance() = sInstance
    }
}
