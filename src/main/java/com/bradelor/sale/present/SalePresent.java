/*
 * Loads and filters goods and brands for the SaleFragment view reached through getV(), using
 * either the local greenDAO tables or server calls. Goods usually flow from getGoodsList or
 * searchLocal into the first initGoods overload, which picks a default child item, drops unwanted
 * rows and collects ids. They then pass to getGoodsLastPrice and the second initGoods overload,
 * which merge last-sale data before publishing. Stocked ids come from getHasStockGoods and
 * initHasStockGoodsId. Brand trees are prepared by initBrands and narrowed by getBrandClass and
 * getStockBrand. Goods lists and GoodsBrand objects passed in are changed in place and stay shared
 * with the caller.
 */
package com.bradelor.sale.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.bean.BrandBean;
import com.bradelor.goods.bean.BrandClass;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.GoodsLastPrice;
import com.bradelor.sale.bean.SchemeBean;
import com.bradelor.sale.bean.StockGoods;
import com.bradelor.sale.fragment.SaleFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Every result, message and loading-dialog change goes back through getV(), and each network call
 * is tied to the view lifecycle with bindToLifecycle().
 */
public class SalePresent extends XPresent<SaleFragment> {

    /**
     * Chooses between the local database and the server. A real brand (brand_id set and not "0")
     * or a non-empty keyword always searches locally; otherwise the frequently sold goods are
     * requested, with a loading dialog only when isLoading is true. Entries of searchGoods replace
     * results with the same id, so those objects are kept instead of fresh copies.
     */
    public void getGoodsList(boolean isLoading, int shopId, String stock_id, GoodsBrand goodsBrand, String class_id
            , String keyword, List<Goods> searchGoods, boolean isHasStock, String goodIdsHasStock,
                             String limit_goods_ids, String no_sell_ids) {

        // With stock-only filtering and an empty stocked-id list no goods can qualify, so the view
        // gets null and no query runs.
        if (isHasStock && TextUtils.isEmpty(goodIdsHasStock)) {
            getV().setGoodsList(null);
            return;
        }
        if ((goodsBrand != null && goodsBrand.brand_id != null && !goodsBrand.brand_id.equals("0")) || !TextUtils.isEmpty(keyword)) {
            searchLocal(stock_id, shopId, goodsBrand, class_id, keyword, searchGoods, isHasStock, goodIdsHasStock, limit_goods_ids, no_sell_ids);
            return;
        }

        if (isLoading)
            getV().showLoadingDialog();

        // The filter is a hand-built JSON string, and class_id is added only when it parses above
        // 0, e.g. keyword "" with class_id "12" gives {"keyword":"","class_id":"12"}, while
        // class_id "0" gives {"keyword":""}.
        NetWork.getOftenGoods(stock_id, shopId,
                "{\"keyword\":\"" + keyword + (StringUtils.toInt(class_id) > 0 ? "\",\"class_id\":\"" + class_id : "") + "\"}",
                new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
                    @Override
                    public void onFail(NetError e) {
                        // A failed request still clears the list and closes the dialog, so the
                        // screen does not stay in a loading state.
                        getV().getFailInfo(e);
                        getV().setGoodsList(null);
                        getV().dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(NetResult<ArrayList<Goods>> arrayListNetResult) {
                        getV().dismissLoadingDialog();
                        // Only code 200 counts as success; any other code empties the list, and a
                        // 200 reply without data falls back to the local tables with the same
                        // filters.
                        if (arrayListNetResult.code == 200) {
                            List<Goods> goods = arrayListNetResult.data;
                            //搜索本地
                            if (goods == null) {
                                searchLocal(stock_id, shopId, goodsBrand, class_id, keyword, searchGoods, isHasStock, goodIdsHasStock, limit_goods_ids, no_sell_ids);
                                return;
                            }
                            // The brand counter is reset before initGoods, which may increment it
                            // once per result matched in searchGoods; the returned ids then drive
                            // the last-price request that finally publishes the list.
                            goodsBrand.num = 0;
                            String ids = initGoods(goods, searchGoods, goodsBrand, isHasStock, goodIdsHasStock, no_sell_ids);
                            getGoodsLastPrice(stock_id, shopId, ids, goods);
                        } else {
                            getV().setGoodsList(null);
                        }
                    }
                },
                getV().bindToLifecycle());
    }

