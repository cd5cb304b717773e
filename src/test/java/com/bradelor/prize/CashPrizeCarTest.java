package com.bradelor.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.prize.activity.CashPrizeCarActivity;
import com.bradelor.prize.bean.AddEvent;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashInfoBean;
import com.bradelor.prize.bean.CashPrizeBean;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.sale.activity.OrderResultActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class CashPrizeCarTest extends AppTestBase {

    private static CashPrizeBean goods(String id, String name, String num) {
        CashPrizeBean g = new CashPrizeBean();
        g.goods_id = id;
        g.goods_name = name;
        g.goods_num = num;
        g.goods_unit = "个";
        return g;
    }

    @Test
    public void aPreSaleCartIsSubmittedAndOpensTheResult() throws Exception {
        CashInfo cash = new CashInfo();
        cash.info = new CashInfoBean();
        cash.info.cash_id = "3";
        cash.info.total_cash_money = "2.00";
        cash.info.total_goods_money = "10.50";
        cash.cash_jiezhi = goods("11", "瓶盖", "3");
        cash.cash_prize = new ArrayList<>(Collections.singletonList(goods("21", "可乐", "2")));
        // as CashPrizeActivity's "go to cart" opens it for a pre-sale: the picks as a sticky AddEvent, depot and driver as extras
        AddEvent event = new AddEvent();
        event.addList = new ArrayList<>(Collections.singletonList(cash));
        EventBus.getDefault().postSticky(event);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashPrizeCarActivity.class)
                .putExtra("stock_name", "主仓").putExtra("driver_name", "张三").putExtra("stock_id", "7")
                .putExtra("driver_id", "8").putExtra("shop_id", 5).putExtra("sale_type", 2);
        CashPrizeCarActivity a = start(CashPrizeCarActivity.class, intent);
        assertEquals("出货仓库：主仓    送货人：张三", a.tvShop.getText().toString());
        assertEquals("2", a.tvMoneyCash.getText().toString());
        assertEquals("10.5", a.tvGoodsCash.getText().toString());
        shown(a.rcvGoods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_del));

        // a refused order is shown and the cart can be sent again
        reply(500, "库存不足", "null");
        a.etRemark.setText("月底兑");
        assertEquals("提交", shown(a.findViewById(R.id.submit)));
        click(a.findViewById(R.id.submit));
        takeRequest();
        assertEquals("库存不足", lastToast());
        assertFalse(a.isFinishing());

        replyOk("{\"id\":\"30\",\"cust_id\":5,\"order_code\":\"DJ030\"}");
        click(a.findViewById(R.id.submit));
        Sent sent = takeRequest();
        assertEquals("promote/cash/add-order-batch", sent.path);
        assertEquals("2", sent.get("sale_type"));
        assertEquals("7", sent.get("depot_id"));
        assertEquals("8", sent.get("driver_id"));
        assertEquals("5", sent.get("cust_id"));
        assertEquals("2", sent.get("give_money"));
        assertEquals("10.5", sent.get("goods_amount"));
        assertEquals("月底兑", sent.get("remark"));
        assertTrue(sent.get("cash_ids").contains("\"cash_id\":\"3\""));
        assertTrue(sent.get("goods_jiezhi").contains("\"goods_id\":\"11\""));
        assertTrue(sent.get("goods_prize").contains("\"goods_id\":\"21\""));

        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(0, result.getIntExtra("order_type", -1));
        assertEquals("DJ030", EventBus.getDefault().getStickyEvent(OrderResult.class).order_code);
        assertTrue(a.isFinishing());
    }
}
