/*
 * Shared base for printers that drive the static print.Print command API. The constructor builds
 * the dash lines from the setting width and writes pixel widths into PrintUtils' static fields.
 * The helpers wrap text, column, bitmap and line-feed commands. A subclass supplies print(), and
 * PrintThread calls initialize, print, printBitmap, printAuth and clearData in that order for each
 * copy. Because the widths are static, the BasePrint built last sets them for every printer that
 * follows.
 */
package com.bradelor.print.execute;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bradelor.print.bean.PrintSettingBean;

import print.Print;

public abstract class BasePrint implements IPrintExecute {
    public String TAG=getClass().getSimpleName();
    public String mDashSingle;//分割线（单）
    public String mDashDouble;//分割线（双）
    /**
     * The constructor reads this at once, so it must not be null; the text helpers read its
     * fontSize on every call.
     */
    public PrintSettingBean mSetting;
    /**
     * Set through setSignBitmap; when it is null, printSignBitmap prints nothing.
     */
    public Bitmap mSignBitmap;
    public Bitmap mShopCodeImage;

    public BasePrint(PrintSettingBean setting) {
        this.mSetting = setting;
        int width = setting.width;
        mDashSingle = PrintUtils.getDashed(width);  // 位置宽度
        mDashDouble = PrintUtils.getDoublet(width); // 位置宽度
        // Widths 1 and 3 share the middle set of pixel widths and 2 gets the largest set. Any
        // other value, including 0, falls back to 384 pixels.
        switch (width){
            case 1:
            case 3:
                PrintUtils.WIDTH=530;
                PrintUtils.WIDTH1=353;
                PrintUtils.WIDTH2=300;
                PrintUtils.WIDTH3=320;
                break;
            case 2:
                PrintUtils.WIDTH=828;
                PrintUtils.WIDTH1=576;
                PrintUtils.WIDTH2=288;
                PrintUtils.WIDTH3=414;
                break;
            default:
                PrintUtils.WIDTH=384;
                PrintUtils.WIDTH1=256;
                PrintUtils.WIDTH2=192;
                PrintUtils.WIDTH3=240;
                break;
        }
    }

    /**
     * 打印条形码
     */
    public void printBarCode(int barCodeType, String barCodeData, int horizontalTimes, int nVerticalTimes, int printContent, int outputMth) throws Exception {
        Print.PrintBarCode(barCodeType, barCodeData, horizontalTimes, nVerticalTimes, printContent, outputMth);
    }

    /**
     * 初始化打印机
     */
    @Override
    public void initialize() throws Exception {
        Print.Initialize();  // 初始化
        setLineSpace();
        // The encoding is set after Initialize, so all text sent afterwards goes out as gb2312.
        Print.LanguageEncode = "gb2312";
        Print.SetCharacterSet((byte) 0);
        // Two blank lines are fed before the body prints.
        for (int i = 0; i < 2; i++) {
            lineFeed();
        }
    }

    /**
     * 打印位图
     */
    @Override
    public void printBitmap(Bitmap bitmap) throws Exception {
        // For width 2 no trailing bitmap is printed at all. For any other width the printer is
        // re-initialized and centered before the image.
        if (mSetting.width != 2) {
            final int align = 1; // 居中
            Print.Initialize(); // 初始化
            setLineSpace();
            Print.WriteData(PrintUtils.initAlignment(align));
            Print.PrintBitmap(bitmap, 1, 0);
        }
    }

    @Override
    public void printAuth(boolean hasBit) throws Exception {
        // Both branches give 3, so three line feeds follow whatever hasBit is.
        int f = hasBit ? 3 : 3;
        for (int i = 0; i < f; i++) {
            lineFeed();
        }
    }

    public void lineFeed() throws Exception {
        Print.PrintAndLineFeed();
    }

    //居中
    public void printAlign() throws Exception {
        Print.WriteData(PrintUtils.initAlignment(1));
    }

    public void selectFont() throws Exception {
        Print.SetCharacterSize(mSetting.fontSize);
    }

    /**
     * 打印单分割线
     */
    public void printDashSingle() throws Exception {
        printTxt(mDashSingle);
    }