    /**
     * Builds a greenDAO query on the goods table in this order: keyword or brand and category,
     * stock or limit ids, excluded ids, the product-type rule, then sorting. The result then goes
     * through initGoods and getGoodsLastPrice like a server result. Id filters are comma-separated
     * strings inserted into raw SQL as given.
     */
    public final void searchLocal(String stock_id, int shopId, GoodsBrand goodsBrand, String class_id, String keyword, List<Goods> searchGoods
            , boolean isHasStock, String goodIdsHasStock, String limit_goods_ids, String no_sell_ids) {
        AbstractDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        // detachAll empties greenDAO's entity cache, so the query builds fresh Goods objects
        // instead of returning instances that earlier initGoods or initChildCode calls already
        // changed in memory.
        goodsDao.detachAll();//清除缓存
        QueryBuilder queryBuilder = goodsDao.queryBuilder();

        if (!TextUtils.isEmpty(keyword)) {

            // The keyword becomes a LIKE substring pattern, e.g. "cola" becomes "%cola%". It is
            // matched against name, pinyin, easy code and the three barcode columns, and in the
            // Child text it must appear somewhere after a _unit_code":" fragment.
            keyword = "%" + keyword + "%";
            queryBuilder.whereOr(GoodsDao.Properties.Goods_name.like(keyword), GoodsDao.Properties.Goods_pinyin.like(keyword)
                    , GoodsDao.Properties.Easy_code.like(keyword), GoodsDao.Properties.Frist_code.like(keyword), GoodsDao.Properties.Snd_code.like(keyword)
                    , GoodsDao.Properties.Sml_code.like(keyword), GoodsDao.Properties.Child.like("%_unit_code\":\"" + keyword + "%"));
        } else {
            // Without ids only the brand itself matches. ids, built by initBrands as the brand's
            // own id plus all descendant ids, extends the match to the whole subtree, e.g. brand 1
            // with ids "1,2,4" matches brand_id 1, 2 or 4. A keyword search skips both brand and
            // category.
            if (TextUtils.isEmpty(goodsBrand.ids))
                queryBuilder.where(GoodsDao.Properties.Brand_id.eq(goodsBrand.brand_id));
            else
                queryBuilder.where(new WhereCondition.StringCondition(" (brand_id = " + goodsBrand.brand_id + " or brand_id in (" + goodsBrand.ids + "))"));
            // The category filter applies only when class_id parses above 0, so "0" means all
            // categories.
            if (StringUtils.toInt(class_id) > 0)
                queryBuilder.where(GoodsDao.Properties.Class_id.eq(class_id));
        }

        //只查有货的商品
        if (isHasStock)
            queryBuilder.where(new WhereCondition.StringCondition(" ( id in (" + goodIdsHasStock + "))"));
        else if (!TextUtils.isEmpty(limit_goods_ids))
            //只查限定的商品
            queryBuilder.where(new WhereCondition.StringCondition(" ( id in (" + limit_goods_ids + "))"));
        //指定商品不销售
        if (!TextUtils.isEmpty(no_sell_ids))
            queryBuilder.where(new WhereCondition.StringCondition(" ( id not in (" + no_sell_ids + "))"));

        //普通商品
        //有子商
        queryBuilder.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"));

        // Rows sort by the sort column, then by pinyin, with the highest id first among equal
        // ones.
        queryBuilder.orderRaw(" sort asc,goods_pinyin asc,id desc");

        List<Goods> goodsList = queryBuilder.list();
        String ids = initGoods(goodsList, searchGoods, goodsBrand, isHasStock, goodIdsHasStock, no_sell_ids);
        getGoodsLastPrice(stock_id, shopId, ids, goodsList);
    }

