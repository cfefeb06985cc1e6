/*
 * Amount arithmetic, comparison and formatting on decimal strings, done with BigDecimal so that no
 * binary floating-point rounding creeps in. The arithmetic and comparison methods first replace a
 * null or empty argument with "0" or "0.00" and then parse it, so other non-numeric text still
 * throws NumberFormatException. Normal converts between yuan and fen strings of any length. Bank
 * pads fen to twelve characters through formatString with a left pad of "0". main prints four
 * sample conversions.
 */
package com.selveVex.gjq.http;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.MathContext;

public class AmountFormatUtil {
    // 长度不足position时，按direction补symbol（1为前补，其他为后补）
    public static String formatString(String param, int position, int direction, String symbol) {
        // Length is counted in bytes of the platform default charset, so a non-ASCII character can
        // count as more than one. A param already at or past position is returned unchanged. For
        // example, ("200", 12, 1, "0") prepends nine zeros and gives "000000000200".
        while (param.getBytes().length < position) {
            if (direction == 1) {
                param = symbol + param;

            } else {
                param += symbol;
            }
        }

        return param;
    }

    public static String addAmount(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            first = "0.00";
        }
        if (TextUtils.isEmpty(second)) {
            second = "0.00";
        }
        // The result keeps the larger input scale, so ("1.5", "") adds 0.00 and returns "1.50".
        // toString switches to exponent form for very small values, such as "1E-7".
        return new BigDecimal(first).add(new BigDecimal(second)).toString();
    }

    public static String minusAmount(String first, String second) {
        if (TextUtils.isEmpty(first)) {
            first = "0.00";
        }
        if (TextUtils.isEmpty(second)) {
            second = "0.00";
        }
        return new BigDecimal(first).subtract(new BigDecimal(second)).toString();
    }

    public static String minusAmountAboveZero(String firstParam, String secondParam) {
        if (TextUtils.isEmpty(firstParam)) {
            firstParam = "0.00";
        }
        if (TextUtils.isEmpty(secondParam)) {
            secondParam = "0.00";
        }
        String res = new BigDecimal(firstParam).subtract(new BigDecimal(secondParam)).toString();
        return res;
    }

    /**
     * @param param1 被减数
     * @param param2 减数
     * @return 减法结果
     */
    public static String getSubResult(String param1, String param2) {
        // Empty inputs default to "0" here, so ("", "") returns "0" where minusAmount returns
        // "0.00".
        if (TextUtils.isEmpty(param1)) {
            param1 = "0";
        }
        if (TextUtils.isEmpty(param2)) {
            param2 = "0";
        }
        String result = new BigDecimal(param1).subtract(new BigDecimal(param2)).toString();
        return result;
    }

    /**
     * @param param1 乘数1
     * @param param2 乘数2
     * @return 乘法结果
     */
    public static String getMultiResult(String param1, String param2) {
        if (TextUtils.isEmpty(param1)) {
            param1 = "0";
        }
        if (TextUtils.isEmpty(param2)) {
            param2 = "0";
        }
        // The product's scale is the sum of the input scales, so "1.50" times "2.0" gives "3.000".
        String result = new BigDecimal(param1).multiply(new BigDecimal(param2)).toString();
        return result;
    }

    /**
     * @param param1   被除数
     * @param param2   除数
     * @return 除法结果(四舍五入保留6位小数)
     */
    public static String getRate(String param1, String param2) {
        if (TextUtils.isEmpty(param1)) {
            param1 = "0";
        }
        if (TextUtils.isEmpty(param2)) {
            param2 = "0";
        }
        // Rounds half up to exactly six decimals, so ("1", "3") gives "0.333333" and ("2", "3")
        // gives "0.666667". A zero or empty divisor throws ArithmeticException.
        String result = new BigDecimal(param1).divide(new BigDecimal(param2), 6, BigDecimal.ROUND_HALF_UP).toString();
        return result;
    }

    public static String getRateReal(String param1, String param2) {
        if (TextUtils.isEmpty(param1)) {
            param1 = "0";
        }
        if (TextUtils.isEmpty(param2)) {
            param2 = "0";
        }
        // DECIMAL128 keeps 34 significant digits with half-even rounding instead of a fixed scale.
        // An exact quotient comes back short, so ("1", "4") gives "0.25". A zero divisor throws.
        String result = new BigDecimal(param1).divide(new BigDecimal(param2), MathContext.DECIMAL128).toString();
        return result;
    }

    /**
     * @param param1 参数1
     * @param param2 参数2
     * @return 比较参数1，参数2 返回小的值
     **/
    public static String getLessAmount(String param1, String param2) {
        if (TextUtils.isEmpty(param1)) {
            param1 = "0";
        }
        if (TextUtils.isEmpty(param2)) {
            param2 = "0";
        }
        // Returns one of the strings after defaulting, not a normalised value, and returns param1
        // on a tie. For example, ("2.0", "2") gives "2.0" and ("", "5") gives "0".
        return new BigDecimal(param1).compareTo(new BigDecimal(param2)) > 0 ?
                param2 : param1;
    }


    /**
     * @param param 参数
     * @return 判断参数是否等于 0.00
     **/
    public static boolean isAmountYuanZero(String param) {

        if (TextUtils.isEmpty(param)) {
            param = "0.00";
        }

        // compareTo ignores scale, so "0", "0.0" and "-0.00" all count as zero, unlike equals.
        return new BigDecimal(param).compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * @param param
     * @return 判断参数是否小于 0
     */
    public static boolean isAmountSmallZero(String param) {
        if (TextUtils.isEmpty(param)) {
            param = "0";
        }
        return new BigDecimal(param).compareTo(BigDecimal.ZERO) < 0;
    }

    /**
     * @param param
     * @return 判断参数是否大于 0
     */
    public static boolean isAmountBigZero(String param) {
        if (TextUtils.isEmpty(param)) {
            param = "0";
        }
        return new BigDecimal(param).compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * @param param
     * @return 判断参数是否等于 0
     */
    public static boolean isAmountEqualZero(String param) {
        if (TextUtils.isEmpty(param)) {
            param = "0";
        }
        return new BigDecimal(param).compareTo(BigDecimal.ZERO) == 0;
    }


    /**
     * @param paramA 第一个参数
     * @param paramB 第二个参数
     * @return 判断参数1 是否大于 参数2
     **/
    public static boolean isBigger(String paramA, String paramB) {
        if (TextUtils.isEmpty(paramA)) {
            paramA = "0.00";
        }
        if (TextUtils.isEmpty(paramB)) {
            paramB = "0.00";
        }

        return new BigDecimal(paramA).compareTo(new BigDecimal(paramB)) > 0;
    }

    public static boolean isAmountSame(String paramA, String paramB) {
        if (TextUtils.isEmpty(paramA)) {
            paramA = "0.00";
        }
        if (TextUtils.isEmpty(paramB)) {
            paramB = "0.00";
        }

        // Scale is ignored here too, so ("1.0", "1.00") is the same amount, while isBigger returns
        // false for it.
        return new BigDecimal(paramA).compareTo(new BigDecimal(paramB)) == 0;
    }

    /**
     * @param paramA 第一个参数
     * @param paramB 第二个参数
     * @return 判断参数1 大于等于 参数2（是否足额）
     **/
    public static boolean isBiggerAndEqual(String paramA, String paramB) {
        if (TextUtils.isEmpty(paramA)) {
            paramA = "0.00";
        }
        if (TextUtils.isEmpty(paramB)) {
            paramB = "0.00";
        }
        return new BigDecimal(paramA).compareTo(new BigDecimal(paramB)) >= 0;
    }


    public static boolean isAmountMinusEqualZero(String paramA, String paramB) {
        if (TextUtils.isEmpty(paramA)) {
            paramA = "0.00";
        }
        if (TextUtils.isEmpty(paramB)) {
            paramB = "0.00";
        }

        return new BigDecimal(paramA).compareTo(new BigDecimal(paramB)) == 0;
    }

    public static boolean isAmountFistBig(String paramA, String paramB) {
        if (TextUtils.isEmpty(paramA)) {
            paramA = "0.00";
        }
        if (TextUtils.isEmpty(paramB)) {
            paramB = "0.00";
        }

        // The difference is rendered to a string and tested again by isAmountBigZero, which gives
        // the same answer as isBigger.
        String minus = new BigDecimal(paramA).subtract(new BigDecimal(paramB)).toString();


        return isAmountBigZero(minus);
    }


    public static class Normal {

        /**
         * @param yuan 元
         * @return 龙珠数量
         **/
        public static String formatYuanToLongZhuCount(String yuan) {
            if (TextUtils.isEmpty(yuan)) {
                yuan = "0.00";
            }
            // Multiplies by 10 and strips trailing zeros, so "1.50" gives "15" and "0.05" gives
            // "0.5". toPlainString keeps "1.00" from coming out as "1E+1" and gives "10".
            return new BigDecimal(yuan).multiply(new BigDecimal(10)).stripTrailingZeros().toPlainString();
        }

        /**
         * 元转分
         *
         * @param amountYuan 元
         * @return 变长的分
         */
        public static String formatYuanToStringFen(String amountYuan) {
            if (TextUtils.isEmpty(amountYuan)) {
                amountYuan = "0.00";
            }
            BigDecimal yuan = new BigDecimal(amountYuan);
            // For example, "0.02" gives "2". A third decimal survives as a fraction of a fen, so
            // "0.015" gives "1.5".
            return yuan.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
        }

        /**
         * 分转元（四舍五入）
         *
         * @param amountFen 分
         * @return 元
         */
        public static String formatFenToStringYuan(String amountFen) {
            if (TextUtils.isEmpty(amountFen)) {
                amountFen = "0";
            }
            BigDecimal fen = new BigDecimal(amountFen);
            // Rounds half up to two decimals: "155" gives "1.55", "0" gives "0.00" and "0.5" gives
            // "0.01".
            return fen.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    public static class Bank {
        /**
         * 元转定长分
         *
         * @param amountYuan 元
         * @return 定长的分
         */
        public static String formatYuanToTwelveStringFen(String amountYuan) {
            if (TextUtils.isEmpty(amountYuan)) {
                amountYuan = "0.00";
            }
            BigDecimal yuan = new BigDecimal(amountYuan);
            String temp;
            // Any spelling of zero goes straight to "0" and so pads to twelve zeros. "2.00"
            // becomes "200" and then "000000000200".
            if (yuan.compareTo(new BigDecimal("0")) == 0) {
                temp = "0";
            } else {
                temp = yuan.multiply(new BigDecimal(100)).stripTrailingZeros().toPlainString();
            }
            temp = formatString(temp, 12, 1, "0");
            return temp;
        }

        /**
         * 分转定长分
         *
         * @param amountFen 分
         * @return 变成定长的分
         */
        public static String formatFenToTwelveStringFen(String amountFen) {
            if (TextUtils.isEmpty(amountFen)) {
                amountFen = "0";
            }
            // The string is padded without being parsed, so input of twelve or more characters
            // comes back as it is.
            String temp = formatString(amountFen, 12, 1, "0");
            return temp;
        }

        /**
         * 定长分转元（四舍五入）
         *
         * @param amountFen 分
         * @return 元
         */
        public static String formatTwelveFenToYuan(String amountFen) {
            if (TextUtils.isEmpty(amountFen)) {
                amountFen = "000000000000";
            }
            BigDecimal fen = new BigDecimal(amountFen);
            // Leading zeros parse away, so "000000000200" gives "2.00"; input longer than twelve
            // digits is accepted too.
            return fen.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
        }
    }

    /**
     * Runs one sample through each of four converters. "0.02" gives fen "2", "0" gives yuan
     * "0.00", "0.00" gives twelve zeros, and "0080000000001" gives "800000000.01".
     */
    public static void main(String[] args) {
        //2.00 -> 200 第一种
        System.out.println("======1=======>");
        String amountYuan = "0.02";
        System.out.println("amountYuan:" + amountYuan);
        String fenStr = Normal.formatYuanToStringFen(amountYuan);
        System.out.println("fenStr:" + fenStr);

        //200 -> 2 第一种
        System.out.println("======2=======>");
        String amountFen = "0";
        System.out.println("amountFen:" + amountFen);
        String yuanStr = Normal.formatFenToStringYuan(amountFen);
        System.out.println("yuanStr:" + yuanStr);

        //2.00 -> 0000 0000 0200 第二种
        System.out.println("======3=======>");
        String amountYuan2 = "0.00";
        System.out.println("amountYuan2:" + amountYuan2);
        String twelveFen = Bank.formatYuanToTwelveStringFen(amountYuan2);
        System.out.println("twelveFen:" + twelveFen);

        //0000 0000 0200 -> 2 第二种
        System.out.println("======4=======>");
        String amountFen2 = "0080000000001";
        System.out.println("amountFen2:" + amountFen2);
        String amountYuan3 = Bank.formatTwelveFenToYuan(amountFen2);
        System.out.println("amountYuan3:" + amountYuan3);
    }
}
