package com.bradelor.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.display.activity.DisplayImageActivity;
import com.bradelor.display.activity.DisplayTakePhotoActivity;
import com.bradelor.shop.activity.ImageShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class DisplayImageTest extends AppTestBase {

    @Test
    public void aDisplaysPhotosAreListedByTypeAndOpen() throws Exception {
        replyOk("[{\"id\":\"4\",\"title\":\"货架\",\"num\":2}]");
        replyOk("{\"total\":1,\"rows\":[{\"id\":236,\"photo_title\":\"货架正面\",\"file\":\"http://img/1.jpg\"}]}");
        replyOk("{\"total\":1,\"rows\":[]}");
        // as DisplayInfoActivity's 查看照片 opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DisplayImageActivity.class)
                .putExtra("shop_name", "东街店").putExtra("from", 2).putExtra("cust_id", 9);
        DisplayImageActivity activity = start(DisplayImageActivity.class, intent);

        Sent types = takeRequest();
        assertEquals("promote/paiddisplay/participated-photo-type", types.path);
        assertEquals("9", types.get("d_cust_id"));
        Sent all = takeRequest();
        assertEquals("promote/paiddisplay/participated-photo-list", all.path);
        assertEquals("9", all.get("d_cust_id"));
        assertNull(all.get("photo_id"));
        assertEquals("1", all.get("page"));
        assertEquals("2", takeRequest().get("page"));
        assertEquals("全部", activity.tvDisplayType.getText().toString());
        RecyclerView grid = activity.rcvImage;
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 2000);
        assertEquals("货架正面", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_image_info)).getText().toString());

        click(grid.getChildAt(0));
        Intent show = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("http://img/1.jpg", show.getStringExtra("url"));

        // picking a photo type reloads the first page of that type
        replyOk("{\"total\":0,\"rows\":[]}");
        activity.spinerPopWindow.mListView.performItemClick(null, 1, 1);
        Sent shelf = takeRequest();
        assertEquals("4", shelf.get("photo_id"));
        assertEquals("1", shelf.get("page"));
        assertEquals("货架", activity.tvDisplayType.getText().toString());
        assertEquals(0, activity.imageAdapter.getData().size());

        View take = activity.findViewById(R.id.ll_upload_over);
        assertEquals("拍照", shown(take));
        click(take);
        Intent camera = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DisplayTakePhotoActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(9, camera.getIntExtra("cust_id", 0));
    }
}
