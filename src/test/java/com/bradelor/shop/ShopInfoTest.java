package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.saledebt.activity.CustomerQKActivity;
import com.bradelor.sale.activity.SaleActivity;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;
import com.bradelor.shop.fragment.InvitationDialog;
import com.bradelor.shop.fragment.SiginInShopDialog;
import com.bradelor.visitlog.activity.VisitLogActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShopInfoTest extends ShopTestBase {
    private static final String INFO = "{\"cust_name\":\"好又多\",\"boss\":\"王\",\"mobile\":\"139\",\"address\":\"一路\",\"line_name\":[\"东线\"],\"is_prestore_money\":\"0\","
            + "\"is_open_store\":\"0\",\"is_signing\":\"1\",\"last_sign\":\"2026-12-16 08:00:00\",\"num_order\":\"2\",\"qiankuan\":\"15\",\"yucunkuan\":\"0\",\"yucunhuo\":\"0\"}";

    private ShopInfoActivity visit() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "[{\"fun_id\":27,\"status\":0},{\"fun_id\":1,\"status\":1}]");
        answer("customer/detail/info", INFO);
        return start(ShopInfoActivity.class, intent(ShopInfoActivity.class).putExtra("shop_id", 7).putExtra("edit", 0));
    }

    @Test
    public void aSignedInVisitShowsTheShopAndSignsOut() {
        ShopInfoActivity a = visit();
        assertEquals("7", last("customer/detail/info").get("cust_id"));
        assertEquals("王  139", text(a, R.id.tv_boss_name));
        assertEquals("出店签退", text(a, R.id.tv_sigin));

        assertTrue(a.rcvFunction.getHeight() > 0);
        RecyclerView grid = layout(a.rcvFunction);
        assertEquals(1, grid.getAdapter().getItemCount());
        click(row(grid, 0));
        Intent log = shadowOf(a).getNextStartedActivity();
        assertEquals(VisitLogActivity.class.getName(), log.getComponent().getClassName());
        assertEquals(7, log.getIntExtra("shop_id", 0));

        // the debt and deposit areas each say what they open
        int[] areas = {R.id.ll_arrears, R.id.ll_pre_money, R.id.ll_pre_stock};
        String[] words = {"欠款", "预存款", "预存货"};
        for (int i = 0; i < areas.length; i++) {
            assertEquals(words[i], shown(((ViewGroup) a.findViewById(areas[i])).getChildAt(0)));
        }
        click(a.findViewById(R.id.ll_arrears));
        assertEquals(CustomerQKActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        answer("customer/sign/sign-out", "null");
        click(a.findViewById(R.id.tv_sigin));
        assertEquals("7", last("customer/sign/sign-out").get("cust_id"));
        assertEquals("签退成功", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRefusedSignOutKeepsTheVisitOpen() {
        ShopInfoActivity a = visit();
        answer("customer/sign/sign-out", 500, "请先拍照", "null");
        click(a.findViewById(R.id.tv_sigin));
        assertEquals("请先拍照", toast());
        assertFalse(a.isFinishing());
    }

    private void seal(ShopManagerInfoActivity a) {
        click(a.findViewById(R.id.toolbar_right2));
        DialogFragment prompt = (DialogFragment) a.getSupportFragmentManager().getFragments().get(0);
        click(prompt.getDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void aManagerSealsTheCustomer() {
        answer("customer/detail/info", INFO);
        ShopManagerInfoActivity a = openManager();
        assertEquals("好又多", a.tvShopName.getText().toString());
        assertTrue(a.findViewById(R.id.rcv_function).getHeight() > 0);
        answer("customer/index/status", 500, "该客户有未完成单据", "null");
        seal(a);
        assertEquals("7", last("customer/index/status").get("id"));
        assertEquals("该客户有未完成单据", toast());
        assertFalse(a.isFinishing());

        answer("customer/index/status", "null");
        seal(a);
        assertEquals("已封存", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aManagerUnfoldsTheDetailsAndChangesTheOwningStaff() {
        answer("customer/detail/info", INFO.replace("\"is_open_store\":\"0\"", "\"is_open_store\":\"1\",\"shop_staff\":\"张三\","
                + "\"shop_staff_list\":[{\"id\":\"1\",\"user_name\":\"张三\"},{\"id\":\"2\",\"user_name\":\"李四\"}]"));
        ShopManagerInfoActivity a = openManager();
        assertShows(a.findViewById(R.id.iv_show_all));
        click(a.findViewById(R.id.fl_show_all));
        assertEquals("张三", shown(a.findViewById(R.id.tv_own_user)));
        click(a.findViewById(R.id.ll_own));
        answer("customer/index/change-shop-staff", "null");
        a.spUser.mListView.performItemClick(null, 1, 1);
        assertEquals("2", last("customer/index/change-shop-staff").get("staff_id"));
        assertEquals("李四", a.tvOwnUser.getText().toString());
    }

    @Test
    public void aManagerInvitesAShopWithoutAStore() {
        answer("customer/detail/info", INFO);
        ShopManagerInfoActivity a = openManager();
        assertEquals("未开通", a.tvNetsaleType.getText().toString());
        answer("base/user/get-code", "{\"code_url\":\"http://oss/code.png\"}");
        click(a.tvNetsaleType);
        assertEquals("7", last("base/user/get-code").get("user_id"));
    }

    private <T> T shown(ShopInfoActivity a, Class<T> dialog) {
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (dialog.isInstance(f)) return dialog.cast(f);
        }
        throw new AssertionError("no " + dialog.getSimpleName() + " shown");
    }

    @Test
    public void aVisitNotSignedInIsSignedInFromTheDialog() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("auth_fun", "[]");
        answer("customer/detail/info", INFO.replace("\"is_signing\":\"1\"", "\"is_signing\":\"0\""));
        ShopInfoActivity a = start(ShopInfoActivity.class, intent(ShopInfoActivity.class).putExtra("shop_id", 7).putExtra("edit", 0));
        assertEquals("进店签到", text(a, R.id.tv_sigin));
        click(a.findViewById(R.id.tv_sigin));
        SiginInShopDialog sign = shown(a, SiginInShopDialog.class);

        assertEquals("签到", ((TextView) sign.getDialog().findViewById(R.id.btn_save)).getText().toString());
        answer("customer/sign/sign", 500, "不在签到范围", "null");
        click(sign.getDialog().findViewById(R.id.btn_save));
        assertEquals("不在签到范围", toast());
        assertEquals("进店签到", text(a, R.id.tv_sigin));

        answer("customer/sign/sign", 200, "签到成功", "{}");
        click(sign.getDialog().findViewById(R.id.btn_save));
        assertEquals("7", last("customer/sign/sign").get("cust_id"));
        assertEquals("签到成功", toast());
        assertEquals("出店签退", text(a, R.id.tv_sigin));
    }

    @Test
    public void aShopWithoutAnAccountIsInvitedByItsCode() {
        ShopInfoActivity a = visit();
        answer("base/user/get-code", "{\"code_url\":\"http://oss/code.png\"}");
        click(a.findViewById(R.id.tv_go_register));
        InvitationDialog invite = shown(a, InvitationDialog.class);
        assertEquals("7", last("base/user/get-code").get("user_id"));
        assertEquals("1.关注微信公众号\n2.按引导绑定微信", invite.tvContent.getText().toString());
        assertShows(invite.getDialog().findViewById(R.id.iv_close));
        click(invite.getDialog().findViewById(R.id.iv_close));

        answer("base/user/get-code", 500, "no", "null");
        click(a.findViewById(R.id.tv_go_register));
        assertEquals("邀请码迷路了\n请致电13000000000解决", shown(a, InvitationDialog.class).tvContent.getText().toString());
    }

    @Test
    public void anOrderWindowWithOnlyAStartTimeLetsTheOrderThrough() {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putString("auth_fun", "[{\"fun_id\":2,\"status\":0,\"can_operat\":0,\"time1\":\"0000\",\"msg\":\"未到下单时间\"}]");
        pref.remove("flag_warn_order");
        pref.remove("flag_sale_dis");
        pref.putString("car_stock_name", "一号车");
        answer("customer/detail/info", INFO);
        ShopInfoActivity a = start(ShopInfoActivity.class, intent(ShopInfoActivity.class).putExtra("shop_id", 7).putExtra("edit", 0));
        RecyclerView grid = layout(a.rcvFunction);
        click(row(grid, 0));
        Intent sale = shadowOf(a).getNextStartedActivity();
        assertEquals(SaleActivity.class.getName(), sale.getComponent().getClassName());
    }

    /** The manager's view of open shop 7. */
    private ShopManagerInfoActivity openManager() {
        return start(ShopManagerInfoActivity.class, intent(ShopManagerInfoActivity.class)
                .putExtra("shop_id", 7).putExtra("edit", 0).putExtra("is_closed", 0));
    }
}
