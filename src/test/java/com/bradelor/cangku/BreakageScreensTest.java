package com.bradelor.cangku;

import static com.bradelor.cangku.StockMenuScreensTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.cangku.activity.BreakageActivity;
import com.bradelor.cangku.activity.BreakageAddActivity;
import com.bradelor.cangku.activity.BreakageDetailActivity;
import com.bradelor.cangku.activity.BreakageOrderTotalActivity;
import com.bradelor.cangku.bean.LossFilterBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.sale.activity.CommonOkActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/** Loss/overflow bills: the line list and summary (opened from the bill list with its filter), adding and a bill's detail. */
public class BreakageScreensTest extends SaleTestBase {

    private static Intent withFilter(Class<?> screen, LossFilterBean filter) {
        return intent(screen).putExtra("type", 1).putExtra("data", new Gson().toJson(filter)).putExtra("stock_name", "");
    }

    @Test
    public void lossLinesFollowTheFilterAndOpenTheirBill() throws Exception {
        route("depot/bill-loss/list", "{\"total\":\"1\",\"money_hj\":\"12.00\",\"rows\":[{\"loss_id\":17,\"loss_status\":2,\"goods_name\":\"可乐\",\"goods_spec\":\"500ml\",\"goods_num\":\"3瓶\",\"depot_name\":\"总仓\"}]}");
        LossFilterBean filter = new LossFilterBean();
        filter.status = 2;
        BreakageActivity a = start(BreakageActivity.class, withFilter(BreakageActivity.class, filter));
        Sent sent = first("depot/bill-loss/list");
        assertEquals("2", sent.get("loss_status"));
        assertEquals("1", sent.get("loss_type"));
        assertEquals(filter.startTime, sent.get("start_time"));
        assertEquals("全部仓库", a.tvDepot.getText().toString());
        assertEquals("合计：12.00", a.tvTotal.getText().toString());
        assertShows(a.recyclerView);
        assertEquals("可乐 500ml", row(a.recyclerView, 0, R.id.tv_goods));

        click(a.recyclerView.getChildAt(0));
        Intent detail = started(a, BreakageDetailActivity.class);
        assertEquals(17, detail.getIntExtra("loss_id", 0));
        assertEquals(1, detail.getIntExtra("loss_type", 0));
        click(a.btn);
        assertEquals(1, started(a, BreakageAddActivity.class).getIntExtra("loss_type", 0));
        click(a.toolbar_right);
        assertEquals("选择仓库", shown(inDialog(a, R.id.tv_stock)));
    }

    @Test
    public void lossSummaryListsPricesPerGoods() throws Exception {
        route("depot/bill-loss/summary", "{\"total\":\"30.00\",\"rows\":[{\"goods_name\":\"可乐\",\"goods_spec\":\"500ml\",\"price_list\":[{\"goods_price\":\"3.00\",\"goods_num\":\"10\",\"total_price\":\"30.00\"}]}]}");
        LossFilterBean filter = new LossFilterBean();
        filter.status = 1;
        BreakageOrderTotalActivity a = start(BreakageOrderTotalActivity.class, withFilter(BreakageOrderTotalActivity.class, filter));
        assertEquals("1", sent("depot/bill-loss/summary").get("loss_status"));
        assertEquals("报损汇总(待审核)", a.toolbar_title.getText().toString());
        assertEquals("可乐 500ml", row(a.recyclerView, 0, R.id.tv_title));
        assertEquals("10", row(a.recyclerView, 1, R.id.tv_num));
        assertEquals("合计：30.00", a.tvTotal.getText().toString());
    }

