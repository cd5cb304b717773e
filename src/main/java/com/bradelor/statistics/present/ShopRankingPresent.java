/*
 * Backs a shop ranking screen. getRank fetches one page of ranked shops for a set of filters,
 * while getShopSaleArea, getBrands and findGoodList fill the filter pickers. The area, channel and
 * brand lists get a leading "全部" or "全部品牌" entry and are prepared recursively by initArea and
 * initBrands before they reach the activity. getRank hands the page number back with both results
 * and failures. The goods lookup queries the local greenDAO table on the calling thread.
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
import com.bradelor.statistics.activity.ShopRankActivity;
import com.bradelor.statistics.bean.ShopRank;
import com.bradelor.statistics.bean.ShopRankBean;
import com.bradelor.yuncunhuo.bean.CustomerRouteBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ShopRankingPresent extends XPresent<ShopRankActivity> {
    /**
     * No loading dialog is shown here. The success path and both failure paths call back with the
     * same page value, and field and sort pass unchanged into the request.
     */
    public void getRank(int page, String areaId, String channelId, String brandId, String startTime, String endTime, String goodsId, String psUserId, int shopType, String field, String sort) {
        NetWork.getShopRanking(page, areaId, channelId, brandId, startTime, endTime, goodsId, psUserId, shopType, field, sort, new ApiSubscriber<NetResult<ShopRankBean<ShopRank>>>() {
            @Override
            public void onFail(NetError error) {
                // Network failures report the exception's localized message and server errors
                // report result.message, both through getRankFail.
                getV().getRankFail(page, error.getLocalizedMessage());
            }

            @Override
            public void onNext(NetResult<ShopRankBean<ShopRank>> result) {
                if (result.code == 200) {
                    getV().setRank(page, result.data);
                } else {
                    getV().getRankFail(page, result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    //获取路线区域和渠道
    public void getShopSaleArea() {
        // Areas and channels come from the same route response, so one call fills both pickers.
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
                    // A null body gives empty area and channel lists, and each of them still
                    // receives its "全部" entry.
                    List<ShopAreaBean> area = data != null ? data.area : null;

                    if (area == null) {
                        area = new ArrayList<>();
                    }
                    ShopAreaBean all = new ShopAreaBean();
                    all.area_grade = "0";
                    all.area_name = "全部";
                    all.id = "-1";
                    area.add(0, all);
                    // Runs after the placeholder is added, so the placeholder is marked too.
                    initArea(area);

                    List<CustomerRouteBean.ChannelBean> channel = data != null ? data.channel : null;
                    if (channel == null) {
                        channel = new ArrayList<>();
                    }
                    CustomerRouteBean.ChannelBean channelBean = new CustomerRouteBean.ChannelBean();
                    // The channel placeholder uses the int -1, while the area placeholder uses the
                    // string "-1".
                    channelBean.id = -1;
                    channelBean.channel_name = "全部";
                    channel.add(0, channelBean);
                    getV().fillRouteList(channel, area);
                } else
                    getV().showMsg(result.message);
            }
        }, getV().bindToLifecycle());
    }

    //标志子属性
    public final void initArea(List<ShopAreaBean> list) {
        // Depth-first walk: setSub is called on each node, then the method recurses into that
        // node's child list. A null or empty list stops the recursion.
        if (list != null && list.size() > 0) {
            int len = list.size();
            for (int i = 0; i < len; i++) {
                list.get(i).setSub();
                initArea(list.get(i).child);
            }
        }
    }


    /**
     * A null or empty text returns all goods. Otherwise a match on any of the six text columns, or
     * on the Child unit-code pattern, is enough.
     */
    public void findGoodList(String text) {
        QueryBuilder<Goods> all = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder();
        if (!TextUtils.isEmpty(text)) {
            String value = "%" + text + "%";
            // The leading _ is a LIKE single-character wildcard, and the middle % allows other
            // text between the unit-code key and the search term.
            String childValue = "%" + "_unit_code\":\"%" + text + "%";
            all.whereOr(GoodsDao.Properties.Goods_name.like(value),
                    GoodsDao.Properties.Goods_pinyin.like(value),
                    GoodsDao.Properties.Easy_code.like(value),
                    GoodsDao.Properties.Frist_code.like(value),
                    GoodsDao.Properties.Snd_code.like(value),
                    GoodsDao.Properties.Sml_code.like(value),
                    GoodsDao.Properties.Child.like(childValue));
        }
        // Ties on sort fall back to pinyin, and then to descending id.
        all.orderRaw(" sort asc,goods_pinyin asc,id desc");
        List<Goods> list = all.list();

        getV().showGoodList(list);
    }

    public void getBrands() {
        // Non-200 replies and a null body are ignored without telling the view.
        NetWork.brandSetList(null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                if (result.code == 200) {
                    if (result.data != null) {
                        ArrayList<GoodsBrand> list = result.data.rows;
                        if (list == null)
                            list = new ArrayList<>();
                        // initBrands runs before the "全部品牌" entry is added, so that entry keeps
                        // its empty brand_id instead of having it overwritten from id, and it gets
                        // no level.
                        initBrands(list, 0);
                        GoodsBrand all = new GoodsBrand();
                        all.brand_id = "";
                        all.brand_name = "全部品牌";
                        list.add(0, all);
                        getV().initBrands(list);
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    // 设置品牌层级与sub属性
    public void initBrands(ArrayList<GoodsBrand> list, int level) {
        // Copies id into brand_id and records the depth: top-level brands get level 0, their sub
        // brands get 1, and so on. sub is read after setSub has run, so the recursion follows
        // whatever setSub leaves there, and a null list ends it.
        if (list != null) {
            for (GoodsBrand item : list) {
                item.brand_id = item.id;
                item.level = level;
                item.setSub();
                if (item.sub != null)
                    initBrands(item.sub, level + 1);
            }
        }
    }
}
