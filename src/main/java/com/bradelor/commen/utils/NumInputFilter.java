/*
 * Limits a decimal number typed into a text field to dotBeforLength digits before the separator
 * and length digits after it. dotBeforLength is 9 unless changed, and a value of 0 or less removes
 * that limit. Both '.' and ',' count as the separator. Android calls filter on each edit;
 * returning null keeps the typed text and "" drops it.
 */
package com.bradelor.commen.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制数字输入的整数位数和小数位数
 */
public class NumInputFilter implements InputFilter {

    public int dotBeforLength = 9;
    public int length = 0;

    /**
     * @param dotLength 小数点后面的数字长度
     */
    public NumInputFilter(int dotLength) {
        length = dotLength;
    }

    /**
     * source 输入的字符串，start 输入字符串的开始位置，end 输入字符串的结束位置（不包含end）
     * dest 输出框中原来的内容，dstart 原内容的开始光标位置，dend 原内容的结束光标位置
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        //如果source为 "" 或者 source.length() == 0 或者 "".equals(source.toString())为真
        if ("".equals(source.toString())) {
            return null;
        }

        int destLength = dest.length();
        // Replacing the whole content, as setText or select-all followed by typing does, is
        // accepted without any check.
        if (dstart == 0 && dend == destLength) {
            return null;
        }

        int index = -1;
        //寻找字符串中小数点的位置
        for (int i = 0; i < destLength; i++) {
            char c = dest.charAt(i);
            // index ends up equal to the number of characters before the first separator, or -1
            // when there is none.
            if (c == '.' || c == ',') {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            if (source.equals(".") || source.equals(",")) {
                return ""; // 已经存在小数点的情况下，不能够再输入.或者,
            }

            // 找到小数点的情况下，在小数点前输入时限制整数位数
            if (dend <= index) {
                // index counts the integer digits, so with "123456789.5" typing another digit
                // before the separator gives 9 + 1 > 9 and is dropped.
                if (dotBeforLength > 0 && (index + source.length()) > dotBeforLength) {
                    return "";
                }

                return null;
            }

            // destLength - index counts the separator plus the existing decimals. With length 2,
            // "1.2" gives 2 and accepts another character, while "1.23" gives 3 and rejects it.
            if ((destLength - index) <= length) {
                return null;
            } else {
                return "";
            }
        } else { // 没有找到小数点的情况下，超出了小数点前面允许的位数，不允许输入
            // A first separator is always let through; anything else is dropped once it would push
            // the digit count past dotBeforLength.
            if (!source.equals(".") && !source.equals(",")
                    && dotBeforLength > 0 && (destLength + source.length()) > dotBeforLength) {
                return "";
            }

            return null;
        }
    }

}