    /**
     * Looks up a scanned barcode locally, works out which child item it belongs to, and swaps in
     * entries already in searchGoods. It then opens the goods dialog for the first result and
     * publishes all results. Any exception in the query or the loop only shows the not-found
     * message and leaves the list untouched.
     */
    public void getGoodsForBarcode(String barcode, List<Goods> searchGoods, boolean isHasStock, String goodIdsHasStock,
                                   String limit_goods_ids, String no_sell_ids) {
        XLog.e("MSG", "条码-" + barcode);
        try {
            AbstractDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
            goodsDao.detachAll();//清除缓存
            QueryBuilder queryBuilder = goodsDao.queryBuilder();
            // The same product-type rule as searchLocal: is_child__indep '1', or '2' with a child
            // column exactly two characters long.
            queryBuilder.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"));
            // greenDAO ANDs this OR group with the index condition above. In the Child pattern the
            // barcode must be the whole value of a "_unit_code":" key.
            queryBuilder.whereOr(GoodsDao.Properties.Frist_code.eq(barcode)
                    , GoodsDao.Properties.Snd_code.eq(barcode), GoodsDao.Properties.Sml_code.eq(barcode), GoodsDao.Properties.Child.like("%_unit_code\":\"" + barcode + "\"%"));

            //只查有货的商品
            if (isHasStock)
                queryBuilder.where(new WhereCondition.StringCondition(" ( id in (" + goodIdsHasStock + "))"));
            else if (limit_goods_ids != null && !TextUtils.isEmpty(limit_goods_ids))
                queryBuilder.where(new WhereCondition.StringCondition(" ( id in (" + limit_goods_ids + "))"));
            // Excluded ids are removed even when the stock or limit filter selected them.
            if (!TextUtils.isEmpty(no_sell_ids))
                queryBuilder.where(new WhereCondition.StringCondition(" ( id not in (" + no_sell_ids + "))"));

            // Highest GId first, so the dialog opens for the match with the highest GId.
            queryBuilder.orderDesc(GoodsDao.Properties.GId);
            List<Goods> goodsList = queryBuilder.list();
            if (goodsList != null && goodsList.size() > 0) {
                List<Goods> goodses = new ArrayList<>();

                boolean isSel = false;
                // Each hit is resolved on its own; only goods marked "1" that have children can
                // get a child id, and all others keep child_id null.
                for (Goods one : goodsList) {
                    ArrayList<MoreTasteBean> moreTastes = one.child;
                    String child_id = null;
                    String child_attr = null;
                    if (one.is_child_Indep.equals("1") && moreTastes != null && moreTastes.size() > 0) {//有子商
                        // A hit on the parent's own codes names no particular child, so the first
                        // child is used and its codes are copied into the parent's units.
                        if (barcode.equals(one.frist_code) || barcode.equals(one.snd_code) || barcode.equals(one.sml_code)) {
                            //直接取第一个子商
                            MoreTasteBean tasteBean = moreTastes.get(0);
                            child_id = tasteBean.id;
                            child_attr = tasteBean.attr;
                            initChildCode(one.unit, tasteBean);
                        } else {
                            //按子商条码判断是哪一个子商
                            int num = 0;
                            // Every child whose big, middle or small code equals the barcode is
                            // counted. When several match, the last one wins, and when none
                            // matches, child_id stays null.
                            for (MoreTasteBean tasteBean : moreTastes) {
                                if (barcode.equals(tasteBean.big_unit_code) || barcode.equals(tasteBean.middle_unit_code) || barcode.equals(tasteBean.small_unit_code)) {
                                    num++;
                                    child_id = tasteBean.id;
                                    child_attr = tasteBean.attr;
                                    initChildCode(one.unit, tasteBean);
                                }
                            }
                            //遍历一遍所有子商，都一样，则取第一个
                            if (num == moreTastes.size()) {
                                // If every child carries the barcode the scan cannot tell them
                                // apart, so the first child is taken, e.g. 3 children all matching
                                // give num 3, which equals size 3, so child 0 is used.
                                MoreTasteBean tasteBean = moreTastes.get(0);
                                child_id = tasteBean.id;
                                child_attr = tasteBean.attr;
                                initChildCode(one.unit, tasteBean);
                            }
                        }
                    }

                    // A searchGoods entry with the same id, and either the same child id or no
                    // resolved child, replaces the scanned object, so the existing entry is reused
                    // rather than duplicated. A different child of the same goods stays a separate
                    // result.
                    boolean containChild = false;
                    //里面已存在了
                    if (searchGoods != null && searchGoods.size() > 0) {
                        for (Goods goods : searchGoods) {
                            if (goods.id.equals(one.id)) {
                                //id一样，且没有子商或子商ID也一样，则已包含
                                if (child_id == null || child_id.equals(goods.goods_child_id)) {
                                    containChild = true;
                                    one = goods;//顶掉扫码出来的数据
                                    break;
                                }
                            }
                        }
                    }
                    // Child fields are written only onto a freshly scanned object; a reused
                    // searchGoods entry keeps its own child.
                    if (child_id != null) {
                        if (!containChild) {
                            one.goods_child_attr = child_attr;
                            one.goods_child_id = child_id;
                        }
                    }
                    // Results keep query order, and only the first one opens showGoodsDialog.
                    goodses.add(one);
                    //只弹出第一个
                    if (!isSel) {
                        isSel = true;
                        getV().showGoodsDialog(one);
                    }
                }

                if (!isSel)
                    getV().showMsg("暂无该商品信息");

                getV().setGoodsList(goodses);
            } else {
                getV().setGoodsList(null);
                getV().showMsg("暂无该商品信息");
            }
        } catch (Exception e) {

            getV().showMsg("暂无该商品信息");
        }

    }

