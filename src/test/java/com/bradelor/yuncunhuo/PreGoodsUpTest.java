package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yucunkuan.PreDepositCleanReceiptDialog;
import com.bradelor.yuncunhuo.activity.PreGoodsUpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Editing a pre-stock order, opened from a shop's pre-stock list with the order's id, number and remark. */
public class PreGoodsUpTest extends DepositTestBase {

    @Test
    public void sendsTheChangedAmountAndRemarkAndKeepsTheSavedGiftChoice() throws Exception {
        replyOk("[{\"id\":\"3\",\"name\":\"现金\"}]");
        replyOk("{\"total_amount\":\"100.00\",\"receive_amount\":\"40.00\",\"gift_type\":1,\"goods_list\":[{\"id\":\"12\","
                + "\"goods_name\":\"矿泉水\",\"goods_specs\":\"500ml\",\"type\":\"1\",\"total\":\"100.00\",\"goods_unit\":"
                + "[{\"unit_id\":\"1\",\"unit_name\":\"箱\",\"goods_num\":\"2\",\"goods_price\":\"50\"}],"
                + "\"unit\":[{\"id\":\"1\",\"unit_name\":\"箱\",\"goods_cv\":\"1\",\"unit_type\":\"1\"}]}]}");
        PreGoodsUpActivity a = start(PreGoodsUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsUpActivity.class)
                        .putExtra("order_id", 21).putExtra("custId", 9).putExtra("remark", "旧备注")
                        .putExtra("name", "王五商店").putExtra("order", "YCH021"));
        assertEquals("promote/deposit/pay-type", takeRequest().path);
        Sent edit = takeRequest();
        assertEquals("promote/goods/order-edit", edit.path);
        assertEquals("21", edit.get("order_id"));
        assertEquals("客户名称：王五商店", text(a, R.id.tv_name));
        assertEquals("签单金额：100.00", text(a, R.id.tv_total));
        assertEquals("已收款：40.00", text(a, R.id.tv_already));

        EditText quantity = row(a.mRViewGoods, 0).findViewById(R.id.etTop);
        shown(quantity);
        quantity.setText("3");
        assertEquals("签单金额：150.00", text(a, R.id.tv_total));
        assertShows(a.mEtRemark);
        a.mEtRemark.setText("改为三箱");

        assertShows(a.findViewById(R.id.tv_go_receive));
        click(a.findViewById(R.id.tv_go_receive));
        View dialog = find(a, PreDepositCleanReceiptDialog.class).getView();
        reply(200, "修改成功", "null");
        assertShows(dialog.findViewById(R.id.tv_pre_sure));
        click(dialog.findViewById(R.id.tv_pre_sure));
        Sent sent = takeRequest();
        assertEquals("promote/goods/update-order", sent.path);
        assertEquals("21", sent.get("order_id"));
        assertEquals("9", sent.get("cust_id"));
        assertEquals("150.00", sent.get("total_amount"));
        assertEquals("1", sent.get("gift_type"));
        assertEquals("改为三箱", sent.get("remark"));
        assertTrue(sent.get("goods_data"), sent.get("goods_data").contains("\"3\""));
        assertTrue(sent.get("pay_data"), sent.get("pay_data").contains("150.00"));
        assertEquals("修改成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void deletingARowSumsTheOthersToTheCent() throws Exception {
        replyOk("[]");
        String unit = "\"goods_unit\":[{\"unit_id\":\"1\",\"unit_name\":\"箱\",\"goods_num\":\"1\",\"goods_price\":\"1\"}],"
                + "\"unit\":[{\"id\":\"1\",\"unit_name\":\"箱\",\"goods_cv\":\"1\",\"unit_type\":\"1\"}]";
        replyOk("{\"total_amount\":\"1.30\",\"receive_amount\":\"0\",\"gift_type\":1,\"goods_list\":["
                + "{\"id\":\"11\",\"goods_name\":\"纸巾\",\"type\":\"1\",\"total\":\"0.1\"," + unit + "},"
                + "{\"id\":\"12\",\"goods_name\":\"矿泉水\",\"type\":\"1\",\"total\":\"0.2\"," + unit + "},"
                + "{\"id\":\"13\",\"goods_name\":\"可乐\",\"type\":\"1\",\"total\":\"1\"," + unit + "}]}");
        PreGoodsUpActivity a = start(PreGoodsUpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsUpActivity.class)
                        .putExtra("order_id", 21).putExtra("custId", 9).putExtra("name", "王五商店"));
        takeRequest();
        takeRequest();

        View delete = row(a.mRViewGoods, 2).findViewById(R.id.ivDelete);
        shown(delete);
        click(delete);
        assertEquals("签单金额：0.30", text(a, R.id.tv_total));
    }
}
