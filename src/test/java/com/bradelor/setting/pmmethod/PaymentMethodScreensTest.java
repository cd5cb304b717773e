package com.bradelor.setting.pmmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class PaymentMethodScreensTest extends SettingTestBase {

    private static final String METHODS = "[{\"id\":3,\"name\":\"微信\",\"sort\":\"1\",\"remark\":\"扫码\",\"status\":1},"
            + "{\"id\":5,\"name\":\"现金\",\"sort\":\"2\",\"remark\":\"\",\"status\":2}]";

    @Test
    public void listShowsMethodsAndEditsOneAsOpened() throws Exception {
        replyOk(METHODS);
        PaymentMethodSetActivity list = start(PaymentMethodSetActivity.class);
        assertEquals("base/pay/list", takeRequest().path);
        RecyclerView rv = list(list, R.id.recycler_view);
        assertEquals("微信", rowText(rv, 0, R.id.tv_name));
        click(row(rv, 1).findViewById(R.id.cl_content));

        PaymentMethodDetailActivity a = start(PaymentMethodDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("收款方式详情", text(a, R.id.toolbar_title));
        assertEquals("现金", text(a, R.id.et_name));
        assertTrue(((RadioButton) a.findViewById(R.id.tv_stop)).isChecked());
        ((RadioButton) a.findViewById(R.id.tv_normal)).setChecked(true);
        replyOk("null");
        replyOk(METHODS);
        click(a.findViewById(R.id.tv_submit));
        Sent add = takeRequest();
        assertEquals("base/pay/add", add.path);
        assertEquals("5", add.get("id"));
        assertEquals("1", add.get("status"));
        assertTrue(a.isFinishing());
        assertEquals("base/pay/list", takeRequest().path);
    }

    @Test
    public void newMethodNeedsANameAndDeleteReloads() throws Exception {
        replyOk(METHODS);
        PaymentMethodSetActivity list = start(PaymentMethodSetActivity.class);
        takeRequest();
        click(list.findViewById(R.id.btn));
        PaymentMethodDetailActivity a = start(PaymentMethodDetailActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("添加收款方式", text(a, R.id.toolbar_title));
        click(a.findViewById(R.id.tv_submit));
        assertEquals("请输入名称", toast());
        assertShows(a.findViewById(R.id.et_name));
        ((EditText) a.findViewById(R.id.et_name)).setText("支付宝");
        replyOk("null");
        replyOk(METHODS);
        click(a.findViewById(R.id.tv_submit));
        Sent add = takeRequest();
        assertEquals("0", add.get("id"));
        assertEquals("支付宝", add.get("name"));

        replyOk("null");
        replyOk(METHODS);
        click(row(list(list, R.id.recycler_view), 0).findViewById(R.id.tv_delete));
        assertEquals("3", request("base/pay/delete").get("id"));
        request("base/pay/list");
    }
}
