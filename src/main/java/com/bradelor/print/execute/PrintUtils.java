/*
 * Builds ESC/POS byte sequences for receipt lines laid out in two to five columns, and optionally
 * sends them to the printer through the printColumn and printTwo overloads. Each builder writes a
 * font-size command from initFontSize, then the GBK bytes of each column from getGbk. Columns
 * after the first are placed with setLocation at dot positions, using widths from
 * getStringPixLength (24 dots per CJK character, 12 for anything else). Each line ends with a
 * newline. The width fields and byteCommand are public, static and mutable, so changing them
 * alters every later line built here.
 */
package com.bradelor.print.execute;

import android.text.TextUtils;

import java.io.IOException;

import print.Print;

public class PrintUtils {
    /**
     * Line width in dots. getOffset right-aligns against it, and the wrap checks take the left
     * text's width modulo this value to find how far that text reaches on its last printed line.
     */
    public static int WIDTH = 384;
    /**
     * printThreeColumn uses this value in two ways: the middle column ends at dot 256, and the
     * head moves here before the extra newline when the left text would collide with the middle
     * column.
     */
    public static int WIDTH1 = 256;
    /**
     * printThreeColumn treats left text reaching past dot 192 on its last line as colliding with
     * the middle column.
     */
    public static int WIDTH2 = 192;
    public static int WIDTH3 = 240;

    /**
     * sp Command:characters
     */
    public static byte[][] byteCommand = {

            {0x1b, 0x40},//0.初始化打印机
            {27, 33, 0x30},
            {27, 33, 0x38},
            {27, 33, 0x31},
            {27, 33, 0x00},//4.选择正常号字体
            {29, 33, 0x01},//5.加大一倍字体
            {27, 33, 0x08},
            {29, 33, 0x10},//7.加大一倍字体
            {29, 33, 0x11},//8.加大一倍宽加大一倍高字体
            {29, 33, 0x22},//9.加大二倍宽加大二倍高字体
            {29, 33, 0x33},//10.加大三倍宽加大三倍高字体
            {29, 33, 0x44},//11.加大四倍宽加大四倍高字体
            {29, 33, 0x55},//12.加大五倍宽加大五倍高字体
            {29, 33, 0x66},//13.加大六倍宽加大六倍高字体
            {29, 33, 0x77},//14.加大七倍宽加大七倍高字体
            {29, 33, 0x22},//15.加大二倍宽加大二倍高字体
            {27, 123, 0x33},
            {29, 66, 0x44},
            {29, 66, 0x55},
            {27, 86, 0x66},
            {27, 86, 0x77},
            {0x0a},//21.换行
            {27, 0x61, 0},//22.居左打印
            {27, 0x61, 1},//23.居中打印
            {27, 0x61, 2},//24.居右打印
            {27, 0x45, 1},//25.进入加粗模式
            {27, 0x45, 0},//26.取消加粗模式
            {27, 100, 2},
            {29, 66, 0x00},//反向打印0
            {29, 66, 0x01},//反向打印1
            {0x1b, 50},//换行 1/6/寸行距
            {0x1d, 0x6b, 0x49},
    };

    /**
     * The printColumn overloads and printTwo only pass the bytes from the matching builder to
     * Print.WriteData. An encoding IOException from getGbk, or any exception from the write,
     * propagates to the caller.
     */
    public static void printColumn(String left, String middle, String right, int fontSize) throws Exception {
        Print.WriteData(printThreeColumn(left, middle, right, fontSize));
    }

    /**
     * Uses printTwoColumn, which pushes the right text to a new line when the left text reaches
     * past where the right text would start.
     */
    public static void printColumn(String left, String right, int fontSize) throws Exception {
        Print.WriteData(printTwoColumn(left, right, fontSize));
    }
    /**
     * Uses printTwoColumns, which breaks the line only when the left text, the right text and a
     * 12-dot gap together exceed WIDTH.
     */
    public static void printTwo(String left, String right, int fontSize) throws Exception {
        Print.WriteData( printTwoColumns(left, right, fontSize));
    }

    public static void printColumn(String left1, String left2, String middle, String right, int fontSize) throws Exception {
        Print.WriteData(printFourColumn(left1, left2, middle, right, fontSize));
    }

    public static void printColumn(String left1, String left2, String middle, String middle2, String right, int fontSize) throws Exception {
        Print.WriteData(printFiveColumn(left1, left2, middle, middle2, right, fontSize));
    }

