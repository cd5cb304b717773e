package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;

import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.shop.activity.PreOrderDoneActivity;
import com.bradelor.shop.fragment.FinishedOrderFragment;
import com.bradelor.shop.fragment.UnFinishedOrderFragment;

import org.junit.Test;

public class PreOrderDoneTest extends ShopTestBase {
    private static final String ORDERS = "[{\"order_id\":\"5\",\"bill_code\":\"YD5\",\"cust_name\":\"好又多\",\"receiv_money\":\"30\",\"data_total\":2,"
            + "\"pay_list\":[{\"id\":1,\"name\":\"现金\"}]},"
            + "{\"order_id\":\"6\",\"bill_code\":\"YD6\",\"cust_name\":\"便利店\",\"receiv_money\":\"12.5\",\"data_total\":2,\"pay_list\":[{\"id\":2,\"name\":\"银行\"}]}]";

    private FinishedOrderFragment delivered(PreOrderDoneActivity a) {
        return (FinishedOrderFragment) a.fragments.get(0);
    }

    @Test
    public void deliveredOrdersAreConfirmedWithWhatWasPaid() {
        answer("user/complete/index", ORDERS);
        PreOrderDoneActivity a = start(PreOrderDoneActivity.class);
        FinishedOrderFragment f = delivered(a);
        assertEquals("共2单", f.tvTotalNum.getText().toString());
        assertTrue(f.rcvOrderList.getHeight() > 0);
        assertEquals("支付方式", shown(f.tvPayType));
        assertEquals("现金", shown(row(f.rcvOrderList, 0).findViewById(R.id.tv_account_pay_type)));
        assertEquals("确认到货", shown(f.btn));
        assertEquals("全选", shown(f.cbChoose));

        click(f.btn);
        assertEquals("请选择单据", toast());
        assertEquals(0, count("user/complete/batch-complete"));

        click(f.cbChoose);
        answer("user/complete/batch-complete", "{\"zong_num\":\"2\",\"zong_money\":\"42.5\"}");
        click(f.btn);
        assertEquals("[{\"id\":\"5\",\"pay_type\":1,\"amount\":\"30\"},{\"id\":\"6\",\"pay_type\":2,\"amount\":\"12.5\"}]",
                last("user/complete/batch-complete").get("order_data"));
        Intent ok = shadowOf(a).getNextStartedActivity();
        assertEquals(CommonOkActivity.class.getName(), ok.getComponent().getClassName());
    }

    @Test
    public void tickingEveryLoadedOrderConfirmsOnlyThose() {
        answer("user/complete/index", ORDERS.replace("\"data_total\":2", "\"data_total\":3"));
        FinishedOrderFragment f = delivered(start(PreOrderDoneActivity.class));
        RecyclerView rv = layout(f.rcvOrderList);
        click(row(rv, 0).findViewById(R.id.checkbox));
        click(row(rv, 1).findViewById(R.id.checkbox));
        answer("user/complete/batch-complete", "{\"zong_num\":\"2\",\"zong_money\":\"42.5\"}");
        click(f.btn);
        assertEquals(0, count("user/complete/all-list"));
        assertEquals("[{\"id\":\"5\",\"pay_type\":1,\"amount\":\"30\"},{\"id\":\"6\",\"pay_type\":2,\"amount\":\"12.5\"}]",
                last("user/complete/batch-complete").get("order_data"));
    }

    @Test
    public void aRefreshForgetsAnAmountEditedBefore() {
        answer("user/complete/index", ORDERS.replace("\"data_total\":2", "\"data_total\":3"));
        FinishedOrderFragment f = delivered(start(PreOrderDoneActivity.class));
        ((EditText) row(layout(f.rcvOrderList), 0).findViewById(R.id.tv_pay_money)).setText("1");
        f.refresh();
        click(f.cbChoose);
        click(f.btn);
        assertNull(last("user/complete/all-list").get("order_data"));
    }

    @Test
    public void aRefusedConfirmationIsShown() {
        answer("user/complete/index", ORDERS);
        FinishedOrderFragment f = delivered(start(PreOrderDoneActivity.class));
        click(f.cbChoose);
        answer("user/complete/batch-complete", 500, "单据已完成", "null");
        click(f.btn);
        assertEquals("单据已完成", toast());
    }

    @Test
    public void anUndeliveredOrderIsCancelled() {
        answer("user/complete/index", ORDERS);
        PreOrderDoneActivity a = start(PreOrderDoneActivity.class);
        assertEquals("未配送", shown(a.findViewById(R.id.tv_check_ed)));
        click(a.findViewById(R.id.tv_check_ed));
        UnFinishedOrderFragment f = (UnFinishedOrderFragment) a.fragments.get(1);
        assertTrue(f.rcvOrderList.getHeight() > 0);
        RecyclerView rv = layout(f.rcvOrderList);
        click(row(rv, 0).findViewById(R.id.tv_account_result));
        DialogFragment prompt = (DialogFragment) f.getChildFragmentManager().getFragments().get(0);
        answer("sale/order-pre/cancel-complete", "null");
        click(prompt.getDialog().findViewById(R.id.tv_ok));
        assertEquals("5", last("sale/order-pre/cancel-complete").get("id"));
        assertEquals("取消成功", toast());
        assertEquals(1, f.mAdapter.getItemCount());
    }
}
