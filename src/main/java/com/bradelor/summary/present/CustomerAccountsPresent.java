/*
 * Backs a customer-account summary screen with three data sources: a paged account list from the
 * network, area and channel filter options from the network, and a shop search over the local
 * greenDAO store. Each method reports its results to the attached view through getV(). Network
 * requests are tied to the view's lifecycle through bindToLifecycle. Before the area and channel
 * lists reach the view, a "全部" entry with id -1 is put at the head of each, so every filter offers
 * a no-filter choice.
 */
package com.bradelor.summary.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.greendao.ShopBeanDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.summary.activity.CustomerAccountsActivity;
import com.bradelor.summary.bean.CustomerAccountsBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CustomerAccountsPresent extends XPresent<CustomerAccountsActivity> {
    public void summaryCustomerAccount(int page, int areaId, String keyword, int custId, int channelId, String order) {
        // Only the first page shows the blocking loading dialog, so later pages load without
        // covering the list already shown.
        if (page == 1) getV().showLoadingDialog();
        // The page size is fixed at 10, and the two empty strings fill positional parameters that
        // this screen never sets.
        NetWork.summaryCustomerAccount(page,
                10, areaId,
                keyword, custId,
                channelId, "", "",
                order, new ApiSubscriber<NetResult<CustomerAccountsBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                        getV().fillInfoFail();
                    }

                    @Override
                    public void onNext(NetResult<CustomerAccountsBean> result) {
                        getV().dismissLoadingDialog();
                        // Only code 200 counts as success. Any other code sends the view to its
                        // failure state, the same state onFail produces.
                        if (result.code == 200) {
                            getV().fillListInfo(result.data);
                        } else {
                            getV().fillInfoFail();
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
                    CustomerRouteBean data = result.data;
                    // Null data or a null area list becomes an empty list, so the view still gets
                    // at least the "全部" entry.
                    List<ShopAreaBean> area = data != null ? data.area : null;
                    if (area == null) area = new ArrayList<ShopAreaBean>();

                    ShopAreaBean allArea = new ShopAreaBean();
                    allArea.area_grade = "0";
                    allArea.area_name = "全部";
                    allArea.id = "-1";
                    // Inserting at index 0 puts the entry first. Its id is the string "-1", while
                    // the channel entry below uses the int -1.
                    area.add(0, allArea);
                    //处理无限子集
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
     * Walks the area tree depth first and calls setSub on every node at every depth, including the
     * added "全部" node. A null or empty child list ends that branch, and recursion depth equals the
     * tree depth.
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

    public void findShopList(String search) {
        QueryBuilder<ShopBean> builder = DaoManager.getInstance().getDaoSession().getShopBeanDao().queryBuilder();
        if (!TextUtils.isEmpty(search)) {
            // Wrapping the input in % makes each LIKE a substring match: "ab" becomes "%ab%". The
            // Id condition uses the raw input with an exact match instead.
            String key = "%" + search + "%";
            builder.whereOr(ShopBeanDao.Properties.Cust_name.like(key),
                    ShopBeanDao.Properties.Cust_pinyin_short.like(key),
                    ShopBeanDao.Properties.Id.eq(search),
                    ShopBeanDao.Properties.Cust_code.like(key),
                    ShopBeanDao.Properties.Boss.like(key),
                    ShopBeanDao.Properties.Mobile.like(key),
                    ShopBeanDao.Properties.Cust_pinyin.like(key));
        }
        // This condition is ANDed with the whereOr group, so closed shops stay out whether or not
        // there is a search term.
        builder.where(ShopBeanDao.Properties.Is_closed.eq(0));
        builder.orderAsc(ShopBeanDao.Properties.Cust_pinyin_short);
        // The query runs synchronously on the calling thread, and the view receives the full
        // sorted list.
        getV().showShopList(builder.list());
    }
}
