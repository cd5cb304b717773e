package com.bradelor.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.display.AddCashDialog;
import com.bradelor.display.activity.AttendDisplayActivity;
import com.bradelor.display.activity.DirectCashActivity;
import com.bradelor.display.activity.DisplayInfoActivity;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.print.PrintChoseActivity;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.sale.activity.OrderResultActivity;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DisplayCampaignTest extends AppTestBase {
    private static final String DETAIL = "{\"d_cust_id\":9,\"display_name\":\"冰柜陈列\",\"step_status\":1,"
            + "\"step_status_text\":\"待审核\",\"show_day\":30,\"cust_info\":{\"id\":5,\"cust_name\":\"东街店\"},"
            + "\"modelgoods\":[],\"customercashphase\":[]}";

    @Test
    public void aReviewerApprovesAWaitingDisplay() throws Exception {
        replyOk(DETAIL);
        // as CustomerDisplayWaitActivity opens it for a reviewer
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayInfoActivity.class)
                .putExtra("shop_id", 5).putExtra("cust_id", 9).putExtra("from", 1).putExtra("check", 1)
                .putExtra("shop_name", "东街店");
        DisplayInfoActivity activity = start(DisplayInfoActivity.class, intent);

        Sent detail = takeRequest();
        assertEquals("promote/paiddisplay/participated-detail", detail.path);
        assertEquals("9", detail.get("d_cust_id"));
        assertEquals("冰柜陈列", activity.tvDisplayName.getText().toString());
        assertEquals("审核", shown(activity.tvBlue));

        reply(200, "审核成功", "null");
        replyOk(DETAIL);
        click(activity.tvBlue);
        Sent examine = takeRequest();
        assertEquals("promote/paiddisplay/manager-toexamine", examine.path);
        assertEquals("9", examine.get("d_cust_id"));
        assertEquals("审核成功", lastToast());

        View print = activity.findViewById(R.id.toobar_right_img);
        assertEquals("打印", shown(print));
        click(print);
        assertEquals(PrintChoseActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private AttendDisplayActivity openAttend(String goods) {
        replyOk("{\"name\":\"冰柜陈列\",\"show_day\":30,\"add_start_time\":\"2024-06-01\",\"add_end_time\":\"2024-06-30\","
                + "\"modelgoods\":" + goods + ",\"modelcashphase\":[{\"id\":\"1\",\"title\":\"第1期\",\"time_text\":\"2024-06-10\","
                + "\"total_amount\":\"50\",\"goods_info\":[{\"goods_id\":12,\"goods_name\":\"雪碧\","
                + "\"arr_unit\":[{\"unit_name\":\"瓶\",\"goods_price\":\"3\",\"number\":\"4\"}]}]}]}");
        // as AvailableDisplayFragment opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendDisplayActivity.class)
                .putExtra("display_id", 3).putExtra("shop_name", "东街店").putExtra("shop_id", 5).putExtra("auth", 0);
        return start(AttendDisplayActivity.class, intent);
    }

    @Test
    public void joiningACampaignSendsItsDatesAndGoods() throws Exception {
        AttendDisplayActivity activity = openAttend("[{\"goods_id\":11,\"goods_name\":\"可乐\","
                + "\"arr_unit\":[{\"unit_id\":2,\"number\":\"5\",\"display_type\":1}]}]");
        Sent detail = takeRequest();
        assertEquals("promote/paiddisplay/attend-detail", detail.path);
        assertEquals("3", detail.get("model_id"));
        assertEquals("5", detail.get("cust_id"));
        assertEquals("冰柜陈列", activity.tvDisplayName.getText().toString());
        RecyclerView displayGoods = activity.findViewById(R.id.rcv_display);
        shown(displayGoods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        // a phase's goods with one unit: its number sits in the one unit row shown, the other rows hide their fields
        View phaseGoods = activity.rcvGoods.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("4", shown(phaseGoods.findViewById(R.id.et_sml_num)));
        assertFalse(phaseGoods.findViewById(R.id.et_frist_num).isShown());

        // the phase is copied twice, 7 days apart
        View copy = activity.rcvGoods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_copy);
        assertEquals("复制兑付", shown(copy));
        click(copy);
        AddCashDialog phases = (AddCashDialog) activity.getSupportFragmentManager().getFragments().get(0);
        ((EditText) phases.getDialog().findViewById(R.id.etNum)).setText("2");
        ((EditText) phases.getDialog().findViewById(R.id.etDays)).setText("7");
        View ok = phases.getDialog().findViewById(R.id.btnConfirm);
        assertEquals("确定", shown(ok));
        click(ok);
        assertEquals(3, activity.displayInfo.modelcashphase.size());

        replyOk("{\"id\":40,\"d_cust_id\":41}");
        View submit = activity.findViewById(R.id.tv_toolbar_right);
        assertEquals("提交", shown(submit));
        click(submit);
        Sent join = takeRequest();
        assertEquals("promote/paiddisplay/attend-add", join.path);
        assertEquals("2024-06-01", join.get("start_time"));
        assertEquals("2024-06-30", join.get("end_time"));
        assertTrue(join.get("modelgoods"), join.get("modelgoods").contains("\"goods_id\":11"));
        assertTrue(join.get("modelgoods"), join.get("modelgoods").contains("\"number\":\"5\""));
        assertEquals(3, JsonParser.parseString(join.get("modelcashphase")).getAsJsonArray().size());
    }

    @Test
    public void joiningWithoutDisplayGoodsIsRefused() throws Exception {
        AttendDisplayActivity activity = openAttend("[]");
        takeRequest();

        click(activity.findViewById(R.id.tv_toolbar_right));
        assertEquals("请添加陈列商品", lastToast());
        assertEquals(1, server.getRequestCount());

        View addGoods = activity.findViewById(R.id.tv_add_display);
        assertEquals("添加陈列商品", shown(addGoods));
        click(addGoods);
        Intent picker = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(6, picker.getIntExtra("type", 0));
    }

    @Test
    public void aPhaseIsPaidOutInGoodsAndCash() throws Exception {
        replyOk("{\"d_cust_id\":9,\"display_name\":\"冰柜陈列\",\"step_status\":10,\"cust_info\":{\"id\":5,\"cust_name\":\"东街店\"},"
                + "\"modelgoods\":[],\"customercashphase\":[{\"d_phase_id\":4,\"title\":\"第一期\",\"total\":\"100\","
                + "\"expect_total\":\"80\",\"replace_amount\":\"20\",\"is_end\":0,\"goods_info\":[]}]}");
        // as DisplayManagerActivity opens a running display
        DisplayInfoActivity info = start(DisplayInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DisplayInfoActivity.class).putExtra("shop_id", 5).putExtra("cust_id", 9).putExtra("shop_name", "东街店"));
        assertEquals("promote/paiddisplay/participated-detail", takeRequest().path);
        RecyclerView phases = info.findViewById(R.id.rcv_goods);
        View buttons = phases.findViewHolderForAdapterPosition(phases.getAdapter().getItemCount() - 1).itemView;
        View history = buttons.findViewById(R.id.tv_action_history);
        assertEquals("兑付记录", shown(history));
        click(history);
        assertEquals(4, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("active_id", 0));
        View cash = buttons.findViewById(R.id.tv_action);
        assertEquals("兑付", shown(cash));
        click(cash);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DirectCashActivity.class.getName(), intent.getComponent().getClassName());

        replyOk("{\"phase_info\":{\"title\":\"第一期\",\"time_text\":\"2024-07-01\",\"expect\":\"100\",\"replace_amount\":\"20\"},"
                + "\"goods_info\":[{\"goods_id\":11,\"goods_name\":\"可乐\",\"specs\":\"330ml\",\"arr_convert_unit\":["
                + "{\"goods_id\":\"11\",\"id\":\"2\",\"unit_name\":\"箱\",\"unit_type\":3,\"num\":\"0\",\"goods_price\":\"60\"},"
                + "{\"goods_id\":\"11\",\"id\":\"1\",\"unit_name\":\"瓶\",\"unit_type\":1,\"num\":\"0\",\"goods_price\":\"3.5\"}]}]}");
        replyOk("[{\"goods_id\":\"11\",\"depot_stock_num\":\"50\",\"depot_stock_num_text\":\"50箱\"}]");
        replyOk("[{\"depot_id\":7,\"depot_name\":\"一号车\",\"depot_type\":2,\"is_default\":1,\"driver_id\":\"8\",\"driver_name\":\"老王\"}]");
        replyOk("[]");
        DirectCashActivity activity = start(DirectCashActivity.class, intent);

        Sent detail = takeRequest();
        assertEquals("promote/paiddisplay/participated-cashing-detail", detail.path);
        assertEquals("4", detail.get("d_phase_id"));
        Sent stock = takeRequest();
        assertEquals("sale/cart/get-goods-prices", stock.path);
        assertEquals("11", stock.get("goods_info"));
        assertEquals("第一期：2024-07-01", activity.tvDisplayTitle.getText().toString());
        assertEquals("20.00", activity.tvNoMoney.getText().toString());
        assertEquals("一号车", activity.tvOutStock.getText().toString());

        View row = activity.rcvGoods.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("删除", shown(row.findViewById(R.id.item_cash_delete)));
        assertEquals("50箱", ((TextView) row.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals("3.5", ((TextView) row.findViewById(R.id.item_cash_small_price)).getText().toString());
        ((EditText) row.findViewById(R.id.item_cash_small_num)).setText("2");
        assertEquals("27.00", activity.tvAllMoney.getText().toString());

        takeRequest();
        takeRequest(); // the depots and the remark choices
        replyOk("{\"id\":88,\"no\":\"XS001\",\"customer_name\":\"东街店\"}");
        View payouts = activity.findViewById(R.id.btn_cash_history);
        assertEquals("兑付记录", shown(payouts));
        click(payouts);
        assertEquals(4, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("active_id", 0));
        View addGoods = activity.tvAddGoods;
        assertEquals("添加兑付商品", shown(addGoods));
        click(addGoods);
        assertEquals(5, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("type", 0));
        assertEquals("预售", shown(activity.cbPreSale));
        View submit = activity.findViewById(R.id.btn_sub);
        assertEquals("提交", shown(submit));
        click(submit);
        Sent pay = takeRequest();
        assertEquals("promote/paiddisplay/participated-cashing", pay.path);
        assertTrue(pay.get("phase_info"), pay.get("phase_info").contains("\"d_phase_id\":\"4\""));
        assertTrue(pay.get("phase_info"), pay.get("phase_info").contains("\"replace_amount\":\"20\""));
        assertTrue(pay.get("order_info"), pay.get("order_info").contains("\"deposit_id\":\"7\""));
        String goods = pay.get("goods_info");
        assertTrue(goods, goods.contains("\"goods_id\":\"11\"") && goods.contains("\"num\":\"2\"")
                && goods.contains("\"id\":\"1\"") && goods.contains("\"unit_name\":\"瓶\""));
        assertFalse(goods, goods.contains("箱"));
        Intent result = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(88, result.getIntExtra("id", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void aPayoutGoodsInBoxesAndBottlesShowsTheRowsOfThoseUnits() {
        replyOk("{\"phase_info\":{\"title\":\"第一期\"},\"goods_info\":[{\"goods_id\":11,\"goods_name\":\"可乐\",\"arr_convert_unit\":["
                + "{\"goods_id\":\"11\",\"id\":\"2\",\"unit_name\":\"箱\",\"unit_type\":3,\"num\":\"0\",\"goods_price\":\"60\"},"
                + "{\"goods_id\":\"11\",\"id\":\"1\",\"unit_name\":\"瓶\",\"unit_type\":1,\"num\":\"0\",\"goods_price\":\"3.5\"}]}]}");
        // on the default screen, as DisplayInfoActivity opens it
        DirectCashActivity activity = start(DirectCashActivity.class, intent(DirectCashActivity.class)
                .putExtra("active_id", 4).putExtra("shop_id", 5));
        View row = activity.rcvGoods.findViewHolderForAdapterPosition(0).itemView;
        // each unit's word beside its fields; the middle unit's fields are not there
        assertEquals("箱", shown(row.findViewById(R.id.item_cash_goods_big)));
        assertFalse(row.findViewById(R.id.item_cash_mid_num).isShown());
    }

    @Test
    public void photosTakenAfterTheFirstLoadShowOnTheReloadedDetail() throws Exception {
        String detail = "{\"d_cust_id\":9,\"display_name\":\"冰柜陈列\",\"step_status\":10,"
                + "\"cust_info\":{\"id\":5,\"cust_name\":\"东街店\"},\"modelgoods\":[],\"customercashphase\":[]";
        replyOk(detail + "}");
        DisplayInfoActivity info = start(DisplayInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DisplayInfoActivity.class).putExtra("shop_id", 5).putExtra("cust_id", 9).putExtra("shop_name", "东街店"));
        takeRequest();
        assertFalse(info.tvLeftWhite.isShown());

        // a payout's order result reloads the detail, which now has a photo
        replyOk(detail + ",\"modelphoto\":[{\"id\":\"4\",\"title\":\"冰柜正面\",\"num\":2,\"upload_num\":1}]}");
        EventBus.getDefault().post(new OrderResult());
        idle();
        assertEquals("promote/paiddisplay/participated-detail", takeRequest().path);
        assertEquals("拍照", shown(info.tvLeftWhite));
        assertEquals("查看照片", shown(info.tvBlue));
        assertTrue(info.mAdapter.hasFooterLayout());
        assertEquals(1, info.rcvPhoto.getAdapter().getItemCount());
    }

    @Test
    public void preSaleTappedBeforeTheDepotsArriveKeepsTheScreenOpen() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("car_stock_name", "一号车");
        replyOk("{\"phase_info\":{\"title\":\"第一期\"},\"goods_info\":[]}");
        // the depot list is not there (its request fails)
        DirectCashActivity activity = start(DirectCashActivity.class, intent(DirectCashActivity.class)
                .putExtra("active_id", 4).putExtra("shop_id", 5));
        assertTrue(activity.cbSale.isChecked());

        assertEquals("预售", shown(activity.cbPreSale));
        click(activity.cbPreSale);
        assertTrue(activity.cbPreSale.isChecked());
        assertFalse(activity.cbSale.isChecked());
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("car_stock_name");
    }
}
