package com.bradelor.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.bradelor.R;
import com.bradelor.goods.activity.GoodsProfileInfoActivity;
import com.bradelor.sale.SaleTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** One goods' sales and stock profile, opened from the catalogue with extra id. */
public class GoodsProfileInfoTest extends SaleTestBase {
    private static final String PROFILE = "customer/goods/goods-dossier";

    @Test
    public void showsTheGoodsProfile() throws Exception {
        route(PROFILE, "{\"day_30\":\"5-01~5-30\",\"min_price\":\"3\",\"max_price\":\"4\",\"sale_quantity\":\"2\",\"sale_quantity_day\":\"10\","
                + "\"info\":{\"goods_name\":\"可乐\",\"specs\":\"500ml\",\"brand_name\":\"可口\",\"unit_code\":[\"690\"]},"
                + "\"default_unit\":{\"unit_name\":\"瓶\"},\"last_purch\":{\"date\":\"2024-05-01\",\"quantity\":\"10\",\"money\":\"30\"},"
                + "\"purch_res\":{\"goods_num\":\"10\",\"goods_money\":\"30\",\"bill_num\":\"1\",\"price_bill\":\"30\",\"price_unit\":\"3\"},"
                + "\"purch_ret\":{\"goods_num\":\"0\",\"goods_money\":\"0\",\"bill_num\":\"0\",\"price_bill\":\"0\",\"price_unit\":\"0\"},"
                + "\"sale_summ\":{\"zong_money\":\"80\",\"order_count\":\"4\",\"cust_count\":\"2\",\"cust_amount\":\"40\",\"maoli\":\"20\",\"rate\":\"25%\"},"
                + "\"data_list\":[{\"goods_money\":\"20\",\"goods_return\":\"0\"}]}");
        GoodsProfileInfoActivity a = start(GoodsProfileInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsProfileInfoActivity.class).putExtra("id", "77"));
        assertEquals("77", sent(PROFILE).get("id"));
        assertEquals("可乐 500ml", text(a, R.id.tv_goods_name));
        assertEquals("最近30天(5-01~5-30)", text(a, R.id.tv_time));
        assertEquals("10\n入库数量", text(a, R.id.tv_in_stock_num));
        assertEquals("毛利\n20\n毛利率\n25%", text(a, R.id.tv_sale1));
    }

    @Test
    public void failedProfileShowsServerMessage() {
        routeFail(PROFILE, 500, "商品不存在");
        start(GoodsProfileInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsProfileInfoActivity.class).putExtra("id", "77"));
        assertEquals("商品不存在", toast());
    }
}
