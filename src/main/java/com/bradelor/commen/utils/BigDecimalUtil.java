package com.bradelor.commen.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * String overloads go through stringToBig, so null, blank, ".", "-" and unparseable text all count
 * as zero instead of throwing.
 */
public class BigDecimalUtil {
    public static BigDecimal add(String str1, String str2) {
        BigDecimal bigDecimal1 = stringToBig(str1);
        BigDecimal bigDecimal2 = stringToBig(str2);

        BigDecimal result = bigDecimal1.add(bigDecimal2);
        return result;
    }

    public static BigDecimal add(BigDecimal price, BigDecimal group2) {
        BigDecimal result = price.add(group2);
        return result;
    }

    public static BigDecimal add(BigDecimal price, String group2) {
        BigDecimal bigDecimal2 = stringToBig(group2);
        BigDecimal result = price.add(bigDecimal2);
        return result;
    }

    public static BigDecimal sub(String str1, String str2) {
        BigDecimal bigDecimal1 = stringToBig(str1);
        BigDecimal bigDecimal2 = stringToBig(str2);

        BigDecimal result = bigDecimal1.subtract(bigDecimal2);
        return result;
    }

    public static BigDecimal sub(BigDecimal price, BigDecimal group2) {
        BigDecimal result = price.subtract(group2);
        return result;
    }

    public static BigDecimal sub(BigDecimal price, String group2) {
        BigDecimal bigDecimal2 = stringToBig(group2);
        BigDecimal result = price.subtract(bigDecimal2);
        return result;
    }

    public static BigDecimal sub(String group2, BigDecimal price) {
        BigDecimal bigDecimal2 = stringToBig(group2);
        BigDecimal result = bigDecimal2.subtract(price);
        return result;
    }

    public static BigDecimal mul(String str1, String str2) {
        BigDecimal bigDecimal1 = stringToBig(str1);
        BigDecimal bigDecimal2 = stringToBig(str2);

        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return result;
    }

    public static BigDecimal mul(BigDecimal bigDecimal, String str2) {
        BigDecimal bigDecimal1 = stringToBig(str2);

        BigDecimal result = bigDecimal.multiply(bigDecimal1);
        return result;
    }


    /**
     * @param str1  被除数
     * @param str2  除数
     * @param scale 保留小数位数
     */
    public static BigDecimal div(String str1, String str2, int scale) {
        BigDecimal bigDecimal1 = stringToBig(str1);
        BigDecimal bigDecimal2 = stringToBig(str2);

        // FLOOR rounds toward negative infinity, so -7/2 at scale 0 gives -4, while divDown gives
        // -3. A zero or blank divisor throws ArithmeticException.
        BigDecimal result = bigDecimal1.divide(bigDecimal2, scale, RoundingMode.FLOOR);
        return result;
    }

    /**
     * @param str1  被除数
     * @param str2  除数
     * @param scale 保留小数位数
     */
    public static BigDecimal divDown(String str1, BigDecimal str2, int scale) {
        BigDecimal bigDecimal1 = stringToBig(str1);

        // DOWN truncates toward zero: 7/3 at scale 2 gives 2.33, and -7/3 gives -2.33.
        BigDecimal result = bigDecimal1.divide(str2, scale, RoundingMode.DOWN);
        return result;
    }

    public static BigDecimal divDown(BigDecimal bigDecimal1, String str2, int scale) {
        BigDecimal bigDecimal2 = stringToBig(str2);

        BigDecimal result = bigDecimal1.divide(bigDecimal2, scale, RoundingMode.DOWN);
        return result;
    }

    public static BigDecimal div(BigDecimal bigDecimal1, BigDecimal bigDecimal2, int scale) {
        BigDecimal result = bigDecimal1.divide(bigDecimal2, scale, RoundingMode.FLOOR);
        return result;
    }

    public static String toString(BigDecimal bigDecimal) {
        // 4 is the HALF_UP rounding constant, so 2.345 becomes 2.35. Zero is returned as "0"
        // directly; for example, 0.004 rounds to 0.00 and yields "0".
        BigDecimal result = bigDecimal.setScale(2, 4);
        if (result.compareTo(BigDecimal.ZERO) == 0)
            return "0";

        // 12.50 gives "12.5"; toPlainString keeps 100 as "100" rather than the "1E+2" form that
        // stripTrailingZeros produces.
        return result.stripTrailingZeros().toPlainString();
    }

    public static String toFormatString(BigDecimal bigDecimal) {
        // DecimalFormat("0.00") pads back to two places, so 3 gives "3.00" and 2.5 gives "2.50".
        // The decimal separator follows the default locale.
        BigDecimal result = bigDecimal.setScale(2, 4).stripTrailingZeros();
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        String p = decimalFormat.format(result);
        return p;
    }

    public static String toFormatString(String str) {
        if (isNumeric(str)) {
            BigDecimal result = stringToBig(str).setScale(2, 4).stripTrailingZeros();
            DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            String p = decimalFormat.format(result);
            return p;
        }
        // Blank, "." and "-" all give "0.00".
        return "0.00";
    }

    public static String toString2(BigDecimal bigDecimal) {
        // Trailing zeros are kept here: 3 gives "3.00".
        return bigDecimal.setScale(2, 4).toPlainString();
    }

    public static String toString(BigDecimal bigDecimal, int scale) {
        return bigDecimal.setScale(scale, 4).stripTrailingZeros().toPlainString();
    }

    public static String toString(String str, int scale) {
        BigDecimal bigDecimal2 = stringToBig(str);
        return bigDecimal2.setScale(scale, 4).stripTrailingZeros().toPlainString();
    }

    /**
     * Blank, "." and "-" count as zero. Unparseable text also yields true, because stringToBig
     * maps it to zero.
     */
    public static boolean isZero(String str) {
        if (!isNumeric(str)) {
            return true;
        }
        BigDecimal bigDecimal = stringToBig(str);
        return bigDecimal.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * This only rejects blank text and a bare "." or "-". It does not check that the text parses,
     * so callers relying on it must handle parse failure themselves.
     */
    public static boolean isNumeric(String str) {
        return !TextUtils.isEmpty(str) && !str.equals(".") && !str.equals("-");
    }

    public static int compare(String str1, String str2) {
        BigDecimal bigDecimal1 = stringToBig(str1);
        BigDecimal bigDecimal2 = stringToBig(str2);
        return bigDecimal1.compareTo(bigDecimal2);
    }

    public static int compareAbs(String str1, String str2) {
        BigDecimal bigDecimal1 = stringToBig(str1);
        BigDecimal bigDecimal2 = stringToBig(str2);
        return bigDecimal1.abs().compareTo(bigDecimal2.abs());
    }

    public static int compare(BigDecimal bigDecimal, String str2) {
        BigDecimal bigDecimal2 = stringToBig(str2);
        return bigDecimal.compareTo(bigDecimal2);
    }

    /**
     * Returns the larger of bigNumber and |str2|. bigNumber itself is not made absolute: (-5,
     * "-3") gives 3.
     */
    public static BigDecimal getBigAbsNumber(BigDecimal bigNumber, String str2) {
        BigDecimal bigDecimal2 = stringToBig(str2);
        BigDecimal bigAbsNumber = bigDecimal2.abs();
        if (bigNumber.compareTo(bigAbsNumber) > 0) {
            return bigNumber;
        }
        return bigAbsNumber;
    }

    public static int compare(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        return bigDecimal1.compareTo(bigDecimal2);
    }

    /**
     * Never throws: null, blank, ".", "-" and unparseable text all give ZERO.
     */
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
