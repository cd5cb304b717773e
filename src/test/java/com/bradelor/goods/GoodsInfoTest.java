package com.bradelor.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.goods.activity.GoodsInfoActivity;
import com.bradelor.goods.bean.AddGoodsInfo;
import com.bradelor.goods.bean.ChannelPrice;
import com.bradelor.goods.bean.ChannelUnit;
import com.bradelor.goods.fragment.GoodsBaseInfoFragment;
import com.bradelor.goods.fragment.GoodsPriceFragment;
import com.bradelor.sale.SaleTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** Goods add/edit, opened from the goods list with extras class (and goods when editing). */
public class GoodsInfoTest extends SaleTestBase {

    @Test
    public void newGoodsTakesAPhotoAndNeedsAName() throws Exception {
        GoodsInfoActivity a = start(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("class", ""));
        click(a.findViewById(R.id.tv_goods_img));
        assertEquals(2, a.vpGoods.getCurrentItem());
        View slot = a.findViewById(R.id.iv_image1);
        shown(slot);
        click(slot);
        TextView camera = a.goodsImageFragment.takePhotoDialog.getView().findViewById(R.id.tv_take_photo);
        assertEquals("拍照", camera.getText().toString());
        click(camera);
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());

        // the 其他 tab scrolls down to the origin field and its add button
        click(a.findViewById(R.id.tv_other_info));
        View other = a.goodsOtherFragment.getView();
        EditText origin = other.findViewById(R.id.et_productAddress);
        assertShows(origin);
        origin.setText("四川");
        assertShows(other.findViewById(R.id.iv_add));
        click(other.findViewById(R.id.iv_add));
        assertEquals("四川", a.goodsOtherFragment.addressAdapter.getData().get(0));

        click(a.findViewById(R.id.tv_save));
        assertEquals("请填写商品名称", toast());
        assertNull(sent("customer/goods/modify-goods"));
    }

    @Test
    public void openGoodsShowsItsPricesAndIsSealedAfterConfirming() throws Exception {
        route("customer/goods/is-close", "null");
        route("customer/goods/unit-info", "[{\"unit_type\":1,\"unit_name\":\"瓶\",\"sell_price\":\"3\"}]");
        GoodsInfoActivity a = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra("class", "").putExtra("goods", "{\"id\":\"77\",\"goods_name\":\"可乐\",\"is_close\":0,\"is_child_Indep\":\"1\"}"));
        click(a.findViewById(R.id.ll_goods_price));
        EditText price = a.findViewById(R.id.et_goods_saleprice);
        assertEquals("3", price.getText().toString());
        shown(price);
        assertEquals("封存", text(a, R.id.tv_right));
        click(a.findViewById(R.id.tv_right));
        clickInDialog(a, R.id.tv_cancel);
        assertEquals("77", sent("customer/goods/is-close").get("id"));
        assertEquals("封存成功", toast());
        assertTrue(a.isFinishing());
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aJustAddedGoodsCanBeSealed() throws Exception {
        route("customer/goods/modify-goods", "{\"id\":\"88\"}");
        route("customer/goods/is-close", "null");
        GoodsInfoActivity a = start(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("class", ""));
        a.goodsBaseInfoFragment.base.goods_name = "可乐";
        a.goodsBaseInfoFragment.base.class_id = "1";
        a.goodsBaseInfoFragment.base.brand_id = "2";
        a.goodsBaseInfoFragment.smlUnitBean.unit_name = "瓶";
        a.goodsPriceFragment.etSmlSalePrice.setText("3");
        click(a.findViewById(R.id.tv_save));
        assertEquals("添加成功", toast());
        assertEquals("封存", text(a, R.id.tv_right));
        click(a.findViewById(R.id.tv_right));
        clickInDialog(a, R.id.tv_cancel);
        assertEquals("88", sent("customer/goods/is-close").get("id"));
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void clearingAChannelPriceWithoutLinkingKeepsItsOtherUnits() {
        GoodsInfoActivity a = start(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("class", ""));
        ArrayList<ChannelUnit> units = new ArrayList<>();
        for (int type = 1; type <= 3; type++) {
            ChannelUnit unit = new ChannelUnit();
            unit.unit_type = type;
            unit.price = String.valueOf(type * 6);
            units.add(unit);
        }
        ChannelPrice channel = new ChannelPrice();
        channel.channel_id = "5";
        channel.channel_name = "超市";
        channel.units = units;
        GoodsPriceFragment prices = a.goodsPriceFragment;
        prices.initChannelPriceView(new ArrayList<>(Collections.singletonList(channel)));
        prices.cbPriceChange.setChecked(false);
        EditText small = prices.llChannnelPrice.getChildAt(0).findViewById(R.id.et_small_channel_price);
        small.getOnFocusChangeListener().onFocusChange(small, true);
        small.setText("");
        assertEquals("", units.get(0).price);
        assertEquals("12", units.get(1).price);
        assertEquals("18", units.get(2).price);
    }

    @Test
    public void aPickedUnitKeepsItsLinkWhenTheFieldLosesFocus() {
        route("customer/index/dealer-unit", "[{\"id\":\"9\",\"unit_name\":\"瓶\"}]");
        GoodsInfoActivity a = start(GoodsInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class).putExtra("class", ""));
        GoodsBaseInfoFragment base = a.goodsBaseInfoFragment;
        click(a.findViewById(R.id.tv_smlUnit));
        base.spinerPopWindow.mListView.performItemClick(null, 0, 0);
        assertEquals("瓶", base.etSmlUnit.getText().toString());
        // the keyboard hides: the unit field loses focus with the picked name unchanged
        base.onFocusChange(base.etSmlUnit, false);
        assertEquals("9", base.smlUnitBean.dealer_unit_id);
    }

    @Test
    public void aPhotoAddedToGoodsSavedWithoutImagesIsKept() {
        GoodsInfoActivity a = start(GoodsInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), GoodsInfoActivity.class)
                .putExtra("class", "").putExtra("goods", "{\"id\":\"77\",\"goods_name\":\"可乐\",\"is_child_Indep\":\"1\"}"));
        click(a.findViewById(R.id.tv_goods_img));
        AddGoodsInfo info = a.goodsBaseInfoFragment.getInfo();
        a.goodsImageFragment.file1 = new File("p1.jpg");
        assertEquals(1, a.goodsImageFragment.checkParams(info).size());
        assertEquals("p1", info.imgs.get(0).img_url);
    }
}
