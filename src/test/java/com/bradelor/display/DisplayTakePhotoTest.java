package com.bradelor.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.commen.cache.ShareKey;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.display.activity.DisplayImageActivity;
import com.bradelor.display.activity.DisplayTakePhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DisplayTakePhotoTest extends AppTestBase {

    @Test
    public void aTakenPhotoIsUploadedAndCountedForItsType() throws Exception {
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString(ShareKey.UPLOAD_URL, server.url("/oss/").toString());
        replyOk("[{\"id\":\"4\",\"title\":\"冰柜\",\"num\":2,\"upload_num\":0}]");
        // as DisplayInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayTakePhotoActivity.class)
                .putExtra("shop_name", "东街店").putExtra("cust_id", 9);
        DisplayTakePhotoActivity a = start(DisplayTakePhotoActivity.class, intent);
        Sent types = takeRequest();
        assertEquals("promote/paiddisplay/participated-photo-type", types.path);
        assertEquals("9", types.get("d_cust_id"));

        // tap the type, the camera writes its photo where it was told and returns
        a.visitPhotoGridview.performItemClick(a.visitPhotoGridview.getChildAt(0), 0, 0);
        Intent camera = shadowOf(a).getNextStartedActivity();
        try (FileOutputStream out = new FileOutputStream(a.picUrl)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        server.enqueue(new MockResponse());
        replyOk("null");
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);

        RecordedRequest put = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("PUT", put.getMethod());
        assertTrue(put.getPath().startsWith("/oss/app/"));
        for (int i = 0; i < 50 && server.getRequestCount() < 3; i++) {
            Thread.sleep(20);
            idle();
        }
        Sent add = takeRequest();
        assertEquals("promote/paiddisplay/participated-photo-add", add.path);
        assertEquals("9", add.get("d_cust_id"));
        assertEquals("4", add.get("photo_id"));
        assertEquals(put.getRequestUrl().toString(), add.get("file"));
        TextView title = a.visitPhotoGridview.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("冰柜(1/2)", title.getText().toString());

        View photos = a.findViewById(R.id.tv_take_photo_list);
        assertEquals("查看照片", shown(photos));
        click(photos);
        assertEquals(DisplayImageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