    /**
     * 放置三列
     */
    public static byte[] printThreeColumn(String leftText, String centerText, String rightText, int size) throws IOException {
        // Write cursor into buf. Each arraycopy writes here and then advances it, so the bytes
        // appear exactly in copy order.
        int outputPosition = 0;

        // 200 bytes for the commands plus the GBK bytes of the three texts, so everything fits. The
        // whole array is returned, and bytes past outputPosition stay zero.
        byte[] buf = new byte[200 + getGbk(leftText).length + getGbk(centerText).length + getGbk(rightText).length];
        //字体大小设置
        byte[] bs = PrintUtils.initFontSize(size);
        // initFontSize returns a row of byteCommand itself, so it is copied into buf rather than
        // changed in place.
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        //左边内容
        bs = getGbk(leftText);

        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //判断左边内容是否超出范围
        int leftDiff = getStringPixLength(leftText) % WIDTH;
        // Example: 10 CJK characters measure 240 dots, 240 % 384 = 240 > 192, so the head moves to
        // 256 and a newline follows, and the middle column starts on the next line. A remainder of
        // 0 with non-empty text means whole lines are filled (16 CJK = 384), which also breaks.
        // Empty left text never breaks.
        if ((leftDiff > WIDTH2 || leftDiff == 0) && getStringPixLength(leftText) > 0) {
            bs = setLocation(WIDTH1);
            System.arraycopy(bs, 0, buf, outputPosition, bs.length);
            outputPosition += bs.length;
            //换行
            bs = getGbk("\n");
            System.arraycopy(bs, 0, buf, outputPosition, bs.length);
            outputPosition += bs.length;
        }

        //中间内容
        byte[] center = getGbk(centerText);
        // Right-aligns the middle text to end at dot 256. Example: "数量" is 48 dots, giving 208.
        // Text wider than 256 dots gives a negative value, which setLocation clamps to 0.
        int cPosition = WIDTH1 - getStringPixLength(centerText);
        bs = setLocation(cPosition);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        System.arraycopy(center, 0, buf, outputPosition, center.length);
        outputPosition += center.length;

        //右边内容
        byte[] rightlocation = setLocation(getOffset(rightText));
        // The right column is placed from its own width only, e.g. "12.50" is 60 dots and starts
        // at 324, regardless of where the middle text ended.
        System.arraycopy(rightlocation, 0, buf, outputPosition, rightlocation.length);
        outputPosition += rightlocation.length;
        bs = getGbk(rightText);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //换行
        bs = getGbk("\n");
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        return buf;
    }

    /**
     * 放置两列
     */
    public static byte[] printTwoColumn(String leftText, String rightText, int size) throws IOException {
        int outputPosition = 0;

        byte[] buf = new byte[200 + getGbk(leftText).length + getGbk(rightText).length];
        //字体大小设置
        byte[] bs = initFontSize(size);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        //左边内容
        bs = getGbk(leftText);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //判断左边内容是否超出范围

        int dif = getStringPixLength(leftText) % WIDTH;
        // Example: left "合计" is 48 dots and right "100" is 36 dots, so getOffset gives 348. Since
        // 48 <= 348, both stay on one line. When the remainder is larger, the right text is
        // prefixed with a newline and two tabs. A remainder of 0 includes empty left text, because
        // this check has no length guard.
        if (dif > getOffset(rightText) || dif == 0) {
            bs = getGbk("\n\t\t" + rightText);
        } else {
            bs = getGbk(rightText);
        }

        // The position move is copied before bs, so in the wrapped case it is emitted ahead of the
        // newline and tabs.
        byte[] rightlocation = setLocation(getOffset(rightText));
        System.arraycopy(rightlocation, 0, buf, outputPosition, rightlocation.length);
        outputPosition += rightlocation.length;

        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //换行
        bs = getGbk("\n");
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        return buf;
    }

    /**
     * 放置两列在同一行
     */
    public static byte[] printTwoColumns(String leftText, String rightText, int size) throws IOException {
        int outputPosition = 0;

        byte[] buf = new byte[200 + getGbk(leftText).length + getGbk(rightText).length];
        //字体大小设置
        byte[] bs = initFontSize(size);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        //左边内容
        bs = getGbk(leftText);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //判断左边内容和右边内容是否都超出显示范围
        boolean isCross = false;
        int leftDiff = getStringPixLength(leftText) % WIDTH;
        int rightPos = getStringPixLength(rightText);
        int f = leftDiff + rightPos;
        // Example with right "88.00" at 60 dots: a 300-dot left remainder gives 300 + 60 + 12 =
        // 372 <= 384, so both stay on one line. A 320-dot remainder gives 392, which sets isCross.
        if (f + 12 > WIDTH)   //左边内容和右边内容不在同一行了
        {
            isCross = true;
        }

        //换行
        bs = getGbk("\n");
        // The newline bytes are written only when isCross is set. Otherwise bs is simply
        // overwritten below.
        if (isCross) {
            System.arraycopy(bs, 0, buf, outputPosition, bs.length);
            outputPosition += bs.length;
        }

        //右边内容
        bs = getGbk(rightText);
        // Equal to getOffset(rightText), so the right text ends at dot 384. Text wider than WIDTH
        // clamps to dot 0.
        byte[] rightlocation = setLocation(WIDTH - rightPos);
        System.arraycopy(rightlocation, 0, buf, outputPosition, rightlocation.length);
        outputPosition += rightlocation.length;
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //换行
        bs = getGbk("\n");
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        return buf;
    }

