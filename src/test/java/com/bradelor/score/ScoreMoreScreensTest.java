package com.bradelor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.score.activity.AddShopScoreActivity;
import com.bradelor.score.bean.ShopScoreInfo;
import com.bradelor.greendao.ShopScoreInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScoreMoreScreensTest extends AppTestBase {

    @Test
    public void aShopScoreIsKeptAsADraftForItsShop() throws Exception {
        replyOk("{\"score_id\":\"2\",\"name\":\"门店评分\",\"class_info\":[]}");
        // as ShopInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddShopScoreActivity.class)
                .putExtra("id", 2).putExtra("shop_id", 5);
        AddShopScoreActivity activity = start(AddShopScoreActivity.class, intent);

        Sent info = takeRequest();
        assertEquals("base/score/view", info.path);
        assertEquals("2", info.get("id"));
        assertEquals("门店评分", activity.toolbar_title.getText().toString());

        click(activity.findViewById(R.id.tv_left));
        List<ShopScoreInfo> drafts = DaoManager.getInstance().getDaoSession().getShopScoreInfoDao().queryBuilder()
                .where(ShopScoreInfoDao.Properties.Cust_id.eq(5), ShopScoreInfoDao.Properties.Score_id.eq(2)).list();
        assertEquals("门店评分", drafts.get(0).name);
        assertTrue(activity.isFinishing());
    }
}
