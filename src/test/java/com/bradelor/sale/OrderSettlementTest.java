package com.bradelor.sale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.sale.activity.OrderResultActivity;
import com.bradelor.sale.activity.OrderSettlementActivity;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.SaleBillInfo;
import com.bradelor.sale.bean.SubBillOrder;
import com.bradelor.sale.bean.SubSaleResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * The last step of a sale order: the settlement screen (opened by the cart with the cart's bill as a sticky event)
 * takes the payment in its dialog and sends the order; the result screen then shows the order and opens it.
 */
public class OrderSettlementTest extends SaleTestBase {
    private static final String SUBMIT = "sale/cart/do-bill-base";

    private OrderSettlementActivity openWithCart() {
        CarGoods goods = new CarGoods();
        goods.id = "31";
        goods.goods_name = "Cola";
        goods.shopId = 7;
        goods.billtype = 1;
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().insert(goods);

        SaleBillInfo bill = new SaleBillInfo();
        bill.shopId = 7;
        bill.shopName = "Corner shop";
        bill.carGoods = new ArrayList<>();
        bill.billGoods = new ArrayList<>();
        bill.saleMoney = bill.totalMoney = "100";
        bill.returnMoney = bill.cashMoney = bill.preMoney = bill.preGoodsMoney = "0";
        bill.totalNum = "1";
        bill.returnNum = "0";
        bill.billOrder = new SubBillOrder();
        EventBus.getDefault().postSticky(bill);

        route("promote/deposit/pay-type", "[{\"id\":3,\"pay_name\":\"Cash\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderSettlementActivity.class)
                .putExtra("order_type", 0).putExtra("is_edit", false).putExtra("bill_id", "")
                .putExtra("fun_id", "").putExtra("fun_money", "");
        OrderSettlementActivity a = start(OrderSettlementActivity.class, intent);
        assertEquals("Corner shop", a.tvShopName.getText().toString());
        assertEquals("备注", shown(a.etRemark));
        a.etRemark.setText("back door");
        click(a.findViewById(R.id.tv_sale));
        return a;
    }

    @Test
    public void paidOrderIsSentAndResultShown() throws Exception {
        route(SUBMIT, "{\"id\":55,\"bill_code\":\"XS55\"}");
        OrderSettlementActivity a = openWithCart();
        clickInDialog(a, R.id.tv_submit);

        Sent sent = sent(SUBMIT);
        assertEquals("7", sent.get("cust_id"));
        assertTrue(sent.get("order_info"), sent.get("order_info").contains("\"remark\":\"back door\""));
        assertTrue(sent.get("order_info"), sent.get("order_info").contains("\"discounted_amount\":\"100\""));
        assertTrue(sent.get("pay_info"), sent.get("pay_info").contains("\"pay_type\":3"));
        Intent result = started(a, OrderResultActivity.class);
        assertEquals(1, result.getIntExtra("order_type", -1));
        assertEquals(7, result.getIntExtra("shop_id", -1));
        assertTrue(a.isFinishing());
        assertEquals(0, DaoManager.getInstance().getDaoSession().getCarGoodsDao().count());
    }

    @Test
    public void refusedOrderKeepsTheCartAndShowsWhy() throws Exception {
        routeFail(SUBMIT, 400, "库存不足");
        OrderSettlementActivity a = openWithCart();
        EditText money = a.payMoneyDialog.getView().findViewById(R.id.et_money);
        assertShows(money);
        money.setText("80");
        clickInDialog(a, R.id.tv_submit);

        assertTrue(sent(SUBMIT).get("order_info").contains("\"discounted_amount\":\"80\""));
        assertEquals("库存不足", lastToast());
        assertFalse(a.isFinishing());
        try {
            started(a, OrderResultActivity.class);
            throw new IllegalStateException("result screen opened");
        } catch (AssertionError expected) {
        }
        assertEquals(1, DaoManager.getInstance().getDaoSession().getCarGoodsDao().count());
    }

    @Test
    public void resultShowsTheSentOrderAndOpensIt() {
        SubSaleResult sent = new SubSaleResult();
        sent.id = 55;
        sent.bill_code = "XS55";
        sent.cust_name = "Corner shop";
        EventBus.getDefault().postSticky(sent);
        OrderResultActivity a = start(OrderResultActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderResultActivity.class).putExtra("order_type", 1).putExtra("shop_id", 7));
        assertEquals("XS55", a.tvOrderNum.getText().toString());

        assertEquals("查看订单", shown(a.findViewById(R.id.btnLookOrder)));
        click(a.findViewById(R.id.btnLookOrder));
        Intent order = started(a, BillOrderInfoActivity.class);
        assertEquals("55", order.getStringExtra("order_id"));
        assertEquals(1, order.getIntExtra("order_type", 0));
        assertEquals(2, order.getIntExtra("from", 0));
    }
}