    /**
     * 放置四列
     */
    public static byte[] printFourColumn(String left1, String left2, String middle, String right, int size) throws IOException {
        // Null columns become "", so the measuring and encoding below see empty text, which has
        // width 0 and no bytes.
        left1 = left1 == null ? "" : left1;
        left2 = left2 == null ? "" : left2;
        middle = middle == null ? "" : middle;
        right = right == null ? "" : right;

        //制定一个字节数组
        int outputPosition = 0;
        byte[] buf = new byte[200 + getGbk(left1).length + getGbk(left2).length + getGbk(middle).length + getGbk(right).length];
        //字体大小设置
        byte[] bs = initFontSize(size);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        //左边内容1
        bs = getGbk(left1);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //判断左边内容是否超出范围

        int leftLength = getStringPixLength(left1);
        int leftDiff = leftLength % WIDTH;
        // A remainder modulo WIDTH is below 384, so this branch runs only when a non-empty left1
        // fills whole lines exactly, e.g. 16 CJK characters = 384 dots.
        if ((leftDiff > 384 || leftDiff == 0) && leftLength > 0) {
            left2 = "\n\t\t" + left2;
        }
        byte[] left = getGbk(left2);
        // left2 ends at dot 504 and middle at dot 636. Example: "规格" is 48 dots, giving 456. After
        // the wrap prefix, the newline and two tabs add 3 × 12 = 36 dots to the measured width,
        // which moves the start 36 dots left.
        int leftPosition = 504 - getStringPixLength(left2);
        byte[] leftLocation = setLocation(leftPosition);
        System.arraycopy(leftLocation, 0, buf, outputPosition, leftLocation.length);
        outputPosition += leftLocation.length;
        System.arraycopy(left, 0, buf, outputPosition, left.length);
        outputPosition += left.length;

        //两边拉开中间放中间的内容
        byte[] center = getGbk(middle);
        int cPosition = 636 - getStringPixLength(middle);
        bs = setLocation(cPosition);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        System.arraycopy(center, 0, buf, outputPosition, center.length);
        outputPosition += center.length;

        //右边内容
        byte[] rightlocation = setLocation(getOffset(right));
        System.arraycopy(rightlocation, 0, buf, outputPosition, rightlocation.length);
        outputPosition += rightlocation.length;
        bs = getGbk(right);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //换行
        bs = getGbk("\n");
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        return buf;
    }

    /**
     * 放置五列
     */
    public static byte[] printFiveColumn(String left1, String left2, String middle1, String middle2, String right, int size) throws IOException {
        left1 = left1 == null ? "" : left1;
        left2 = left2 == null ? "" : left2;
        middle1 = middle1 == null ? "" : middle1;
        middle2 = middle2 == null ? "" : middle2;
        right = right == null ? "" : right;

        //制定一个字节数组
        int outputPosition = 0;
        byte[] buf = new byte[200 + getGbk(left1).length + getGbk(left2).length + getGbk(middle1).length + getGbk(middle2).length + getGbk(right).length];
        //字体大小设置
        byte[] bs = initFontSize(size);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        //左边内容1
        bs = getGbk(left1);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //判断左边内容是否超出范围
        int leftLength = getStringPixLength(left1);
        int leftDiff = leftLength % WIDTH;
        // Example: 8 CJK characters are 192 dots, 192 > 168, so left2 moves to a new line behind
        // two tabs. 7 CJK characters (168 dots) stay on the line.
        if ((leftDiff > 168 || leftDiff == 0) && leftLength > 0) {
            left2 = "\n\t\t" + left2;
        }
        byte[] left = getGbk(left2);
        // left2 ends at dot 270. Example: "2" is 12 dots and starts at 258.
        int leftPosition = 270 - getStringPixLength(left2);
        byte[] leftLocation = setLocation(leftPosition);
        System.arraycopy(leftLocation, 0, buf, outputPosition, leftLocation.length);
        outputPosition += leftLocation.length;
        System.arraycopy(left, 0, buf, outputPosition, left.length);
        outputPosition += left.length;

        //两边拉开中间放中间的内容
        byte[] center1 = getGbk(middle1);
        // middle1 ends at dot 372, so "单价" (48 dots) starts at 324.
        int cPosition = 372 - getStringPixLength(middle1);
        bs = setLocation(cPosition);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        System.arraycopy(center1, 0, buf, outputPosition, center1.length);
        outputPosition += center1.length;

        //两边拉开中间放中间的内容
        byte[] center2 = getGbk(middle2);
        // middle2 ends at dot 474, using the same subtraction as the columns before it.
        int cPosition2 = 474 - getStringPixLength(middle2);
        bs = setLocation(cPosition2);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;
        System.arraycopy(center2, 0, buf, outputPosition, center2.length);
        outputPosition += center2.length;

        //右边内容
        byte[] rightlocation = setLocation(getOffset(right));
        System.arraycopy(rightlocation, 0, buf, outputPosition, rightlocation.length);
        outputPosition += rightlocation.length;
        bs = getGbk(right);
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        //换行
        bs = getGbk("\n");
        System.arraycopy(bs, 0, buf, outputPosition, bs.length);
        outputPosition += bs.length;

        return buf;
    }

