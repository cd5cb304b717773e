package com.bradelor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bradelor.R;

import com.bradelor.sale.SaleTestBase;
import com.bradelor.statistics.activity.RankListActivity;
import com.bradelor.statistics.activity.RateShopActivity;
import com.bradelor.statistics.activity.RateShopDetailActivity;
import com.bradelor.statistics.fragment.RankCustomerFragment;
import com.bradelor.statistics.fragment.RankGoodsFragment;
import com.bradelor.statistics.fragment.RankStaffFragment;
import com.bradelor.statistics.fragment.RateGoodsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class RankRateTest extends SaleTestBase {

    @Test
    public void staffRankAsksByDatesAndListsStaffThenCustomerAndGoodsPagesShowTheirRows() throws Exception {
        route("user/rank/user-top", "[{\"user_name\":\"李四\",\"staff_amount\":\"80\"}]");
        routePaged("user/rank/customer-top", "{\"sale_money\":\"20\",\"back_money\":\"0\",\"rate\":\"50%\",\"list\":"
                + "[{\"cust_name\":\"好又多\",\"sale_money\":\"20\",\"back_money\":\"0\",\"rate\":\"50%\"}]}", "{\"list\":[]}");
        routePaged("user/rank/goods-top", "{\"goods_money\":\"30\",\"quantity\":\"3\",\"list\":[{\"goods_name\":\"可乐\","
                + "\"specs\":\"瓶\",\"quantity\":\"3\",\"goods_money\":\"30\",\"maoli\":\"6\",\"bfb\":\"20\"}]}", "{\"list\":[]}");
        RankListActivity a = start(RankListActivity.class);
        RankStaffFragment f = page(a, RankStaffFragment.class);

        Sent s = sent("user/rank/user-top");
        assertEquals(f.mStartTime, s.get("start_time"));
        assertEquals(f.mEndTime, s.get("end_time"));
        assertEquals("李四", f.mAdapter.getItem(0).user_name);
        assertTrue(row(f.getView().findViewById(R.id.recyclerView)).getHeight() > 0);

        // the swipe to the customer page also builds the goods page
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        idle();
        View customer = row(page(a, RankCustomerFragment.class).recyclerView);
        assertEquals("好又多", ((TextView) customer.findViewById(R.id.tv_code)).getText().toString());
        assertTrue(customer.getHeight() > 0);

        pager.setCurrentItem(2, false);
        idle();
        RankGoodsFragment g = page(a, RankGoodsFragment.class);
        assertEquals("可乐\n瓶", ((TextView) row(g.rcvLeft).findViewById(R.id.tv_code)).getText().toString());
        TextView money = row(g.rcvRight).findViewById(R.id.name);
        assertEquals("30", money.getText().toString());
        assertTrue(money.getWidth() > 0 && money.getHeight() > 0);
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
        TextView order = f.getView().findViewById(R.id.ll_order);
        assertEquals("排序", order.getText().toString());
        click(order);
        assertNotEquals(s.get("order"), sent("sale/market-form/index").get("order"));

        View goods = row(f.mAdapter.getRecyclerView());
        assertShows(goods);
        click(goods);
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

    /**
     * The first row of a list after the next frame's layout: the replies, answered on the calling thread, fill a
     * page's list while the pager is still building it, before the frame that lays the rows out.
     */
    private View row(RecyclerView list) {
        list.requestLayout();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        if (first == null) throw new AssertionError("no row laid out");
        return first.itemView;
    }

    private static <T extends Fragment> T page(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