    /**
     * Prepares a goods list in place and returns the comma-joined ids it keeps, e.g. kept ids 5
     * and 9 give "5,9" and none gives "". goodsBrand and its brand_id must be non-null. Kept goods
     * marked "1" with children get the first child as their default. A searchGoods entry with the
     * same id then takes the item's slot.
     */
    public final String initGoods(List<Goods> goods, List<Goods> searchGoods, GoodsBrand goodsBrand, boolean isHasStock, String goodIdsHasStock, String no_sell_ids) {
        StringBuilder stringBuilder = new StringBuilder();
        // Lists reaching this branch from searchLocal already had the stock, limit and no-sell
        // filters applied in SQL. Here nothing is removed, and goods_remark and sml_code are left
        // as they are.
        if (!goodsBrand.brand_id.equals("0")) {
            if (goods != null && goods.size() > 0) {
                //品牌，颜色等筛选,并且判断子商（用颜色筛选出来的应该是有子商的）
                for (int i = 0, j = goods.size(); i < j; i++) {
                    Goods goodItem = goods.get(i);

                    ArrayList<UnitBean> units = goodItem.unit;
                    if (goodItem.is_child_Indep.equals("1")) {
                        ArrayList<MoreTasteBean> moreTastes = goodItem.child;
                        if (moreTastes != null && moreTastes.size() > 0) {//有子商
                            //直接取第一个子商
                            MoreTasteBean tasteBean = moreTastes.get(0);
                            goodItem.goods_child_id = tasteBean.id;
                            goodItem.goods_child_attr = tasteBean.attr;
                            initChildCode(units, tasteBean);
                        }
                    }

                    stringBuilder.append(goodItem.id).append(",");

                    if (searchGoods != null && searchGoods.size() > 0) {
                        for (Goods searchItem : searchGoods) {
                            if (searchItem.id.equals(goodItem.id)) {
                                //不是品牌分类
                                if (goodsBrand.brand_id.equals("0"))
                                    goodsBrand.num++;

                                goods.set(i, searchItem);
                            }
                        }
                    }
                }
            }
        } else {
            // no_sell_ids is split once, e.g. "4,7" gives ["4","7"], and each good is compared
            // against every entry.
            String[] ids = null;
            if (!TextUtils.isEmpty(no_sell_ids))
                ids = no_sell_ids.split(",");
            // A good is kept here only if its id is in goodIdsHasStock, it is not in no_sell_ids,
            // and is_close is exactly "0". A null is_close removes it here, whereas the other
            // branch keeps goods whose is_close is null.
            if (isHasStock) {

                if (goods != null && goods.size() > 0) {
                    List<Goods> keptGoods = new ArrayList<>();
                    // A null stock list is treated as "", whose split yields one empty id that
                    // matches no non-empty goods id.
                    String[] goodIdsHas = (goodIdsHasStock == null ? "" : goodIdsHasStock).split(",");

                    Iterator<Goods> iterator = goods.iterator();

                    //只显示有库存的
                    while (iterator.hasNext()) {
                        Goods goodItem = iterator.next();
                        boolean isHas = false;
                        for (String goodId : goodIdsHas) {
                            if (goodItem.id.equals(goodId)) {
                                isHas = true;
                                break;
                            }
                        }

                        //指定商品不销售
                        if (ids != null)
                            for (String s : ids)
                                if (goodItem.id.equals(s))
                                    isHas = false;
                        //没有库存，或者未上架，不显示
                        if (!isHas || goodItem.is_close == null || !goodItem.is_close.equals("0")) {
                            iterator.remove();
                            continue;
                        }

                        // units is taken from the goods before any swap to the searchGoods entry.
                        // The sml_code below is copied from these units onto whichever object ends
                        // up in keptGoods.
                        ArrayList<UnitBean> units = goodItem.unit;
                        if (goodItem.is_child_Indep.equals("1")) {
                            ArrayList<MoreTasteBean> moreTastes = goodItem.child;
                            if (moreTastes != null && moreTastes.size() > 0) {//有子商
                                //直接取第一个子商
                                MoreTasteBean tasteBean = moreTastes.get(0);
                                goodItem.goods_child_id = tasteBean.id;
                                goodItem.goods_child_attr = tasteBean.attr;
                                initChildCode(units, tasteBean);
                            }
                        }

                        // The reset hits the list's own object; if a searchGoods entry replaces it
                        // below, that entry keeps its own goods_remark.
                        goodItem.goods_remark = ""; //还原数据
                        stringBuilder.append(goodItem.id).append(",");

                        // Swapping the local variable does not change goods; the chosen object
                        // reaches the list only through keptGoods.
                        if (searchGoods != null && searchGoods.size() > 0) {
                            for (Goods searchItem : searchGoods) {
                                if (searchItem.id.equals(goodItem.id)) {
                                    goodItem = searchItem;
                                }
                            }
                        }
                        // The last unit with unit_type 1 supplies sml_code, which after
                        // initChildCode can be the default child's small code.
                        if (units != null && units.size() > 0) {
                            for (UnitBean unit : units) {
                                if (unit.unit_type == 1) {
                                    goodItem.sml_code = unit.unit_code;
                                }
                            }
                        }

                        keptGoods.add(goodItem);
                    }
                    // Refilling the same list object keeps the caller's reference valid, and
                    // getGoodsLastPrice later reads this very list.
                    goods.clear();
                    goods.addAll(keptGoods);
                }
            } else {
                if (goods != null && goods.size() > 0) {
                    //允许超售
                    ln:
                    for (int i = 0, j = goods.size(); i < j; i++) {
                        Goods goodItem = goods.get(i);
                        //已下架的不显示
                        if (goodItem == null || (goodItem.is_close != null && !goodItem.is_close.equals("0"))) {
                            // goods.remove(i--) with j-- steps back so the loop next visits the
                            // element that shifted into slot i and stops at the new size. E.g.
                            // with [A, closed B, C], B is removed at i=1, i becomes 0 and j 2, and
                            // C is then visited at index 1.
                            goods.remove(i--); //都remove了，所以需要j--
                            j--;

                            if (i == j) //防止最后一个下架了，i=3，j=3,刚好j--了
                                break ln;
                            continue; //同时需i--
                        }

                        //指定商品不销售
                        if (ids != null)
                            for (String s : ids)
                                if (goodItem.id.equals(s)) {
                                    goods.remove(i--); //都remove了，所以需要j--
                                    j--;
                                    if (i == j)
                                        break ln;
                                    continue ln;
                                }

                        ArrayList<UnitBean> units = goodItem.unit;
                        if (goodItem.is_child_Indep.equals("1")) {
                            ArrayList<MoreTasteBean> moreTastes = goodItem.child;
                            if (moreTastes != null && moreTastes.size() > 0) {//有子商
                                //直接取第一个子商
                                MoreTasteBean tasteBean = moreTastes.get(0);
                                goodItem.goods_child_id = tasteBean.id;
                                goodItem.goods_child_attr = tasteBean.attr;
                                initChildCode(units, tasteBean);
                            }
                        }
                        goodItem.goods_remark = ""; //还原数据
                        stringBuilder.append(goodItem.id).append(",");
                        // Here sml_code is written before the swap, so it lands on the list's
                        // object, and a searchGoods entry that replaces it keeps its own sml_code.
                        if (units != null && units.size() > 0) {
                            for (UnitBean unit : units) {
                                if (unit.unit_type == 1) {
                                    goodItem.sml_code = unit.unit_code;
                                }
                            }
                        }
                        // Each match replaces slot i and, since this branch runs only for brand
                        // "0", increments goodsBrand.num once per match.
                        if (searchGoods != null && searchGoods.size() > 0) {
                            for (Goods searchItem : searchGoods) {
                                if (searchItem.id.equals(goodItem.id)) {
                                    //不是品牌分类
                                    if (goodsBrand.brand_id.equals("0"))
                                        goodsBrand.num++;

                                    goods.set(i, searchItem);
                                }
                            }
                        }

                    }
                }
            }
        }
        // Every id was followed by a comma, so exactly one trailing comma is removed.
        if (stringBuilder.length() > 0)
            return stringBuilder.deleteCharAt(stringBuilder.length() - 1).toString();
        else
            return "";
    }

