package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.buyer.activity.BuyerOrderTotalActivity;
import com.bradelor.buyer.bean.BoFilterBean;
import com.bradelor.sale.SaleTestBase;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The purchase summary, opened by the purchase list with its filter as JSON in "data".
 */
public class BuyerOrderTotalTest extends SaleTestBase {
    private BuyerOrderTotalActivity open(BoFilterBean filter) {
        return start(BuyerOrderTotalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BuyerOrderTotalActivity.class).putExtra("data", new Gson().toJson(filter)));
    }

    @Test
    public void summaryOfTheListFilter() throws Exception {
        route("purchase/purchase/summary", "{\"total\":\"30\",\"total_num\":\"3箱\",\"list\":[{\"goods_name\":\"可乐\","
                + "\"goods_specs\":\"500ml\",\"units\":[{\"goods_unit_name\":\"箱\",\"goods_price\":\"10\","
                + "\"goods_num\":\"3\",\"sum_money\":\"30\"}]}]}");
        BoFilterBean filter = new BoFilterBean();
        filter.supplierId = 3;
        filter.suppName = "华润";
        filter.startTime = "2024-05-01";
        filter.endTime = "2024-05-31";
        BuyerOrderTotalActivity a = open(filter);

        Sent s = sent("purchase/purchase/summary");
        assertEquals("3", s.get("supp_id"));
        assertEquals("2024-05-01", s.get("start_time"));
        assertEquals("华润", text(a, R.id.tv_gys));
        assertEquals("2024-05-01~2024-05-31", text(a, R.id.tv_time));
        // goods name, its unit line, the grand total
        assertEquals(3, a.mAdapter.getData().size());
        assertEquals("可乐 500ml", a.mAdapter.getData().get(0).getField("item"));
    }

    @Test
    public void failedSummaryShowsTheServerMessage() {
        routeFail("purchase/purchase/summary", 500, "无权限");
        BuyerOrderTotalActivity a = open(new BoFilterBean());
        assertEquals("无权限", toast());
        assertEquals("全部供应商", text(a, R.id.tv_gys));
        assertEquals(0, a.mAdapter.getData().size());
    }
}