    /**
     * 打印双分割线
     */
    public void printDashDouble() throws Exception {
        printTxt(mDashDouble);
    }

    public void printTxt(String text) throws Exception {
        // Size and line spacing are applied even when the text is null or empty, which then prints
        // nothing.
        Print.SetCharacterSize(mSetting.fontSize);
        setLineSpace();
        if (!TextUtils.isEmpty(text))
            Print.PrintText(text);
    }

    /**
     * Unlike the one-argument overload, this one leaves the character size and line spacing as
     * they are.
     */
    public void printTxt(String text, int align, int maximumNumberOfCahracters, int textFormatting) throws Exception {
        if (!TextUtils.isEmpty(text))
            Print.PrintText(text, align, maximumNumberOfCahracters, textFormatting);
    }

    /**
     * 打印回车
     */
    public void printEnter() throws Exception {
        setLineSpace();
        lineFeed();
    }

    /**
     * 打印三列格式
     */
    public void printColumn(String column1, String column2, String column3) throws Exception {
        // Uses the configured font size; the overloads below take an explicit one.
        PrintUtils.printColumn(column1, column2, column3, mSetting.fontSize);
    }

    public void printColumn(String column1, String column2, String column3, int fontSize) throws Exception {
        PrintUtils.printColumn(column1, column2, column3, fontSize);
    }

    /**
     * 打印四列格式
     */
    public void printColumn(String column1, String column2, String column3, String column4, int fontSize) throws Exception {
        PrintUtils.printColumn(column1, column2, column3, column4, fontSize);
    }

    /**
     * 打印五列格式
     */
    public void printColumn(String column1, String column2, String column3, String column4, String column5, int fontSize) throws Exception {
        PrintUtils.printColumn(column1, column2, column3, column4, column5, fontSize);
    }

    /**
     * 打印两列格式
     */
    public void printColumn(String column1, String column2, int fontSize) throws Exception {
        PrintUtils.printColumn(column1, column2, fontSize);
    }

    @Override
    public void clearData() {
        try {
            // Exceptions are only logged, so a failed clear does not end PrintThread's copy loop.
            Print.ClearPageModePrintAreaData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSignBitmap(Bitmap bitmap) {
        mSignBitmap = bitmap;
    }

    @Override
    public void setShopCodeImage(Bitmap shopCodeImage) {
        this.mShopCodeImage = shopCodeImage;
    }

    public void printSignBitmap() throws Exception {
        if (mSignBitmap != null) {
            // Left-aligned, unlike the centered trailing bitmap in printBitmap.
            final int align = 0x00; // 居左
            Print.Initialize(); // 初始化
            setLineSpace();
            Print.WriteData(PrintUtils.initAlignment(align));
            Print.PrintBitmap(mSignBitmap, 1, 0);
        }
    }

    public void printMidDash(String text) throws Exception {
        // Null becomes an empty string, so the width measurement below always gets a value.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        StringBuilder stringBuilder;
        int pixLength = PrintUtils.getStringPixLength(text);
        if (pixLength < PrintUtils.WIDTH) { // 文字短于一行时两侧补横线
            // With WIDTH 384 and text measuring 96 pixels, left is 288 / 24 = 12. That gives 10
            // dashes, two spaces, the text, two spaces and 10 more dashes.
            int left = (PrintUtils.WIDTH - pixLength) / 24;
            stringBuilder = new StringBuilder();
            // When left is 2 or less, the text is near full width and falls through to plain
            // printing without dashes.
            if (left > 2) {
                for (int i = 0, len = left - 2; i < len; i++) {
                    stringBuilder.append("-");
                }
                stringBuilder.append("  ");
                stringBuilder.append(text);
                stringBuilder.append("  ");
                for (int i = 0, len = left - 2; i < len; i++) {
                    stringBuilder.append("-");
                }
                printTxt(stringBuilder.toString());
                printEnter();
                return;
            }
        }
        printTxt(text);
        printEnter();
    }

    //字体大小为1时使用默认行距
    public void setLineSpace(){
        // Other font sizes keep whatever line spacing the printer already has; failures here are
        // only logged.
        if (mSetting!=null&&mSetting.fontSize==1){
            try {
                Print.SetDefaultTextLineSpace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
