package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yuncunhuo.activity.PreGoodsAddActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding pre-stock for a shop, opened from the shop's pre-stock list with its id and name. */
public class PreGoodsAddTest extends DepositTestBase {

    @Test
    public void needsGoodsThenSendsThemWithTheirTotal() throws Exception {
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        PreGoodsAddActivity a = start(PreGoodsAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsAddActivity.class)
                        .putExtra("custId", 9).putExtra("name", "王五商店"));
        assertEquals("promote/deposit/pay-type", takeRequest().path);

        assertShows(a.findViewById(R.id.tv_submit));
        click(a.findViewById(R.id.tv_submit));
        assertEquals("还未添加商品", toast());
        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS));

        Goods goods = new Goods();
        goods.id = "12";
        goods.goods_name = "矿泉水";
        goods.goods_money = "20";
        UnitBean unit = new UnitBean();
        unit.id = "1";
        unit.num = "2";
        unit.give_num = "0";
        goods.unit = new ArrayList<>(Collections.singletonList(unit));
        GoodsListEvent event = new GoodsListEvent();
        event.list = new ArrayList<>(Collections.singletonList(goods));
        EventBus.getDefault().postSticky(event);
        idle();

        click(a.findViewById(R.id.tv_submit));
        View dialog = find(a, PreDepositCleanReceiptDialog.class).getView();
        replyOk("{\"order_id\":\"30\",\"bill_code\":\"YCH030\"}");
        assertShows(dialog.findViewById(R.id.tv_pre_sure));
        click(dialog.findViewById(R.id.tv_pre_sure));
        Sent sent = takeRequest();
        assertEquals("promote/goods/add-order", sent.path);
        assertEquals("9", sent.get("cust_id"));
        assertEquals("20.00", sent.get("total_amount"));
        assertEquals("1", sent.get("gift_type"));
        assertTrue(sent.get("goods_data"), sent.get("goods_data").contains("矿泉水"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonOkActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("30", next.getStringExtra("id"));
    }

    @Test
    public void typedQuantityIsPricedAtTheShownSellPrice() throws Exception {
        replyOk("[]");
        PreGoodsAddActivity a = start(PreGoodsAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsAddActivity.class)
                        .putExtra("custId", 9).putExtra("name", "王五商店"));
        takeRequest();
        Goods goods = new Goods();
        goods.id = "12";
        goods.goods_name = "矿泉水";
        UnitBean unit = new UnitBean();
        unit.id = "1";
        unit.unit_type = 3;
        unit.num = "0";
        unit.give_num = "0";
        unit.sell_price = "10";
        goods.unit = new ArrayList<>(Collections.singletonList(unit));
        GoodsListEvent event = new GoodsListEvent();
        event.list = new ArrayList<>(Collections.singletonList(goods));
        EventBus.getDefault().postSticky(event);
        idle();

        View row = row(a.mRViewGoods, 1);
        EditText quantity = row.findViewById(R.id.et_frist_num);
        assertEquals("10", shown(row.findViewById(R.id.et_frist_price)));
        shown(quantity);
        quantity.setText("2");
        assertEquals("20.00", shown(row(a.mRViewGoods, 1).findViewById(R.id.tv_goods_money)));
    }
}
