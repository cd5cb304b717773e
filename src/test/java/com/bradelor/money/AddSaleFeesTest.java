package com.bradelor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.money.activity.AddSaleFeesActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sales fee: added from the fee list (no extras), audited from the unchecked list (id, action 2). */
public class AddSaleFeesTest extends SaleTestBase {
    private static final String CHECK = "customer/finance/sale-funds-check";

    @Test
    public void newFeeNeedsACustomer() throws Exception {
        route("customer/finance/funds-list", "[{\"id\":3,\"name\":\"陈列费\"},{\"id\":4,\"name\":\"促销费\"}]");
        AddSaleFeesActivity a = start(AddSaleFeesActivity.class);
        shown(a.findViewById(R.id.tv_shop));
        click(a.findViewById(R.id.tv_fees_type));
        RecyclerView types = a.choseOnlyDialog.getRecyclerView();
        click(types.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("促销费", text(a, R.id.tv_fees_type));
        shown(a.findViewById(R.id.tv_sale_type));
        click(a.findViewById(R.id.tv_sale_type));
        ListView list = a.mPopWindow.mListView;
        assertEquals("现金", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_name)).getText().toString());
        list.performItemClick(null, 1, 0);
        assertEquals("现金", text(a, R.id.tv_sale_type));
        assertShows(a.findViewById(R.id.btn));
        ((EditText) a.findViewById(R.id.et_money)).setText("80");
        click(a.findViewById(R.id.btn));
        assertEquals("请选择客户", toast());
        assertNull(sent("customer/finance/sale-funds-save"));
    }

    @Test
    public void auditSendsTheStoredFeeWithTheEditedAmount() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "[{\"fun_id\":42,\"status\":0}]");
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString(ShareKey.USER_ID, "3");
        route("customer/finance/sale-funds-detail", "{\"cust_id\":9,\"cust_name\":\"好又多\",\"funds_type\":3,\"funds_type_text\":\"陈列费\","
                + "\"money\":\"60\",\"funds_date\":\"2024-05-02\",\"settle_type\":1,\"settle_type_text\":\"现金\",\"user_id\":12,\"user_name\":\"张三\"}");
        route(CHECK, "null");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AddSaleFeesActivity.class).putExtra("id", 5).putExtra("action", 2);
        AddSaleFeesActivity a = start(AddSaleFeesActivity.class, i);
        assertEquals("5", sent("customer/finance/sale-funds-detail").get("id"));
        assertEquals("好又多", text(a, R.id.tv_shop));
        assertEquals("张三", text(a, R.id.tv_user));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_btn).getVisibility());
        assertShows(a.findViewById(R.id.btn));

        ((EditText) a.findViewById(R.id.et_money)).setText("55");
        click(a.findViewById(R.id.btn));
        Sent check = sent(CHECK);
        assertEquals("5", check.get("id"));
        assertEquals("9", check.get("cust_id"));
        assertEquals("3", check.get("funds_type"));
        assertEquals("12", check.get("user_id"));
        assertEquals("55", check.get("money"));
        assertEquals("2024-05-02", check.get("funds_date"));
        assertTrue(a.isFinishing());
    }
}
