// Stand-in for the HPRT Bluetooth printer SDK's HPRTPrinterHelper (a device, not served): it opens no
// port; it records the address it was opened on and everything it is sent, in order, in `sent`.
package HPRTAndroidSDK;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HPRTPrinterHelper {

    public static String LanguageEncode = "";
    public static final List<String> sent = new ArrayList<>();
    private static String portAddress;

    public HPRTPrinterHelper(Context context, String printerName) {
    }

    public static int PortOpen(String address) {
        portAddress = address;
        return 0;
    }

    public static boolean PortClose() {
        boolean wasOpen = portAddress != null;
        portAddress = null;
        return wasOpen;
    }

    public static boolean IsOpened() {
        return portAddress != null;
    }

    /** One status byte, 0 (ready), while the port is open; nothing when closed. */
    public static byte[] GetRealTimeStatus(byte statusType) {
        return IsOpened() ? new byte[]{0} : new byte[0];
    }

    private static int send(String what) {
        if (!IsOpened()) {
            return -1;
        }
        sent.add(what);
        return 0;
    }

    public static int Initialize() {
        return send("Initialize");
    }

    public static int ClearPageModePrintAreaData() {
        return send("ClearPageModePrintAreaData");
    }

    public static int PrintAndLineFeed() {
        return send("PrintAndLineFeed");
    }

    public static int WriteData(byte[] data) {
        return send("WriteData " + Arrays.toString(data));
    }

    public static int PrintText(String text) {
        return send("PrintText " + text);
    }

    public static int PrintText(String text, int alignment, int fontStyle, int textSize) {
        return send("PrintText " + alignment + "," + fontStyle + "," + textSize + " " + text);
    }

    public static int PrintBitmap(Bitmap bitmap, byte printMode, byte reserved, int lineSpace) {
        return send("PrintBitmap " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    public static int PrintBarCode(int codeSystem, String code, int width, int height, int hriPosition, int font) {
        return send("PrintBarCode " + codeSystem + " " + code);
    }

    public static int SetCharacterSet(byte characterSet) {
        return send("SetCharacterSet " + characterSet);
    }

    public static int SetCharacterSize(byte size) {
        return send("SetCharacterSize " + size);
    }

    public static int SetDefaultTextLineSpace() {
        return send("SetDefaultTextLineSpace");
    }

    public static int SetJustification(int justification) {
        return send("SetJustification " + justification);
    }
}
