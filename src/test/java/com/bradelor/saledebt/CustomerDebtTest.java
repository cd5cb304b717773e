package com.bradelor.saledebt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.saledebt.activity.CustomerDebtActivity;
import com.bradelor.yucunkuan.DepositTestBase;

import org.junit.Test;

/** Customer debts, opened from the function menu with no extras. */
public class CustomerDebtTest extends DepositTestBase {
    private static final String PAGE = "{\"total\":\"1\",\"sum\":{\"total_amount\":\"300.00\",\"qing_money\":\"100.00\","
            + "\"ori_qian_money\":\"210.00\",\"qian_money\":\"200.00\",\"zero_money\":\"10.00\"},"
            + "\"rows\":[{\"id\":5,\"order_ori_code\":\"XS001\",\"cust_name\":\"张三超市\",\"ori_qian_money\":\"210.00\","
            + "\"zero_money\":\"10.00\",\"qian_money\":\"200.00\"}]}";

    private CustomerDebtActivity open(int listCode, String list) throws Exception {
        replyOk("{\"area\":[],\"channel\":[{\"id\":3,\"channel_name\":\"商超\"}]}");
        replyOk("[{\"user_id\":8,\"user_name\":\"王五\"}]");
        reply(listCode, "查询失败", list);
        CustomerDebtActivity a = start(CustomerDebtActivity.class);
        assertEquals("customer/channel/index", takeRequest().path);
        assertEquals("cash/arrears/user-list", takeRequest().path);
        return a;
    }

    @Test
    public void showsTotalsAndRowsAndSearchesByName() throws Exception {
        CustomerDebtActivity a = open(200, PAGE);
        Sent list = takeRequest();
        assertEquals("cash/arrears/list", list.path);
        assertEquals("1", list.get("page"));
        assertNull(list.get("area_id"));
        assertEquals("300.00", text(a, R.id.tv_preDeposit));
        assertEquals("200.00", text(a, R.id.tv_debt));
        assertEquals(2, a.listUser.size());
        assertEquals("全部", a.listUser.get(0).user_name);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        assertEquals("XS001", ((android.widget.TextView) rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_bill_no)).getText().toString());

        ((EditText) a.findViewById(R.id.et_search)).setText("张三");
        replyOk(PAGE);
        click(a.findViewById(R.id.tv_ok));
        Sent search = takeRequestWith("keyword");
        assertEquals("张三", search.get("keyword"));
        assertEquals("1", search.get("page"));
    }

    @Test
    public void aFailedListLeavesItEmpty() throws Exception {
        CustomerDebtActivity a = open(500, "null");
        assertEquals("cash/arrears/list", takeRequest().path);
        assertEquals(0, a.mAdapter.getData().size());
        assertEquals("", text(a, R.id.tv_debt));
    }

    @Test
    public void aRouteReplyWithoutDataStillFillsTheLists() throws Exception {
        replyOk("null");
        replyOk("[{\"user_id\":8,\"user_name\":\"王五\"}]");
        replyOk(PAGE);
        CustomerDebtActivity a = start(CustomerDebtActivity.class);
        assertEquals("customer/channel/index", takeRequest().path);
        assertEquals(1, a.listChannel.size());
        assertEquals("全部", a.listChannel.get(0).channel_name);
        assertEquals("全部", a.listArea.get(0).area_name);
    }
}
