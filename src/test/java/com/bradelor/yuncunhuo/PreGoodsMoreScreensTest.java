package com.bradelor.yuncunhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.yucunkuan.DepositTestBase;
import com.bradelor.yucunkuan.activity.PreDepositActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsActivity;
import com.bradelor.yuncunhuo.activity.PreGoodsJoinActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A shop's pre-stock and pre-deposit pages, opened as the shop page opens them. */
public class PreGoodsMoreScreensTest extends DepositTestBase {

    @Test
    public void preGoodsPageAsksForTheShop() throws Exception {
        replyOk("[]");
        replyOk("[]");
        PreGoodsActivity a = start(PreGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsActivity.class)
                        .putExtra("id", 9).putExtra("auth", 1).putExtra("name", "李四便利"));
        Sent sent = takeRequest();
        assertTrue(sent.path, sent.path.startsWith("promote/"));
        assertEquals("9", sent.get("cust_id"));
        assertEquals("客户预存货", text(a, R.id.toolbar_title));
    }

    @Test
    public void preDepositPageAsksForTheShop() throws Exception {
        replyOk("[]");
        replyOk("[]");
        PreDepositActivity a = start(PreDepositActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreDepositActivity.class)
                        .putExtra("id", 9).putExtra("auth", 1));
        Sent sent = takeRequest();
        assertTrue(sent.path, sent.path.startsWith("promote/"));
        assertEquals("9", sent.get("cust_id"));
        assertEquals("客户预存款", text(a, R.id.toolbar_title));
    }

    @Test
    public void joinPageAsksForTheActivity() throws Exception {
        replyOk("null");
        PreGoodsJoinActivity a = start(PreGoodsJoinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PreGoodsJoinActivity.class)
                        .putExtra("custId", 9).putExtra("auth", 1).putExtra("id", 5));
        Sent sent = takeRequest();
        assertTrue(sent.path, sent.path.startsWith("promote/"));
        assertEquals("参加预存货活动", text(a, R.id.toolbar_title));
    }
}