    /**
     * Counts UTF-16 chars rather than code points. Example: "合计: 12" gives 2 × 24 + ':' 12 + ' '
     * 12 + "12" 24 = 96 dots. Null or empty text gives 0.
     */
    public static int getStringPixLength(String str) {
        int strLength = 0;
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        for (int i = 0; i < str.length(); ++i) {
            if (isChinese(str.charAt(i))) {
                strLength += 24;
            } else {
                strLength += 12;
            }
        }
        return strLength;
    }

    /**
     * Start position that right-aligns text against WIDTH. Example: "备注" gives 384 - 48 = 336. Text
     * wider than 384 gives a negative value.
     */
    public static int getOffset(String text) {
        return WIDTH - getStringPixLength(text);
    }

    public static boolean isChinese(char a) {
        // Characters in any of these blocks count as double width. That covers CJK ideographs, CJK
        // symbols and punctuation, half- and full-width forms, and general punctuation, so "…"
        // also measures 24 dots.
        if (Character.UnicodeBlock.of(a) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                Character.UnicodeBlock.of(a) == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                Character.UnicodeBlock.of(a) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                Character.UnicodeBlock.of(a) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B ||
                Character.UnicodeBlock.of(a) == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                Character.UnicodeBlock.of(a) == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
                Character.UnicodeBlock.of(a) == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
            return true;
        }
        return false;
    }

    /**
     * Builds the ESC/POS ESC $ command (27, 36, nL, nH), which moves the print head to an absolute
     * dot position. Example: 414 gives 414 % 256 = 158 and 414 / 256 = 1, so 27 36 158 1. A
     * negative loc such as -12 is treated as 0.
     */
    public static byte[] setLocation(int loc) {
        byte[] location = new byte[4];
        location[0] = 27;
        location[1] = 36;
        loc = Math.max(loc, 0);
        location[2] = (byte) (loc % 256);
        location[3] = (byte) (loc / 256);


        return location;
    }

    /**
     * 2 selects row 24 and 1 selects row 23. Any other value, including 0 and negatives, selects
     * row 22. The returned array is the table row itself, so a caller changing it changes
     * byteCommand.
     */
    public static byte[] initAlignment(int alignment) {
        switch (alignment) {
            case 2:
                return byteCommand[24];
            case 1:
                return byteCommand[23];
            default:
                return byteCommand[22];
        }
    }

    public static byte[] initFontSize(int size) {
        // 3, 2 and 1 select rows 8, 7 and 5. Any other value, including 0, selects row 4. Every
        // builder above writes this first, so the size applies to the whole line.
        switch (size) {
            case 3:
                return byteCommand[8];
            case 2:
                return byteCommand[7];
            case 1:
                return byteCommand[5];
            default:
                return byteCommand[4];
        }
    }


    public static byte[] getGbk(String text) throws IOException {

        // Null or empty text yields a zero-length array, which the builders use to size buf. A
        // runtime without the GBK charset throws UnsupportedEncodingException, an IOException.
        if (TextUtils.isEmpty(text))
            return "".getBytes("GBK");

        return text.getBytes("GBK");
    }

    /**
     * Sizes 1 and 3 return the same dash line and size 2 the longest. Any other size returns the
     * shortest.
     */
    public static String getDashed(int size) {
        if (size == 3)
            return "------------------------------------------------";

        if (size == 2)
            return "---------------------------------------------------------------------";

        if (size == 1)
            return "------------------------------------------------";


        return "--------------------------------";
    }

    /**
     * Follows getDashed: sizes 1 and 3 share one line of '=' and size 2 is the longest. Any other
     * size gets the shortest.
     */
    public static String getDoublet(int size) {

        if (size == 3)
            return "================================================";

        if (size == 2)
            return "=====================================================================";

        if (size == 1)
            return "================================================";


        return "================================";
    }

}
