/*
 * Feeds the customer debt screen its filter choices and its arrears list. The user, area and
 * channel lists each get a "全部" entry with id -1 put first before they reach the view. initArea
 * walks the area tree so that setSub runs on every node, nested children included. cashArrearsList
 * uses the same NetWork call as the arrears screen but fills every filter slot and forwards a user
 * id string. It also hands the view the sum along with the rows and total. Any failure ends in
 * fillInfoFail.
 */
package com.bradelor.saledebt.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerDebtActivity;
import com.bradelor.saledebt.bean.CustomerArrearsBean;
import com.bradelor.saledebt.bean.CustomerUserBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

public class CustomerDebtPresent extends XPresent<CustomerDebtActivity> {
    public void cashArrearsUserList() {//用户
        NetWork.cashArrearsUserList(new ApiSubscriber<NetResult<List<CustomerUserBean>>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult<List<CustomerUserBean>> result) {
                if (result.code == 200) {
                    // A null list is replaced so the "全部" entry can always be inserted at index 0.
                    List<CustomerUserBean> datas = result.data == null ? new ArrayList<>() : result.data;
                    CustomerUserBean bean_quanbu = new CustomerUserBean();
                    bean_quanbu.user_id = -1;
                    bean_quanbu.user_name = "全部";
                    bean_quanbu.mobile = "";
                    datas.add(0, bean_quanbu);
                    getV().initUsers(datas);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getCustomerRoute() {
        // The dialog is shown on every call, unlike in cashArrearsList, which shows it only for
        // type 1.
        getV().showLoadingDialog();
        NetWork.getCustomerRoute(new ApiSubscriber<NetResult<CustomerRouteBean>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
            }

            @Override
            public void onNext(NetResult<CustomerRouteBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    CustomerRouteBean route = result.data;

                    // A null route or a null area yields an empty list, so the view still gets at
                    // least the "全部" entry.
                    List<ShopAreaBean> areaBeans = route == null || route.area == null ? new ArrayList<>() : route.area;
                    ShopAreaBean allArea = new ShopAreaBean();
                    allArea.area_grade = "0";
                    allArea.area_name = "全部";
                    allArea.id = "-1";
                    areaBeans.add(0, allArea);
                    // This runs after the insert, so setSub is also called on the "全部" entry.
                    initArea(areaBeans);

                    // Channels get the same treatment, but the "全部" id is the int -1 rather than
                    // the string used for areas.
                    List<CustomerRouteBean.ChannelBean> channelBeans = route == null || route.channel == null ? new ArrayList<>() : route.channel;
                    CustomerRouteBean.ChannelBean allChannel = new CustomerRouteBean.ChannelBean();
                    allChannel.id = -1;
                    allChannel.channel_name = "全部";
                    channelBeans.add(0, allChannel);

                    getV().fillRouteList(channelBeans, areaBeans);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Depth-first walk: each node's setSub runs before its children are visited, and recursion
     * stops at a null or empty child list.
     */
    public final void initArea(List<ShopAreaBean> areaBeans) {
        if (areaBeans == null || areaBeans.size() <= 0)
            return;
        for (int i = 0, len = areaBeans.size(); i < len; i++) {
            areaBeans.get(i).setSub();
            //递归
            initArea(areaBeans.get(i).child);
        }
    }


    public void cashArrearsList(int customerId,
                                int wholesalerCustomerId,

    int lineId,
    String deliveryDateStart,
    String deliveryDateEnd,
    int orderIsUsed,
    String shopName,
    int orderDateOrder,
    int type,
    String userIds) {
        if (type == 1) {
            getV().showLoadingDialog();
        }

        // Same NetWork.cashArrearsList call as the arrears screen, but every filter slot carries
        // the caller's value. 10 and -1 are fixed, and userIds is forwarded as given.
        NetWork.cashArrearsList(customerId, wholesalerCustomerId, lineId, deliveryDateStart, deliveryDateEnd, orderIsUsed, shopName, orderDateOrder, type, 10, -1, userIds, new ApiSubscriber<NetResult<CustomerArrearsBean>>() {
            @Override
            public void onFail(NetError errMsg) {
                getV().getFailInfo(errMsg);
                // A transport failure runs both getFailInfo and fillInfoFail. A non-200 reply
                // reaches only fillInfoFail and shows no message.
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<CustomerArrearsBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    CustomerArrearsBean arrears = result.data;
                    int total = StringUtils.toInt(arrears.total);
                    // sum is passed through as received, next to the rows and the parsed total.
                    getV().showInfo(arrears.rows, total, arrears.sum);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

}
