/*
 * Loads the filter options and the paged records for CustomerPKActivity. getCustomerRoute fetches
 * areas and channels and puts a catch-all entry at the front of each list. It runs the area tree
 * through initArea and then passes both lists to fillRouteList. getUserList does the same for
 * users before initUsers. preDepositIndex fetches one page of records with the chosen filters and
 * ends in fillInfo or fillInfoFail.
 */
package com.bradelor.yucunkuan.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.bean.UserBean;
import com.bradelor.yucunkuan.activity.CustomerPKActivity;
import com.bradelor.yucunkuan.bean.CustomerPkBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerPKPresent extends XPresent<CustomerPKActivity> {
    public void getCustomerRoute() {
        getV().showLoadingDialog();

        NetWork.getCustomerRoute(new ApiSubscriber<NetResult<CustomerRouteBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerRouteBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    CustomerRouteBean data = result.data;

                    // A null data object or a missing area list becomes an empty list. This means
                    // the catch-all entry is always at index 0 of the list the view receives, even
                    // when the server sends no areas.
                    List<ShopAreaBean> area = data != null ? data.area : null;
                    if (area == null) area = new ArrayList<>();

                    // The catch-all area uses id "-1", area_grade "0" and the label 全部. The
                    // channel and user lists below get a matching entry with id -1.
                    ShopAreaBean areaBean = new ShopAreaBean();
                    areaBean.area_grade = "0";
                    areaBean.area_name = "全部";
                    areaBean.id = "-1";
                    area.add(0, areaBean);

                    // initArea runs after the insert, so setSub is also called on the catch-all
                    // entry.
                    initArea(area);

                    List<CustomerRouteBean.ChannelBean> channel = data != null ? data.channel : null;
                    if (channel == null) channel = new ArrayList<>();

                    CustomerRouteBean.ChannelBean channelBean = new CustomerRouteBean.ChannelBean();
                    channelBean.id = -1;
                    channelBean.channel_name = "全部";
                    channel.add(0, channelBean);

                    getV().fillRouteList(channel, area);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Depth-first walk that calls setSub on a node and then recurses into its child list before
     * moving to the next sibling. For [A(children A1, A2), B] the order is A, A1, A2, B. A null or
     * empty list ends that branch.
     */
    public final void initArea(List<ShopAreaBean> area) {
        if (area != null && area.size() > 0) {
            int size = area.size();
            for (int i = 0; i < size; i++) {
                area.get(i).setSub();
                initArea(area.get(i).child);
            }
        }
    }

    public void preDepositIndex(final int page, int areaId, int channelId, String begin_date, String end_date, String keyword, int user_id) {
        // Only the first page shows the loading dialog, so loading further pages does not cover
        // the list.
        if (page == 1) {
            getV().showLoadingDialog();
        }

        NetWork.preDepositIndex(page, areaId, channelId, user_id, -1, begin_date, end_date, keyword, 1, new ApiSubscriber<NetResult<CustomerPkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // Both failure paths end in fillInfoFail. A non-200 code takes the else branch and
                // shows no server message.
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustomerPkBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getUserList() {
        getV().showLoadingDialog();

        NetWork.getUserList(0, -1, null, -1, null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UserBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // A 200 response with null data reaches no view method. Otherwise the rows, or
                    // an empty list, get a catch-all user with id "-1" and an empty account at
                    // index 0.
                    if (result.data != null) {
                        ArrayList<User> rows = result.data.rows;
                        if (rows == null) rows = new ArrayList<>();

                        User user = new User();
                        user.id = "-1";
                        user.user_name = "全部";
                        user.account = "";
                        rows.add(0, user);

                        getV().initUsers(rows);
                    }
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
