package com.bradelor.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradelor.print.bean.OrderSettlePrintBean;
import com.bradelor.print.bean.PrintGoods;
import com.bradelor.print.bean.PrintHeader;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.print.execute.PrintThread;
import com.bradelor.sale.bean.CarGoods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import HPRTAndroidSDK.HPRTPrinterHelper;
import print.Print;
import print.PublicFunction;

/** Print jobs run by PrintThread, read back from what the printer stand-in received. */
@RunWith(RobolectricTestRunner.class)
public class PrintJobTest {

    @Before
    public void open() throws Exception {
        HPRTPrinterHelper.sent.clear();
        Print.PortOpen(RuntimeEnvironment.getApplication(), "00:11:22:33:44:55");
    }

    @After
    public void close() throws Exception {
        Print.PortClose();
    }

    /** The receipt as text: PrintText payloads and WriteData bytes decoded as GBK. */
    static String receipt() {
        StringBuilder out = new StringBuilder();
        for (String s : HPRTPrinterHelper.sent) {
            if (s.startsWith("PrintText ")) {
                out.append(s.substring(10)).append('\n');
            } else if (s.startsWith("WriteData [") && s.length() > 12) {
                String[] parts = s.substring(11, s.length() - 1).split(", ");
                byte[] b = new byte[parts.length];
                for (int i = 0; i < parts.length; i++) b[i] = Byte.parseByte(parts[i]);
                out.append(new String(b, Charset.forName("GBK")));
            }
        }
        return out.toString();
    }

    private static PrintHeader<String> stock() {
        PrintHeader<String> h = new PrintHeader<>();
        h.company = "Test Trading Co";
        h.head = Arrays.asList("Depot: Main");
        h.goods = new ArrayList<>();
        PrintGoods g = new PrintGoods();
        g.goods_name = "Green Tea";
        g.balance_count = "12 box";
        h.goods.add(g);
        h.bottom = "Thanks\\nBye";
        h.auth = "Printed by app";
        return h;
    }

    @Test
    public void realStockReceiptCarriesTheBillItWasGiven() throws Exception {
        PrintSettingBean setting = new PrintSettingBean();
        setting.printNum = 2;
        AtomicInteger finished = new AtomicInteger();
        PrintThread<PrintHeader<String>> job = new PrintThread<>(29, setting, stock());
        job.setPrintListener(finished::incrementAndGet);
        job.run();

        String text = receipt();
        assertTrue(text, text.contains("Test Trading Co"));
        assertTrue(text, text.contains("Depot: Main"));
        assertTrue(text, text.contains("Green Tea"));
        assertTrue(text, text.contains("12 box"));
        assertTrue(text, text.contains("Thanks\nBye"));
        assertTrue(text, text.contains("Printed by app"));
        // two copies, one finish
        assertEquals(2, text.split("Green Tea", -1).length - 1);
        assertEquals(1, finished.get());
    }

    @Test
    public void aJobWithNoDataPrintsNothingButStillFinishes() {
        AtomicInteger finished = new AtomicInteger();
        PrintThread<Object> job = new PrintThread<>(29, new PrintSettingBean(), null);
        job.setPrintListener(finished::incrementAndGet);
        job.run();

        assertTrue(HPRTPrinterHelper.sent.isEmpty());
        assertEquals(1, finished.get());
    }

    @Test
    public void aSettlementSubtotalWithCashIsPrintedOnce() {
        OrderSettlePrintBean bill = new OrderSettlePrintBean();
        bill.shopName = "East Shop";
        bill.totalMoney = "10";
        bill.totalNum = "1";
        bill.returnMoney = "0";
        bill.returnNum = "0";
        bill.cashMoney = "2";
        CarGoods subtotal = new CarGoods();
        subtotal.id = "-1";
        subtotal.goods_money = "10";
        subtotal.goods_num = "2";
        bill.carList = new ArrayList<>(Arrays.asList(subtotal));
        new PrintThread<>(7, new PrintSettingBean(), bill).run();

        String text = receipt();
        assertEquals(text, 1, text.split("小计：10元", -1).length - 1);
    }

    @Test
    public void arrayCopyTakesTheTailFromAnOffset() {
        byte[] joined = new PublicFunction().ArrayCopy(new byte[]{1, 2}, 2, new byte[]{9, 8, 7}, 1, 2);
        assertTrue(Arrays.equals(new byte[]{1, 2, 8, 7}, joined));
    }
}