    @Test
    public void newLossBillNeedsADepotAndGoodsThenSubmits() throws Exception {
        route("depot/index/staff-depot", "[{\"depot_id\":4,\"depot_name\":\"总仓\"}]");
        BreakageAddActivity a = start(BreakageAddActivity.class, intent(BreakageAddActivity.class).putExtra("loss_type", 1));
        assertEquals("3", sent("depot/index/staff-depot").get("type"));
        assertEquals("选择仓库", shown(a.tvDepot));

        click(a.btnLeft);
        assertEquals("请选择仓库", toast());
        a.mPopWindow.mListView.performItemClick(null, 0, 0);
        assertEquals("总仓", a.tvDepot.getText().toString());
        click(a.btnRight);
        assertEquals("请添加商品", toast());
        click(a.btnLeft);
        assertEquals(18, started(a, AddGoodsActivity.class).getIntExtra("type", 0));

        UnitBean unit = new UnitBean();
        unit.id = "2";
        unit.unit_type = 1;
        unit.num = "3";
        unit.price = "4";
        Goods goods = new Goods();
        goods.id = "9";
        goods.goods_name = "可乐";
        goods.unit = new ArrayList<>(Arrays.asList(unit));
        GoodsListEvent event = new GoodsListEvent();
        event.list = new ArrayList<>(Arrays.asList(goods));
        EventBus.getDefault().post(event);
        idle();
        TextView plus = a.recyclerView.getChildAt(0).findViewById(R.id.iv_add_s);
        assertEquals("+", plus.getText().toString());
        assertTrue(plus.getWidth() > 0);
        click(plus);
        assertEquals("4", unit.num);
        route("depot/bill-loss/add", "{\"id\":71,\"code\":\"BS071\",\"depot\":\"总仓\",\"time\":\"2024-05-01\"}");
        click(a.btnRight);
        Sent add = sent("depot/bill-loss/add");
        assertEquals("4", add.get("depot_id"));
        assertTrue(add.get("goods_data"), add.get("goods_data").contains("可乐"));
        assertEquals(5, started(a, CommonOkActivity.class).getIntExtra("type", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void goodsAddedAgainToAPendingBillAreSkipped() throws Exception {
        UnitBean unit = new UnitBean();
        unit.id = "2";
        unit.unit_type = 1;
        unit.unit_name = "瓶";
        Goods stored = new Goods();
        stored.gId = 9;
        stored.id = "9";
        stored.goods_name = "可乐";
        stored.unit = new ArrayList<>(Arrays.asList(unit));
        GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        dao.deleteAll();
        dao.insert(stored);
        // the bill lists the goods twice, as a loss line and again further down
        String line = "{\"goods_name\":\"可乐\",\"sub\":[{\"id\":%d,\"goods_id\":9,\"unit_id\":2,\"apply_goods_num\":\"%s\",\"goods_price\":\"4\"}]}";
        route("depot/bill-loss/info", "{\"info\":{\"loss_id\":17,\"loss_status\":\"待审核\",\"depot_name\":\"总仓\"},\"goods\":["
                + String.format(line, 1, "3") + "," + String.format(line, 2, "1") + "]}");
        BreakageDetailActivity a = start(BreakageDetailActivity.class,
                intent(BreakageDetailActivity.class).putExtra("status", 1).putExtra("loss_type", 1).putExtra("loss_id", 17));
        assertEquals(2, a.mEditAdapter.getData().size());

        // the user picks the same goods again and a new one
        Goods again = new Goods();
        again.id = "9";
        again.goods_name = "可乐";
        again.unit = new ArrayList<>(Arrays.asList(unit));
        UnitBean box = new UnitBean();
        box.id = "5";
        box.unit_type = 1;
        box.unit_name = "盒";
        box.num = "1";
        Goods juice = new Goods();
        juice.id = "10";
        juice.goods_name = "果汁";
        juice.unit = new ArrayList<>(Arrays.asList(box));
        GoodsListEvent event = new GoodsListEvent();
        event.list = new ArrayList<>(Arrays.asList(again, juice));
        EventBus.getDefault().post(event);
        idle();
        assertEquals(3, a.mEditAdapter.getData().size());
        assertEquals("果汁", a.mEditAdapter.getData().get(2).goods_name);
    }

    @Test
    public void checkedBillCanBeVoided() throws Exception {
        route("depot/bill-loss/info", "{\"apply_hj\":\"3\",\"info\":{\"loss_id\":17,\"loss_code\":\"BS017\",\"loss_status\":\"已审核\",\"can_scrap\":1,\"depot_name\":\"总仓\"},"
                + "\"goods\":[{\"goods_name\":\"可乐\",\"goods_spec\":\"500ml\",\"sub\":[]}]}");
        Intent in = intent(BreakageDetailActivity.class).putExtra("status", 2).putExtra("loss_type", 1).putExtra("loss_id", 17);
        BreakageDetailActivity a = start(BreakageDetailActivity.class, in);
        assertEquals("17", sent("depot/bill-loss/info").get("loss_id"));
        assertEquals("BS017", row(a.recyclerView, 0, R.id.tv_code));
        assertEquals(View.VISIBLE, a.btnView.getVisibility());
        assertEquals(View.GONE, a.tvRight.getVisibility());

        routeFail("depot/bill-loss/scrap", 400, "单据已作废");
        click(a.tvLeft);
        clickInDialog(a, R.id.tv_ok);
        assertEquals("17", sent("depot/bill-loss/scrap").get("bill_id"));
        assertEquals("单据已作废", toast());
        assertTrue(!a.isFinishing());

        route("depot/bill-loss/scrap", "null");
        click(a.tvLeft);
        clickInDialog(a, R.id.tv_ok);
        assertTrue(a.isFinishing());
    }
}
