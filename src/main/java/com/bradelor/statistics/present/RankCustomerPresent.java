/*
 * Presenter for a customer sales ranking screen. It pages ranked customers from the server, loads
 * the area, channel and brand filter lists, and searches goods in the local greenDAO database.
 * Every result goes to the attached RankCustomerFragment through getV(). Each network call is
 * bound to the view's lifecycle, and each filter list gets a "全部" entry at index 0 so the view can
 * offer an unfiltered choice.
 */
package com.bradelor.statistics.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.statistics.bean.RankCustomerBean;
import com.bradelor.statistics.fragment.RankCustomerFragment;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 描述: 客户销量TOP10
 */
public class RankCustomerPresent extends XPresent<RankCustomerFragment> {
    /**
     * Requests one page of ranked customers with a fixed page size of 10. The loading dialog is
     * shown only for page 1, so later pages load without it. A transport failure and a non-200
     * code both end in fillInfoFail.
     */
    public void rankCustomerTop(int page, String start_time, String end_time, String area_id, String channel, String route_id, String user_id, String goods_id, int goods_type, String brand_id, String keyword) {
        if (page == 1) getV().showLoadingDialog();
        NetWork.rankCustomerTop(page, 10, "", start_time, end_time, area_id, channel, route_id, user_id, goods_id, goods_type, brand_id, keyword, new ApiSubscriber<NetResult<RankCustomerBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<RankCustomerBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillInfo(result.data);
                } else {
                    getV().fillInfoFail();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Runs synchronously against the local Goods table and hands the matches to the view. A null
     * or empty rex adds no WHERE clause, so every stored goods row is returned.
     */
    public void findGoodList(String rex) {
        QueryBuilder<Goods> qb = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder();
        if (!TextUtils.isEmpty(rex)) {
            // For rex "ab" this is "%ab%", a substring match on the name, pinyin and code columns,
            // any one of which is enough because the conditions are OR-ed.
            String pattern = "%" + rex + "%";
            // Child is matched as plain text. For rex "ab" the pattern is %_unit_code":"%ab%,
            // which hits a row when "ab" appears anywhere after a _unit_code":" substring.
            String childPattern = "%_unit_code\":\"%" + rex + "%";
            qb.whereOr(GoodsDao.Properties.Goods_name.like(pattern), GoodsDao.Properties.Goods_pinyin.like(pattern),
                    GoodsDao.Properties.Easy_code.like(pattern), GoodsDao.Properties.Frist_code.like(pattern), GoodsDao.Properties.Snd_code.like(pattern), GoodsDao.Properties.Sml_code.like(pattern), GoodsDao.Properties.Child.like(childPattern));
        }
        // Orders by sort ascending, then goods_pinyin ascending, with id descending as the final
        // tie-breaker.
        qb.orderRaw(" sort asc,goods_pinyin asc,id desc");
        getV().showGoodList(qb.list());
    }

    /**
     * 获取线路客户、管辖区域
     */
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

                    // A null body or a null area list becomes an empty list, so the "全部" entry is
                    // still added and the view receives at least one area.
                    List<ShopAreaBean> area = data != null ? data.area : null;
                    if (area == null) {
                        area = new ArrayList<>();
                    }
                    ShopAreaBean shopAreaBea = new ShopAreaBean();
                    shopAreaBea.area_grade = "0";
                    shopAreaBea.area_name = "全部";
                    shopAreaBea.id = "";
                    area.add(0, shopAreaBea);
                    // initArea runs after the insert, so setSub is applied to the placeholder as
                    // well.
                    initArea(area);

                    List<CustomerRouteBean.ChannelBean> channel = data != null ? data.channel : null;
                    if (channel == null) {
                        channel = new ArrayList<>();
                    }
                    CustomerRouteBean.ChannelBean channelBean = new CustomerRouteBean.ChannelBean();
                    // The channel placeholder uses id -1, while the area placeholder above carries
                    // an empty id.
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
     * Walks the area tree depth first, calling setSub on each node before recursing into its child
     * list. A null or empty list ends that branch.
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

    public void getBrands() {
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                if (result.code == 200) {
                    if (result.data != null) {
                        ArrayList<GoodsBrand> rows = result.data.rows;
                        if (rows == null) rows = new ArrayList<>();
                        // initBrands runs before the placeholder is inserted, so the placeholder
                        // keeps brand_id "" instead of having it overwritten with its id.
                        initBrands(rows, 0);
                        GoodsBrand goodsBrand = new GoodsBrand();
                        goodsBrand.brand_id = "";
                        goodsBrand.brand_name = "全部品牌";
                        rows.add(0, goodsBrand);
                        getV().initBrands(rows);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Copies each brand's id into brand_id and records its depth: rows passed with pos 0 get level
     * 0, their sub entries level 1, and so on. setSub is called before sub is read, and a null
     * list stops the descent.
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
