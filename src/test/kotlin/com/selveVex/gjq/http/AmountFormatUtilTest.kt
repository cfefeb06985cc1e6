/*
 * Checks that AmountFormatUtil.getRateReal gives "1"/"4" exactly and "1"/"3" to 34 decimal digits,
 * as strings.
 */
package com.selveVex.gjq.http

import org.junit.Assert.assertEquals
import org.junit.Test

class AmountFormatUtilTest {

    @Test
    fun anExactRateIsKeptAndARepeatingOneIsRounded() {
        assertEquals("0.25", AmountFormatUtil.getRateReal("1", "4"))
        assertEquals("0.3333333333333333333333333333333333", AmountFormatUtil.getRateReal("1", "3"))
    }
}
