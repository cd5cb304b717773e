/*
 * Presenter for ShareListActivity. It loads one page of shares with search, date and user filters,
 * plus the user and tag lists used by the filters. Before the share list reaches the view,
 * initDrawable builds a rounded label drawable for each item that has label text. The page number
 * is passed back on both success and failure so the view knows which page the result belongs to.
 * The user and tag lists each get an "all" entry inserted at index 0.
 */
package com.bradelor.home.present;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.view.TextDrawable;
import com.bradelor.home.activity.ShareListActivity;
import com.bradelor.home.bean.ShareBean;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;

public class ShareListPresent extends XPresent<ShareListActivity> {
    public void getShareList(final int page, String key_search, String start_date, String end_date, int user_id) {
        NetWork.getShareList(page, key_search, start_date, end_date, user_id, new ApiSubscriber<NetResult<ArrayList<ShareBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFail(error.getMessage(), page);
            }

            @Override
            public void onNext(NetResult<ArrayList<ShareBean>> result) {
                if (result.isSuccess()) {
                    ArrayList<ShareBean> data = result.data;
                    if (data != null) {
                        initDrawable(data);
                    }
                    // showList is called even when data is null, so the view handles a null page
                    // itself.
                    getV().showList(data, page);
                } else {
                    getV().getFail(result.message, page);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Label sizes scale with the screen: height is screen height / 38 and width is screen width /
     * 30 per character. On a 1080x1920 screen that gives height 50, a font of 25, and a
     * 4-character label 144 px wide. Types 1 and 2 get their own background with white text; any
     * other type keeps the default pair.
     */
    public final void initDrawable(ArrayList<ShareBean> data) {
        //标签
        int width = getV().getResources().getDisplayMetrics().widthPixels;
        int dp13 = getV().getResources().getDisplayMetrics().heightPixels / 38;
        int dp1 = width / 30;
        for (ShareBean bean : data) {
            if (!TextUtils.isEmpty(bean.label_text)) {
                int bg = Color.parseColor("#ECECEC");
                int textColor = Color.parseColor("#666666");
                switch (bean.label_type) {
                    case 1:
                        bg = Color.parseColor("#FFBB2A");
                        textColor = Color.WHITE;
                        break;
                    case 2:
                        bg = Color.parseColor("#5495FF");
                        textColor = Color.WHITE;
                        break;
                }

                Drawable shareTip = TextDrawable.builder()
                        .beginConfig()
                        .width(bean.label_text.length() * dp1)
                        .height(dp13)
                        .fontSize((int) (dp13 * 0.5))
                        .textColor(textColor)
                        .endConfig()
                        .buildRoundRect(bean.label_text, bg, getV().getResources().getDimensionPixelOffset(R.dimen.dp2));
                // The bounds are set to the drawable's minimum size so it has a size when it is
                // drawn.
                shareTip.setBounds(0, 0, shareTip.getMinimumWidth(), shareTip.getMinimumHeight());

                ArrayList<Drawable> list = new ArrayList<>();
                list.add(shareTip);

                // Any earlier drawables list is replaced by this single-element list; items with
                // empty label text keep theirs unchanged.
                bean.drawables = list;
            }
        }
    }

    /**
     * 用户列表
     */
    public void getUserList() {
        NetWork.getShareUser(new ApiSubscriber<NetResult<ArrayList<User>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<User>> result) {
                // The result code is not checked, so any reply that reaches onNext yields a list.
                // The placeholder "全部分享人" user is always at index 0 with its other fields at their
                // defaults.
                ArrayList<User> data = result.data;
                if (data == null) {
                    data = new ArrayList<>();
                }
                User user = new User();
                user.user_name = "全部分享人";
                data.add(0, user);
                getV().setUserList(data);
            }
        }, getV().bindToLifecycle());
    }

    public void getShareTag() {
        NetWork.getShareLabel(new ApiSubscriber<NetResult<ArrayList<BaseBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<BaseBean>> result) {
                ArrayList<BaseBean> data = result.data;
                if (data == null) {
                    data = new ArrayList<>();
                }
                // The tag list follows the same pattern: the "全部标签" entry with id 0 always leads
                // the list, even when the server returns nothing.
                data.add(0, new BaseBean(0, "全部标签"));
                getV().setTagList(data);
            }
        }, getV().bindToLifecycle());
    }
}
