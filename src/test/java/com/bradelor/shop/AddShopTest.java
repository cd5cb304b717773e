package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bradelor.R;
import com.bradelor.shop.activity.AddShopActivity;
import com.bradelor.shop.activity.AddShopMapActivity;
import com.bradelor.shop.fragment.LineInShopDialog;

import org.junit.Test;

public class AddShopTest extends ShopTestBase {

    private void type(AddShopActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aNewCustomerNeedsAPlaceAndTheRequiredFields() {
        AddShopActivity a = start(AddShopActivity.class, intent(AddShopActivity.class).putExtra("flag", "add"));
        type(a, R.id.et_shop_name, "好又多");
        // the form scrolls above 保存; its choosers show with their hints
        assertEquals("选择线路", shown(a.findViewById(R.id.spinner_line)));
        assertEquals("选择区域", shown(a.findViewById(R.id.spinner_sale_type)));
        assertEquals("保存", shown(a.findViewById(R.id.tv_save)));
        click(a.findViewById(R.id.tv_save));
        assertEquals("请定位后再提交", toast());

        assertEquals("定位", shown(a.findViewById(R.id.tv_go_location)));
        click(a.findViewById(R.id.tv_go_location));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(AddShopMapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(a).receiveResult(map, 1, new Intent().putExtra("latitude", "30.25").putExtra("longitude", "120.16").putExtra("address", "一路8号"));
        idle();
        click(a.findViewById(R.id.tv_save));
        assertEquals("请填写老板姓名", toast());
        assertEquals(0, count("customer/detail/modify-custinfo"));

        type(a, R.id.et_boss_name, "王");
        type(a, R.id.et_phone, "139");
        answer("customer/detail/modify-custinfo", 500, "客户已存在", "null");
        click(a.findViewById(R.id.tv_save));
        assertEquals("客户已存在", toast());
        assertFalse(a.isFinishing());

        answer("customer/detail/modify-custinfo", 200, "添加成功", "null");
        click(a.findViewById(R.id.tv_save));
        Req add = last("customer/detail/modify-custinfo");
        assertEquals("好又多", add.get("cust_name"));
        assertEquals("139", add.get("mobile"));
        assertEquals("120.16", add.get("longitude"));
        assertEquals("添加成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aLineIsPickedForTheCustomer() {
        AddShopActivity a = addingWithOneLine();
        LineInShopDialog lines = lines(a);
        click(lines.lv_dialog_line_shop_line.getChildAt(0));
        assertEquals("确定", shown(lines.tv_dialog_line_shop_ok));
        click(lines.tv_dialog_line_shop_ok);
        assertEquals("东线 ", text(a, R.id.spinner_line));
    }

    @Test
    public void aLineUnpickedAgainIsNotSaved() {
        AddShopActivity a = addingWithOneLine();
        LineInShopDialog lines = lines(a);
        click(lines.lv_dialog_line_shop_line.getChildAt(0));
        click(lines.tv_dialog_line_shop_ok);
        idle();
        click(lines(a).tv_dialog_line_shop_ok);

        click(a.findViewById(R.id.tv_go_location));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), 1, new Intent().putExtra("latitude", "30.25").putExtra("longitude", "120.16").putExtra("address", "一路8号"));
        idle();
        type(a, R.id.et_shop_name, "好又多");
        type(a, R.id.et_boss_name, "王");
        type(a, R.id.et_phone, "139");
        answer("customer/detail/modify-custinfo", 200, "添加成功", "null");
        click(a.findViewById(R.id.tv_save));
        assertFalse(last("customer/detail/modify-custinfo").body.has("line_id"));
    }

    /** The add screen, with one line, 东线, on offer. */
    private AddShopActivity addingWithOneLine() {
        answer("customer/channel/index", "{\"line\":[{\"line_id\":\"3\",\"line_name\":\"东线\"}],\"channel\":[],\"area\":[]}");
        return start(AddShopActivity.class, intent(AddShopActivity.class).putExtra("flag", "add"));
    }

    /** Taps the line field and returns the line dialog it opens. */
    private LineInShopDialog lines(AddShopActivity a) {
        click(a.findViewById(R.id.spinner_line));
        return (LineInShopDialog) a.getSupportFragmentManager().getFragments().get(0);
    }
}
