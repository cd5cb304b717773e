package com.bradelor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.shop.activity.ShopTakePhotoActivity;
import com.bradelor.shop.bean.PhotoType;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class ShopTakePhotoTest extends ShopTestBase {
    private static final String TYPES = "[{\"id\":\"1\",\"type_name\":\"门头\"},{\"id\":\"2\",\"type_name\":\"陈列\"}]";

    private ShopTakePhotoActivity open() {
        return start(ShopTakePhotoActivity.class, intent(ShopTakePhotoActivity.class).putExtra("custId", 5)
                .putExtra("shop_name", "好又多").putExtra("address", "一路1号").putExtra("last_visit_time", ""));
    }

    @Test
    public void photoTypesAreSlotsAndNothingIsSentWithoutAPhoto() {
        answer("customer/common/photo-type", TYPES);
        ShopTakePhotoActivity a = open();
        RecyclerView rv = list(a, R.id.rv_photo);
        assertEquals("门头", rowText(rv, 0, R.id.tv_name));
        assertEquals("陈列", rowText(rv, 1, R.id.tv_name));
        // The caller's address stands for the shop until a location fix arrives.
        assertEquals("一路1号", a.mAdapter.getData().get(0).address);

        click(a.findViewById(R.id.btn_submit));
        assertEquals("至少拍摄一张照片", toast());
        assertEquals(0, count("customer/detail/photo-upload"));
    }

    @Test
    public void theDealerCountingUnvisitedDaysOpensAShopNotStoredHere() {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putInt("dealer_id", 11964);
        try {
            answer("customer/common/photo-type", TYPES);
            ShopTakePhotoActivity a = open();
            assertEquals(0, a.unvisitDays);
            assertEquals(2, a.mAdapter.getData().size());
        } finally {
            pref.remove("dealer_id");
        }
    }

    @Test
    public void aPhotoTakenEarlierIsKeptAndUploaded() throws Exception {
        File jpg = File.createTempFile("visit", ".jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            out.write(new byte[]{1, 2, 3});
        }
        PhotoType taken = new PhotoType();
        taken.id = "1";
        taken.shopId = 5;
        taken.tag = 0;
        taken.url = jpg.getAbsolutePath();
        DaoManager.getInstance().getDaoSession().getPhotoTypeDao().insert(taken);
        answer("customer/common/photo-type", TYPES);
        ShopTakePhotoActivity a = open();
        assertEquals(jpg.getAbsolutePath(), a.mAdapter.getData().get(0).url);

        click(a.findViewById(R.id.btn_submit));
        Req upload = last("customer/detail/photo-upload");
        assertTrue(upload.raw.contains("files[1]"));
        assertTrue(upload.raw.contains("\"cust_id\""));
        assertEquals("拍照成功", toast());
        assertTrue(a.isFinishing());
    }
}
