package com.bradelor.carstorage;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.carstorage.activity.ApplyCarDepositActivity;
import com.bradelor.carstorage.activity.CarLoadingActivity;
import com.bradelor.carstorage.activity.HistoricalInventoryActivity;
import com.bradelor.carstorage.activity.RealTimeCarStorageActivity;
import com.bradelor.carstorage.activity.ReturnCarDepositActivity;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.transfer.activity.TransferCheckActivity;
import com.bradelor.transfer.activity.TransferRelOrdersActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The vehicle-stock screens of the home menu, opened as FunctionUtils opens them. */
public class CarStockMenuScreensTest extends SaleTestBase {

    @Test
    public void loadingBillsListAndOpenAPendingOne() throws Exception {
        route("depot/truck/apply-bill", "{\"pay_count\":\"3\",\"list\":[{\"id\":21,\"bill_no\":\"DB001\",\"status\":1,\"status_text\":\"待审核\",\"type_text\":\"申请\",\"create_at\":\"2024-05-01\"}]}");
        CarLoadingActivity a = start(CarLoadingActivity.class);
        assertEquals("1", first("depot/truck/apply-bill").get("page"));
        assertEquals("待支付3", a.tvRight.getText().toString());
        assertEquals("DB001", row(a.recyclerView, 0, R.id.tv_order));
        assertTrue(a.recyclerView.getChildAt(0).findViewById(R.id.ll_item).getHeight() > 0);
        click(a.recyclerView.getChildAt(0).findViewById(R.id.ll_item));
        Intent bill = started(a, TransferCheckActivity.class);
        assertEquals(21, bill.getIntExtra("id", 0));

        // The bill has related orders and an older version; a reviewer's reload asks prices between its depots.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun",
                "[{\"fun_id\":21,\"status\":0},{\"fun_id\":28,\"status\":0},{\"fun_id\":29,\"status\":0}]");
        route("depot/bill-allot/info", "{\"info\":{\"allot_id\":21,\"allot_status\":\"待审核\",\"allot_type\":\"调拨单\",\"allot_type_id\":2,"
                + "\"depot_out\":\"总仓\",\"depot_in\":\"二仓\",\"out_id\":4,\"in_id\":7,\"order_codes\":\"XS001\",\"old_id\":5,\"old_code\":\"DB000\"},"
                + "\"goods\":[{\"goods_name\":\"可乐\",\"sub\":[{\"goods_id\":9,\"unit_type\":1,\"goods_unit\":\"瓶\",\"apply_goods_num\":\"2\",\"total_price\":\"6\"}]}]}");
        TransferCheckActivity check = start(TransferCheckActivity.class, bill);
        View head = check.mRView.getChildAt(0);
        assertEquals("XS001", ((TextView) head.findViewById(R.id.ll_order).findViewById(R.id.tv_order_list)).getText().toString());
        assertEquals("DB000", ((TextView) head.findViewById(R.id.ll_old_order).findViewById(R.id.tv_code)).getText().toString());
        click(head.findViewById(R.id.ll_order).findViewById(R.id.tv_look));
        assertEquals(21, started(check, TransferRelOrdersActivity.class).getIntExtra("allot_id", 0));
        ApplyCarDepositOkBean edited = new ApplyCarDepositOkBean();
        edited.id = "21";
        EventBus.getDefault().postSticky(edited);
        idle();
        Sent prices = sent("depot/bill-allot/get-goods-price");
        assertEquals("4", prices.get("depot_id"));
        assertEquals("7", prices.get("depot_id2"));
    }

    @Test
    public void reloadedSignedBillShowsItsSignatureOnce() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("order_photo");
        route("depot/bill-allot/info", "{\"info\":{\"allot_id\":21,\"allot_status\":\"已审核\",\"allot_type\":\"调拨单\",\"allot_type_id\":2,"
                + "\"sign_url\":\"http://127.0.0.1/s.png\"},\"goods\":[]}");
        TransferCheckActivity check = start(TransferCheckActivity.class, new Intent(RuntimeEnvironment.getApplication(), TransferCheckActivity.class).putExtra("id", 21));
        ApplyCarDepositOkBean edited = new ApplyCarDepositOkBean();
        edited.id = "21";
        EventBus.getDefault().postSticky(edited);
        idle();
        assertEquals(2, all("depot/bill-allot/info").size());
        assertEquals(2, check.mAdapter.getFooterLayout().getChildCount());
    }

    @Test
    public void vehicleChecksHistory() throws Exception {
        route("depot/check/index", "{\"data\":[{\"id\":5,\"status\":2,\"depot_name\":\"一号车\",\"verify_status_text\":\"已审核\",\"check_name\":\"小李\",\"create_at\":\"2024-05-01\"}]}");
        HistoricalInventoryActivity a = start(HistoricalInventoryActivity.class);
        assertEquals("2", sent("depot/check/index").get("type"));
        assertEquals("一号车", row(a.rcvList, 0, R.id.tv_dptname));
    }

    @Test
    public void chosenCarStockGoesToTheApplyScreen() throws Exception {
        route("depot/truck/index", "{\"depot_info\":{\"depot_name\":\"一号车\",\"depot_carno\":\"A123\"},\"list\":["
                + "{\"goods_id\":\"1\",\"goods_name\":\"可乐\",\"balance_count\":\"4\"},{\"id\":\"12\",\"goods_id\":\"2\",\"goods_type\":2,\"brand_id\":\"5\",\"goods_name\":\"雪碧\",\"balance_count\":\"2\"}]}");
        RealTimeCarStorageActivity a = start(RealTimeCarStorageActivity.class);
        assertEquals("1", sent("depot/truck/index").get("page"));
        assertEquals("实时车存(一号车 A123)", a.toolbar_title.getText().toString());
        assertShows(a.rcvGoods);
        assertEquals("4", row(a.rcvGoods, 0, R.id.tv_num));
        click(a.rcvGoods.getChildAt(1));
        click(a.mBtn);
        Intent apply = started(a, ApplyCarDepositActivity.class);
        ArrayList<CarDeposit> chosen = apply.getParcelableArrayListExtra("list");
        assertEquals(1, chosen.size());
        assertEquals("雪碧", chosen.get(0).goods_name);
        Parcel parcel = Parcel.obtain();
        chosen.get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CarDeposit copy = CarDeposit.CREATOR.createFromParcel(parcel);
        assertEquals(chosen.get(0), copy);
        assertEquals("5", copy.brand_id);
    }

    @Test
    public void applyStartsFromTheLastAppliedDepot() throws Exception {
        route("depot/index/staff-depot", "[{\"depot_id\":1,\"depot_name\":\"总仓\",\"is_default\":1},{\"depot_id\":2,\"depot_name\":\"二仓\",\"is_last_apply\":1}]");
        route("depot/truck/apply-goods", "[{\"goods_id\":1,\"goods_name\":\"可乐\",\"goods_unit\":[]}]");
        ApplyCarDepositActivity a = start(ApplyCarDepositActivity.class);
        assertEquals("二仓", a.tvGoodsClass.getText().toString());
        assertEquals("2", sent("depot/truck/apply-goods").get("depot_id"));
        assertEquals(1, a.mAdapter.getData().size());
    }

    @Test
    public void returnRefusesAnEmptyChoiceThenSendsTheChosenCount() throws Exception {
        route("depot/index/staff-depot", "[{\"depot_id\":3,\"depot_name\":\"总仓\",\"is_default\":1}]");
        route("depot/truck/index-ret", "[{\"goods_id\":1,\"goods_name\":\"可乐\",\"goods_unit\":[{\"id\":9,\"name\":\"箱\",\"count\":\"0\"}]}]");
        ReturnCarDepositActivity a = start(ReturnCarDepositActivity.class);
        assertEquals("退库", shown(a.btnRight));
        click(a.btnRight);
        assertEquals("请选择要退库的商品并输入退库的数量", toast());
        assertEquals(null, sent("depot/truck/return-submit"));

        CarDeposit goods = a.mGoodsList.get(0);
        goods.isChosed = true;
        goods.goods_unit.get(0).count = "2";
        click(a.btnRight);
        Sent submit = sent("depot/truck/return-submit");
        assertEquals("3", submit.get("depot_id"));
        assertTrue(submit.get("goods").contains("\"quantity\":\"2\""));
    }
}
