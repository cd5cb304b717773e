package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.RankListActivity;
import com.bradelor.statistics.activity.RateShopActivity;
import com.bradelor.statistics.activity.RateShopDetailActivity;
import com.bradelor.statistics.fragment.RankStaffFragment;
import com.bradelor.statistics.fragment.RateGoodsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RankRateTest extends SaleTestBase {

    @Test
    public void staffRankAsksByDatesAndListsStaff() throws Exception {
        route("user/rank/user-top", "[{\"user_name\":\"李四\",\"staff_amount\":\"80\"}]");
        RankListActivity a = start(RankListActivity.class);
        RankStaffFragment f = page(a, RankStaffFragment.class);

        Sent s = sent("user/rank/user-top");
        assertEquals(f.mStartTime, s.get("start_time"));
        assertEquals(f.mEndTime, s.get("end_time"));
        assertEquals("李四", f.mAdapter.getItem(0).user_name);
    }

    @Test
    public void goodsRateListedAndRowOpensItsShops() throws Exception {
        route("sale/market-form/index", "[{\"goods_id\":12,\"goods_name\":\"可乐\",\"num\":\"3\",\"rate\":\"30%\"}]");
        RateShopActivity a = start(RateShopActivity.class);
        RateGoodsFragment f = page(a, RateGoodsFragment.class);

        Sent s = sent("sale/market-form/index");
        assertEquals("1", s.get("page"));
        assertEquals(f.mStartTime, s.get("start_time"));
        assertEquals("可乐", f.mAdapter.getItem(0).goods_name);

        f.mAdapter.mListener.onClick(f.mAdapter.getItem(0), 0, 0);
        Intent next = started(a, RateShopDetailActivity.class);
        assertEquals(12, next.getIntExtra("goodId", 0));
        assertEquals(-1, next.getIntExtra("areaId", 0));
    }

    @Test
    public void shopDetailAsksForAreaStaffAndGoods() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RateShopDetailActivity.class)
                .putExtra("areaId", 3).putExtra("userId", 4).putExtra("goodId", 12)
                .putExtra("start_time", "2024-05-01").putExtra("end_time", "2024-05-31");
        start(RateShopDetailActivity.class, i);

        Sent s = sent("sale/market-form/detail");
        assertEquals("3", s.get("area_id"));
        assertEquals("4", s.get("user_id"));
        assertEquals("12", s.get("goods_id"));
        assertEquals("2024-05-01", s.get("start_time"));
    }

    private static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