    /**
     * 将子商的条码放入Goods的unit中
     */
    public static void initChildCode(ArrayList<UnitBean> units, MoreTasteBean tasteBean) {
        // Each unit's barcode is overwritten with the child's code for its size: unit_type 1 takes
        // small_unit_code, 2 takes middle_unit_code and 3 takes big_unit_code. An empty child code
        // keeps the unit's code, other types are untouched, and null units do nothing. The
        // UnitBean objects belong to the Goods, so the change follows that Goods everywhere.
        if (units != null) {
            for (UnitBean unit : units) {
                switch (unit.unit_type) {
                    case 1:
                        if (!TextUtils.isEmpty(tasteBean.small_unit_code)) {
                            unit.unit_code = tasteBean.small_unit_code;
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(tasteBean.middle_unit_code)) {
                            unit.unit_code = tasteBean.middle_unit_code;
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(tasteBean.big_unit_code))
                            unit.unit_code = tasteBean.big_unit_code;
                        break;
                }
            }
        }
    }

    /**
     * Loads the stored cart lines of one bill (billtype 1 or 11, plus matching shop, bill id and
     * order type) and converts each with GoodUnitUtil.CarGoodsToGoods. greenDAO ANDs the billtype
     * OR group with the other conditions. A non-null hadGoods is cleared first, so it ends up
     * holding only this bill's lines.
     */
    public void getHadGoods(List<Goods> hadGoods, int param_type, int shopId, String param_id, int order_type) {
        CarGoodsDao carGoodsDao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();
        List<CarGoods> carGoodses = carGoodsDao.queryBuilder()
                .whereOr(CarGoodsDao.Properties.Billtype.eq(1), CarGoodsDao.Properties.Billtype.eq(11))
                .where(CarGoodsDao.Properties.ShopId.eq(shopId), CarGoodsDao.Properties.BillId.eq(param_id)
                        , CarGoodsDao.Properties.Order_type.eq(order_type))
                .list();
        if (hadGoods == null)
            hadGoods = new ArrayList<>();
        else
            hadGoods.clear();

        if (carGoodses != null && carGoodses.size() > 0)
            for (CarGoods carGoods : carGoodses) {
                Goods goods = GoodUnitUtil.CarGoodsToGoods(carGoods);

                hadGoods.add(goods);
            }

    }

