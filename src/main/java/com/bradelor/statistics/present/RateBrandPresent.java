/*
 * Presenter for a brand distribution rate screen. It loads the user, area and brand filter lists
 * and pages brand rate rows from the server. Each result is passed to RateBrandFragment through
 * getV(). The user and area lists get a "全部" entry with id "-1" at index 0.
 */
package com.bradelor.statistics.present;

import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.statistics.bean.RateBrandBean;
import com.bradelor.statistics.fragment.RateBrandFragment;
import com.bradelor.transfer.bean.User;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

public class RateBrandPresent extends XPresent<RateBrandFragment> {
    /**
     * Loads the user list. Nothing is shown when data is null. Otherwise a "全部" user with id "-1"
     * and an empty account is put first.
     */
    public void getUserList() {
        getV().showLoadingDialog();
        NetWork.getPsUserList(new ApiSubscriber<NetResult<ArrayList<User>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<User>> netResult) {
                getV().dismissLoadingDialog();
                if (netResult.code == 200) {
                    if (netResult.data != null) {
                        ArrayList<User> list = netResult.data;
                        if (list == null) list = new ArrayList<>();

                        User user = new User();
                        user.id = "-1";
                        user.user_name = "全部";
                        user.account = "";
                        list.add(0, user);
                        getV().initUsers(list);
                    }
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取线路客户、管辖区域
     */
    public void getCustomerRoute() {
        // Unlike the customer ranking screen, only areas are used here and no channel list is
        // built.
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

                    List<ShopAreaBean> area = data != null ? data.area : null;
                    // A missing area list becomes empty so the "-1" placeholder is still offered.
                    if (area == null) area = new ArrayList<>();
                    ShopAreaBean shopAreaBea = new ShopAreaBean();
                    shopAreaBea.area_grade = "0";
                    shopAreaBea.area_name = "全部";
                    shopAreaBea.id = "-1";
                    area.add(0, shopAreaBea);
                    // Runs after the insert, so the placeholder also gets setSub.
                    initArea(area);

                    getV().fillRouteList(area);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Depth-first walk calling setSub on each area, then on its child list. A null or empty list
     * stops the recursion.
     */
    public final void initArea(List<ShopAreaBean> list) {
        if (null != list && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ShopAreaBean shopAreaBean = list.get(i);
                shopAreaBean.setSub();
                initArea(shopAreaBean.child);
            }
        }
    }

    /**
     * Pages rows 10 at a time with numeric area and user ids. brand_rate true sends "asc" and
     * false sends "desc" as the sort order. A failure or a non-200 code ends in fillInfoFail.
     */
    public void saleMarketForm(int page, int area_id, int user_id, String start_time, String end_time, String brand_id, boolean brand_rate) {
        if (page == 1) getV().showLoadingDialog();
        NetWork.saleMarketBrandForm(page, 10, area_id, user_id, start_time, end_time, brand_id, brand_rate ? "asc" : "desc", new ApiSubscriber<NetResult<List<RateBrandBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<List<RateBrandBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillListInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads brands under parentId. No placeholder is added here. A non-200 code shows a toast
     * directly instead of going through the view.
     */
    public void getGoodsBrands(String parentId) {
        NetWork.brandSetList(parentId, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                if (result.code == 200) {
                    if (result.data != null) {
                        ArrayList<GoodsBrand> rows = result.data.rows;
                        // Rows may be null; initBrands skips a null list, and the same reference
                        // is passed on to setGoodsBrands.
                        initBrands(rows, 0);
                        getV().setGoodsBrands(rows);
                    }
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Sets brand_id from id and level from depth, starting at pos, calling setSub before recursing
     * into sub at pos + 1.
     */
    public void initBrands(ArrayList<GoodsBrand> list, int pos) {
        if (null != list) {
            for (GoodsBrand brand : list) {
                brand.brand_id = brand.id;
                brand.level = pos;
                brand.setSub();
                if (null != brand.sub)
                    initBrands(brand.sub, pos + 1);
            }
        }
    }
}
