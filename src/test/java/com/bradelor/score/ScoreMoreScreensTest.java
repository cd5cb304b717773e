package com.bradelor.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ScoreMoreScreensTest extends AppTestBase {

    @Test
    public void aShopScoreIsKeptAsADraftForItsShop() throws Exception {
        replyOk("{\"score_id\":\"2\",\"name\":\"门店评分\",\"class_info\":[{\"class_id\":\"3\",\"class_name\":\"陈列\","
                + "\"item_info\":[{\"item_id\":\"11\",\"item_name\":\"货架\",\"score_rule\":[{\"min\":0,\"max\":5,\"score\":10}]}]}]}");
        // as ShopInfoActivity opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddShopScoreActivity.class)
                .putExtra("id", 2).putExtra("shop_id", 5);
        AddShopScoreActivity activity = start(AddShopScoreActivity.class, intent);

        Sent info = takeRequest();
        assertEquals("base/score/view", info.path);
        assertEquals("2", info.get("id"));
        assertEquals("门店评分", activity.toolbar_title.getText().toString());

        // class 陈列, its item, its total row: the item's rules show, and its count scores the class
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        View item = rcv.findViewHolderForAdapterPosition(1).itemView;
        View rules = item.findViewById(R.id.tv_rule);
        assertEquals("评分规则", shown(rules));
        click(rules);
        PopupWindow ruler = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View close = ruler.getContentView().findViewById(R.id.iv_close);
        assertEquals("关闭", shown(close));
        click(close);
        assertFalse(ruler.isShowing());
        ((EditText) item.findViewById(R.id.et_num)).setText("3");
        idle();
        assertEquals("10分", ((TextView) rcv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_score)).getText().toString());

        assertEquals("暂存", shown(activity.findViewById(R.id.tv_left)));
        click(activity.findViewById(R.id.tv_left));
        List<ShopScoreInfo> drafts = DaoManager.getInstance().getDaoSession().getShopScoreInfoDao().queryBuilder()
                .where(ShopScoreInfoDao.Properties.Cust_id.eq(5), ShopScoreInfoDao.Properties.Score_id.eq(2)).list();
        assertEquals("门店评分", drafts.get(0).name);
        assertTrue(activity.isFinishing());
    }
}
