package com.bradelor.yucunkuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.yucunkuan.activity.PreDepositUpdateActivity;
import com.bradelor.yucunkuan.fragment.PreDepositOLimitFragment;
import com.bradelor.yucunkuan.fragment.PreDepositUpFragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Editing a pre-deposit, opened from the customer's deposit list with the order id and shop id. */
public class PreDepositUpdateTest extends DepositTestBase {
    private static final String ORDER = "{\"order_id\":9,\"bill_code\":\"YCK009\",\"cust_name\":\"张三超市\","
            + "\"total_amount\":\"500.00\",\"gift_amount\":\"50.00\",\"gift_goods_type\":\"1\",\"gift_status\":\"0\","
            + "\"exceed_status\":\"1\",\"price_status\":\"0\",\"brand_list\":[],"
            + "\"goods_list\":[{\"goods_id\":\"11\",\"unit_list\":[{\"unit_id\":\"404\",\"goods_price\":\"2.5\"}]}]}";

    @Test
    public void sendsBothPagesInOneUpdateAndRefusesAnEmptyAmount() throws Exception {
        // The two pages load at once: each call is answered by its path.
        answerByPath(Map.of("pay-type", "[{\"id\":\"3\",\"name\":\"现金\"}]", "order-detail", ORDER), "null",
                "info-update", "修改成功");
        PreDepositUpdateActivity a = start(PreDepositUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositUpdateActivity.class)
                        .putExtra("shop_id", 5).putExtra("orderId", 9));
        assertEquals("9", takeRequestTo("promote/deposit/order-detail").get("order_id"));
        PreDepositUpFragment page = find(a, PreDepositUpFragment.class);
        assertEquals("YCK009", page.mTvDh.getText().toString());
        // the note is in the list's footer, below the header and gifts: scrolled to, as the user does
        page.mRView.scrollToPosition(page.mRView.getAdapter().getItemCount() - 1);
        assertShows(page.mEtBz);
        page.mEtBz.setText("改季度");

        // The amount emptied in the receipt dialog is refused.
        assertShows(page.getView().findViewById(R.id.tv_Up));
        click(page.getView().findViewById(R.id.tv_Up));
        assertShows(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.et_pre_save));
        ((EditText) find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.et_pre_save)).setText("");
        assertShows(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.tv_pre_sure));
        click(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.tv_pre_sure));
        assertEquals("请输入签单金额", toast());

        click(page.getView().findViewById(R.id.tv_Up));
        click(find(a, PreDepositCleanReceiptDialog.class).getView().findViewById(R.id.tv_pre_sure));
        Sent sent = request("promote/deposit/info-update");
        assertEquals("9", sent.get("order_id"));
        assertEquals("500.00", sent.get("total_amount"));
        assertEquals("50.00", sent.get("gift_amount"));
        assertEquals("改季度", sent.get("note"));
        assertEquals("1", sent.get("exceed_status"));
        assertEquals("0", sent.get("price_status"));
        assertTrue(sent.get("goods_data"), sent.get("goods_data").contains("\"goods_id\":\"11\""));
        assertTrue(sent.get("pay_data"), sent.get("pay_data").contains("\"pay_type\":3"));
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void limitPageLetsTheUserRemoveABrand() throws Exception {
        answerByPath(Map.of("order-detail", ORDER.replace("\"brand_list\":[]",
                "\"brand_list\":[{\"brand_id\":\"7\",\"brand_name\":\"可口\"}]")), "null", "info-update", "修改成功");
        PreDepositUpdateActivity a = start(PreDepositUpdateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositUpdateActivity.class)
                        .putExtra("shop_id", 5).putExtra("orderId", 9));
        click(a.findViewById(R.id.tv_action));
        PreDepositOLimitFragment limits = find(a, PreDepositOLimitFragment.class);
        View delete = row(limits.mRViewBrand, 0).findViewById(R.id.img_delete);
        assertShows(delete);
        click(delete);
        assertEquals(0, limits.mRViewBrand.getAdapter().getItemCount());
    }
}
