/*
 * Performs decimal arithmetic, rounding, formatting and comparison on values given as strings or
 * BigDecimal. Every string argument goes through stringToBig, which turns null, empty, ".", "-"
 * and any text BigDecimal cannot parse into zero, so string overloads treat bad input as 0 instead
 * of throwing. Results come back as BigDecimal for chaining into further calls, and the toString
 * and toFormatString methods turn them into display text rounded half up to a chosen scale.
 */
package com.bradelor.commen.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class BigDecimalUtil {
    public static BigDecimal add(String augend, String addend) {
        // Unparseable strings count as zero, so add("abc", "2") gives 2.
        BigDecimal augendValue = stringToBig(augend);
        BigDecimal addendValue = stringToBig(addend);

        return augendValue.add(addendValue);
    }

    public static BigDecimal add(BigDecimal augend, BigDecimal addend) {
        return augend.add(addend);
    }

    public static BigDecimal add(BigDecimal augend, String addend) {
        BigDecimal addendValue = stringToBig(addend);
        return augend.add(addendValue);
    }

    public static BigDecimal sub(String minuend, String subtrahend) {
        BigDecimal minuendValue = stringToBig(minuend);
        BigDecimal subtrahendValue = stringToBig(subtrahend);

        return minuendValue.subtract(subtrahendValue);
    }

    public static BigDecimal sub(BigDecimal minuend, BigDecimal subtrahend) {
        return minuend.subtract(subtrahend);
    }

    public static BigDecimal sub(BigDecimal minuend, String subtrahend) {
        BigDecimal subtrahendValue = stringToBig(subtrahend);
        return minuend.subtract(subtrahendValue);
    }

    public static BigDecimal sub(String minuend, BigDecimal subtrahend) {
        BigDecimal minuendValue = stringToBig(minuend);
        return minuendValue.subtract(subtrahend);
    }

    public static BigDecimal mul(String multiplicand, String multiplier) {
        BigDecimal multiplicandValue = stringToBig(multiplicand);
        BigDecimal multiplierValue = stringToBig(multiplier);

        return multiplicandValue.multiply(multiplierValue);
    }

    public static BigDecimal mul(BigDecimal multiplicand, String multiplier) {
        BigDecimal multiplierValue = stringToBig(multiplier);

        return multiplicand.multiply(multiplierValue);
    }


    /**
     * @param dividend 被除数
     * @param divisor  除数
     * @param scale    保留小数位数
     */
    public static BigDecimal div(String dividend, String divisor, int scale) {
        BigDecimal dividendValue = stringToBig(dividend);
        BigDecimal divisorValue = stringToBig(divisor);

        // FLOOR rounds toward negative infinity, so div("-7", "2", 0) gives -4 where divDown gives
        // -3; a divisor that parses to zero, an empty string included, makes divide throw
        // ArithmeticException.
        return dividendValue.divide(divisorValue, scale, RoundingMode.FLOOR);
    }

    /**
     * @param dividend 被除数
     * @param divisor  除数
     * @param scale    保留小数位数
     */
    public static BigDecimal divDown(String dividend, BigDecimal divisor, int scale) {
        BigDecimal dividendValue = stringToBig(dividend);

        // DOWN truncates toward zero whatever the sign: 7/3 at scale 2 gives 2.33 and -7/3 gives
        // -2.33.
        return dividendValue.divide(divisor, scale, RoundingMode.DOWN);
    }

    public static BigDecimal divDown(BigDecimal dividend, String divisor, int scale) {
        BigDecimal divisorValue = stringToBig(divisor);

        return dividend.divide(divisorValue, scale, RoundingMode.DOWN);
    }

    public static BigDecimal div(BigDecimal dividend, BigDecimal divisor, int scale) {
        return dividend.divide(divisor, scale, RoundingMode.FLOOR);
    }

    public static String toString(BigDecimal bigDecimal) {
        // Mode 4 is BigDecimal.ROUND_HALF_UP, so 1.005 becomes 1.01 and 0.004 becomes 0.00, which
        // the next check returns as "0".
        BigDecimal result = bigDecimal.setScale(2, 4);
        if (result.compareTo(BigDecimal.ZERO) == 0)
            return "0";

        // Stripping then printing plain avoids exponent form: 2.50 gives "2.5" and 100.00 gives
        // "100".
        return result.stripTrailingZeros().toPlainString();
    }

    public static String toFormatString(BigDecimal bigDecimal) {
        // Rounding half up to two places first means the pattern below only pads and never rounds
        // again: 2.5 prints "2.50", 3.456 prints "3.46".
        BigDecimal result = bigDecimal.setScale(2, 4).stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(result);
    }

    public static String toFormatString(String str) {
        if (isNumeric(str)) {
            BigDecimal result = stringToBig(str).setScale(2, 4).stripTrailingZeros();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            return decimalFormat.format(result);
        }
        // Null, empty, "." and "-" return "0.00" without reaching the parser.
        return "0.00";
    }

    public static String toString2(BigDecimal bigDecimal) {
        // Unlike toString, trailing zeros stay, so 2.5 prints "2.50" and 0 prints "0.00".
        return bigDecimal.setScale(2, 4).toPlainString();
    }

    public static String toString(BigDecimal bigDecimal, int scale) {
        // Rounds half up to the given scale before stripping: 1.2350 at scale 3 gives "1.235", at
        // scale 2 gives "1.24".
        return bigDecimal.setScale(scale, 4).stripTrailingZeros().toPlainString();
    }

    public static String toString(String str, int scale) {
        BigDecimal bigDecimal = stringToBig(str);
        return bigDecimal.setScale(scale, 4).stripTrailingZeros().toPlainString();
    }

    public static boolean isZero(String str) {
        if (!isNumeric(str)) {
            // Null, empty, "." and "-" count as zero; other unparseable text also ends up zero
            // because stringToBig returns ZERO for it.
            return true;
        }
        BigDecimal bigDecimal = stringToBig(str);
        return bigDecimal.compareTo(BigDecimal.ZERO) == 0;
    }

    public static boolean isNumeric(String str) {
        // Screens out only null, empty, a lone "." and a lone "-"; "abc" returns true, leaving the
        // parse to stringToBig.
        return !TextUtils.isEmpty(str) && !str.equals(".") && !str.equals("-");
    }

    public static int compare(String left, String right) {
        BigDecimal leftValue = stringToBig(left);
        BigDecimal rightValue = stringToBig(right);
        // compareTo ignores scale, so "2.0" and "2" return 0.
        return leftValue.compareTo(rightValue);
    }

    public static int compareAbs(String left, String right) {
        BigDecimal leftValue = stringToBig(left);
        BigDecimal rightValue = stringToBig(right);
        // Compares magnitudes only: ("-5", "3") returns 1.
        return leftValue.abs().compareTo(rightValue.abs());
    }

    public static int compare(BigDecimal left, String right) {
        BigDecimal rightValue = stringToBig(right);
        return left.compareTo(rightValue);
    }

    /**
     * Returns the larger of bigNumber and |number|. bigNumber itself is not made absolute: (-5,
     * "-3") gives 3.
     */
    public static BigDecimal getBigAbsNumber(BigDecimal bigNumber, String number) {
        BigDecimal bigAbsNumber = stringToBig(number).abs();
        if (bigNumber.compareTo(bigAbsNumber) > 0) {
            return bigNumber;
        }
        return bigAbsNumber;
    }

    public static int compare(BigDecimal left, BigDecimal right) {
        return left.compareTo(right);
    }

    public static BigDecimal stringToBig(String str) {
        if (BigDecimalUtil.isNumeric(str)) {
            try {
                return new BigDecimal(str);
            } catch (Exception e) {
                return BigDecimal.ZERO;
            }
        }
        return BigDecimal.ZERO;
    }
}
