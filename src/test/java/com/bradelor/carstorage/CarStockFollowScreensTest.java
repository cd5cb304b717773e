package com.bradelor.carstorage;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.carstorage.activity.CarInventoryCurrentActivity;
import com.bradelor.carstorage.activity.CarInventoryDetailActivity;
import com.bradelor.carstorage.activity.CarLoadingCollectActivity;
import com.bradelor.carstorage.activity.CarLoadingNoActivity;
import com.bradelor.carstorage.activity.PayActivity;
import com.bradelor.carstorage.activity.ReturnCarDepositEditActivity;
import com.bradelor.carstorage.activity.ReturnCarDepositHistoryActivity;
import com.bradelor.carstorage.activity.ReturnReturnGoodsActivity;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.CarDepositEvent;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.transfer.activity.TransferCheckActivity;
import com.bradelor.transfer.activity.TransferDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Car-stock screens opened from another car-stock screen, started with their callers' extras. */
public class CarStockFollowScreensTest extends SaleTestBase {

    @Test
    public void unpaidLoadingBillsOpenThePendingOne() throws Exception {
        route("depot/truck/apply-bill", "{\"pay_count\":\"1\",\"list\":[{\"id\":8,\"bill_no\":\"SQ008\",\"status\":0,\"status_text\":\"待支付\",\"type_text\":\"申请单\"}]}");
        CarLoadingNoActivity a = start(CarLoadingNoActivity.class, intent(CarLoadingNoActivity.class));
        assertTrue(a.recyclerView.getHeight() > 0);
        Sent sent = first("depot/truck/apply-bill");
        assertEquals("0", sent.get("allot_status"));
        assertEquals("1", sent.get("page"));
        assertEquals("SQ008", row(a.recyclerView, 0, R.id.tv_order));
        assertTrue(a.recyclerView.getChildAt(0).findViewById(R.id.ll_item).getHeight() > 0);
        click(a.recyclerView.getChildAt(0).findViewById(R.id.ll_item));
        assertEquals(8, started(a, TransferCheckActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void unpaidLoadingBillsOpenTheSummary() throws Exception {
        CarLoadingNoActivity a = start(CarLoadingNoActivity.class, intent(CarLoadingNoActivity.class));
        click(a.findViewById(R.id.collect));
        started(a, CarLoadingCollectActivity.class);
    }

    @Test
    public void loadingSummaryUsesThePassedDepotAndDates() throws Exception {
        route("depot/truck/apply-sum", "{\"total_count\":\"\",\"total_amount\":\"12.50\",\"goods_data\":[{\"depot_name\":\"一号车\",\"goods_name\":\"可乐\",\"goods_count\":\"5\"}]}");
        StockBean depot = new StockBean();
        depot.depot_id = 4;
        depot.depot_name = "一号车";
        Intent in = intent(CarLoadingCollectActivity.class).putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-02")
                .putExtra("start_date", "1714521600000").putExtra("end_date", "1714608000000").putExtra("pos", 0)
                .putParcelableArrayListExtra("list", new ArrayList<>(Arrays.asList(depot)));
        CarLoadingCollectActivity a = start(CarLoadingCollectActivity.class, in);
        assertShows(a.recyclerView);
        Sent sent = first("depot/truck/apply-sum");
        assertEquals("4", sent.get("depot_id"));
        assertEquals("2024-05-01", sent.get("start_date"));
        assertEquals("可乐", row(a.recyclerView, 0, R.id.tv_name));
        assertEquals("0", a.tvTotalCount.getText().toString());
        assertEquals("12.50", a.tvTotalAmount.getText().toString());
    }

    @Test
    public void openCheckListsItsGoods() throws Exception {
        route("depot/check/detail", "{\"depot_id\":4,\"depot_name\":\"一号车\",\"goods_list\":["
                + "{\"goods_id\":1,\"goods_name\":\"可乐\",\"unit_list\":[]},{\"goods_id\":2,\"goods_name\":\"雪碧\",\"unit_list\":[]}]}");
        Intent in = intent(CarInventoryCurrentActivity.class).putExtra("id", 40).putExtra("stock_id", 4).putExtra("user_id", 2);
        CarInventoryCurrentActivity a = start(CarInventoryCurrentActivity.class, in);
        assertEquals("40", first("depot/check/detail").get("check_id"));
        assertShows(a.mRView);
    }

    @Test
    public void checkedGoodsShowsItsStockChanges() throws Exception {
        route("depot/check/diff", "{\"goods_name\":\"可乐\",\"specs\":\"500ml\",\"begin_count\":\"10\",\"in_count\":\"3\",\"out_count\":\"4\",\"now_count\":\"9\",\"list\":[]}");
        Intent in = intent(CarInventoryDetailActivity.class).putExtra("is_car", true).putExtra("id", 6).putExtra("good", 33);
        CarInventoryDetailActivity a = start(CarInventoryDetailActivity.class, in);
        Sent sent = first("depot/check/diff");
        assertEquals("6", sent.get("check_id"));
        assertEquals("33", sent.get("goods_id"));
        assertEquals("车存变化明细", a.toolbar_title.getText().toString());
        assertEquals("可乐  500ml", text(a, R.id.tv_goods_name));
        assertEquals("9", text(a, R.id.tv_current_stock));
    }

    @Test
    public void returnHistoryOfTodayOpensADoneReturn() throws Exception {
        route("depot/truck/return-bill", "[{\"id\":15,\"bill_no\":\"TK015\",\"status\":2,\"status_text\":\"已完成\",\"in_name\":\"总仓\"}]");
        ReturnCarDepositHistoryActivity a = start(ReturnCarDepositHistoryActivity.class, intent(ReturnCarDepositHistoryActivity.class));
        assertEquals(TimeUtils.getDateTime(), first("depot/truck/return-bill").get("start_date"));
        assertEquals("TK015", row(a.rcvOrderList, 0, R.id.tv_order_num));
        assertTrue(a.rcvOrderList.getChildAt(0).findViewById(R.id.ll_type).getHeight() > 0);
        click(a.rcvOrderList.getChildAt(0).findViewById(R.id.ll_type));
        assertEquals(15, started(a, TransferDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void returnHistoryShowsAFailedReply() throws Exception {
        routeFail("depot/truck/return-bill", 500, "查询失败");
        start(ReturnCarDepositHistoryActivity.class, intent(ReturnCarDepositHistoryActivity.class));
        assertEquals("查询失败", toast());
    }

    @Test
    public void returnEditKeepsTheOrderGoodsWhenTheCarHoldsNone() throws Exception {
        route("depot/truck/index-ret", "[]");
        Intent in = intent(ReturnCarDepositEditActivity.class).putExtra("stock_id", 3).putExtra("id", 62).putExtra("order_goods",
                "[{\"goods_name\":\"可乐\",\"sub\":[{\"goods_id\":9,\"unit_id\":3,\"unit_type\":1,\"goods_unit\":\"瓶\",\"apply_goods_num\":\"2\",\"goods_price\":\"3\"}]}]");
        ReturnCarDepositEditActivity a = start(ReturnCarDepositEditActivity.class, in);
        assertEquals(1, a.mAdapter.getData().size());
        click(a.btnRight);
        assertTrue(sent("depot/truck/return-update").get("goods").contains("\"quantity\":\"2\""));
    }

    @Test
    public void payShowsTheAppliedTotalAndOpensThePayLink() throws Exception {
        GoodsUnitBean unit = new GoodsUnitBean();
        unit.count = "2";
        unit.sell_price = "3.5";
        CarDeposit goods = new CarDeposit();
        goods.goods_unit = new ArrayList<>(Arrays.asList(unit));
        EventBus.getDefault().postSticky(new CarDepositEvent(new ArrayList<>(Arrays.asList(goods))));
        Intent in = intent(PayActivity.class).putExtra("id", "41").putExtra("name", "总仓").putExtra("no", "SQ041").putExtra("time", "2024-05-01");
        PayActivity a = start(PayActivity.class, in);
        assertEquals("总仓", a.tvStockName.getText().toString());
        assertEquals("7", a.tvMoney.getText().toString());
        assertTrue(a.rcv.getChildCount() > 0);
        // the unit has no type 1 to 3, so no unit row qualifies and the zero hint shows
        assertEquals(View.VISIBLE, a.rcv.getChildAt(0).findViewById(R.id.tv_zero).getVisibility());

        route("depot/pay-dou/pay-alipy", "{\"jump_url\":\"https://pay.example/41\"}");
        assertEquals("支付信息", text(a, R.id.pay_info));
        click(a.findViewById(R.id.pay_info));
        assertEquals("payactivity", sent("depot/pay-dou/pay-alipy").get("app_schema"));
        assertEquals("https://pay.example/41", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void returnedGoodsMustBeChosenBeforeGoingBack() throws Exception {
        route("depot/truck/depot-return", "[{\"goods_id\":9,\"goods_name\":\"可乐\",\"sale_count\":\"2瓶\",\"depot_count\":\"5\","
                + "\"sale_count_arr\":[{\"unit_type\":1,\"unit_id\":3,\"unit_name\":\"瓶\",\"goods_num\":\"2\",\"price\":\"3\"}]}]");
        ReturnReturnGoodsActivity a = start(ReturnReturnGoodsActivity.class, intent(ReturnReturnGoodsActivity.class).putExtra("stock_id", 3));
        assertEquals(TimeUtils.getDateTime(), first("depot/truck/depot-return").get("start_time"));
        assertEquals("可乐", row(a.rcvGoods, 0, R.id.cb));

        click(a.btnSubmit);
        assertEquals("请选择要退库的商品并输入退库的数量", toast());

        assertTrue(a.rcvGoods.getChildAt(0).findViewById(R.id.ll_type).getHeight() > 0);
        click(a.rcvGoods.getChildAt(0).findViewById(R.id.ll_type));
        assertTrue(a.checkAll.isChecked());
        route("depot/truck/return-submit", "{\"id\":\"61\",\"bill_no\":\"TK061\",\"bill_time\":\"2024-05-01\"}");
        click(a.btnSubmit);
        Sent submit = sent("depot/truck/return-submit");
        assertEquals("3", submit.get("depot_id"));
        assertTrue(submit.get("goods"), submit.get("goods").contains("\"quantity\":\"2\""));
        assertEquals("61", started(a, CommonOkActivity.class).getStringExtra("id"));
    }
}
