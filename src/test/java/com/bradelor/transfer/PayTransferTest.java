package com.bradelor.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.transfer.activity.PayTransferActivity;
import com.bradelor.transfer.bean.PayEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Paying a new transfer, opened by TransferOrderAddActivity after a sticky PayEvent with the goods. */
public class PayTransferTest extends SaleTestBase {

    private static Goods goods(int giveType, String num, String price) {
        Goods g = new Goods();
        g.give_type = giveType;
        UnitBean unit = new UnitBean();
        unit.num = num;
        unit.price = price;
        g.unit = new ArrayList<>(Arrays.asList(unit));
        return g;
    }

    @Test
    public void totalLeavesOutGiftsAndPayOpensTheReturnedLink() throws Exception {
        EventBus.getDefault().postSticky(new PayEvent(Arrays.asList(goods(0, "2", "3.50"), goods(2, "5", "1.00"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayTransferActivity.class)
                .putExtra("id", "31").putExtra("name", "总仓").putExtra("car_name", "一号车")
                .putExtra("no", "DB031").putExtra("time", "2024-05-01");
        PayTransferActivity a = start(PayTransferActivity.class, intent);
        assertEquals("总仓 → 一号车", a.tvStockName.getText().toString());
        assertEquals("7", a.tvMoney.getText().toString());
        assertTrue(a.rcv.getChildCount() > 0);

        route("depot/pay-dou/pay-alipy", "{\"jump_url\":\"https://pay.example/31\"}");
        assertEquals("支付信息", text(a, R.id.pay_info));
        click(a.findViewById(R.id.pay_info));
        Sent pay = sent("depot/pay-dou/pay-alipy");
        assertEquals("31", pay.get("id"));
        assertEquals("paytransfer", pay.get("app_schema"));
        assertEquals("https://pay.example/31", shadowOf(a).getNextStartedActivity().getDataString());
    }
}
