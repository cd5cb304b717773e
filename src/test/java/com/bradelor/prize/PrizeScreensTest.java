package com.bradelor.prize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.display.DisplayCashGoodsDialog;
import com.bradelor.display.DisplayGoodsInfoDialog;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.activity.CashPrizeActivity;
import com.bradelor.prize.activity.CashPrizeCarActivity;
import com.bradelor.prize.dialog.ApplyGoodsInfoDialog;
import com.bradelor.prize.dialog.CarCheckDialog;
import com.bradelor.prize.dialog.PreDepositGoodsDialog;
import com.bradelor.prize.dialog.PreGoodsAddGoodsDialog;
import com.bradelor.prize.dialog.PreMoneyAddGoodsDialog;
import com.bradelor.prize.dialog.PromotionGoodsDialog;
import com.bradelor.prize.dialog.ShopStockDialog;
import com.bradelor.prize.bean.GoodsListEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class PrizeScreensTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void backFromTheGoodsPickerHandsThePicksToItsCaller() throws Exception {
        // the goods remarks, the goods download, then the brands of the class column
        replyOk("[]");
        replyOk("[{\"id\":\"21\",\"goods_name\":\"雪碧\",\"brand_id\":\"3\",\"is_child_Indep\":\"2\",\"child\":[]}]");
        replyOk("{\"rows\":[{\"id\":\"3\",\"brand_name\":\"饮料\"}]}");
        // as BuyerOrderAddActivity opens it, with the goods already on the order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddGoodsActivity.class)
                .putExtra("gift", 2).putExtra("list", "[{\"id\":\"11\",\"goods_name\":\"可乐\"}]").putExtra("depotId", 3)
                .putExtra("type", 12);
        AddGoodsActivity activity = start(AddGoodsActivity.class, intent);
        assertEquals("customer/common/goods-mark", takeRequest().path);
        // the class column beside the goods list, a row of each shown on the default screen
        assertShows(activity.rcvGoodsClass.getChildAt(0));
        assertShows(activity.rcvGoods.getChildAt(0));
        assertEquals(activity.rcvGoodsClass.getTop(), activity.rcvGoods.getTop());

        click(activity.findViewById(R.id.iv_back));
        GoodsListEvent event = EventBus.getDefault().removeStickyEvent(GoodsListEvent.class);
        assertEquals(12, event.type);
        assertEquals("可乐", event.list.get(0).goods_name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theCartOpensOnlyWithAPrizeAdded() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"cash_id\":\"3\",\"goods_name\":\"瓶盖\"}]}");
        replyOk("{\"info\":{\"cash_id\":\"3\",\"prize_money\":\"5\",\"prize_goods_money\":\"10\",\"flag_edit_prize\":\"0\"},"
                + "\"cash_jiezhi\":{\"goods_unit\":\"个\"},\"cash_prize\":[{\"goods_id\":\"21\",\"goods_name\":\"可乐\",\"goods_num\":\"1\",\"goods_unit\":\"瓶\"}]}");
        replyOk("[{\"depot_id\":7,\"depot_name\":\"主仓\",\"depot_type\":2,\"is_default\":1,\"driver_id\":\"8\",\"driver_name\":\"老王\"}]");
        // as ShopInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashPrizeActivity.class)
                .putExtra("shop_id", 5).putExtra("shop_name", "东街店");
        CashPrizeActivity activity = start(CashPrizeActivity.class, intent);

        Sent list = takeRequest();
        assertEquals("promote/cash/info-list", list.path);
        assertEquals("1", list.get("page"));
        Sent info = takeRequest();
        assertEquals("promote/cash/info-detail", info.path);
        assertEquals("3", info.get("cash_id"));

        assertEquals("预售", shown(activity.cbPreSale));
        shown(activity.mAdapter.getViewByPosition(0, R.id.top_layout));
        View cart = activity.findViewById(R.id.tv_go_cart);
        assertEquals("去结算", shown(cart));
        click(cart);
        assertEquals("还未添加商品", lastToast());

        // the prize is put in the cart, which then opens
        View add = activity.mAdapter.getFooterLayout().findViewById(R.id.tv_add);
        assertEquals("加入", shown(add));
        click(add);
        assertEquals("1", text(activity, R.id.tv_goods_num));
        click(cart);
        Intent toCart = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CashPrizeCarActivity.class.getName(), toCart.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void onTheDefaultScreenThePrizesScrollToTheSecondRowAndItsAdd() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"cash_id\":\"3\",\"goods_name\":\"瓶盖\"}]}");
        replyOk("{\"info\":{\"cash_id\":\"3\",\"prize_money\":\"5\",\"prize_goods_money\":\"10\",\"flag_edit_prize\":\"0\"},"
                + "\"cash_jiezhi\":{\"goods_unit\":\"个\"},\"cash_prize\":[{\"goods_id\":\"21\",\"goods_name\":\"可乐\",\"goods_num\":\"1\",\"goods_unit\":\"瓶\"},"
                + "{\"goods_id\":\"22\",\"goods_name\":\"雪碧\",\"goods_num\":\"2\",\"goods_unit\":\"瓶\"}]}");
        replyOk("[{\"depot_id\":7,\"depot_name\":\"主仓\",\"depot_type\":2,\"is_default\":1,\"driver_id\":\"8\",\"driver_name\":\"老王\"}]");
        CashPrizeActivity activity = start(CashPrizeActivity.class, intent(CashPrizeActivity.class)
                .putExtra("shop_id", 5).putExtra("shop_name", "东街店"));

        // the second prize row and the footer's 加入 below it, scrolled to in the goods' column
        View add = activity.mAdapter.getFooterLayout().findViewById(R.id.tv_add);
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);
        assertShows(activity.mAdapter.getViewByPosition(1, R.id.top_layout));
        assertEquals("加入", shown(add));
        assertTrue(add.getGlobalVisibleRect(new Rect()));
        click(add);
        assertEquals("1", text(activity, R.id.tv_goods_num));
    }

    @Test
    public void anEditedPrizeAddedAgainAfterReopeningStaysChanged() throws Exception {
        replyOk("{\"total\":2,\"rows\":[{\"cash_id\":\"3\",\"goods_name\":\"瓶盖\"},{\"cash_id\":\"4\",\"goods_name\":\"拉环\"}]}");
        replyOk("{\"info\":{\"cash_id\":\"3\",\"jiezhi_num\":1,\"prize_money\":\"0\",\"prize_goods_money\":\"10\",\"flag_edit_prize\":\"1\"},"
                + "\"cash_jiezhi\":{\"goods_unit\":\"个\",\"goods_num\":\"1\"},\"cash_prize\":[{\"goods_id\":\"21\",\"goods_name\":\"可乐\",\"goods_num\":\"1\",\"goods_price\":\"4\"},"
                + "{\"goods_id\":\"22\",\"goods_name\":\"雪碧\",\"goods_num\":\"2\",\"goods_price\":\"3\"}]}");
        replyOk("[]");
        CashPrizeActivity activity = start(CashPrizeActivity.class, intent(CashPrizeActivity.class).putExtra("shop_id", 5));
        // one set to exchange; the first prize is taken off, and the category added as changed
        click(activity.mAdapter.getViewByPosition(0, R.id.top_layout));
        View add = activity.mAdapter.getFooterLayout().findViewById(R.id.tv_add);
        click(add);
        assertEquals(1, activity.addList.get(0).isChange);
        // the other category, then back to this one, which is added again
        replyOk("{\"info\":{\"cash_id\":\"4\",\"jiezhi_num\":1,\"prize_money\":\"0\",\"flag_edit_prize\":\"1\"},\"cash_jiezhi\":{},\"cash_prize\":[]}");
        click(activity.rcvGoodsClass.getChildAt(1));
        click(activity.rcvGoodsClass.getChildAt(0));
        assertEquals(1, activity.mAdapter.getData().size());
        click(add);
        assertEquals(1, activity.addList.get(0).isChange);
    }

    @Test
    public void aPreSaleCartWithoutADepotAsksForOne() throws Exception {
        replyOk("{\"total\":1,\"rows\":[{\"cash_id\":\"3\",\"goods_name\":\"瓶盖\"}]}");
        replyOk("{\"info\":{\"cash_id\":\"3\",\"prize_money\":\"5\",\"prize_goods_money\":\"10\",\"flag_edit_prize\":\"0\"},"
                + "\"cash_jiezhi\":{\"goods_unit\":\"个\"},\"cash_prize\":[{\"goods_id\":\"21\",\"goods_name\":\"可乐\",\"goods_num\":\"1\",\"goods_unit\":\"瓶\"}]}");
        // the shop's user has no depot, and no car stock is stored (the home screen stores one)
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("car_stock_name");
        replyOk("[]");
        CashPrizeActivity activity = start(CashPrizeActivity.class, intent(CashPrizeActivity.class)
                .putExtra("shop_id", 5).putExtra("shop_name", "东街店"));
        assertTrue(activity.cbPreSale.isChecked());

        click(activity.mAdapter.getFooterLayout().findViewById(R.id.tv_add));
        click(activity.findViewById(R.id.tv_go_cart));
        assertEquals("请先选择仓库", lastToast());
        assertEquals(null, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Goods cola() {
        Goods goods = new Goods();
        goods.id = "11";
        goods.goods_name = "可乐";
        goods.is_child_Indep = "2";
        goods.unit = new ArrayList<>();
        String[] names = {"瓶", "盒", "箱"};
        for (int type = 1; type <= 3; type++) {
            UnitBean unit = new UnitBean();
            unit.id = type + "";
            unit.unit_type = type;
            unit.unit_name = names[type - 1];
            unit.price = "2";
            goods.unit.add(unit);
        }
        return goods;
    }

    /** The picker of a type, showing the dialog of a scanned goods; reply answers the dialog's request. */
    private AddGoodsActivity scanned(int type, String reply) {
        return scanned(type, reply, cola());
    }

    private AddGoodsActivity scanned(int type, String reply, Goods goods) {
        AddGoodsActivity activity = start(AddGoodsActivity.class, intent(AddGoodsActivity.class).putExtra("type", type).putExtra("shop_id", 5));
        if (reply != null) replyOk(reply);
        activity.showScanResult(goods);
        idle();
        return activity;
    }

    private static <T> T dialog(AddGoodsActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Confirms a dialog of the picker: the goods is then among the picks. */
    private Goods confirm(AddGoodsActivity activity, View ok) {
        assertEquals("确定", shown(ok));
        click(ok);
        assertEquals(1, activity.goodsBeans.size());
        return activity.goodsBeans.get(0);
    }

    @Test
    public void aCashGoodsIsCountedInItsDialog() {
        AddGoodsActivity activity = scanned(5, null);
        DisplayCashGoodsDialog goods = dialog(activity, DisplayCashGoodsDialog.class);
        assertEquals("数量", shown(goods.etSmlNum));
        goods.etSmlNum.requestFocus();
        goods.etSmlNum.setText("3");
        assertEquals("3", confirm(activity, goods.tvSearch).unit.get(0).num);
    }

    @Test
    public void aPromotionGoodsIsCountedInItsDialog() {
        AddGoodsActivity activity = scanned(4, "[]");
        PromotionGoodsDialog goods = dialog(activity, PromotionGoodsDialog.class);
        assertEquals("数量", shown(goods.mEtMiddle));
        goods.mEtMiddle.setText("2");
        assertEquals("2", confirm(activity, goods.getDialog().findViewById(R.id.tv_save)).unit.get(1).num);
    }

    @Test
    public void aDisplayGoodsGetsItsDisplayTypeInItsDialog() {
        AddGoodsActivity activity = scanned(6, "[{\"id\":3,\"name\":\"端架\"}]");
        DisplayGoodsInfoDialog goods = dialog(activity, DisplayGoodsInfoDialog.class);
        assertEquals("陈列类型", shown(goods.tvSmlDislayType));
        click(goods.tvSmlDislayType);
        goods.spinerPopWindow.mListView.performItemClick(null, 0, 0);
        assertEquals("端架", goods.tvSmlDislayType.getText().toString());
        assertEquals(3, confirm(activity, goods.tvSearch).unit.get(0).custParamId);
    }

    @Test
    public void aPreDepositGoodsIsPickedInItsDialog() {
        AddGoodsActivity activity = scanned(9, "[]");
        PreDepositGoodsDialog goods = dialog(activity, PreDepositGoodsDialog.class);
        assertEquals("2", shown(goods.mEtMiddlePrice));
        confirm(activity, goods.getDialog().findViewById(R.id.tv_cancel));
    }

    @Test
    public void aPrePaidGoodsIsCountedInItsDialog() {
        AddGoodsActivity activity = scanned(10, null);
        PreMoneyAddGoodsDialog goods = dialog(activity, PreMoneyAddGoodsDialog.class);
        assertEquals("数量", shown(goods.mEtMiddleB));
        goods.mEtMiddleB.requestFocus();
        goods.mEtMiddleB.setText("4");
        assertEquals("4", confirm(activity, goods.getDialog().findViewById(R.id.btn_confirm)).unit.get(1).num);
    }

    @Test
    public void anExchangedGoodsIsCountedWithItsPlusButton() {
        AddGoodsActivity activity = scanned(13, null);
        ApplyGoodsInfoDialog goods = dialog(activity, ApplyGoodsInfoDialog.class);
        View plus = goods.getDialog().findViewById(R.id.iv_sml_unit_add);
        assertEquals("+", shown(plus));
        click(plus);
        assertEquals("1", confirm(activity, goods.getDialog().findViewById(R.id.confirm)).unit.get(0).num);
    }

    @Test
    public void aCarGoodsIsCountedInItsDialog() {
        AddGoodsActivity activity = scanned(11, null);
        CarCheckDialog goods = dialog(activity, CarCheckDialog.class);
        ((EditText) goods.getDialog().findViewById(R.id.et_right)).setText("5");
        assertEquals("5", confirm(activity, goods.getDialog().findViewById(R.id.tv_confirm)).unit.get(0).num);
    }

    @Test
    public void aPreSaleGoodsIsCountedInItsDialog() {
        AddGoodsActivity activity = scanned(8, "[]");
        PreGoodsAddGoodsDialog goods = dialog(activity, PreGoodsAddGoodsDialog.class);
        assertEquals("赠品数量", shown(goods.mEtLeft));
        assertEquals("数量", shown(goods.mEtTop));
        confirm(activity, goods.getDialog().findViewById(R.id.tv_true));
    }

    @Test
    public void aCarGoodsWithoutUnitsOpensAndClosesItsDialog() {
        Goods goods = cola();
        goods.unit = null;
        AddGoodsActivity activity = scanned(11, null, goods);
        CarCheckDialog dialog = dialog(activity, CarCheckDialog.class);
        click(dialog.getDialog().findViewById(R.id.tv_confirm));
        assertTrue(activity.goodsBeans.isEmpty());
    }

    @Test
    public void aPreSaleGoodsTakesItsEmptySellPriceFromThePicker() {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).remove("edit_price");
        Goods cola = cola();
        cola.sell_price_change = 2;
        // the box has a previous price but no sell price
        AddGoodsActivity activity = scanned(8, "[{\"unit\":[{\"unit_id\":\"2\",\"unit_type\":2,\"last_price\":\"1.5\",\"sell_price\":\"\"}]}]", cola);
        PreGoodsAddGoodsDialog goods = dialog(activity, PreGoodsAddGoodsDialog.class);
        click(goods.mIvMiddle);
        goods.spinerPopWindow.mListView.performItemClick(null, 1, 1);
        assertEquals("", goods.mEtMiddlePrice.getText().toString());
    }

    @Test
    public void aShopStockGoodsWithoutUnitsOpensAndClosesItsDialog() {
        Goods goods = cola();
        goods.unit = null;
        AddGoodsActivity activity = scanned(2, null, goods);
        click(dialog(activity, ShopStockDialog.class).getDialog().findViewById(R.id.tv_ok));
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ShopStockDialog));
    }

    @Test
    public void anOpenGoodsDialogSurvivesTurningThePhone() {
        AddGoodsActivity activity = scanned(2, null);
        dialog(activity, ShopStockDialog.class);
        // once the keyboard has opened on the scanned goods
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        activity.recreate();
        idle();
        activity = scanned(8, null);
        dialog(activity, PreGoodsAddGoodsDialog.class);
        activity.recreate();
        idle();
    }
}
