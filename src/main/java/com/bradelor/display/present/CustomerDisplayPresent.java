/*
 * Feeds a customer display review screen. It loads its filter choices, which are a user list and
 * route areas and channels, and puts a "全部" entry with id -1 at the front of each. It fetches the
 * review list ten rows per page and searches the local customer table. The network calls report
 * through the view's getFailInfo, showMsg and fill methods, and the local search reads greenDAO
 * synchronously.
 */
package com.bradelor.display.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.display.activity.CustomerDisplayActivity;
import com.bradelor.display.bean.CustDisplayBean;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.transfer.bean.User;
import com.bradelor.transfer.bean.UserBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerDisplayPresent extends XPresent<CustomerDisplayActivity> {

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
                if (result.code != 200) {
                    getV().showMsg(result.message);
                } else if (result.data != null) {
                    ArrayList<User> items = result.data.rows;
                    // A null rows list is replaced so that the "全部" entry can still be inserted.
                    // Index 0 makes it the first choice.
                    if (items == null) items = new ArrayList<>();
                    User start = new User();
                    start.id = "-1";
                    start.user_name = "全部";
                    start.account = "";
                    items.add(0, start);
                    getV().initUsers(items);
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
            public void onNext(NetResult<CustomerRouteBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    CustomerRouteBean bean = result.data;
                    // A null bean or a null list still yields lists holding just the "全部" entry,
                    // so fillRouteList always receives two non-null lists.
                    List<ShopAreaBean> area = bean != null ? bean.area : null;
                    if (area == null) {
                        area = new ArrayList<>();
                    }

                    ShopAreaBean shopAreaBean = new ShopAreaBean();
                    shopAreaBean.area_grade = "0";
                    shopAreaBean.area_name = "全部";
                    shopAreaBean.id = "-1";
                    // The "全部" area is inserted before initArea runs, so it gets setSub as well.
                    area.add(0, shopAreaBean);
                    initArea(area);

                    List<CustomerRouteBean.ChannelBean> channel = bean != null ? bean.channel : null;
                    if (channel == null) {
                        channel = new ArrayList<>();
                    }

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
     * Works depth first: it calls setSub on each area and then recurses into that area's child
     * list. A null or empty list ends that branch.
     */
    public final void initArea(List<ShopAreaBean> list) {
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                list.get(i).setSub();
                initArea(list.get(i).child);
            }
        }
    }

    public void displayMReviewList(int page, int type_id, int route_id, int channel_id, String keyword_id, String order_id, String check_time, int status) {
        // The dialog appears only for page 1, so loading more pages does not cover the list.
        if (page == 1) {
            getV().showLoadingDialog();
        }
        // The page size is fixed at 10.
        NetWork.displayMReviewList(page, 10, type_id, route_id, channel_id, keyword_id, order_id, check_time,
                status, new ApiSubscriber<NetResult<CustDisplayBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        // Both a network failure and a non-200 code end in fillInfoFail, so the
                        // view treats them the same.
                        getV().fillInfoFail();
                    }

                    @Override
                    public void onNext(NetResult<CustDisplayBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().fillListInfo(result.data);
                        } else {
                            getV().fillInfoFail();
                        }
                    }
                }, getV().bindToLifecycle());
    }

    public void findCustList(String key) {

        QueryBuilder<ShopBean> qb = DaoManager.getInstance().getDaoSession().getShopBeanDao().queryBuilder();
        if (!TextUtils.isEmpty(key)) {
            // The key is wrapped for a substring match, so "ab" becomes "%ab%". Id is the only
            // column compared by exact equality with the raw key.
            String sql = "%" + key + "%";

            qb.whereOr(
                    ShopBeanDao.Properties.Cust_name.like(sql),
                    ShopBeanDao.Properties.Cust_pinyin_short.like(sql),
                    ShopBeanDao.Properties.Id.eq(key),
                    ShopBeanDao.Properties.Cust_code.like(sql),
                    ShopBeanDao.Properties.Boss.like(sql),
                    ShopBeanDao.Properties.Mobile.like(sql),
                    ShopBeanDao.Properties.Cust_pinyin.like(sql)
            );

        }
        // greenDAO joins this with the earlier whereOr by AND, giving (any match) AND not closed.
        // An empty key returns every open shop.
        qb.where(ShopBeanDao.Properties.Is_closed.eq("0"));
        // Results are sorted by short pinyin, and the list is handed to the view on the calling
        // thread.
        qb.orderAsc(ShopBeanDao.Properties.Cust_pinyin_short);
        List<ShopBean> shopList = qb.list();
        getV().showCustList(shopList);

    }


}
