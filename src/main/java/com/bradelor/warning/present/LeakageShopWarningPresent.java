/*
 * Feeds LeakageShopWarningActivity with its filter lists, pages of customer rows and a refresh
 * action, all through NetWork calls tied to the view's lifecycle. getUserList and getCustomerRoute
 * each put an entry named "全部" with id -1 at the front of every list, then hand the lists to
 * initUsers or fillRouteList. customerWarningCycleList sends the chosen line, level, channel and
 * user ids with a keyword and a page size of 10. It passes the rows plus the total from
 * StringUtils.toInt to showList. refreshWarning shows a dialog and calls refreshSuc on success,
 * otherwise it shows a toast with the server message.
 */
package com.bradelor.warning.present;

import com.bradelor.buyer.bean.UserRelBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.warning.activity.LeakageShopWarningActivity;
import com.bradelor.warning.bean.LeakageShopBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class LeakageShopWarningPresent extends XPresent<LeakageShopWarningActivity> {
    // 获取所有业务员
    public void getUserList() {
        // onFail is empty, so a failed user request leads to no call on the view at all.
        NetWork.userRelList("", new ApiSubscriber<NetResult<List<UserRelBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<UserRelBean>> result) {
                if (result.code == 200) {
                    List<UserRelBean> data = Optional.ofNullable(result.data).orElse(new ArrayList<>());
                    UserRelBean all = new UserRelBean();
                    all.user_id = -1;
                    all.user_name = "全部";
                    data.add(0, all);

                    // The check reads result.data, not data: a null server list means initUsers is
                    // never called even though the "all" entry was built, while an empty non-null
                    // list arrives holding only that entry.
                    if (result.data != null)
                        getV().initUsers(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getCustomerRoute() {
        NetWork.getCustomerRoute(new ApiSubscriber<NetResult<CustomerRouteBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerRouteBean> result) {
                if (result.code == 200) {
                    // result.data may be null, and so may each of its three lists; a missing list
                    // then becomes a list holding only the "all" entry.
                    CustomerRouteBean Route = result.data;

                    List<CustomerRouteBean.ChannelBean> channels = Optional.ofNullable(Route != null ? Route.channel : null).orElse(new ArrayList<>());
                    CustomerRouteBean.ChannelBean all2 = new CustomerRouteBean.ChannelBean();
                    all2.id = -1;
                    all2.channel_name = "全部";
                    channels.add(0, all2);
                    // LineBean keeps line_id as a string, so its "all" id is "-1" rather than the
                    // int -1 used for channels and levels.
                    List<CustomerRouteBean.LineBean> lines = Optional.ofNullable(Route != null ? Route.line : null).orElse(new ArrayList<>());
                    CustomerRouteBean.LineBean all1 = new CustomerRouteBean.LineBean();
                    all1.line_id = "-1";
                    all1.line_name = "全部";
                    lines.add(0, all1);
                    List<CustomerRouteBean.LevelBean> levels = Optional.ofNullable(Route != null ? Route.level : null).orElse(new ArrayList<>());
                    CustomerRouteBean.LevelBean all = new CustomerRouteBean.LevelBean();
                    all.class_id = -1;
                    all.class_name = "全部";
                    levels.add(0, all);
                    getV().fillRouteList(channels, lines, levels);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void customerWarningCycleList(int page, int lineId, String keyword, int levelId, int channelId, int userId) {
        // Only page 1 shows the dialog, while every response dismisses it.
        if (page == 1) {
            getV().showLoadingDialog();
        }

        // Page size is fixed at 10, and this presenter forwards each id unchanged, so a -1 from an
        // "all" entry reaches the request as -1.
        NetWork.customerWarningCycleList(page, 10, lineId, keyword, levelId, channelId, userId, new ApiSubscriber<NetResult<LeakageShopBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<LeakageShopBean> result) {
                getV().dismissLoadingDialog();

                if (result.code == 200) {
                    LeakageShopBean data = result.data;
                    // StringUtils.toInt turns the text total into an int, e.g. "37" into 37.
                    int total = StringUtils.toInt(data.total);

                    getV().showList(data.data, total);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void refreshWarning() {
        // Unlike the list loads, a refresh always shows the dialog.
        getV().showLoadingDialog();

        NetWork.refreshWarning(new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();

                // Success is judged by result.isSuccess() rather than by comparing code to 200.
                // Failures show as a toast directly instead of going through the view's showMsg.
                if (result.isSuccess()) {
                    getV().refreshSuc();
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
