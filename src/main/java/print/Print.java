/*
 * Static facade over the printer SDK's HPRTPrinterHelper: most methods forward their arguments to
 * the static helper call of the same name and return its status. PortOpen has to run before
 * printing, because it lazily creates the one shared helper instance from the given Context and
 * then opens the port at szAddress. LanguageEncode is held here and copied into the helper before
 * the four-argument PrintText and before SetCharacterSet, so it must be set before those calls.
 * The Khmer methods write raw byte commands through WriteData and reduce its result to -1 or 1.
 */
package print;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;

public class Print {

    /**
     * Pushed into HPRTPrinterHelper.LanguageEncode by the four-argument PrintText and by
     * SetCharacterSet only.
     */
    public static String LanguageEncode = "";
    public static HPRTPrinterHelper printerHelper;

    public static int ClearPageModePrintAreaData() throws Exception {
        return HPRTPrinterHelper.ClearPageModePrintAreaData();
    }

    public static byte[] GetRealTimeStatus(byte byHDCode) throws Exception {
        return HPRTPrinterHelper.GetRealTimeStatus(byHDCode);
    }

    public static int Initialize() throws Exception {
        return HPRTPrinterHelper.Initialize();
    }

    public static boolean IsOpened() {
        return HPRTPrinterHelper.IsOpened();
    }

    public static boolean PortClose() throws Exception {
        return HPRTPrinterHelper.PortClose();
    }

    public static int PortOpen(Context context, String szAddress) throws Exception {
        if (printerHelper == null)
            printerHelper = new HPRTPrinterHelper(context, "");
        return HPRTPrinterHelper.PortOpen(szAddress);
    }

    public static int PrintAndLineFeed() throws Exception {
        return HPRTPrinterHelper.PrintAndLineFeed();
    }

    public static int PrintBitmap(Bitmap bitmap, int nPrintMode, int lineSpace)
            throws Exception {
        // The print mode is narrowed to a byte, so values outside -128..127 wrap (300 becomes 44);
        // the second byte argument is always 0.
        return HPRTPrinterHelper.PrintBitmap(bitmap, (byte) nPrintMode,
                (byte) 0, lineSpace);
    }

    public static int PrintText(String printText, int alignment, int fontStyle,
                                int textSize) throws Exception {
        HPRTPrinterHelper.LanguageEncode = LanguageEncode;
        return HPRTPrinterHelper.PrintText(printText, alignment, fontStyle,
                textSize);
    }

    public static int SetCharacterSet(byte nCharacterSet) throws Exception {
        HPRTPrinterHelper.LanguageEncode = LanguageEncode;
        return HPRTPrinterHelper.SetCharacterSet(nCharacterSet);
    }

    public static int SetCharacterSize(int nSize) throws Exception {
        // Narrowed to a byte in the same way, so only the low 8 bits of nSize reach the printer.
        return HPRTPrinterHelper.SetCharacterSize((byte) nSize);
    }

    public static int SetDefaultTextLineSpace() throws Exception {
        return HPRTPrinterHelper.SetDefaultTextLineSpace();
    }

    public static int SetJustification(int nJustification) throws Exception {
        return HPRTPrinterHelper.SetJustification(nJustification);
    }

    public static int WriteData(byte[] byBuffer) throws Exception {
        return HPRTPrinterHelper.WriteData(byBuffer);
    }

    public static int setKhemrEnd() throws Exception {
        byte[] buffer = new byte[]{};
        // Any WriteData result other than -1 is reported as 1.
        if (Print.WriteData(buffer) == -1)
            return -1;
        return 1;
    }

    public static int setKhemrOrder() throws Exception {
        byte[] buffer = new byte[]{};
        if (Print.WriteData(buffer) == -1)
            return -1;
        return 1;
    }

    public static int setKhmerSwitch(boolean isEnable) throws Exception {
        // The payload is fixed except for one byte, which is 0x31 when isEnable is true and 0x30
        // otherwise.
        byte[] buffer = new byte[]{0x1b, 0x1c, 0x26, 0x20, 0x56, 0x31, 0x20,
                0x73, 0x65, 0x74, 0x76, 0x61, 0x6c, 0x20, 0x22,
                0x6b, 0x68, 0x6d, 0x65, 0x72, 0x5f, 0x6d, 0x6f,
                0x64, 0x65, 0x22, 0x20, 0x22, (byte) (isEnable ? 0x31 : 0x30),
                0x22, 0x0d, 0x0a};
        if (Print.WriteData(buffer) == -1)
            return -1;
        return 1;
    }

    public static int PrintBarCode(int nCodeSystem, String szCode, int nWidth,
                                   int nHeight, int nHRICharacterPosition, int szFont) throws Exception {
        return HPRTPrinterHelper.PrintBarCode(nCodeSystem, szCode, nWidth,
                nHeight, nHRICharacterPosition, szFont);
    }


    /**
     * Unlike the four-argument overload, this one does not copy LanguageEncode into the helper
     * first.
     */
    public static int PrintText(String s) throws Exception{
        return HPRTPrinterHelper.PrintText(s);
    }
}