    //获取指定出货仓库的有货商品的id
    public void getHasStockGoods(int stockId, List<Integer> limitIds) {
        // A failed request leaves the stocked ids in the view unchanged and shows a message.
        NetWork.getHasStockGoods(stockId, new ApiSubscriber<NetResult<ArrayList<StockGoods>>>() {
            @Override
            public void onFail(NetError e) {
                getV().showMsg("获取仓库商品失败");
            }

            @Override
            public void onNext(NetResult<ArrayList<StockGoods>> arrayListNetResult) {
                // Only code 200 publishes, handing the view the two-element array from
                // initHasStockGoodsId; other codes change nothing.
                if (arrayListNetResult.code == 200) {
                    ArrayList<StockGoods> data = arrayListNetResult.data;
                    getV().setHasStockIds(initHasStockGoodsId(data, limitIds));
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns {ids, brandIds}. ids joins the goods_id of each stock entry, limited to limitIds
     * when that list is non-empty, e.g. goods 3, 7, 8 with limits [7, 8] give "7,8", and with no
     * limits "3,7,8". brandIds is the List of the last entry whose brand_id is a list, checked on
     * every entry whether limited or not, or null if none. Null data gives {"", null}.
     */
    public final Object[] initHasStockGoodsId(ArrayList<StockGoods> data, List<Integer> limitIds) {
        StringBuilder sb = new StringBuilder();
        List<String> brandIds = null;
        if (data != null) {
            for (StockGoods stockGoods : data) {
                boolean isAdd = false;

                if (limitIds != null && limitIds.size() > 0)
                    for (int limitId : limitIds) {
                        if (stockGoods.goods_id == limitId) {
                            isAdd = true;
                            break;
                        }
                    }
                else
                    isAdd = true;

                if (isAdd) {
                    sb.append(stockGoods.goods_id).append(",");
                }

                // Each list-valued brand_id overwrites the previous one rather than being merged
                // with it.
                if (stockGoods.brand_id instanceof List) {
                    brandIds = (List) stockGoods.brand_id;
                }
            }
            if (sb.length() > 0)
                sb.deleteCharAt(sb.length() - 1);
        }
        return new Object[]{sb.toString(), brandIds};
    }

    /**
     * The goods and the ids string are published in every outcome: at once when ids is empty,
     * after merging last prices on a 200 reply, and unchanged on failure or another code. Failure
     * also shows the error message, or a fixed text when e is null.
     */
    public void getGoodsLastPrice(String stockId, int shopId, String goodsList, List<Goods> goods) {
        if (!TextUtils.isEmpty(goodsList)) {
            NetWork.getGoodsLastPrice(shopId, goodsList, 0, stockId, new ApiSubscriber<NetResult<ArrayList<GoodsLastPrice>>>() {
                @Override
                public void onFail(NetError e) {
                    getV().showMsg(e != null ? e.getMessage() : "获取失败");
                    getV().setGoodsList(goods, goodsList);
                }

                @Override
                public void onNext(NetResult<ArrayList<GoodsLastPrice>> arrayListNetResult) {
                    if (arrayListNetResult.code == 200) {
                        ArrayList<GoodsLastPrice> goodsLastPricesList = arrayListNetResult.data;
                        // Prices are merged into the same Goods objects that are then published.
                        initGoods(goods, goodsLastPricesList);
                        getV().setGoodsList(goods, goodsList);
                    } else {
                        getV().setGoodsList(goods, goodsList);
                    }
                }
            }, getV().bindToLifecycle());
        } else getV().setGoodsList(goods, goodsList);
    }

    /**
     * Copies last-sale data onto each good with a matching id, checking every price row against
     * every good. With a unit name, left_num becomes quantity plus unit, e.g. 3 and "box" give
     * "3box", and goods_left_min_num_text becomes price, slash, unit, e.g. "12.5/box". Depot text
     * is copied even without a unit name.
     */
    public final void initGoods(List<Goods> goods, ArrayList<GoodsLastPrice> goodsLastPricesList) {
        if (goodsLastPricesList != null && goodsLastPricesList.size() > 0) {
            for (GoodsLastPrice goodsLastPrices : goodsLastPricesList) {
                for (Goods good : goods) {
                    if (goodsLastPrices.goods_id.equals(good.id)) {
                        if (!TextUtils.isEmpty(goodsLastPrices.unit_name)) {
                            good.left_num = goodsLastPrices.last_quantity + goodsLastPrices.unit_name;
                            good.goods_left_min_num_text = goodsLastPrices.last_goods_price + "/" + goodsLastPrices.unit_name;
                        }
                        good.glist_depot_text = goodsLastPrices.depot_stock_text;
                    }
                }
            }
        }
    }

    /**
     * Category "0" publishes brands as given. Any other category asks the server for the class's
     * brands and publishes a pruned list. With stockIdsIsOnly, getStockBrand then publishes a
     * second, stock-narrowed list with flag false. A null or empty brands list for another
     * category publishes nothing.
     */
    public void getBrandClass(String classId, List<GoodsBrand> brands, List<String> brandIds, boolean stockIdsIsOnly) {
        if (classId.equals("0")) {
            getV().setBrands(brands, true);
            if (stockIdsIsOnly)
                getStockBrand(brandIds, brands);
        } else {
            if (brands != null && brands.size() > 0) {
                NetWork.getBrandOfClass(classId, new ApiSubscriber<NetResult<BrandClass<GoodsBrand>>>() {
                    @Override
                    public void onFail(NetError e) {
                        getV().getFailInfo(e);
                    }

                    @Override
                    public void onNext(NetResult<BrandClass<GoodsBrand>> brandClassNetResult) {

                        // Only code 200 publishes. A 200 reply without brands publishes an empty
                        // list.
                        if (brandClassNetResult.code == 200) {
                            //去除没有的二级品牌
                            ArrayList<GoodsBrand> keptBrands = new ArrayList<>();
                            if (brandClassNetResult.data != null && brandClassNetResult.data.data != null && brandClassNetResult.data.data.size() > 0) {
                                ArrayList<GoodsBrand> newBrands = brandClassNetResult.data.data;
                                // Top-level brands are dropped from a separate list, so the
                                // caller's list keeps all its entries.
                                copyBrands(keptBrands, brands);

                                Iterator<GoodsBrand> iterator = keptBrands.iterator();
                                while (iterator.hasNext()) {
                                    GoodsBrand brand = iterator.next();
                                    // Entries with brand_id "0" are always kept, and their
                                    // children are not pruned.
                                    if (brand.brand_id.equals("0"))
                                        continue;

                                    // Membership uses List.contains and so GoodsBrand.equals; each
                                    // kept brand then has its sub1 tree pruned recursively against
                                    // the same server list.
                                    if (!newBrands.contains(brand)) {
                                        iterator.remove();
                                        continue;
                                    } else
                                        initGoodsBrandClass(brand, newBrands);
                                }
                                getV().setBrands(keptBrands, true);
                                if (stockIdsIsOnly)
                                    getStockBrand(brandIds, keptBrands);
                            } else {
                                //=null，也是这个
                                getV().setBrands(keptBrands, true);
                                if (stockIdsIsOnly)
                                    getStockBrand(brandIds, keptBrands);
                            }
                        }
                    }
                }, getV().bindToLifecycle());
            }
        }
    }

    //获取库存仓库有货的品牌
    public void getStockBrand(List<String> stockBrandIds, List<GoodsBrand> brands) {
        // Publishes, with flag false, the brands whose brand_id is in stockBrandIds, always
        // keeping brand_id "0" and checking only top-level entries. Missing stock brand ids
        // publish null; non-empty ids with a null or empty brand list publish nothing.
        if (stockBrandIds == null || stockBrandIds.size() == 0)
            getV().setBrands(null, false);
        else if (brands != null && brands.size() > 0) {
            ArrayList<GoodsBrand> brand = new ArrayList<>();
            copyBrands(brand, brands);

            Iterator<GoodsBrand> iterator = brand.iterator();
            while (iterator.hasNext()) {
                GoodsBrand goodsBrand = iterator.next();
                if (goodsBrand.brand_id.equals("0"))
                    continue;

                if (!stockBrandIds.contains(goodsBrand.brand_id)) {
                    iterator.remove();
                }
            }

            getV().setBrands(brand, false);
        }
    }

    /**
     * Appends a copy() of each brand without clearing copies first; brands must not be null.
     */
    public final void copyBrands(ArrayList<GoodsBrand> copies, List<GoodsBrand> brands) {
        for (GoodsBrand brand : brands) {
            copies.add(brand.copy());
        }
    }

    /**
     * Recursively removes from sub1 every child not contained in brands, by GoodsBrand.equals, and
     * prunes the kept children the same way. Every sub1 node is cast to GoodsBrand.
     */
    public final void initGoodsBrandClass(GoodsBrand goodsBrand, ArrayList<GoodsBrand> brands) {
        if (goodsBrand.sub1 != null && goodsBrand.sub1.size() > 0) {
            Iterator<BaseNode> iterator = goodsBrand.sub1.iterator();
            while (iterator.hasNext()) {
                GoodsBrand secondBrand = (GoodsBrand) iterator.next();
                if (!brands.contains(secondBrand)) {
                    iterator.remove();
                    continue;
                } else
                    initGoodsBrandClass(secondBrand, brands);
            }
        }
    }


    /**
     * Loads one page of brands, prepares the tree with initBrands from level 0 and publishes it. A
     * failed request goes to getFailInfo, an unsuccessful reply shows its message as a toast, and
     * a successful reply without data publishes nothing.
     */
    public void getGoodsBrands(int page, int line) {

        NetWork.brandSetList(page, line, null, new ApiSubscriber<NetResult<BrandBean>>() {

            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<BrandBean> brandBean) {
                if (brandBean.isSuccess()) {
                    if (brandBean.data != null) {
                        ArrayList<GoodsBrand> goodsBrands = brandBean.data.rows;
                        initBrands(goodsBrands, 0, null);
                        getV().setBrands(goodsBrands);
                    }
                } else {
                    ToastUtils.showToast(brandBean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Walks the brand tree depth first, setting brand_id from id, plus parent, level and ids, then
     * calling initBrandNum after the node's children were handled. ids is the node's id plus all
     * descendant ids. E.g. brand 1 with children 2 (child 4) and 3: the call for [2,3] returns
     * "2,4,3,", so brand 2 gets "2,4", brand 3 gets "3" and brand 1 gets "1,2,4,3".
     */
    public String initBrands(ArrayList<GoodsBrand> goodsBrands, int level, GoodsBrand parentBrand) {
        if (goodsBrands == null)
            return "";
        StringBuilder siblingIds = new StringBuilder();
        for (GoodsBrand goodsBrand : goodsBrands) {
            goodsBrand.brand_id = goodsBrand.id;
            StringBuilder brandIds = new StringBuilder();
            // At level 0 the accumulator restarts for each top-level brand, so the top-level
            // return value covers only the last one. Below level 0 it collects all siblings for
            // their parent.
            if (level == 0)
                siblingIds = new StringBuilder();
            siblingIds.append(goodsBrand.brand_id).append(",");
            brandIds.append(goodsBrand.brand_id).append(",");
            goodsBrand.parent = parentBrand;
            goodsBrand.level = level;
            // setSub runs before sub is read, and the recursion follows sub.
            goodsBrand.setSub();
            if (goodsBrand.sub != null && goodsBrand.sub.size() > 0) {
                String brand_ids = initBrands(goodsBrand.sub, level + 1, goodsBrand);
                siblingIds.append(brand_ids);
                brandIds.append(brand_ids);
            }
            // brandIds always ends with a comma here, so dropping one character gives e.g. "2,4".
            goodsBrand.ids = brandIds.substring(0, brandIds.length() - 1);
            getV().initBrandNum(goodsBrand);
        }
        return siblingIds.toString();
    }

    /**
     * Shows a loading dialog and requests scheme limits. Success passes the data to
     * setSchemeLimit, and a failed request goes to getLimitFail. Only an unsuccessful reply closes
     * the dialog here, then shows its message.
     */
    public void getSchemeLimit(int id) {
        getV().showLoadingDialog();
        NetWork.getSchemeLimit(id, new ApiSubscriber<NetResult<SchemeBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getLimitFail(e);
            }

            @Override
            public void onNext(NetResult<SchemeBean> schemeBean) {
                if (schemeBean.isSuccess()) {
                    getV().setSchemeLimit(schemeBean.data);
                } else {
                    getV().dismissLoadingDialog();
                    getV().showMsg(schemeBean.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
