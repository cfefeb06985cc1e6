/*
 * Computes MD5 digests of a string's UTF-8 bytes or of a whole file and renders them as lowercase
 * hex, two characters per byte, so every result is 32 characters.
 */
package com.cydario.baselib.help

import java.io.File
import java.io.FileInputStream
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Base {
    /**
     * MD5 加密
     * @param string String
     * @return String
     */

    fun md5(string: String): String {
        var md5Bytes: ByteArray
        try {
            val md = MessageDigest.getInstance("MD5")
            md5Bytes = md.digest(string.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            // Checked exceptions are rewrapped as unchecked ones, so callers need no try block.
            throw RuntimeException(e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
        return toHexString(md5Bytes)
    }

    private val hexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
        'a', 'b', 'c', 'd', 'e', 'f'
    )

    /**
     * MD5 加密
     * @param file Input File
     * @return String
     */
    fun md5(file: File): String {
        var digest: MessageDigest
        try {
            digest = MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
        // Opened before the try, so a missing file throws FileNotFoundException without reaching
        // the finally block.
        @Suppress("BlockingMethodInNonBlockingContext") val `in` =
            FileInputStream(file)
        val ch: FileChannel = `in`.channel
        try {
            // Maps the whole file read-only in one piece; an empty file yields the digest of no
            // input.
            val byteBuffer: ByteBuffer = ch.map(FileChannel.MapMode.READ_ONLY, 0, file.length())
            digest.update(byteBuffer)
            return toHexString(digest.digest())
        } finally {
            `in`.close()
            ch.close()
        }
    }


    fun toHexString(bytes: ByteArray?): String {
        if (bytes == null) {
            return ""
        }
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            // High nibble first, and masking with 0x0f drops sign extension, so byte -1 gives 'f'
            // then 'f'.
            sb.append(hexDigits[(b.toInt() shr 4) and 0x0f])
            sb.append(hexDigits[b.toInt() and 0x0f])
        }
        return sb.toString()
    }
}
