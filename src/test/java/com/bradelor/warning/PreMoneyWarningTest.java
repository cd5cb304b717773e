package com.bradelor.warning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.sale.SaleTestBase;
import com.bradelor.warning.activity.PreMoneyWarningActivity;
import com.bradelor.warning.activity.PreWarningDetailActivity;

import org.junit.Test;

/** Customers over their prepaid limit, opened from the warning hub with no extras: search, open one. */
public class PreMoneyWarningTest extends SaleTestBase {
    private static final String LIST = "customer/warning/deposit-list";

    private View row(PreMoneyWarningActivity a) {
        RecyclerView rcv = a.findViewById(R.id.rcv);
        rcv.measure(0, 0);
        rcv.layout(0, 0, 1000, 2000);
        return rcv.getChildAt(0);
    }

    @Test
    public void listsCustomersOverLimitSearchesAndOpensOne() throws Exception {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) {
                String body = r.getPath().equals("/" + LIST)
                        ? "{\"code\":200,\"message\":\"1000\",\"data\":[{\"cust_id\":\"9\",\"cust_name\":\"好又多\",\"boss\":\"王\","
                        + "\"zong_amount_all\":\"5000\",\"arrears_amount\":\"1200\"}]}"
                        : "{\"code\":200,\"message\":\"ok\",\"data\":null}";
                return new okhttp3.mockwebserver.MockResponse().setBody(body);
            }
        });
        PreMoneyWarningActivity a = start(PreMoneyWarningActivity.class);
        assertEquals("1", first(LIST).get("page"));
        assertEquals("5000", text(a, R.id.tv_total_money));
        assertEquals("1000", text(a, R.id.et_money));
        assertEquals("好又多\n王", ((TextView) row(a).findViewById(R.id.tv_cust_name)).getText().toString());

        ((EditText) a.findViewById(R.id.et_shop_name)).setText("好又多");
        int before = all(LIST).size();
        shown(a.findViewById(R.id.tv_search));
        click(a.findViewById(R.id.tv_search));
        Sent search = all(LIST).get(before);
        assertEquals("好又多", search.get("keyword"));
        assertEquals("1000", search.get("warnning_deposit"));

        click(row(a));
        Intent detail = started(a, PreWarningDetailActivity.class);
        assertEquals("9", detail.getStringExtra("shop_id"));
        assertEquals("好又多", detail.getStringExtra("shop_name"));
    }
}
