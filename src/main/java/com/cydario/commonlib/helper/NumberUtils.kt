/*
 * Formats a Double to two decimals with half-up rounding. BigDecimal(Double) keeps the exact
 * binary value, so 2.675 gives "2.67".
 */
package com.cydario.commonlib.helper

import java.math.BigDecimal
import java.math.RoundingMode

object NumberUtils {
    /**
     * 保留两位小数
     */
    fun roundStr(value: Double): String =
        BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString()
}
