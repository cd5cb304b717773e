/*
 * Presenter for a goods sales ranking screen. It pages ranked goods from the server and loads the
 * sale-type and brand filter lists. It also runs the same local goods search as the customer
 * ranking presenter. Results reach RankGoodsFragment through getV(), and each network call is
 * bound to the view lifecycle.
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
import com.bradelor.statistics.bean.RankGoodsBean;
import com.bradelor.statistics.bean.SaleTypeBean;
import com.bradelor.statistics.fragment.RankGoodsFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 商品销量TOP10
 */
public class RankGoodsPresent extends XPresent<RankGoodsFragment> {
    /**
     * Pages of 10 ranked goods, filtered by time range, area, channel, route, user, brand and
     * goods type. The dialog appears only when page is 1. A failure or a non-200 code both call
     * fillInfoFail.
     */
    public void rankGoodsTop(int page, String start_time, String end_time, String area_id, String channel, String route_id, String user_id,String brand_id, int goods_type) {
        if (page == 1) getV().showLoadingDialog();
        NetWork.rankGoodsTop(page, 10, start_time, end_time, area_id, channel, route_id, user_id,brand_id, goods_type, new ApiSubscriber<NetResult<RankGoodsBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                getV().fillInfoFail();
            }

            @Override
            public void onNext(NetResult<RankGoodsBean> result) {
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
     * Loads the sale types. A null list is replaced by an empty one, so the view receives at least
     * the leading entry SaleTypeBean("", "全部"), which has an empty first argument. A non-200 code
     * shows the server message instead.
     */
    public void goodsType() {
        NetWork.goodsType(new ApiSubscriber<NetResult<List<SaleTypeBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<SaleTypeBean>> netResult) {
                if (netResult.code == 200) {
                    List<SaleTypeBean> data = netResult.data;
                    if (data == null) data = new ArrayList<>();
                    data.add(0, new SaleTypeBean("", "全部"));
                    getV().fillSaleType(data);
                } else {
                    getV().showMsg(netResult.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Synchronous local search. An empty rex lists all goods; otherwise rex is matched as a
     * substring of the name, pinyin and code columns, or anywhere after _unit_code":" in Child.
     */
    public void findGoodList(String rex) {
        QueryBuilder<Goods> qb = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder();
        if (!TextUtils.isEmpty(rex)) {
            String pattern = "%" + rex + "%";
            String childPattern = "%_unit_code\":\"%" + rex + "%";
            qb.whereOr(GoodsDao.Properties.Goods_name.like(pattern), GoodsDao.Properties.Goods_pinyin.like(pattern),
                    GoodsDao.Properties.Easy_code.like(pattern), GoodsDao.Properties.Frist_code.like(pattern), GoodsDao.Properties.Snd_code.like(pattern), GoodsDao.Properties.Sml_code.like(pattern), GoodsDao.Properties.Child.like(childPattern));
        }
        // Sort ascending first, then pinyin ascending, then newest id first.
        qb.orderRaw(" sort asc,goods_pinyin asc,id desc");
        getV().showGoodList(qb.list());
    }
    /**
     * Fetches the full brand list (null parent). Nothing reaches the view when the code is not 200
     * or data is null.
     */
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
                        // Runs before the "全部品牌" insert, so that entry's brand_id stays "" rather
                        // than being overwritten from its id.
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
     * Depth-first pass that sets brand_id from id and level from the recursion depth, starting at
     * pos, after calling setSub; for example, a child of a top-level brand gets level 1.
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
