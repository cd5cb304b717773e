/*
 * Loads stock counts, remarks, in-stock goods and brand filters from the network, and looks up
 * goods by barcode in the local greenDAO database, for the add-goods screen. Each method either
 * calls NetWork with an ApiSubscriber tied to the view's lifecycle or queries the database, and
 * then hands the outcome to an AddGoodsActivity callback. Stock counts are written straight into
 * the caller's Goods objects, and limited goods are removed from the caller's list.
 * getHasStockGoods turns the server list into an id string and a brand id list through
 * initHasStockGoodsId. getStockBrand then uses those brand ids to narrow a brand list.
 */
package com.bradelor.prize.present;

import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.bean.OKGoodsStockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.sale.bean.StockGoods;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AddGoodsPresent extends XPresent<AddGoodsActivity> {

    /**
     * Asks the server for stock per goods and merges it into list in place, choosing truck counts
     * when car is true and depot counts otherwise. With isLimit set, a goods whose chosen count is
     * "0" or contains "-" is removed from list and gets no counts. list must support
     * Iterator.remove.
     */
    public void getDbStockNum(int depotId, String goodsIds, List<Goods> list, boolean isLimit, boolean car, String producteDate) {
        NetWork.replenishStock(depotId, producteDate, goodsIds, new ApiSubscriber<NetResult<List<OKGoodsStockBean>>>() {
            @Override
            public void onNext(NetResult<List<OKGoodsStockBean>> result) {
                List<OKGoodsStockBean> data = result.data;
                // initGoodsStock is only called when the call succeeds and returns at least one
                // stock row; a failure or an empty result leaves list untouched and the view is
                // not told.
                if (result.isSuccess() && data != null && data.size() > 0) {
                    for (OKGoodsStockBean stockBean : data) {
                        // Each stock row scans the whole list, so every Goods sharing that
                        // goods_id is updated, or removed under the limit rule.
                        Iterator<Goods> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Goods goods = iterator.next();
                            if (stockBean.goods_id.equals(goods.id)) {
                                if (isLimit) {
                                    if (car) {
                                        if (stockBean.truck_count.equals("0") || stockBean.truck_count.contains("-")) {
                                            iterator.remove();
                                            // continue skips the count copy below, since the
                                            // removed Goods is no longer in the list.
                                            continue;
                                        }
                                    } else {
                                        if (stockBean.depot_count.equals("0") || stockBean.depot_count.contains("-")) {
                                            iterator.remove();
                                            continue;
                                        }
                                    }
                                }
                                if (car) {
                                    goods.goods_use_num = stockBean.truck_count;
                                    goods.goods_left_min_num = stockBean.truck_count_min;
                                } else {
                                    goods.goods_use_num = stockBean.depot_count;
                                    goods.goods_left_min_num = stockBean.depot_count_min;
                                }
                            }
                        }
                    }
                    getV().initGoodsStock();
                }
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    public void getGoodsRemarks(int id) {
        NetWork.getGoodsRemarks(id, new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> data) {
                // Only code 200 reaches the view; any other code is dropped without a callback.
                if (data.code == 200) {
                    getV().initGoodsRemarks(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取多个商品规格
     */
    public void getGoodsForBarcode(String barcode, List<Goods> pickedGoods, int klType) {
        try {
            // LIKE pattern for the JSON text in the child column: it matches any key ending in
            // unit_code whose value contains the barcode. In SQL LIKE the '_' is itself a
            // one-character wildcard, so this match is loose. The loop below checks the parsed
            // child codes exactly.
            String jsonBarcode = "%_unit_code\":\"%" + barcode + "%";
            GoodsDao dao = DaoManager.getInstance().getDaoSession().getGoodsDao();
            List<Goods> goods;
            List<Goods> resultList = new ArrayList<>();
            // Rows must be is_child__indep '1', or '2' with a child column exactly two characters
            // long. They must also match the barcode on one of the three goods codes or inside
            // child. Newest GId comes first.
            QueryBuilder<Goods> queryBuilder = dao.queryBuilder()
                    .where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"))
                    .whereOr(GoodsDao.Properties.Frist_code.eq(barcode),
                            GoodsDao.Properties.Snd_code.eq(barcode),
                            GoodsDao.Properties.Sml_code.eq(barcode),
                            GoodsDao.Properties.Child.like(jsonBarcode)).orderDesc(GoodsDao.Properties.GId);
            goods = queryBuilder.list();
            boolean showFirst = true;
            if (goods != null && goods.size() > 0) {
                for (Goods good : goods) {
                    ArrayList<MoreTasteBean> child = good.child;
                    String goodsChildId = null;
                    String attr = null;
                    // A barcode equal to a goods-level code picks the first child. Otherwise the
                    // last child whose big, middle or small unit code equals the barcode is
                    // picked.
                    if (good.is_child_Indep.equals("1") && child != null && child.size() > 0) {
                        if (barcode.equals(good.frist_code) || barcode.equals(good.snd_code) || barcode.equals(good.sml_code)) {
                            MoreTasteBean moreBean = child.get(0);
                            goodsChildId = moreBean.id;
                            attr = moreBean.attr;
                        } else {
                            int count = 0;
                            for (MoreTasteBean bean : child) {
                                //多少单位
                                if (barcode.equals(bean.big_unit_code) || barcode.equals(bean.middle_unit_code) || barcode.equals(bean.small_unit_code)) {
                                    count++;
                                    goodsChildId = bean.id;
                                    attr = bean.attr;
                                }
                            }
                            // When every child carries the barcode, the first child is used
                            // instead of the last. Example: three children all matching gives
                            // count 3 == size 3, so child 0 is used; if only children 1 and 3
                            // match, child 3 stays.
                            if (count == child.size()) {
                                goodsChildId = child.get(0).id;
                                attr = child.get(0).attr;
                            }
                        }
                    }
                    // Drops rows that only matched through the loose LIKE on child (no child
                    // chosen) and do not match a goods-level code.
                    if (goodsChildId == null && !barcode.equals(good.frist_code) && !barcode.equals(good.snd_code) && !barcode.equals(good.sml_code)) {
                        continue;
                    }
                    boolean isPicked = false;
                    if (pickedGoods != null && pickedGoods.size() > 0) {
                        for (Goods picked : pickedGoods) {
                            // An entry already in pickedGoods with the same id, and the same child when
                            // one was found, replaces the database row. This keeps the caller's
                            // edited object, and its child fields are left as they are.
                            if (picked.id.equals(good.id) && (goodsChildId == null || goodsChildId.equals(picked.goods_child_id))) {
                                good = picked;
                                isPicked = true;
                                break;
                            }
                        }
                    }
                    // Child fields are only written on a database row; a picked object keeps the
                    // child it already had.
                    if (goodsChildId != null && !isPicked) {
                        good.goods_child_attr = attr;
                        good.goods_child_id = goodsChildId;
                    }
                    resultList.add(good);
                    // Only the first kept row is sent to showScanResult; the full list still goes
                    // to setGoodsList, even when it is empty.
                    if (showFirst) {
                        getV().showScanResult(good);
                        showFirst = false;
                    }
                }
            }
            getV().setGoodsList(resultList);

        } catch (Exception e) {
            getV().showMsg("暂无该商品信息");
        }
    }

    public void getHasStockGoods(int depotId) {
        NetWork.getHasStockGoods(depotId, new ApiSubscriber<NetResult<ArrayList<StockGoods>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockGoods>> result) {
                // On code 200 the view receives the Object[] built by initHasStockGoodsId; other
                // codes and failures produce no callback.
                if (result.code == 200) {
                    ArrayList<StockGoods> goods = result.data;
                    Object[] id = initHasStockGoodsId(goods);
                    getV().setHasStockIds(id);
                }
            }

            @Override
            public void onFail(NetError error) {
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns {String, List<String>}: the goods ids joined by commas, then the brand_id of the
     * last entry whose brand_id is a List. Example: ids 5 and 7 give "5,7". A null list gives ""
     * and null.
     */
    public final Object[] initHasStockGoodsId(ArrayList<StockGoods> goods) {
        StringBuilder gid = new StringBuilder();
        List<String> brandIds = null;
        if (goods != null) {
            for (int i = 0; i < goods.size(); i++) {
                StockGoods stockGoods = goods.get(i);
                gid.append(stockGoods.goods_id);
                gid.append(",");
                // brand_id is untyped; entries whose brand_id is not a List leave brandIds as it
                // was.
                if (stockGoods.brand_id instanceof List) {
                    brandIds = (List<String>) stockGoods.brand_id;
                }
            }
            // Removes the trailing comma that the loop leaves after the last id.
            if (gid.length() > 0) {
                gid.deleteCharAt(gid.length() - 1);
            }
        }
        return new Object[]{gid.toString(), brandIds};
    }

    /**
     * Sends the brands whose brand_id is in brandIds, with brand_id "0" always kept. No brand ids
     * sends null; a null or empty brand list sends nothing at all.
     */
    public void getStockBrand(List<String> brandIds, List<GoodsBrand> brand) {
        if (brandIds == null || brandIds.size() == 0) {
            getV().setBrands(null, false);
            return;
        }
        if (brand != null && brand.size() > 0) {
            ArrayList<GoodsBrand> brands = new ArrayList<>();
            // Filtering works on copies so that the caller's brand list and its objects stay
            // unchanged.
            copyBrands(brands, brand);
            Iterator<GoodsBrand> iterator = brands.iterator();
            while (iterator.hasNext()) {
                GoodsBrand goodsBrand = iterator.next();
                if (!goodsBrand.brand_id.equals("0") && !brandIds.contains(goodsBrand.brand_id)) {
                    iterator.remove();
                }
            }
            getV().setBrands(brands, false);
        }
    }

    /**
     * Appends a copy() of every entry of brand to brands, keeping order; brands is not cleared
     * first.
     */
    public final void copyBrands(ArrayList<GoodsBrand> brands, List<GoodsBrand> brand) {
        for (GoodsBrand goodsBrand : brand) {
            brands.add(goodsBrand.copy());
        }
    }
}
