/*
 * Serves the receivable-debt screen with an arrears list from NetWork.cashArrearsListManager, the
 * area and channel filter lists, and a shop search. The search runs against the local greenDAO
 * ShopBean table rather than the network. The route handling and initArea repeat
 * CustomerDebtPresent's logic: a "全部" entry with id -1 goes first in each list, and setSub runs on
 * every area node. Network results reach the view through lifecycle-bound ApiSubscribers.
 * findShopList runs its query directly and passes the result straight to showShopList.
 */
package com.bradelor.saledebt.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerDebtShouldActivity;
import com.bradelor.saledebt.bean.CustomerDebtShouldBean;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerDebtShouldPresent extends XPresent<CustomerDebtShouldActivity> {


    public void cashArrearsListManager(int customerId,
                                       int wholesalerCustomerId,
                                       int lineId,
                                       String deliveryDateStart,
                                       String deliveryDateEnd,
                                       int orderIsUsed,
                                       String shopName,
                                       int orderDateOrder,
                                       int type,
                                       int cashType) {
        // Only type 1 shows the dialog; onNext dismisses it for every type.
        if (type == 1) {
            getV().showLoadingDialog();
        }

        // Arguments are forwarded in the order received, with 10 fixed between type and cashType.
        NetWork.cashArrearsListManager(customerId,
                wholesalerCustomerId,
                lineId,
                deliveryDateStart,
                deliveryDateEnd,
                orderIsUsed,
                shopName,
                orderDateOrder,
                type,
                10,
                cashType,
                new ApiSubscriber<NetResult<CustomerDebtShouldBean>>() {
                    @Override
                    public void onFail(NetError errMsg) {
                        getV().getFailInfo(errMsg);
                        // A transport failure calls both getFailInfo and fillInfoFail. A non-200
                        // reply calls only fillInfoFail, so no server message is shown.
                        getV().fillInfoFail();
                    }

                    @Override
                    public void onNext(NetResult<CustomerDebtShouldBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            // The whole CustomerDebtShouldBean goes to the view; this presenter
                            // does not split out rows or totals.
                            getV().fillListInfo(result.data);
                        } else {
                            getV().fillInfoFail();
                        }
                    }
                }, getV().bindToLifecycle());
    }


    public void getCustomerRoute() {
        // The dialog is shown on every call and dismissed in onNext.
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

                    // A null route or a null area yields a new list, so the view always gets at
                    // least the "全部" area with grade "0" and id "-1".
                    List<ShopAreaBean> areaBeans = route == null || route.area == null ? new ArrayList<>() : route.area;
                    ShopAreaBean allArea = new ShopAreaBean();
                    allArea.area_grade = "0";
                    allArea.area_name = "全部";
                    allArea.id = "-1";
                    areaBeans.add(0, allArea);
                    // This runs after the insert, so setSub also runs on the "全部" entry.
                    initArea(areaBeans);

                    // The channel "全部" entry uses the int id -1, not a string.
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
     * Depth-first: a node's setSub runs before its child list is walked, and a null or empty list
     * ends the recursion.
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

    /**
     * The parameter toString is the search keyword. An empty or null value skips the filter and
     * lists every shop.
     */
    public void findShopList(String toString) {
        QueryBuilder<ShopBean> queryBuilder = DaoManager.getInstance().getDaoSession().getShopBeanDao().queryBuilder();

        if (!TextUtils.isEmpty(toString)) {
            // Wrapping the keyword in % turns each LIKE into a substring match. For example, "zs"
            // becomes "%zs%" and matches any name, pinyin, code, boss or mobile that contains zs.
            String key = "%" + toString + "%";
            // A shop matches if any one condition holds. The id is compared for equality with the
            // raw text instead of with LIKE.
            queryBuilder.whereOr(ShopBeanDao.Properties.Cust_name.like(key),
                    ShopBeanDao.Properties.Cust_pinyin_short.like(key),
                    ShopBeanDao.Properties.Id.eq(toString),
                    ShopBeanDao.Properties.Cust_code.like(key),
                    ShopBeanDao.Properties.Boss.like(key),
                    ShopBeanDao.Properties.Mobile.like(key),
                    ShopBeanDao.Properties.Cust_pinyin.like(key));
        }

        // Results are sorted by the short pinyin in ascending order, whether or not a filter was
        // applied.
        queryBuilder.orderAsc(ShopBeanDao.Properties.Cust_pinyin_short);
        // list() runs the query on the calling thread, and the results go straight to the view.
        getV().showShopList(queryBuilder.list());
    }

}
