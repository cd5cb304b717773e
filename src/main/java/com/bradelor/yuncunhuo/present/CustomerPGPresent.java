/*
 * Backs the customer pre-deposit list screen: it loads the filter options (staff users, areas and
 * channels) and pages through records. Both filter loaders put a synthetic "全部" entry with id -1
 * at the front of each list before handing it to the view, so that entry is always the first
 * choice. Areas also pass through initArea, which prepares the whole area tree recursively.
 * preGoodsIndex fetches one page per call and shows the blocking dialog only for the first page.
 */
package com.bradelor.yuncunhuo.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.bean.UserBean;
import com.bradelor.yuncunhuo.activity.CustomerPGActivity;
import com.bradelor.yuncunhuo.bean.CustomerPGBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerPGPresent extends XPresent<CustomerPGActivity> {
    public void getUserList(){
        getV().showLoadingDialog();
        NetWork.getUserList(0, -1, null, -1, null, new ApiSubscriber<NetResult<UserBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<UserBean> userBeanNetResult) {
                getV().dismissLoadingDialog();
                if (userBeanNetResult.code== 200){
                    if (userBeanNetResult.data!=null){
                        // A null rows list becomes an empty one so the "全部" entry can still be
                        // inserted; if data itself is null, initUsers is never called.
                        ArrayList<User> users = userBeanNetResult.data.rows;
                        if (users==null){
                            users=new ArrayList<>();
                        }
                        // The synthetic user has id "-1", name "全部" and an empty account, and goes
                        // in at index 0.
                        User user=new User();
                        user.id="-1";
                        user.user_name="全部";
                        user.account="";
                        users.add(0,user);
                        getV().initUsers(users);
                    }
                }else {
                    getV().showMsg(userBeanNetResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getCustomerRoute() {
        getV().showLoadingDialog();
        NetWork.getCustomerRoute(new ApiSubscriber<NetResult<CustomerRouteBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerRouteBean> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    CustomerRouteBean data = netResult.data;

                    // A null payload and a null area list both become an empty list, so the view
                    // always gets at least the "全部" entry.
                    List<ShopAreaBean> area = data != null ? data.area : null;
                    if (area == null) {
                        area = new ArrayList<>();
                    }
                    ShopAreaBean areaBean = new ShopAreaBean();
                    areaBean.area_grade = "0";
                    areaBean.area_name = "全部";
                    areaBean.id = "-1";
                    // The entry is inserted before initArea runs, so it goes through setSub like
                    // the server's entries; the server list is changed in place.
                    area.add(0, areaBean);
                    initArea(area);

                    // Channels get the same treatment, but here the id is the int -1, while the
                    // area entry uses the string "-1".
                    List<CustomerRouteBean.ChannelBean> channel = data != null ? data.channel : null;
                    if (channel == null) {
                        channel = new ArrayList<>();
                    }
                    CustomerRouteBean.ChannelBean channelBean = new CustomerRouteBean.ChannelBean();
                    channelBean.id = -1;
                    channelBean.channel_name = "全部";
                    channel.add(0, channelBean);
                    getV().fillRouteList(channel, area);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Depth-first walk: each node gets setSub, then its child list is processed the same way; a
     * null or empty list ends that branch, so recursion depth equals tree depth.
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

    public void preGoodsIndex(int startNum, int area_id, int channel_id, int staff_id, String start_time, String end_time,String keyword) {

        // Later pages load without the dialog, although onNext still calls dismissLoadingDialog
        // for every page.
        if (startNum == 1) {
            getV().showLoadingDialog();
        }

        // Passes -1 for the argument after staff_id and 1 as the last argument;
        // CustomerPGWaitPresent makes the same call with 0 there.
        NetWork.preGoodsIndex(startNum, area_id, channel_id,staff_id, -1, start_time, end_time, keyword,1,new ApiSubscriber<NetResult<CustomerPGBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                // Network failure also calls fillInfoFail, as does any non-200 response, so the
                // view has one failure hook for both cases.
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustomerPGBean> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    getV().fillListInfo(netResult.data);
                }
                else {
                    // Non-200 responses show no message here, unlike the filter loaders above.
                    getV().fillInfoFail();
                }

            }
        }, getV().bindToLifecycle());
    }
}
