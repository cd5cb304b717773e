package com.bradelor.warning;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.warning.activity.PreWarningDetailActivity;
import com.bradelor.yucunkuan.activity.PreDepositDetailActivity;
import com.bradelor.yuncunhuo.activity.CustomerPGDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A customer's prepaid agreements, opened from the prepaid warning list with shop_id and shop_name. */
public class PreWarningDetailTest extends SaleTestBase {

    private View row(PreWarningDetailActivity a, int i) {
        RecyclerView rcv = a.findViewById(R.id.rcv);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 3000);
        return rcv.getChildAt(i);
    }

    @Test
    public void groupsDepositsAndGoodsWithTotalsAndOpensEach() throws Exception {
        route("customer/warning/deposit-detail", "{\"deposit_sum\":\"100\",\"goods_sum\":\"50\","
                + "\"deposit_list\":[{\"id\":3,\"bill_code\":\"YC1\",\"credit_amount\":\"100\"}],"
                + "\"goods_list\":[{\"id\":4,\"bill_code\":\"YH1\"}]}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PreWarningDetailActivity.class)
                .putExtra("shop_id", "9").putExtra("shop_name", "好又多");
        PreWarningDetailActivity a = start(PreWarningDetailActivity.class, i);
        assertEquals("9", sent("customer/warning/deposit-detail").get("cust_id"));
        assertEquals("好又多", text(a, R.id.toolbar_title));
        assertEquals(6, a.mAdapter.getData().size());
        assertEquals("预存款协议", ((TextView) row(a, 0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("合计：100", ((TextView) row(a, 2).findViewById(R.id.tv_money)).getText().toString());

        click(row(a, 1));
        Intent deposit = started(a, PreDepositDetailActivity.class);
        assertEquals(3, deposit.getIntExtra("id", 0));
        assertEquals(5, deposit.getIntExtra("tag", 0));
        click(row(a, 4));
        assertEquals(4, started(a, CustomerPGDetailActivity.class).getIntExtra("id", 0));
    }
}
