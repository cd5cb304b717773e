package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yuncunhuo.activity.PreGoodsReMoneyActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsSkActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsTotalActivity;
import com.bradelor.yuncunhuo.bean.YCGoods;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Pre-stock screens opened from a shop's pre-stock page. */
public class PreGoodsScreensTest extends DepositTestBase {

    @Test
    public void summaryAsksForTheShopAndShowsAFailure() throws Exception {
        reply(500, "汇总失败", "null");
        start(PreGoodsTotalActivity.class, new Intent(RuntimeEnvironment.getApplication(), PreGoodsTotalActivity.class)
                .putExtra("id", 9));
        Sent sent = takeRequest();
        assertEquals("promote/goods/summary", sent.path);
        assertEquals("9", sent.get("cust_id"));
        assertEquals("汇总失败", toast());
    }

    @Test
    public void collectsTheArrearsOfAnOrder() throws Exception {
        YCGoods bean = new YCGoods();
        bean.order_id = 11;
        bean.bill_code = "YCH001";
        bean.cust_name = "李四便利";
        bean.arrears_amount = "120.00";
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        PreGoodsSkActivity a = start(PreGoodsSkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsSkActivity.class).putExtra("bean", bean));
        assertEquals("promote/deposit/pay-type", takeRequest().path);
        assertEquals("YCH001", text(a, R.id.tv_dh));
        assertEquals("120.00", text(a, R.id.tv_qk));

        reply(200, "收款成功", "null");
        assertShows(a.findViewById(R.id.confirm));
        click(a.findViewById(R.id.confirm));
        Sent sent = takeRequest();
        assertEquals("promote/goods/collection", sent.path);
        assertEquals("11", sent.get("order_id"));
        assertTrue(sent.get("pay_data"), sent.get("pay_data").contains("120.00"));
        assertEquals("收款成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void everyPaymentRowOfAListShowsItsAmount() throws Exception {
        YCGoods bean = new YCGoods();
        bean.order_id = 11;
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        PreGoodsSkActivity a = start(PreGoodsSkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsSkActivity.class).putExtra("bean", bean));
        takeRequest();
        PayDataBean first = new PayDataBean("3", "现金");
        first.money = "70";
        PayDataBean second = new PayDataBean("3", "现金");
        second.money = "50";
        a.mAdapter.setList(Arrays.asList(first, second));
        idle();
        assertEquals("50", shown(a.mRView.getChildAt(1).findViewById(R.id.et_money)));
    }

    @Test
    public void confirmBeforeThePayTypesArriveSendsNothing() throws Exception {
        YCGoods bean = new YCGoods();
        bean.order_id = 11;
        reply(500, "查询失败", "null");
        PreGoodsSkActivity a = start(PreGoodsSkActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsSkActivity.class).putExtra("bean", bean));
        assertEquals("promote/deposit/pay-type", takeRequest().path);

        click(a.findViewById(R.id.confirm));
        assertEquals(1, server.getRequestCount());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void refundsTheTypedAmountByTheFirstPayType() throws Exception {
        YCGoods bean = new YCGoods();
        bean.order_id = 11;
        bean.bill_code = "YCH001";
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        PreGoodsReMoneyActivity a = start(PreGoodsReMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsReMoneyActivity.class).putExtra("bean", bean));
        assertEquals("promote/deposit/pay-type", takeRequest().path);
        assertEquals("现金", text(a, R.id.tv_pay_type));

        assertShows(a.findViewById(R.id.et_money));
        ((EditText) a.findViewById(R.id.et_money)).setText("50");
        reply(500, "超出可退金额", "null");
        assertShows(a.findViewById(R.id.confirm));
        click(a.findViewById(R.id.confirm));
        Sent sent = takeRequest();
        assertEquals("promote/goods/refund", sent.path);
        assertEquals("11", sent.get("order_id"));
        assertTrue(sent.get("pay_data"), sent.get("pay_data").contains("50"));
        assertEquals("超出可退金额", toast());
        assertTrue(!a.isFinishing());
    }
}
