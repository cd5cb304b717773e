package com.bradelor.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.setting.SettingTestBase;

import org.junit.Test;

public class QuickOrderScreensTest extends SettingTestBase {

    private SaleManagerActivity open() throws Exception {
        replyTo("base/link/index", "[{\"id\":1,\"link_name\":\"快速下单\",\"is_close\":0,\"goods_desc\":\"3件商品\","
                + "\"is_goods_edit\":1,\"num_user\":\"2人\"}]");
        SaleManagerActivity a = start(SaleManagerActivity.class);
        request("base/link/index");
        return a;
    }

    @Test
    public void quickOrderPicksItsStaffAndSwitchesOff() throws Exception {
        SaleManagerActivity a = open();
        RecyclerView rv = list(a, R.id.rcv);
        assertEquals("快速下单", rowText(rv, 0, R.id.tv_name));
        assertEquals("2人", rowText(rv, 0, R.id.tv_user));

        replyTo("base/link/user-rel-list", "[{\"user_id\":11,\"user_name\":\"李四\",\"depart_name\":\"销售部\",\"is_able\":1,\"is_check\":0},"
                + "{\"user_id\":12,\"user_name\":\"王五\",\"depart_name\":\"销售部\",\"is_able\":1,\"is_check\":1}]");
        click(row(rv, 0).findViewById(R.id.tv_user));
        View dialog = dialog(a);
        assertEquals("1", request("base/link/user-rel-list").get("id"));
        RecyclerView users = list(dialog, R.id.rcvData);
        click(row(users, 0));
        replyTo("base/link/user-set", "null");
        click(dialog.findViewById(R.id.tvSave));
        Sent set = request("base/link/user-set");
        assertEquals("1", set.get("id"));
        assertEquals("[11,12]", set.get("user"));
        request("base/link/index");

        replyTo("base/link/status", "null");
        click(row(list(a, R.id.rcv), 0).findViewById(R.id.iv_switch));
        assertEquals("0", request("base/link/status").get("is_close"));
    }

    @Test
    public void limitedGoodsOpenAndDeleteTheTickedOnes() throws Exception {
        SaleManagerActivity a = open();
        click(row(list(a, R.id.rcv), 0).findViewById(R.id.tv_goods_desc));
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(LimitGoodsActivity.class.getName(), opened.getComponent().getClassName());

        replyTo("base/link/goods-rel-list", "[{\"id\":1,\"goods_id\":31,\"goods_name\":\"可乐\",\"goods_spec\":\"500ml\",\"brand_name\":\"可口\"},"
                + "{\"id\":2,\"goods_id\":32,\"goods_name\":\"雪碧\",\"goods_spec\":\"500ml\",\"brand_name\":\"可口\"}]");
        replyTo("base/link/goods-rel-list", "[]"); // the list's next page
        replyTo("base/brand/index", "{\"total\":\"0\",\"rows\":[]}");
        LimitGoodsActivity goods = start(LimitGoodsActivity.class, opened);
        assertEquals("1", request("base/link/goods-rel-list").get("id"));
        RecyclerView rv = list(goods, R.id.rcv);
        assertEquals("雪碧", rowText(rv, 1, R.id.tv_name));
        click(rv.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的商品", toast());
        click(row(rv, 1).findViewById(R.id.cb_check));
        replyTo("base/link/goods-del", "null");
        click(rv.findViewById(R.id.tv_delete));
        Sent delete = request("base/link/goods-del");
        assertEquals("[32]", delete.get("goods"));
    }
}
