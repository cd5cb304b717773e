package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.shop.activity.ShopPhotoActivity;
import com.bradelor.shop.activity.ShopPhotoAlbumActivity;
import com.bradelor.shop.activity.ShopPhotoInfoActivity;
import com.bradelor.shop.activity.ShopPhotoListActivity;
import com.bradelor.shop.fragment.ScreenPhotoDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ShopPhotoTest extends ShopTestBase {

    @Test
    public void photoWallSearchesAndOpensAShop() {
        answer("customer/index/img-list", "{\"total\":\"1\",\"rows\":[{\"cust_id\":5,\"cust_name\":\"好又多\",\"tiele_img\":\"1\",\"visit_img\":\"2\",\"display_img\":\"3\",\"last\":\"05-01\"}]}");
        ShopPhotoActivity a = start(ShopPhotoActivity.class);
        Req q = first("customer/index/img-list");
        assertEquals("1", q.get("page"));
        assertFalse(q.body.has("keyword"));
        RecyclerView rv = list(a, R.id.rcv_list);
        assertEquals("好又多", rowText(rv, 0, R.id.tv_shopName));
        assertEquals("3", rowText(rv, 0, R.id.tv_display));
        assertEquals("区域", shown(a.findViewById(R.id.tv_area)));
        assertEquals("渠道", shown(a.findViewById(R.id.tv_channel)));

        EditText search = a.findViewById(R.id.et_search);
        assertShows(search);
        search.setText("好又");
        assertEquals("搜索", text(a, R.id.tv_search));
        click(a.findViewById(R.id.tv_search));
        assertEquals("好又", last("customer/index/img-list").get("keyword"));

        click(row(list(a, R.id.rcv_list), 0));
        Intent shop = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopPhotoListActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals(5, shop.getIntExtra("shop_id", 0));
        assertEquals("好又多", shop.getStringExtra("shop_name"));
    }

    @Test
    public void aShopsVisitPhotosAreListedByVisit() {
        answer("customer/index/visit-img", "{\"total\":\"1\",\"rows\":[{\"user_name\":\"张三\",\"create_at\":\"2024-05-01\","
                + "\"imgs\":[{\"img\":\"http://oss/1.jpg\",\"type_name\":\"门头\"}]}]}");
        ShopPhotoListActivity a = start(ShopPhotoListActivity.class,
                intent(ShopPhotoListActivity.class).putExtra("shop_id", 5).putExtra("shop_name", "好又多"));
        Req q = first("customer/index/visit-img");
        assertEquals("5", q.get("cust_id"));
        assertEquals("1", q.get("page"));
        assertEquals("巡店", text(a, R.id.rb_sale));
        assertEquals("好又多", text(a, R.id.tv_shop_name));
        assertTrue(a.findViewById(R.id.vp_task).getHeight() > 0);

        click(a.findViewById(R.id.screen));
        ScreenPhotoDialog filter = (ScreenPhotoDialog) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("拍照人", shown(filter.tvUser));
    }

    @Test
    public void albumListsAShopsPhotosAndOpensOne() {
        answer("customer/detail/photo-list", "[{\"create_at\":\"2024-05-01\",\"user_name\":\"张三\","
                + "\"photo\":[{\"id\":\"9\",\"source\":1,\"type\":\"门头\",\"img\":\"http://oss/1.jpg\"}]}]");
        ShopPhotoAlbumActivity a = start(ShopPhotoAlbumActivity.class,
                intent(ShopPhotoAlbumActivity.class).putExtra("cust_id", 5).putExtra("shop_name", "好又多"));
        assertEquals("5", first("customer/detail/photo-list").get("cust_id"));
        assertEquals("好又多", text(a, R.id.tv_shop_name));
        RecyclerView rv = list(a, R.id.rcv_list);
        assertTrue(rv.getAdapter().getItemCount() >= 2);
        assertEquals("门头", rowText(rv, 1, R.id.tv_type));
        click(row(rv, 1));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopPhotoInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("9", info.getStringExtra("id"));
    }

    @Test
    public void photoDetailPagesToTheNextPhoto() {
        answer("customer/detail/photo-info", "{\"id\":\"9\",\"source\":1,\"type_name\":\"门头\",\"create_at\":\"10:30\",\"img\":\"http://oss/1.jpg\"}");
        ShopPhotoInfoActivity a = start(ShopPhotoInfoActivity.class, intent(ShopPhotoInfoActivity.class)
                .putExtra("shop_id", 5).putExtra("source", 1).putExtra("id", "9").putExtra("type", "2"));
        Req q = first("customer/detail/photo-info");
        assertEquals("9", q.get("id"));
        assertEquals("5", q.get("cust_id"));
        assertTrue(a.findViewById(R.id.rcv_list).getHeight() > 0);
        assertEquals("门头(10:30)", rowText(list(a, R.id.rcv_list), 1, R.id.tv_type_name));

        answer("customer/detail/photo-info", "{\"id\":\"10\",\"source\":1,\"type_name\":\"陈列\",\"create_at\":\"11:00\",\"img\":\"http://oss/2.jpg\"}");
        assertEquals("下一张", text(a, R.id.next));
        click(a.findViewById(R.id.next));
        Req next = last("customer/detail/photo-info");
        assertEquals("2", next.get("sort"));
        assertEquals("陈列(11:00)", rowText(list(a, R.id.rcv_list), 2, R.id.tv_type_name));
    }
}
