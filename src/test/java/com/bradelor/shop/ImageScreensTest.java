package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bradelor.R;
import com.bradelor.shop.activity.AddShopMapActivity;
import com.bradelor.shop.activity.ImageShowActivity;
import com.bradelor.shop.activity.ImageShowListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageScreensTest extends ShopTestBase {

    @Test
    public void aLocalPhotoIsDeletedBackToTheCaller() throws Exception {
        // A path whose file is gone: decoding a real file needs native graphics, left out (README).
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "visit.jpg");
        ImageShowActivity a = start(ImageShowActivity.class, intent(ImageShowActivity.class)
                .putExtra("url", jpg.getAbsolutePath()).putExtra("position", 2));
        assertEquals("获取图片信息失败", toast());
        assertEquals("删除", text(a, R.id.tv_submit));
        assertTrue(a.findViewById(R.id.iv_photo).getHeight() > 0);
        click(a.findViewById(R.id.tv_submit));
        ShadowActivity shadow = shadowOf(a);
        assertEquals(10, shadow.getResultCode());
        assertEquals(2, shadow.getResultIntent().getIntExtra("position", -1));
        assertEquals(jpg.getAbsolutePath(), shadow.getResultIntent().getStringExtra("url"));
    }

    @Test
    public void aRemoteImageIsOnlyShown() {
        ImageShowActivity a = start(ImageShowActivity.class, intent(ImageShowActivity.class)
                .putExtra("url", "http://oss/1.jpg").putExtra("position", -1));
        assertEquals(View.GONE, a.findViewById(R.id.footer_btn).getVisibility());
        assertFalse(a.findViewById(R.id.tv_submit).isShown());
    }

    @Test
    public void thePagerOpensOnTheTappedImageWithArrowsToItsNeighbours() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://oss/1.jpg", "http://oss/2.jpg", "http://oss/3.jpg"));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ImageShowListActivity.start(caller, urls, "陈列照", "http://oss/3.jpg");
        Intent sent = shadowOf(caller).getNextStartedActivity();
        ImageShowListActivity a = start(ImageShowListActivity.class, sent);
        assertEquals("陈列照", text(a, R.id.toolbar_title));
        assertEquals(2, a.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_right).getVisibility());
        a.viewPager.setCurrentItem(0);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.iv_left).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_right).getVisibility());
    }

    @Test
    public void theMapPickerReturnsThePickedPlace() {
        AddShopMapActivity a = start(AddShopMapActivity.class, intent(AddShopMapActivity.class)
                .putExtra("latitude", 30.1).putExtra("longitude", 120.2));
        assertEquals("确定", text(a, R.id.shop_add_map_sure));
        assertEquals("搜索", shown(a.findViewById(R.id.tv_search)));
        click(a.findViewById(R.id.shop_add_map_sure));
        assertEquals(1, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().hasExtra("latitude"));
        assertTrue(a.isFinishing());
    }
}
