package com.bradelor.saledebt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.saledebt.activity.CustomerDebtSCustActivity;
import com.bradelor.saledebt.activity.CustomerDebtShouldActivity;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;

/** Receivables per customer, opened from the function menu with no extras. */
public class CustomerDebtShouldTest extends DepositTestBase {

    @Test
    public void showsTotalsSuggestsStoredShopsAndOpensACustomer() throws Exception {
        ShopBean shop = new ShopBean();
        shop.id = 21;
        shop.cust_name = "张三超市";
        DaoManager.getInstance().getDaoSession().getShopBeanDao().insertOrReplace(shop);
        replyOk("{\"area\":[],\"channel\":[]}");
        replyOk("{\"heji\":{\"cust_num\":\"1\",\"qian_money\":\"200.00\"},\"rows\":[{\"cust_id\":21,"
                + "\"cust_name\":\"张三超市\",\"qian_money\":\"200.00\",\"zero_money\":\"0\"}]}");
        CustomerDebtShouldActivity a = start(CustomerDebtShouldActivity.class);
        assertEquals("customer/channel/index", takeRequest().path);
        assertEquals("cash/arrears/list-manager", takeRequest().path);
        assertEquals("200.00", text(a, R.id.tv_debt));

        assertShows(row(a.recyclerView, 0).findViewById(R.id.ll_item));
        click(row(a.recyclerView, 0).findViewById(R.id.ll_item));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CustomerDebtSCustActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(21, next.getIntExtra("id", 0));

        assertShows(a.findViewById(R.id.et_search));
        ((EditText) a.findViewById(R.id.et_search)).setText("张三");
        idle();
        assertEquals("张三超市", a.mShopList.get(0).cust_name);
        replyOk("{\"rows\":[]}");
        replyOk("{\"rows\":[]}");
        assertShows(a.findViewById(R.id.tv_ok));
        click(a.findViewById(R.id.tv_ok));
        Sent search = takeRequestWith("keyword");
        assertEquals("张三", search.get("keyword"));
        assertEquals("1", search.get("page"));
    }
}
