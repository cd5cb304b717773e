package com.bradelor.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.bradelor.base.DaoManager;

import com.bradelor.sale.SaleTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import HPRTAndroidSDK.HPRTPrinterHelper;
import print.Print;

/**
 * The print screen as its callers open it (from, id): it fetches the bill, prints it on the printer whose port is
 * open and closes. The receipt is read back from the printer stand-in.
 */
public class PrintScreensTest extends SaleTestBase {
    private static final String HEAD = "\"company\":\"Test Co\",\"head\":[\"No. B-1\"],\"bottom\":\"Bye\",\"auth\":\"Auth\"";

    @After
    public void closePort() throws Exception {
        Print.PortClose();
        // a saved printer would be connected to by the next screen
        DaoManager.getInstance().getDaoSession().getBluthBeanDao().deleteAll();
    }

    /** Opens the screen as the caller's intent says, waits for the print job and returns the receipt. */
    private String print(Intent intent) throws Exception {
        Print.PortOpen(RuntimeEnvironment.getApplication(), "00:11:22:33:44:55");
        HPRTPrinterHelper.sent.clear();
        PrintChoseActivity a = start(PrintChoseActivity.class, intent);
        for (int i = 0; i < 60 && !a.isFinishing(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue("kind " + a.from + " did not finish", a.isFinishing());
        // what its onDestroy would do, or the next screen's sticky print events reach this one
        EventBus.getDefault().unregister(a);
        return PrintJobTest.receipt();
    }

    private Intent kind(int from) {
        return new Intent(RuntimeEnvironment.getApplication(), PrintChoseActivity.class).putExtra("from", from);
    }

    private static void has(String receipt, String... parts) {
        for (String s : parts) {
            assertTrue("lacks " + s + ":\n" + receipt, receipt.contains(s));
        }
    }

    private void check(int from, String path, String data, String item) throws Exception {
        route(path, "{" + HEAD + "," + data + "}");
        String receipt = print(kind(from).putExtra("id", 42));
        assertEquals("kind " + from, "42", sent(path).get(from == 31 ? "cust_id" : "id"));
        has(receipt, "Test Co", "No. B-1", item, "Bye");
    }

    @Test
    public void stockCheck() throws Exception {
        check(8, "user/print/check", "\"goods\":[{\"goods_name\":\"Cola\",\"check_num\":\"5\",\"stock_num\":\"4\",\"diff_num\":\"1\"}]", "Cola");
    }

    @Test
    public void purchaseIn() throws Exception {
        check(15, "user/print/purchase", "\"total\":\"6\",\"goods\":[{\"goods_name\":\"Cola\",\"goods_num\":\"2\",\"units\":[]}]", "Cola");
    }

    @Test
    public void transfer() throws Exception {
        check(17, "user/print/allot", "\"total\":\"6\",\"footer\":[],\"goods\":[{\"goods_name\":\"Cola\",\"goods_num\":\"2\",\"units\":[]}]", "Cola");
    }

    @Test
    public void preStock() throws Exception {
        check(24, "user/print/goods", "\"goods\":[{\"goods_name\":\"Cola\",\"goods_num\":\"3\",\"goods_left_num\":\"1\"}]", "Cola");
    }

    @Test
    public void preDeposit() throws Exception {
        check(28, "user/print/deposit", "\"goods\":[{\"goods_name\":\"Cola\",\"goods_num\":\"3\",\"goods_num_use\":\"1\"}]", "Cola");
    }

    @Test
    public void debtClearing() throws Exception {
        check(25, "user/print/arrears", "\"list\":[{\"bill_amount\":\"9.50\",\"add_name\":\"Li\",\"add_time\":\"12-01\"}]", "9.50");
    }

    @Test
    public void supplierPayable() throws Exception {
        check(26, "user/print/tarrears", "\"list\":[{\"money\":\"9.50\",\"add_name\":\"Li\",\"create_at\":\"12-01\"}]", "9.50");
    }

    @Test
    public void billLoss() throws Exception {
        check(14, "user/print/loss", "\"total\":\"6\",\"goods\":[{\"goods_name\":\"Cola\",\"goods_num\":\"2\",\"units\":[]}]", "Cola");
    }

    @Test
    public void depotInOut() throws Exception {
        check(19, "user/print/in-out", "\"total\":\"6\",\"goods_list\":[{\"goods_type_text\":\"Drinks\","
                + "\"list\":[{\"goods_name\":\"Cola\",\"sub\":[]}]}]", "Cola");
    }

    @Test
    public void customerDebts() throws Exception {
        check(31, "user/print/arrears-list", "\"list\":[{\"bill_code\":\"XS-7\",\"left_amount\":\"9.50\",\"staff_name\":\"Li\"}]", "XS-7");
    }

    @Test
    public void saleReceiptOfTheOrderShown() throws Exception {
        route("user/print/index", "{" + HEAD + ",\"footer\":[],\"goods\":[{\"goods_name\":\"Cola\",\"goods_type_text\":\"Sale\","
                + "\"unit_list\":[{\"quantity\":\"2\",\"unit_name\":\"box\",\"goods_price\":\"3\",\"goods_money\":\"6\"}]}]}");
        String receipt = print(new Intent(RuntimeEnvironment.getApplication(), PrintChoseActivity.class)
                .putExtra("order_id", "XS-1").putExtra("order_type", 0));
        assertEquals("XS-1", sent("user/print/index").get("id"));
        has(receipt, "Test Co", "No. B-1", "Cola", "Bye", "客户签字");
    }

    private static final String GOODS = "[{\"goods_type_txt\":\"Drinks\","
            + "\"num\":1,\"total\":\"30\",\"goods_list\":[{\"goods_name\":\"Cola\",\"price_list\":[{\"quantity\":\"10\",\"goods_money\":\"30\"}]}]}]";
    private static final String GOODS_SUMMARY = "{\"goods_summary\":" + GOODS + ",\"print_data\":{" + HEAD + ",\"goods_array\":" + GOODS + "}}";

    @Test
    public void summaryOfOneShopAsSummaryPrintHandsItOver() throws Exception {
        route("cash/summary/goods-summary", GOODS_SUMMARY);
        com.bradelor.summary.activity.SummaryPrintActivity s = start(com.bradelor.summary.activity.SummaryPrintActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.bradelor.summary.activity.SummaryPrintActivity.class).putExtra("shop_id", 7));
        click(s.findViewById(com.bradelor.R.id.print));
        has(print(started(s, PrintChoseActivity.class)), "Test Co", "No. B-1", "Drinks", "Cola");
    }

    @Test
    public void goodsSummaryOfTheQueryFilters() throws Exception {
        route("cash/summary/goods-summary", GOODS_SUMMARY);
        String receipt = print(kind(10).putExtra("search_data", "{\"startTime\":\"2026-12-01\",\"endTime\":\"2026-12-15\",\"shopId\":7}"));
        Sent s = sent("cash/summary/goods-summary");
        assertEquals("2026-12-01", s.get("start_time"));
        assertEquals("7", s.get("cust_id"));
        has(receipt, "Test Co", "Drinks", "Cola", "小计");
    }

    @Test
    public void aPairedPrinterIsSavedOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName("HM-A300");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        Intent bonded = new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device);

        ChoseBluthActivity a = start(ChoseBluthActivity.class);
        // the screen hears each bond event once: pairing opens one 正在配对... spinner
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDING);
        a.sendBroadcast(bonded);
        idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        a.sendBroadcast(bonded);
        idle();
        assertTrue(a.isFinishing());
        assertEquals("HM-A300", DaoManager.getInstance().getDaoSession().getBluthBeanDao().loadAll().get(0).name);

        ChoseBluthActivity again = start(ChoseBluthActivity.class);
        again.sendBroadcast(bonded);
        idle();
        assertEquals("已经添加，不需重复操作", toast());
        assertEquals(1, DaoManager.getInstance().getDaoSession().getBluthBeanDao().count());
    }

    @Test
    public void aPrinterPairedHereIsConnectedOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:77");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        PrintChoseActivity a = start(PrintChoseActivity.class, kind(8).putExtra("id", 42));
        a.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        idle();
        // one pairing, one connection (a second would show the connect dialog again and crash)
        assertEquals(device, a.linkedDevice);
        assertTrue(Print.IsOpened());
        EventBus.getDefault().unregister(a);
    }
}
