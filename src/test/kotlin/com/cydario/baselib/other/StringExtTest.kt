/*
 * Pins the string extension rules for phone numbers, passwords, text filtering and all-Chinese
 * text.
 */
package com.cydario.baselib.other

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The input rules that login and registration rest on. */
class StringExtTest {

    @Test
    fun mobileNumbersAreElevenDigitsStartingWithOneThenTwoToNine() {
        assertTrue("13812345678".isMobileNo())
        // A second digit of 1 fails, as do 10 or 12 digits and a trailing letter.
        assertFalse("11812345678".isMobileNo())
        assertFalse("1381234567".isMobileNo())
        assertFalse("138123456789".isMobileNo())
        assertFalse("1381234567a".isMobileNo())
    }

    @Test
    fun passwordsOfOnlyDigitsOrOnlyLettersAreFlagged() {
        // isPsd is true for a string of only digits or only letters, and false once they are mixed
        // or another sign appears.
        assertTrue("123456".isPsd())
        assertTrue("abcDEF".isPsd())
        assertFalse("abc123".isPsd())
        assertFalse("abc_12".isPsd())
    }

    @Test
    fun textRulesKeepWordsAndReadWholeChineseText() {
        // stringFilter drops the comma, the full-width exclamation mark and the brackets, but
        // keeps spaces, letters and Chinese.
        assertEquals("Hi 你好", "Hi, 你好！".stringFilter())
        assertEquals("ab", "a[b]".stringFilter())
        assertTrue("你好世界".isChinese())
        assertFalse("你好a".isChinese())
    }
}
