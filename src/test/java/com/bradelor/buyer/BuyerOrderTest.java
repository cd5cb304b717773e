package com.bradelor.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.buyer.activity.BuyerOrderAddActivity;
import com.bradelor.buyer.bean.BuyerOrderDetailBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.buyer.activity.BuyerOrderActivity;
import com.bradelor.buyer.activity.BuyerOrderDetailActivity;
import com.bradelor.buyer.activity.BuyerPreOrderActivity;
import com.bradelor.buyer.activity.BuyerPreOrderDetailActivity;
import com.bradelor.buyer.activity.POReturnActivity;
import com.bradelor.buyer.activity.POReturnDetailActivity;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.sale.activity.CommonOkActivity;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.ArrayList;

/**
 * The purchase lists the home menu opens (orders, pre-orders, returns): a filtered page of orders with a total row;
 * a row opens its detail. The "document saved" screen a purchase ends on shows the order and opens it.
 */
public class BuyerOrderTest extends SaleTestBase {
    private static final String LIST = "purchase/purchase/list";

    private View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(i);
    }

    @Test
    public void ordersOfTheFilterAreListedAndOpen() throws Exception {
        routePaged(LIST, "{\"order\":[{\"id\":12,\"supp_name\":\"Brewery\",\"depot_name\":\"Main\",\"create_name\":\"Li\","
                + "\"create_at\":\"2024-05-01\",\"total_amount\":\"300.00\",\"arrears\":\"50.00\"}],"
                + "\"total\":{\"total_amount\":\"300.00\",\"arrears\":\"50.00\"}}", "{\"order\":[]}");
        BuyerOrderActivity a = start(BuyerOrderActivity.class);

        Sent sent = first(LIST);
        assertEquals("1", sent.get("page"));
        assertNull(sent.get("supp_id"));
        assertEquals(a.mFilterBean.endTime.replace("-", ""), sent.get("end_time"));
        assertEquals("Brewery", ((TextView) row(a.recyclerView, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("300.00\n50.00", ((TextView) row(a.recyclerView, 1).findViewById(R.id.tv_depot)).getText().toString());

        click(row(a.recyclerView, 0).findViewById(R.id.groupView));
        Intent detail = started(a, BuyerOrderDetailActivity.class);
        assertEquals(12, detail.getIntExtra("id", 0));

        route("purchase/purchase/detail", "{\"bill_code\":\"CG012\",\"supp_name\":\"Brewery\",\"total_amount\":\"300.00\","
                + "\"arrears\":\"50.00\"}");
        BuyerOrderDetailActivity order = start(BuyerOrderDetailActivity.class, detail);
        rowShowing(order.findViewById(R.id.rv), "CG012");
        assertEquals("付款", shown(order.findViewById(R.id.tvPay)));
        click(order.findViewById(R.id.tvPay));
        assertShows(inDialog(order, R.id.tv_submit));
        assertShows(inDialog(order, R.id.tv_cancel));
    }

    @Test
    public void preOrdersAreAskedWithTheirStatusAndOpen() throws Exception {
        routePaged("purchase/purchase/order-list", "{\"order\":[{\"id\":21,\"supp_name\":\"Dairy\",\"total_amount\":\"80.00\","
                + "\"arrears\":\"0.00\"}]}", "{\"order\":[]}");
        BuyerPreOrderActivity a = start(BuyerPreOrderActivity.class);
        assertEquals("1", first("purchase/purchase/order-list").get("status"));
        assertEquals("Dairy", ((TextView) row(a.recyclerView, 0).findViewById(R.id.sku_tv)).getText().toString());
        click(row(a.recyclerView, 0).findViewById(R.id.ll));
        Intent detail = started(a, BuyerPreOrderDetailActivity.class);
        assertEquals(21, detail.getIntExtra("id", 0));

        route("purchase/purchase/order-detail-batch", "{\"bill_code\":\"CD021\",\"supp_name\":\"Dairy\",\"depot_in_amount\":"
                + "{\"total_amount\":\"80.00\"}}");
        BuyerPreOrderDetailActivity order = start(BuyerPreOrderDetailActivity.class, detail);
        rowShowing(order.findViewById(R.id.refresh_recyclerview), "CD021");
    }

    @Test
    public void returnsAreListedAndOpen() throws Exception {
        routePaged("purchase/purchase/return-list", "{\"order\":[{\"id\":31,\"supp_name\":\"Brewery\",\"status\":\"1\",\"total_amount\":\"-40.00\"}]}",
                "{\"order\":[]}");
        POReturnActivity a = start(POReturnActivity.class);
        Sent sent = first("purchase/purchase/return-list");
        assertNull(sent.get("supp_id"));
        assertNull(sent.get("status"));
        assertEquals("Brewery", ((TextView) row(a.recyclerView, 0).findViewById(R.id.sku_tv)).getText().toString());
        click(row(a.recyclerView, 0).findViewById(R.id.ll));
        Intent detail = started(a, POReturnDetailActivity.class);
        assertEquals(31, detail.getIntExtra("id", 0));

        route("purchase/purchase/return-detail", "{\"bill_code\":\"TH031\",\"supp_name\":\"Brewery\","
                + "\"status\":0,\"arrears\":\"-40.00\"}");
        POReturnDetailActivity order = start(POReturnDetailActivity.class, detail);
        rowShowing(order.findViewById(R.id.recyclerView), "TH031");
        assertEquals("收款", shown(order.findViewById(R.id.btn_right)));
    }

    @Test
    public void refusedListShowsNoOrdersAndAddOpensTheForm() throws Exception {
        routeFail(LIST, 500, "busy");
        BuyerOrderActivity a = start(BuyerOrderActivity.class);
        assertEquals(0, a.mAdapter.getData().size());
        click(a.findViewById(R.id.btn));
        started(a, com.bradelor.buyer.activity.BuyerOrderAddActivity.class);
    }

    @Test
    public void savedPurchaseScreenShowsTheOrderAndOpensIt() {
        BuyerPreOrderActivity host = start(BuyerPreOrderActivity.class);
        CommonOkActivity.start(host, 1, "12", "CG012", "Brewery", "2024-05-01");
        CommonOkActivity a = start(CommonOkActivity.class, started(host, CommonOkActivity.class));
        assertEquals("订单提交成功", shown(a.tvTitle));
        assertEquals("CG012", a.tvTop.getText().toString());

        click(a.findViewById(R.id.btn));
        assertEquals(12, started(a, BuyerOrderDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void editingAnOrderWhoseUnitIsNotStoredOpensTheForm() {
        GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        dao.deleteAll();
        Goods cola = new Goods();
        cola.id = "8";
        cola.goods_name = "Cola";
        UnitBean box = new UnitBean();
        box.id = "81";
        box.unit_type = 1;
        cola.unit = new ArrayList<>();
        cola.unit.add(box);
        dao.insert(cola);
        BuyerOrderDetailBean order = new Gson().fromJson("{\"supp_id\":7,\"goods_list\":[{\"goods_id\":\"8\",\"goods_type\":1,"
                + "\"units\":[{\"unit_id\":\"99\",\"goods_unit_id\":\"99\",\"goods_num\":\"2\",\"goods_price\":\"1\",\"sum_money\":\"2\"}]}]}",
                BuyerOrderDetailBean.class);
        EventBus.getDefault().postSticky(order);

        BuyerOrderAddActivity a = start(BuyerOrderAddActivity.class, intent(BuyerOrderAddActivity.class).putExtra("is_edit", true));
        dao.deleteAll();
        assertEquals(1, a.mAdapter.getData().size());
        assertEquals("Cola", a.mAdapter.getData().get(0).goods_name);
    }
}
