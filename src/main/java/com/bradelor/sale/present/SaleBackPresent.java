/*
 * Presenter for SaleBackFragment that builds the list of goods the user can pick, plus the brand
 * trees and limit data that filter that list. Goods come either from the server's often-goods call
 * or from a local greenDAO query on the Goods table. Either way they go through initGoods, which
 * swaps in matching cart entries and collects ids, then through getGoodsLastPrice, which adds
 * last-price and depot text before setGoodsList reaches the view. Goods lists, Goods objects and
 * GoodsBrand objects passed in are changed in place, and every network call is bound to the view's
 * lifecycle.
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
import com.bradelor.sale.bean.UnSaleGoods;
import com.bradelor.sale.fragment.SaleBackFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * All results go back to the attached view through getV(); no state is kept in fields of this
 * class.
 */
public class SaleBackPresent extends XPresent<SaleBackFragment> {
    /**
     * Entry point for loading goods; small is passed on as the shop id, and goodsName is passed on
     * as the depot argument of the last-price call.
     */
    public void getGoodsList(boolean showLoading, int small, String goodsName, GoodsBrand brand, String cid, String name, List<Goods> goodsBeans, boolean is_mylimit, String mylimit_stock_ids, String schemeBackGoodsIds, String mNoSaleGoodsId) {
        // With the stock limit on and no ids to limit to, nothing can match, so the view gets a
        // null list and no query runs.
        if (is_mylimit) {//是否有我的库存限制
            if (TextUtils.isEmpty(mylimit_stock_ids)) {//本地无库存
                getV().setGoodsList(null);
                return;
            }
        }
        // Only the case with no brand chosen (null, null id or "0") and no search text goes to the
        // server; any brand or search text is answered from the local table instead.
        if ((brand == null || brand.brand_id == null || brand.brand_id.equals("0")) && TextUtils.isEmpty(name)) {//品牌为0&&搜索字段为空,不含品牌
            if (showLoading)
                getV().showLoadingDialog();
            // The filter JSON is built by string concatenation; for example, name "" and cid "5"
            // give {"keyword":"","class_id":"5"}, while a cid of 0 or below leaves out class_id
            // and gives {"keyword":""}.
            NetWork.getOftenGoods(goodsName, small, "{\"keyword\":\"" + name + (StringUtils.toInt(cid) > 0 ? "\",\"class_id\":\"" + cid : "") + "\"}",
                    new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
                        @Override
                        public void onFail(NetError error) {
                            getV().getFailInfo(error);
                            getV().setGoodsList(null);
                            getV().dismissLoadingDialog();
                        }

                        @Override
                        public void onNext(NetResult<ArrayList<Goods>> result) {
                            getV().dismissLoadingDialog();
                            // A non-200 code gives the view a null list, and no local fallback
                            // runs.
                            if (result.code == 200) {
                                List<Goods> list = result.data;
                                // A successful reply with null data falls back to the local search
                                // with the same filters.
                                if (list == null) {//结果为空，走本地
                                    searchLocal(goodsName, small, brand, cid, name, goodsBeans, is_mylimit, mylimit_stock_ids, schemeBackGoodsIds, mNoSaleGoodsId);
                                    return;
                                }

                                // brand.num is reset so that initGoods can count the cart matches
                                // for the "no brand" entry again.
                                if (brand != null)
                                    brand.num = 0;
                                // The server list goes in as initGoods' first argument (filtered
                                // and merged in place), and the cart list goes in as its second.
                                String goods_ids = initGoods(list, goodsBeans, brand, is_mylimit, mylimit_stock_ids);
                                // The comma-joined ids from initGoods decide whether a last-price
                                // request is made at all.
                                getGoodsLastPrice(goodsName, small, goods_ids, list);
                            } else
                                getV().setGoodsList(null);
                        }
                    }, getV().bindToLifecycle());
        } else {
            searchLocal(goodsName, small, brand, cid, name, goodsBeans, is_mylimit, mylimit_stock_ids, schemeBackGoodsIds, mNoSaleGoodsId);
        }
    }

    //本地查找
    public final void searchLocal(String goodsName, int shopId, GoodsBrand brand, String cid, String name, List<Goods> goodsBeans, boolean is_mylimit, String mylimit_stock_ids, String schemeBackGoodsIds, String mNoSaleGoodsId) {
        // Builds one local query from the filters, runs it on the calling thread, then follows the
        // same initGoods and last-price path as the network branch.
        List<Goods> list;
        GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        // detachAll clears greenDAO's identity scope, so the query builds new entity objects
        // instead of returning cached ones that earlier runs may have changed.
        goodsDao.detachAll();
        QueryBuilder builder = goodsDao.queryBuilder();
        if (!TextUtils.isEmpty(name)) {
            String likeName = "%" + name + "%";
            // Also matches when name appears anywhere after a ..._unit_code":" sequence in the
            // stored child text, so a flavor's unit code can find its parent goods.
            String likeCodes = "%_unit_code\":\"%" + name + "%";
            builder.whereOr(GoodsDao.Properties.Goods_name.like(likeName),
                    GoodsDao.Properties.Goods_pinyin.like(likeName),
                    GoodsDao.Properties.Easy_code.like(likeName),
                    GoodsDao.Properties.Frist_code.like(likeName),
                    GoodsDao.Properties.Snd_code.like(likeName),
                    GoodsDao.Properties.Sml_code.like(likeName),
                    GoodsDao.Properties.Child.like(likeCodes));
        } else {
            // With search text, brand and class filters are skipped. A brand with empty ids
            // matches brand_id exactly; otherwise the raw SQL also takes its sub-brands, e.g.
            // brand_id 3 with ids "3,7,9" gives (brand_id = 3 or brand_id in (3,7,9)).
            if (brand != null && TextUtils.isEmpty(brand.ids))
                builder.where(GoodsDao.Properties.Brand_id.eq(brand.brand_id));
            else if (brand != null)
                builder.where(new WhereCondition.StringCondition(" (brand_id = " + brand.brand_id + " or brand_id in (" + brand.ids + "))"));

            if (StringUtils.toInt(cid) > 0)
                builder.where(GoodsDao.Properties.Class_id.eq(cid));
        }
        // The stock limit wins over the promotion id limit, and only one of them is applied. Both
        // are pasted into raw SQL, so they must be comma-separated id lists.
        if (is_mylimit)
            builder.where(new WhereCondition.StringCondition(" ( id in (" + mylimit_stock_ids + "))"));//条件查询本地库存
        else if (!TextUtils.isEmpty(schemeBackGoodsIds))
            builder.where(new WhereCondition.StringCondition(" ( id in (" + schemeBackGoodsIds + "))"));//限制活动退货商品

        // Excluded ids are applied on top of whichever limit was used.
        if (!TextUtils.isEmpty(mNoSaleGoodsId)) {
            builder.where(new WhereCondition.StringCondition(" ( id not in (" + mNoSaleGoodsId + "))"));
        }
        // Keeps goods whose is_child__indep is '1', or '2' with a child column exactly two
        // characters long.
        builder.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"));
        builder.orderRaw(" sort asc,goods_pinyin asc,id desc");//查正常商品
        list = builder.list();
        // The query result becomes initGoods' first argument, and the cart list its second.
        String goods_ids = initGoods(list, goodsBeans, brand, is_mylimit, mylimit_stock_ids);

        getGoodsLastPrice(goodsName, shopId, goods_ids, list);
    }

    //扫码搜索
    public void getGoodsForBarcode(String barcode, List<Goods> goodsBeans, boolean is_mylimit, String mylimit_stock_ids, String schemeBackGoodsIds, String mNoSaleGoddsIds) {
        // Looks up a scanned code in the local table, picks a flavor for each hit, shows the first
        // hit in a dialog and sends all hits to the view.
        XLog.e("MSG", "条码-" + barcode);
        try {
            // Unlike the text search, the code must equal a whole quoted value, e.g. barcode 123
            // matches text containing _unit_code":"123" but not _unit_code":"1234".
            String likeCode = "%_unit_code\":\"" + barcode + "\"%";
            DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();//清除缓存
            QueryBuilder builder = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder()
                    .where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"))
                    .whereOr(GoodsDao.Properties.Frist_code.eq(barcode), GoodsDao.Properties.Snd_code.eq(barcode),
                            GoodsDao.Properties.Sml_code.eq(barcode), GoodsDao.Properties.Child.like(likeCode));
            if (is_mylimit)
                builder.where(new WhereCondition.StringCondition(" ( id in (" + mylimit_stock_ids + "))"));//条件查询本地库存
            else if (!TextUtils.isEmpty(schemeBackGoodsIds))
                builder.where(new WhereCondition.StringCondition(" ( id in (" + schemeBackGoodsIds + "))"));//限制活动退货商品

            if (!TextUtils.isEmpty(mNoSaleGoddsIds)) {
                builder.where(new WhereCondition.StringCondition(" ( id not in (" + mNoSaleGoddsIds + "))"));
            }

            // Main codes are compared with eq, so only exact matches on the goods' own codes are
            // returned besides the child-text match.
            builder.orderDesc(GoodsDao.Properties.GId);//查正常商品
            List<Goods> goods = builder.list();
            if (goods != null && goods.size() > 0) {
                List<Goods> resultGoods = new ArrayList<>();
                boolean hadShow = false;
                for (Goods good : goods) {
                    ArrayList<MoreTasteBean> children = good.child;
                    String goods_child_id = null;
                    String goods_child_attr = null;
                    // Only goods with is_child_Indep "1" and at least one child get a flavor
                    // chosen; a null is_child_Indep throws and ends in the catch below.
                    if (good.is_child_Indep.equals("1") && children != null && children.size() > 0) {//独立核算且有口味
                        // A hit on the goods' own code picks the first flavor and copies its codes
                        // into the unit list.
                        if (barcode.equals(good.frist_code) || barcode.equals(good.snd_code) || barcode.equals(good.sml_code)) {
                            MoreTasteBean child = children.get(0);
                            goods_child_id = child.id;
                            goods_child_attr = child.attr;
                            initChildCode(child, good.unit);
                        } else {//口味码
                            // When several flavors carry the code, the last match wins. If every
                            // flavor matches, the first is used instead; for example, with 3
                            // flavors, a hit on only the second picks the second, and a hit on all
                            // three picks the first.
                            int num = 0;
                            for (MoreTasteBean child : children) {
                                if (barcode.equals(child.big_unit_code) || barcode.equals(child.middle_unit_code) || barcode.equals(child.small_unit_code)) {
                                    num++;
                                    goods_child_id = child.id;
                                    goods_child_attr = child.attr;
                                    initChildCode(child, good.unit);
                                }
                            }
                            if (num == children.size()) {//所有口味都匹配，取第一个口味
                                MoreTasteBean child = children.get(0);
                                goods_child_id = child.id;
                                goods_child_attr = child.attr;
                                initChildCode(child, good.unit);
                            }
                        }
                    }
                    //按之前购物车走
                    boolean hadExist = false;
                    // A cart entry with the same id replaces the looked-up goods if no flavor was
                    // chosen or the flavors agree, so quantities already in the cart show up in
                    // the dialog.
                    if (goodsBeans != null && goodsBeans.size() > 0) {
                        for (Goods cartGoods : goodsBeans) {
                            if (cartGoods.id.equals(good.id)) {
                                if (goods_child_id == null || goods_child_id.equals(cartGoods.goods_child_id)) {
                                    good = cartGoods;
                                    hadExist = true;
                                    break;
                                }
                            }
                        }
                    }
                    // A cart entry keeps its own flavor fields; only a freshly looked-up goods
                    // gets the chosen flavor written onto it.
                    if (goods_child_id != null && !hadExist) {
                        good.goods_child_attr = goods_child_attr;
                        good.goods_child_id = goods_child_id;
                    }
                    resultGoods.add(good);
                    // Only the first result opens the dialog; later results are only added to the
                    // list.
                    if (!hadShow) {
                        getV().showGoodsDialog(good);
                        hadShow = true;
                    }
                }
                if (!hadShow)
                    getV().showMsg("暂无该商品信息");
                getV().setGoodsList(resultGoods);
            } else {
                getV().setGoodsList(null);
                getV().showMsg("暂无该商品信息");
            }
        } catch (Exception e) {
            getV().showMsg("暂无该商品信息");
        }
    }

    /**
     * goodsBeans is the fetched list, filtered and merged in place; list holds cart entries.
     * Returns the kept goods' ids joined by commas, e.g. ids 4 and 9 give "4,9", and an empty
     * result gives "".
     */
    public final String initGoods(List<Goods> goodsBeans, List<Goods> list, GoodsBrand brand, boolean is_mylimit, String mylimit_stock_ids) {
        StringBuilder goods_ids = new StringBuilder();
        // There are three paths: no brand with the stock limit, no brand without it, and a brand
        // chosen.
        if (brand == null || brand.brand_id == null || brand.brand_id.equals("0")) {//没有选择品牌
            // A null or empty fetched list under the stock limit is left unchanged and gives "".
            if (is_mylimit) {
                if (goodsBeans != null && goodsBeans.size() > 0) {
                    List<Goods> keptGoods = new ArrayList<>();
                    // A null limit string becomes "" and splits to [""], which matches no id, so
                    // every item is then removed.
                    if (mylimit_stock_ids == null)
                        mylimit_stock_ids = "";

                    // Ids are matched as exact strings after a plain comma split, so "4, 9" would
                    // not match id "9".
                    String[] limit_ids = mylimit_stock_ids.split(",");
                    Iterator<Goods> iterator = goodsBeans.iterator();
                    while (iterator.hasNext()) {
                        Goods item = iterator.next();
                        item.give_type = 1;

                        boolean isSelect = false;
                        for (String mylimit_stock_id : limit_ids) {
                            if (item.id.equals(mylimit_stock_id)) {
                                isSelect = true;
                            }
                        }
                        // Keeps only ids in the limit whose is_close is exactly "0"; unlike the
                        // unlimited path, a null is_close is dropped here too.
                        if (!isSelect || item.is_close == null || !item.is_close.equals("0")) {//不在库存商品中或禁用商品
                            iterator.remove();
                            continue;
                        }
                        // Defaults a flavored goods to its first flavor and rewrites its unit
                        // codes with that flavor's codes.
                        if (item.is_child_Indep.equals("1")) {
                            ArrayList<MoreTasteBean> children = item.child;
                            if (children != null && children.size() > 0) {
                                MoreTasteBean child = item.child.get(0);
                                item.goods_child_id = child.id;
                                item.goods_child_attr = child.attr;
                                initChildCode(child, item.unit);
                            }
                        }
                        item.goods_remark = "";//备注初始化
                        // The id is appended before the cart swap, so it always comes from the
                        // fetched item.
                        goods_ids.append(item.id).append(",");//有库存商品ids

                        // No break in this loop, so if the cart holds several entries with this
                        // id, the last one is used.
                        if (list != null && list.size() > 0) {
                            for (Goods cartGoods : list) {
                                if (cartGoods.id.equals(item.id))
                                    item = cartGoods;
                            }
                        }
                        // sml_code is taken from the unit with unit_type 1 after the swap, so it
                        // is set on the cart entry if one replaced the item.
                        ArrayList<UnitBean> beans = item.unit;
                        if (beans != null && beans.size() > 0) {
                            for (UnitBean bean : beans) {
                                if (bean.unit_type == 1)
                                    item.sml_code = bean.unit_code;
                            }
                        }
                        keptGoods.add(item);
                    }
                    // The kept items, including cart swaps, are copied back into the caller's
                    // list, so the caller sees the filtered result.
                    goodsBeans.clear();
                    goodsBeans.addAll(keptGoods);
                }
            } else {
                String is_close;
                // The loop removes items by index and keeps its own size count, adjusting both
                // after each removal.
                if (goodsBeans != null && goodsBeans.size() > 0) {
                    int size = goodsBeans.size();
                    for (int i = 0; i < size; i++) {
                        Goods goods = goodsBeans.get(i);
                        goods.give_type = 1;
                        is_close = goods.is_close;
                        // A null is_close is kept here; any other value but "0" is removed.
                        if (is_close != null && !is_close.equals("0")) {//禁用商品
                            goodsBeans.remove(i);
                            // After a removal the same index is checked again unless the removed
                            // item was last. For example, with size 3 and a removal at i=1, size
                            // becomes 2 and i goes back to 0, so the next pass sees the former
                            // third item at index 1; a removal at i=2 makes size 2 and ends the
                            // loop.
                            if (i != --size)
                                i--;
                            else break;
                            continue;
                        }
                        if (goods.is_child_Indep.equals("1")) {
                            ArrayList<MoreTasteBean> children = goods.child;
                            if (children != null && children.size() > 0) {
                                MoreTasteBean child = goods.child.get(0);
                                goods.goods_child_id = child.id;
                                goods.goods_child_attr = child.attr;
                                initChildCode(child, goods.unit);
                            }
                        }
                        goods.goods_remark = "";//备注初始化
                        goods_ids.append(goods.id).append(",");//商品ids

                        // sml_code is set before the cart swap here, so a swapped-in cart entry
                        // keeps its own sml_code.
                        ArrayList<UnitBean> beans = goods.unit;
                        if (beans != null && beans.size() > 0) {
                            for (UnitBean bean : beans) {
                                if (bean.unit_type == 1)
                                    goods.sml_code = bean.unit_code;
                            }
                        }
                        if (list != null && list.size() > 0) {
                            for (Goods cartGoods : list) {
                                if (cartGoods.id.equals(goods.id)) {
                                    // Counts cart matches on the "0" brand entry so the view can
                                    // show how many goods are already chosen with no brand filter.
                                    if (brand != null && "0".equals(brand.brand_id))//不选品牌，个数自己算
                                        brand.num++;
                                    goodsBeans.set(i, cartGoods);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // With a brand chosen, no is_close filter, remark reset or sml_code update is applied;
            // only the flavor default, id collection and cart swap run.
            if (goodsBeans != null && goodsBeans.size() > 0) {
                int size = goodsBeans.size();
                for (int i = 0; i < size; i++) {
                    Goods goods = goodsBeans.get(i);
                    goods.give_type = 1;
                    if (goods.is_child_Indep.equals("1")) {
                        ArrayList<MoreTasteBean> children = goods.child;
                        if (children != null && children.size() > 0) {
                            MoreTasteBean child = goods.child.get(0);
                            goods.goods_child_id = child.id;
                            goods.goods_child_attr = child.attr;
                            initChildCode(child, goods.unit);
                        }
                    }
                    goods_ids.append(goods.id).append(",");//商品ids
                    if (list != null && list.size() > 0) {
                        for (Goods cartGoods : list) {
                            if (cartGoods.id.equals(goods.id)) {
                                if (brand.brand_id.equals("0"))//不选品牌，个数自己算
                                    brand.num++;
                                goodsBeans.set(i, cartGoods);
                            }

                        }
                    }
                }
            }
        }
        // Removes the trailing comma, so the result never ends with ",".
        return goods_ids.length() > 0 ? goods_ids.deleteCharAt(goods_ids.length() - 1).toString() : "";
    }

    //用口味条码替换单位条码
    public static void initChildCode(MoreTasteBean child, ArrayList<UnitBean> bean) {
        // Only unit types 1, 2 and 3 are overwritten, with the small, middle and big flavor codes,
        // and empty flavor codes leave the existing code. The unit list is changed in place.
        if (bean != null) {
            for (UnitBean unitBean : bean) {
                switch (unitBean.unit_type) {
                    case 1:
                        if (!TextUtils.isEmpty(child.small_unit_code))
                            unitBean.unit_code = child.small_unit_code;
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(child.middle_unit_code))
                            unitBean.unit_code = child.middle_unit_code;
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(child.big_unit_code))
                            unitBean.unit_code = child.big_unit_code;
                        break;
                }
            }
        }
    }

    //获取选中的商品
    public void getHadGoods(List<Goods> goodsBeans, int billtype, int customer_id, String bill_id,int order_type) {
        // Cart rows must match bill type, customer, bill id and order type together.
        CarGoodsDao dao = DaoManager.getInstance().getDaoSession().getCarGoodsDao();
        List<CarGoods> list = dao.queryBuilder().where(CarGoodsDao.Properties.Billtype.eq(billtype), CarGoodsDao.Properties.ShopId.eq(customer_id), CarGoodsDao.Properties.BillId.eq(bill_id),CarGoodsDao.Properties.Order_type.eq(order_type)).list();
        // Results reach the caller only through a non-null list; when null is passed, the new list
        // exists only inside this call.
        if (goodsBeans == null)
            goodsBeans = new ArrayList<>();
        else
            goodsBeans.clear();
        if (list != null && list.size() > 0) {
            for (CarGoods good : list) {
                goodsBeans.add(GoodUnitUtil.CarGoodsToGoods(good));
            }
        }
    }

    /**
     * Asks the server which goods have stock in a warehouse and hands the view an Object[] of {id
     * string, brand id list}.
     */
    public void getHasStockGoods(int stockId, List<Integer> limit_ids) {
        NetWork.getHasStockGoods(stockId, new ApiSubscriber<NetResult<ArrayList<StockGoods>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockGoods>> result) {
                // A non-200 code does nothing, so the view keeps its previous stock ids.
                if (result.code == 200) {
                    ArrayList<StockGoods> stockGoods = result.data;
                    getV().setHasStockIds(initHasStockGoodsId(stockGoods, limit_ids));
                }
            }

            // On failure the has-stock ids stay as they were and a message is shown.
            @Override
            public void onFail(NetError error) {
                getV().showMsg("获取仓库商品失败");
            }

        }, getV().bindToLifecycle());
    }

    /**
     * Returns {String ids, List<String> brandIds}; brandIds stays null if no entry carries a list.
     */
    public final Object[] initHasStockGoodsId(ArrayList<StockGoods> stockGoods, List<Integer> limit_ids) {
        StringBuilder ids = new StringBuilder();
        List<String> brandIds = null;
        if (stockGoods != null) {
            for (StockGoods stockGood : stockGoods) {
                // A non-empty limit keeps only listed goods, e.g. stock goods 1, 2, 3 with limit
                // [2, 3] give "2,3"; a null or empty limit keeps all.
                if (limit_ids != null && limit_ids.size() > 0) {
                    for (Integer id : limit_ids) {
                        if (stockGood.goods_id == id) {
                            ids.append(stockGood.goods_id).append(",");
                            break;
                        }
                    }
                } else
                    ids.append(stockGood.goods_id).append(",");
                // The brand list is overwritten on each entry whose brand_id is a List, so the
                // last such entry decides.
                Object brand_id = stockGood.brand_id;
                if (brand_id instanceof List)
                    brandIds = (List<String>) brand_id;
            }
            if (ids.length() > 0)
                ids.deleteCharAt(ids.length() - 1);
        }
        return new Object[]{ids.toString(), brandIds};
    }

    //上次入价
    public void getGoodsLastPrice(String depot_ids, int shopId, String ids, List<Goods> goodsBeans) {
        // With no ids there is nothing to price, and the list goes straight to the view.
        if (!TextUtils.isEmpty(ids)) {
            // Callers pass goodsName here as depot_ids; the 0 is a fixed argument of the request.
            NetWork.getGoodsLastPrice(shopId, ids, 0, depot_ids, new ApiSubscriber<NetResult<ArrayList<GoodsLastPrice>>>() {
                @Override
                public void onFail(NetError error) {
                    getV().showMsg(error != null ? error.getMessage() : "获取失败");
                    getV().setGoodsList(goodsBeans, ids);
                }

                @Override
                public void onNext(NetResult<ArrayList<GoodsLastPrice>> result) {
                    // On failure or on a non-200 code the list is still delivered, just without
                    // price text.
                    if (result.code == 200) {
                        initGoods(goodsBeans, result.data);
                        getV().setGoodsList(goodsBeans, ids);
                    } else {
                        getV().setGoodsList(goodsBeans, ids);
                    }
                }
            }, getV().bindToLifecycle());
        } else {
            getV().setGoodsList(goodsBeans, ids);
        }
    }

    /**
     * Copies last-price data onto every goods whose id matches. If an id appears twice in the
     * list, both entries get the text.
     */
    public final void initGoods(List<Goods> goodsBeans, ArrayList<GoodsLastPrice> data) {
        if (data != null && data.size() > 0) {
            for (GoodsLastPrice datum : data) {
                for (Goods goodsBean : goodsBeans) {
                    if (datum.goods_id.equals(goodsBean.id)) {
                        if (!TextUtils.isEmpty(datum.unit_name)) {
                            // Text is plain concatenation; for example, last_quantity 5, price 2.5
                            // and unit name "box" give "5box" and "2.5/box". Without a unit name
                            // these two fields are left alone.
                            goodsBean.left_num = datum.last_quantity + datum.unit_name;
                            goodsBean.goods_left_min_num_text = datum.last_goods_price + "/" + datum.unit_name;
                        }
                        // Depot stock text is set even when the unit name is empty.
                        goodsBean.glist_depot_text = datum.depot_stock_text;
                    }
                }
            }
        }
    }

    //选择仓库
    public void getBrandClass(String stockId, List<GoodsBrand> goodsBrands, List<String> brandIds, boolean only) {
        // Warehouse "0" shows every brand at once, then, if only is true, narrows them to the
        // brands that have stock.
        if (stockId.equals("0")) {
            getV().setBrands(goodsBrands, true);
            if (only)
                getStockBrand(brandIds, goodsBrands);
        } else if (goodsBrands != null && goodsBrands.size() > 0) {
            // For any other warehouse with a non-empty brand list, keeps only the brands the
            // server lists for that warehouse. An empty brand list makes no request and gives the
            // view no update.
            NetWork.getBrandOfClass(stockId, new ApiSubscriber<NetResult<BrandClass<GoodsBrand>>>() {
                @Override
                public void onNext(NetResult<BrandClass<GoodsBrand>> result) {
                    if (result.code == 200) {
                        ArrayList<GoodsBrand> brands = new ArrayList<>();
                        BrandClass<GoodsBrand> brandClass = result.data;
                        // An empty reply gives the view an empty brand list, and that empty list
                        // is also what getStockBrand narrows.
                        if (brandClass == null || brandClass.data == null || brandClass.data.size() <= 0) {
                            getV().setBrands(brands, true);
                            if (only)
                                getStockBrand(brandIds, brands);
                            return;
                        }
                        ArrayList<GoodsBrand> stockClass = result.data.data;
                        // Filtering works on copies, so the caller's goodsBrands tree is not
                        // pruned.
                        copyBrands(brands, goodsBrands);
                        Iterator<GoodsBrand> iterator = brands.iterator();
                        while (iterator.hasNext()) {
                            GoodsBrand mBrand = iterator.next();
                            // Entries with brand_id "0" are always kept. Other top-level brands
                            // are kept only if stockClass contains them by GoodsBrand equality,
                            // and their sub-brands are then pruned the same way.
                            if (!mBrand.brand_id.equals("0")) {
                                if (stockClass.contains(mBrand)) {
                                    initGoodsBrandClass(mBrand, stockClass);
                                } else
                                    iterator.remove();
                            }
                        }
                        getV().setBrands(brands, true);
                        if (only)
                            getStockBrand(brandIds, brands);
                    }
                }

                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }
            }, getV().bindToLifecycle());
        }
    }

    public void getStockBrand(List<String> stockIds, List<GoodsBrand> goodsBrands) {
        // No stock brand ids gives the view null with the false flag.
        if (stockIds == null || stockIds.size() == 0) {
            getV().setBrands(null, false);
        } else if (goodsBrands != null && goodsBrands.size() > 0) {
            ArrayList<GoodsBrand> brands = new ArrayList<>();
            copyBrands(brands, goodsBrands);
            Iterator<GoodsBrand> iterator = brands.iterator();
            while (iterator.hasNext()) {
                GoodsBrand mBrand = iterator.next();
                // Keeps brand_id "0" entries and top-level brands whose brand_id is in stockIds;
                // sub-brands are not filtered here.
                if (!mBrand.brand_id.equals("0")) {
                    if (stockIds.contains(mBrand.brand_id)) {
                    } else
                        iterator.remove();
                }
            }
            getV().setBrands(brands, false);
        }
    }

    /**
     * Appends one copy() of each source brand to brands, in order; a null goodsBrands throws.
     */
    public final void copyBrands(ArrayList<GoodsBrand> brands, List<GoodsBrand> goodsBrands) {
        for (GoodsBrand goodsBrand : goodsBrands) {
            brands.add(goodsBrand.copy());
        }
    }

    //移除不在仓库分类中的子品牌
    public final void initGoodsBrandClass(GoodsBrand mBrand, ArrayList<GoodsBrand> stockBrand) {
        // Recurses down sub1, removing each child that stockBrand does not contain; every sub1
        // element must be a GoodsBrand or the cast throws.
        ArrayList<BaseNode> sub = mBrand.sub1;
        if (sub != null && sub.size() > 0) {
            Iterator<BaseNode> iterator = mBrand.sub1.iterator();
            while (iterator.hasNext()) {
                GoodsBrand goodsBrand = (GoodsBrand) iterator.next();
                if (stockBrand.contains(goodsBrand)) {
                    initGoodsBrandClass(goodsBrand, stockBrand);
                } else {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Loads one page of brands, fills in the tree fields with initBrands, then gives the rows to
     * the view.
     */
    public void getGoodsBrands(int page, int pages) {
        NetWork.brandSetList(page, pages, null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getFailInfo(e);
            }

            @Override
            public void onNext(NetResult<BrandBean> result) {
                // A failed result only shows a toast, and a null data body is ignored.
                if (result.isSuccess()) {
                    BrandBean brandBean = result.data;
                    if (brandBean != null) {
                        ArrayList<GoodsBrand> brands = brandBean.rows;
                        initBrands(brands, 0, null);
                        getV().setBrands(brands);
                    }
                } else ToastUtils.showToast(result.message);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Sets brand_id, parent and level on each brand and collects each brand's own id with all its
     * descendants' ids into brand.ids. It returns the ids gathered at this level, each followed by
     * a comma.
     */
    public String initBrands(ArrayList<GoodsBrand> brands, int index, GoodsBrand parent) {
        if (brands == null) return "";
        StringBuilder ids = new StringBuilder();
        for (GoodsBrand brand : brands) {
            brand.brand_id = brand.id;
            StringBuilder sb = new StringBuilder();
            // At the top level the builder is reset per brand, so the top-level return value holds
            // only the last brand's subtree. For example, brands A(1 with subs 2, 3) and B(4) give
            // A.ids "1,2,3", B.ids "4", and return "4,".
            if (index == 0)
                ids = new StringBuilder();
            ids.append(brand.brand_id).append(",");
            sb.append(brand.brand_id).append(",");
            brand.parent = parent;
            brand.level = index;
            // setSub must run before sub is read, since the recursion walks brand.sub.
            brand.setSub();
            if (brand.sub != null && brand.sub.size() > 0) {
                String id = initBrands(brand.sub, index + 1, brand);
                ids.append(id);
                sb.append(id);
            }
            // Strips the trailing comma; sb always holds at least the brand's own id, so the
            // substring never goes out of range.
            brand.ids = sb.substring(0, sb.length() - 1);
            // Runs after the children are handled, so each brand's ids already include every
            // descendant when the view counts it.
            getV().initBrandNum(brand);
        }
        return ids.toString();
    }

    //获取活动限制
    public void getSchemeLimit(int promotion_id) {
        // The loading dialog is dismissed here only on a non-success result; the success and
        // failure paths leave that to the view methods.
        getV().showLoadingDialog();
        NetWork.getSchemeLimit(promotion_id, new ApiSubscriber<NetResult<SchemeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getLimitFail(error);
            }

            @Override
            public void onNext(NetResult<SchemeBean> result) {
                if (result.isSuccess()) {
                    getV().setSchemeLimit(result.data);
                } else {
                    getV().dismissLoadingDialog();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fetches goods excluded for a promotion and hands them to the view, following the same
     * loading-dialog pattern as getSchemeLimit.
     */
    public void getUnSaleGoods(int promotion_id) {
        getV().showLoadingDialog();
        NetWork.getUnBackGoodsList(promotion_id, new ApiSubscriber<NetResult<List<UnSaleGoods>>>() {
            @Override
            public void onFail(NetError e) {
                getV().getLimitFail(e);
            }

            @Override
            public void onNext(NetResult<List<UnSaleGoods>> listNetResult) {
                // On success the list goes to the view as received, which may be null.
                if (listNetResult.isSuccess()) {
                    getV().setUnSaleGoods(listNetResult.data);
                } else {
                    getV().dismissLoadingDialog();
                    getV().showMsg(listNetResult.message);
                }
            }

        }, getV().bindToLifecycle());
    }
}
