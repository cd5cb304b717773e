package com.bradelor.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bradelor.AppTestBase;
import com.bradelor.R;
import com.bradelor.base.DaoManager;
import com.bradelor.StartReplies;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.home.activity.CompanyInfoActivity;
import com.bradelor.home.activity.EditPwdActivity;
import com.bradelor.home.activity.HomeActivity;
import com.bradelor.home.activity.InviteToOpenActivity;
import com.bradelor.home.activity.SafeCenterActivity;
import com.bradelor.home.ShareTagDialog;
import com.bradelor.home.activity.ShareListActivity;
import com.bradelor.home.activity.CurrentVersionActivity;
import com.bradelor.home.activity.UnCheckActivity;
import com.bradelor.home.activity.UpLoadImageActivity;
import com.bradelor.home.bean.UnCheckBean;
import com.bradelor.shop.bean.PhotoType;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * The screens home's toolbar, drawer and SoftInfo open with no extras: pending reviews, failed
 * photo uploads, the version history, the company, account safety and the invitation.
 */
public class HomeScreensTest extends AppTestBase {

    @Test
    public void drawerReachesItsLastEntries() {
        server.setDispatcher(new StartReplies());
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).putString("down_goods_date_time", "2025-01-01");
        HomeActivity home = start(HomeActivity.class);
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // the entries scroll under the header, down to 退出登录
        idle();
        assertEquals("退出登录", shown(home.findViewById(R.id.rl_function)));
    }

    @Test
    public void unCheckShowsEachKindsCount() throws Exception {
        replyOk("{\"allot_check\":2,\"fee_check\":1,\"attend_check\":-1}");
        UnCheckActivity screen = start(UnCheckActivity.class);
        assertEquals("base/index/un-check-counts", takeRequest().path);
        StringBuilder shown = new StringBuilder();
        for (UnCheckBean bean : screen.mAdapter.getData()) shown.append(bean.name).append(bean.num).append(' ');
        // A negative count drops the kind.
        assertEquals("调拨单2 预订单0 预存款协议0 预存货协议0 付费陈列协议0 费用1 ", shown.toString());
    }

    @Test
    public void failedPhotosAreSentAgainAndTheTakenOnesDropped() throws Exception {
        PhotoType taken = photo("3", 10, 1700000000L);
        PhotoType refused = photo("4", 11, 1700000100L);
        DaoManager.getInstance().getDaoSession().getPhotoTypeDao().insertInTx(taken, refused);
        UpLoadImageActivity screen = start(UpLoadImageActivity.class);
        assertEquals(2, screen.mAdapter.getData().size());

        replyOk("{\"success\":[{\"type_id\":\"3\",\"create_at\":1700000000,\"cust_id\":10}],"
                + "\"error\":[{\"type_id\":\"4\",\"create_at\":1700000100,\"cust_id\":11}]}");
        click(screen.tvSubmit);
        RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/customer/detail/photo-again", sent.getPath());
        assertTrue(sent.getBody().readUtf8().contains("oss.example/4.jpg"));
        assertEquals("部分照片上传失败", lastToast());
        assertEquals(1, screen.mAdapter.getData().size());
        assertEquals("4", screen.mAdapter.getData().get(0).id);
    }

    @Test
    public void versionHistoryIsListed() throws Exception {
        replyOk("[{\"version\":\"2.1.0\",\"create_at\":\"2025-12-01\",\"note\":\"新增考勤\"}]");
        CurrentVersionActivity screen = start(CurrentVersionActivity.class);
        assertEquals("base/index/version-list", takeRequest().path);
        assertEquals("2.1.0", screen.mAdapter.getData().get(0).version);
        click(screen.findViewById(R.id.toolbar_left));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void companyInfoShowsTheOwner() throws Exception {
        replyOk("{\"owner\":\"示例软件公司\",\"tel\":\"400-000-0000\",\"url\":\"https://example.com\"}");
        CompanyInfoActivity screen = start(CompanyInfoActivity.class);
        assertEquals("base/index/app-info", takeRequest().path);
        assertEquals("公司：示例软件公司", ((TextView) screen.findViewById(R.id.tv_company)).getText().toString());
        assertEquals("电话：400-000-0000", text(screen, R.id.tv_phone));
    }

    @Test
    public void cancellingTheAccountLogsOut() throws Exception {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putString("token", "t1");
        pref.putString("phone", "13800000000");
        SafeCenterActivity screen = start(SafeCenterActivity.class);
        click(screen.findViewById(R.id.ll_edit_pwd));
        StartReplies.nextStarted(EditPwdActivity.class);

        replyOk("null");
        click(screen.findViewById(R.id.tv_logoff));
        Fragment confirm = screen.getSupportFragmentManager().getFragments().get(0);
        click(confirm.getView().findViewById(R.id.tv_ok));
        assertEquals("base/index/logoff", takeRequest().path);
        StartReplies.nextStarted("com.bradelor.flash.FlashActivity");
        assertEquals("", pref.getString("token", ""));
        assertEquals("13800000000", pref.getString("phone", ""));
        assertEquals(1, pref.getInt("need_reLogin", 0));
    }

    @Test
    public void inviteShowsTheLinkAndTheRecords() {
        SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
        pref.putString("user_name", "张三");
        pref.putString("user_id", "7");
        InviteToOpenActivity screen = start(InviteToOpenActivity.class);
        assertTrue(text(screen, R.id.tv_url).endsWith("?parent_name=张三&parent_id=7"));
        click(screen.findViewById(R.id.tv_invite_record));
        StartReplies.nextStarted(ShareListActivity.class);
    }

    @Test
    public void shareRecordsTagARowFromItsTagButton() throws Exception {
        replyOk("[{\"id\":5,\"dealer_name\":\"李四\",\"phone\":\"13900000000\"},{\"id\":6,\"dealer_name\":\"王五\"}]");
        replyOk("[{\"id\":1,\"name\":\"意向\"}]");
        replyOk("[]");
        ShareListActivity screen = start(ShareListActivity.class);
        assertEquals("全部标签", screen.tvTag.getHint().toString());
        // the row's tag button says what it opens (the row itself dials)
        TextView tag = screen.rcvList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.call);
        assertEquals("标签", tag.getText().toString());
        click(tag);
        assertTrue(screen.getSupportFragmentManager().getFragments().get(0) instanceof ShareTagDialog);
    }

    private static PhotoType photo(String typeId, int shopId, long time) {
        PhotoType photo = new PhotoType();
        photo.id = typeId;
        photo.shopId = shopId;
        photo.shopName = "客户" + shopId;
        photo.time = time;
        photo.tag = 2;
        photo.path = "https://oss.example/" + typeId + ".jpg";
        return photo;
    }
}
