/*
 * Loads goods for an exchange screen, filters them and hands them to the ExchangeFragment view,
 * along with brand trees, scheme limits and unsellable goods. A goods list is built in one of two
 * ways: getGoodsList asks the server, or it runs searchLocal against the greenDAO goods table.
 * Either way the list then goes through initGoods, which picks child variants, drops items and
 * swaps in cart copies in place. getGoodsLastPrice then adds last-price text and passes the list
 * and its comma-joined ids to setGoodsList. Barcode lookups, cart rows from the CarGoods table and
 * brand-tree pruning also report only through getV(), and every network call is bound to the
 * view's lifecycle.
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
import com.bradelor.sale.bean.UnSaleGoods;
import com.bradelor.sale.fragment.ExchangeFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Has no fields of its own: every method takes its state as arguments and reports its results back
 * through getV().
 */
public class ExchangePresent extends XPresent<ExchangeFragment> {

    /**
     * The shopId is sent to the server as the shop and to the price lookup as the customer. A
     * non-200 reply clears the list. A 200 reply with null data falls back to the local search
     * with the same filters, so the two paths give the same kind of list.
     */
    public void getGoodsList(boolean isCache, int shopId, String stockId, GoodsBrand goodsBrand,
                             String classId, String etContent, List<Goods> goodslist, boolean isShowCar, String all_had_ids,
                             String limitIds, String unSaleIds) {
        // In cart-only mode an empty cart id list can match nothing, so the view gets null at once
        // and no query or request runs.
        if (isShowCar && TextUtils.isEmpty(all_had_ids)) {
            getV().setGoodsList(null);
            return;
        }
        // Without a concrete brand and without a search text the list comes from the server
        if ((goodsBrand == null || goodsBrand.brand_id == null || goodsBrand.brand_id.equals("0")) &&
                TextUtils.isEmpty(etContent)) {
            // isCache only decides whether the loading dialog appears; the dismiss calls below run
            // on every reply either way.
            if (isCache) {
                getV().showLoadingDialog();
            }

            // The body always carries keyword, and carries class_id only when classId parses above
            // 0. For example, etContent "" and classId "12" give {"keyword":"","class_id":"12"},
            // while classId "0" gives {"keyword":""}.
            int id = StringUtils.toInt(classId);
            String data = "{\"keyword\":\"" + etContent + (id > 0 ? "\",\"class_id\":\"" + classId : "") + "\"}";
            NetWork.getOftenGoods(stockId, shopId, data, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
                @Override
                public void onFail(NetError error) {
                    // On failure the error is reported, the list is cleared with null and the
                    // dialog is closed, so the screen never keeps a stale list.
                    getV().getFailInfo(error);
                    getV().setGoodsList(null);
                    getV().dismissLoadingDialog();
                }

                @Override
                public void onNext(NetResult<ArrayList<Goods>> data) {
                    getV().dismissLoadingDialog();
                    if (data.code == 200) {
                        List<Goods> goods = data.data;
                        // A successful reply without a list is not treated as empty: it reruns the
                        // search locally.
                        if (goods == null) {
                            searchLocal(stockId, shopId, goodsBrand, classId, etContent, goodslist, isShowCar,
                                    all_had_ids, limitIds, unSaleIds);
                            return;
                        }
                        // The count is reset before initGoods, because initGoods increments num
                        // for each cart match when the brand is "0".
                        if (goodsBrand != null) {
                            goodsBrand.num = 0;
                        }
                        // initGoods edits the goods list in place and returns the ids it kept;
                        // that same list object is the one passed on for price lookup.
                        String ids = initGoods(goods, goodslist, goodsBrand, isShowCar, all_had_ids);
                        getGoodsLastPrice(stockId, shopId, ids, goods);
                    } else {
                        getV().setGoodsList(null);
                    }
                }
            }, getV().bindToLifecycle());
            return;
        }
        searchLocal(stockId, shopId, goodsBrand, classId, etContent, goodslist, isShowCar,
                all_had_ids, limitIds, unSaleIds);
    }

    /**
     * Runs synchronously on the calling thread. Conditions added with where are ANDed together:
     * first a search-text or brand/class filter, then the cart/limit/unsale id filters, then the
     * child filter, and finally an order. The result then follows the same initGoods and
     * last-price path as the server list.
     */
    public final void searchLocal(String stockId, int shopId, GoodsBrand goodsBrand, String classId, String etContent,
                             List<Goods> goodslist, boolean isShowCar, String all_had_ids, String limitIds,
                             String unSaleIds) {
        GoodsDao goodsDao = DaoManager.getInstance()
                .getDaoSession().getGoodsDao();
        // Clearing the DAO's identity scope makes list() build new Goods objects, rather than
        // return cached instances that initGoods or initChildCode changed on an earlier call.
        goodsDao.detachAll();
        QueryBuilder<Goods> qb = goodsDao.queryBuilder();
        if (!TextUtils.isEmpty(etContent)) {
            // In LIKE, the "_" before unit_code matches any one character. For example, etContent
            // "690" matches a child value containing "big_unit_code":"6901", because % allows any
            // text before and after 690 inside the value.
            String sql = "%" + etContent + "%";
            String sql_json = "%_unit_code\":\"%" + etContent + "%";
            // All seven alternatives form one OR group. Any later where condition is ANDed with
            // the whole group.
            qb.whereOr(GoodsDao.Properties.Goods_name.like(sql),
                    GoodsDao.Properties.Goods_pinyin.like(sql)
                    , GoodsDao.Properties.Easy_code.like(sql)
                    , GoodsDao.Properties.Frist_code.like(sql)
                    , GoodsDao.Properties.Snd_code.like(sql)
                    , GoodsDao.Properties.Sml_code.like(sql)
                    , GoodsDao.Properties.Child.like(sql_json));
        } else {
            // A null brand adds no brand condition at all.
            if (goodsBrand == null) {
                // Without a brand only the class condition applies.
            } else if (TextUtils.isEmpty(goodsBrand.ids)) {
                // A brand with no ids string matches only its own brand_id.
                qb.where(GoodsDao.Properties.Brand_id.eq(goodsBrand.brand_id));
            } else {
                // When ids is set, goods of the brand or of any listed brand match. For example,
                // brand_id 5 with ids "5,8,9" gives (brand_id = 5 or brand_id in (5,8,9)). The ids
                // string is pasted in unchanged, so it must be a comma-separated list.
                qb.where(new WhereCondition.StringCondition(" (brand_id = " + goodsBrand.brand_id + " or brand_id in (" + goodsBrand.ids + "))"));
            }
            // The class filter is applied only when classId parses above 0, the same test used for
            // the server body.
            int id = StringUtils.toInt(classId);
            if (id > 0) {
                qb.where(GoodsDao.Properties.Class_id.eq(classId));
            }
        }

        // Cart mode narrows the result to the cart's ids. Otherwise limitIds narrows it only when
        // it is set; both strings must be comma-separated id lists.
        if (isShowCar) {
            qb.where(new WhereCondition.StringCondition(" ( id in (" + all_had_ids + "))"));
        } else {
            if (!TextUtils.isEmpty(limitIds)) {
                qb.where(new WhereCondition.StringCondition(" ( id in (" + limitIds + "))"));
            }
        }

        // Unsellable ids are excluded in both modes.
        if (!TextUtils.isEmpty(unSaleIds)) {
            qb.where(new WhereCondition.StringCondition(" ( id not in (" + unSaleIds + "))"));
        }

        // Keeps rows whose is_child__indep is '1', and '2' rows only when their child column is
        // exactly two characters long.
        qb.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"));

        // Rows are sorted by sort value, then by pinyin, and on a tie the higher id comes first.
        qb.orderRaw(" sort asc,goods_pinyin asc,id desc");
        List<Goods> goods = qb.list();
        // goods_net is the same list as goods, so the price lookup sees every in-place change
        // initGoods makes.
        List<Goods> goods_net = goods;
        String ids = initGoods(goods, goodslist, goodsBrand, isShowCar, all_had_ids);
        getGoodsLastPrice(stockId, shopId, ids, goods_net);
    }

    /**
     * Finds goods by an exact barcode and picks the matching child variant. Each hit is replaced
     * by its cart copy when the cart (list) already holds it. The first hit opens the goods dialog
     * and the whole hit list goes to the view. No query runs on the server.
     */
    public void getGoodsForBarcode(String code, List<Goods> list, boolean isShowCar, String all_had_ids,
                                   String limitIds, String unSaleIds) {
        XLog.e("MSG", "条码-" + code, new Object[0]);
        try {
            // Unlike the search pattern, the closing quote here forces the whole unit code to
            // equal the scanned code. For example, code "123" gives %_unit_code":"123"%, which
            // does not match "1234".
            String sql_json = "%_unit_code\":\"" + code + "\"%";
            DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();//清除缓存
            // The child-type filter and the OR over the three barcode columns and the child JSON
            // are ANDed together.
            QueryBuilder<Goods> qb = DaoManager.getInstance()
                    .getDaoSession().getGoodsDao().queryBuilder().
                            where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))")).
                            whereOr(GoodsDao.Properties.Frist_code.eq(code), GoodsDao.Properties.Snd_code.eq(code),
                                    GoodsDao.Properties.Sml_code.eq(code), GoodsDao.Properties.Child.like(sql_json));

            // These are the same cart, limit and unsale filters as in searchLocal. There is no
            // empty-cart check here, unlike getGoodsList.
            if (isShowCar) {
                qb.where(new WhereCondition.StringCondition(" ( id in (" + all_had_ids + "))"));

            } else {
                if (!TextUtils.isEmpty(limitIds)) {
                    qb.where(new WhereCondition.StringCondition(" ( id in (" + limitIds + "))"));
                }
            }

            if (!TextUtils.isEmpty(unSaleIds)) {
                qb.where(new WhereCondition.StringCondition(" ( id not in (" + unSaleIds + "))"));
            }

            qb.orderDesc(GoodsDao.Properties.GId);
            List<Goods> goods = qb.list();
            if (goods != null && goods.size() > 0) {
                List<Goods> goodsList = new ArrayList<>();
                boolean isScan = false;
                for (Goods item : goods) {
                    ArrayList<MoreTasteBean> more = item.child;
                    String child_id = null;
                    String child_attr = null;
                    // A child is chosen only for goods with independent children that have a
                    // non-empty child list; other hits keep child_id null.
                    if (item.is_child_Indep.equals("1") && more != null && more.size() > 0) {
                        // A hit on the parent's own barcodes cannot tell children apart, so the
                        // first child is used.
                        if (code.equals(item.frist_code) || code.equals(item.snd_code) || code.equals(item.sml_code)) {
                            MoreTasteBean child = more.get(0);
                            child_id = child.id;
                            child_attr = child.attr;
                            // Writes the chosen child's barcodes over item.unit, so unit codes
                            // now belong to that child.
                            initChildCode(child, item.unit);
                        } else {
                            // There is no break, so when several children match, the last one
                            // wins, and initChildCode runs for each of them. Because initChildCode
                            // skips blank codes, a code blank on the last match keeps the value an
                            // earlier call wrote.
                            int a = 0;
                            for (MoreTasteBean child : more) {
                                if (code.equals(child.big_unit_code)
                                        || code.equals(child.middle_unit_code)
                                        || code.equals(child.small_unit_code)) {
                                    a++;
                                    child_id = child.id;
                                    child_attr = child.attr;
                                    initChildCode(child, item.unit);
                                }
                            }
                            // When every child matched (a equals the child count), the first child
                            // is used instead. For example, with 3 children: only the 2nd matches,
                            // so a=1 and the 2nd is kept; all 3 match, so a=3 and the 1st is used.
                            if (a == more.size()) {
                                MoreTasteBean child = more.get(0);
                                child_id = child.id;
                                child_attr = child.attr;
                                initChildCode(child, item.unit);
                            }
                        }
                    }

                    boolean isSame = false;
                    if (list != null && list.size() > 0) {
                        // A cart entry counts as the same item only if its id matches and, when a
                        // child was chosen, its goods_child_id matches too; then the cart's own
                        // object replaces the hit.
                        for (Goods cartGoods : list) {
                            if (cartGoods.id.equals(item.id)) {
                                if (child_id != null) {
                                    if (child_id.equals(cartGoods.goods_child_id)) {
                                        isSame = true;
                                        item = cartGoods;
                                        break;
                                    }
                                } else {
                                    isSame = true;
                                    item = cartGoods;
                                    break;
                                }
                            }
                        }
                    }

                    // Only a new hit gets the chosen child's id and attr; a cart copy keeps the
                    // values it already has.
                    if (child_id != null && !isSame) {
                        item.goods_child_attr = child_attr;
                        item.goods_child_id = child_id;
                    }
                    goodsList.add(item);
                    // Only the first hit opens the dialog; later hits are just added to the list.
                    if (!isScan) {
                        getV().showGoodsDialog(item);
                        isScan = true;
                    }
                }

                if (!isScan) {
                    getV().showMsg("暂无该商品信息");
                }
                // The view gets every hit, not only the one shown in the dialog.
                getV().setGoodsList(goodsList);
            } else {
                getV().setGoodsList(null);
                getV().showMsg("暂无该商品信息");
            }
        } catch (Exception e) {
            getV().showMsg("暂无该商品信息");
        }
    }

    /**
     * Prepares a goods list in place and returns the ids it kept, joined by commas without a
     * trailing comma, for the price lookup. Kept items with independent children get their first
     * child as the chosen variant. Items already in list (the cart) are swapped for the cart's
     * objects. In the all-brands case, goodsBrand.num counts those swaps when a "0" brand is
     * given.
     */
    public final String initGoods(List<Goods> goods, List<Goods> list, GoodsBrand goodsBrand, boolean isShowCar, String all_had_ids) {
        StringBuilder ids = new StringBuilder();

        // Brand "0", or no brand id, is the all-brands list. Only here are closed goods (is_close
        // other than "0") dropped, and only here is sml_code filled.
        if (goodsBrand == null || goodsBrand.brand_id == null || goodsBrand.brand_id.equals("0")) {
            // Cart mode keeps an item only if its id is in all_had_ids and its is_close is exactly
            // "0". A null is_close is dropped here but kept in the branch below.
            if (isShowCar) {
                if (goods != null && goods.size() > 0) {
                    List<Goods> newG = new ArrayList<>();
                    // For example, "3,7,12" splits into "3", "7" and "12"; a null id string is
                    // treated as empty.
                    String[] a = (all_had_ids == null ? "" : all_had_ids).split(",");
                    Iterator<Goods> iterator = goods.iterator();
                    while (iterator.hasNext()) {
                        Goods item = iterator.next();
                        boolean isIn = false;
                        for (String scar_id : a) {
                            if (item.id.equals(scar_id)) {
                                isIn = true;
                            }
                        }
                        if (isIn) {
                            if (item.is_close != null && item.is_close.equals("0")) {
                                if (item.is_child_Indep.equals("1")) {
                                    ArrayList<MoreTasteBean> more = item.child;
                                    if (more != null && more.size() > 0) {
                                        MoreTasteBean child = item.child.get(0);
                                        item.goods_child_id = child.id;
                                        item.goods_child_attr = child.attr;
                                        initChildCode(child, item.unit);
                                    }
                                }
                                // The id is recorded before the cart swap, and both objects share
                                // the same id, so ids stays correct.
                                item.goods_remark = "";
                                ids.append(item.id).append(",");

                                // The last cart entry with this id wins. Because item is
                                // reassigned here, the sml_code below is written on the cart copy.
                                if (list != null && list.size() > 0) {
                                    for (Goods cartGoods : list) {
                                        if (cartGoods.id.equals(item.id)) {
                                            item = cartGoods;
                                        }
                                    }
                                }
                                // sml_code takes the code of the unit_type 1 unit, the type that
                                // initChildCode fills from small_unit_code. If there are several,
                                // the last one wins.
                                ArrayList<UnitBean> units = item.unit;
                                if (units != null && units.size() > 0) {
                                    for (UnitBean unit : units) {
                                        if (unit.unit_type == 1) {
                                            item.sml_code = unit.unit_code;
                                        }
                                    }
                                }

                                newG.add(item);
                                continue;
                            }
                        }
                        iterator.remove();
                    }
                    // The list is rebuilt in place from newG, so the caller's list object ends up
                    // holding only the kept items, cart copies included, in their original order.
                    goods.clear();
                    goods.addAll(newG);
                }
            } else {
                if (goods != null && goods.size() > 0) {
                    for (int i = 0; i < goods.size(); i++) {
                        Goods item = goods.get(i);
                        // Null items and closed items are removed by index. After a removal the
                        // next item shifts into i, so i-- makes the loop look at it again. For
                        // example, with 3 items, a removal at i=0 leaves 2 and the loop goes on at
                        // index 0. A removal of the last item (i=2) leaves i equal to the new
                        // size, and the loop breaks.
                        if (item == null || (item.is_close != null && !item.is_close.equals("0"))) {
                            goods.remove(i);
                            if (i == goods.size()) {
                                break;
                            }
                            i--;
                            continue;
                        }
                        if (item.is_child_Indep.equals("1")) {
                            ArrayList<MoreTasteBean> more = item.child;
                            if (more != null && more.size() > 0) {
                                MoreTasteBean child = item.child.get(0);
                                item.goods_child_id = child.id;
                                item.goods_child_attr = child.attr;
                                initChildCode(child, item.unit);
                            }
                        }
                        item.goods_remark = "";
                        ids.append(item.id).append(",");

                        ArrayList<UnitBean> units = item.unit;
                        if (units != null && units.size() > 0) {
                            for (UnitBean unit : units) {
                                if (unit.unit_type == 1) {
                                    item.sml_code = unit.unit_code;
                                }
                            }
                        }

                        // The cart copy is put at the same index. Here sml_code was set on the
                        // original before the swap, so the cart copy's sml_code is not touched.
                        if (list != null && list.size() > 0) {
                            for (Goods cartGoods : list) {
                                if (cartGoods.id.equals(item.id)) {
                                    if (goodsBrand != null && "0".equals(goodsBrand.brand_id)) {
                                        goodsBrand.num++;
                                    }
                                    goods.set(i, cartGoods);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // For a concrete brand there is no closed-goods filter, no remark reset and no
            // sml_code, only the child choice and the cart swap.
            if (goods != null && goods.size() > 0) {
                for (int i = 0; i < goods.size(); i++) {
                    Goods item = goods.get(i);
                    if (item.is_child_Indep.equals("1")) {
                        ArrayList<MoreTasteBean> more = item.child;
                        if (more != null && more.size() > 0) {
                            MoreTasteBean child = item.child.get(0);
                            item.goods_child_id = child.id;
                            item.goods_child_attr = child.attr;
                            initChildCode(child, item.unit);
                        }
                    }
                    ids.append(item.id).append(",");
                    if (list != null && list.size() > 0) {
                        for (Goods cartGoods : list) {
                            if (cartGoods.id.equals(item.id)) {
                                if (goodsBrand.brand_id.equals("0")) {
                                    goodsBrand.num++;
                                }
                                goods.set(i, cartGoods);
                            }
                        }
                    }
                }
            }
        }

        // Drops the trailing comma: for example, "3,7," becomes "3,7". With no items kept the
        // result is "".
        return ids.length() > 0 ? ids.deleteCharAt(ids.length() - 1).toString() : "";
    }

    /**
     * Writes a child's barcodes onto the shared unit list: small onto unit_type 1, middle onto 2,
     * big onto 3. A blank child code leaves the unit's current code in place. Other unit types and
     * a null list are left untouched. Because the units are changed in place, the item's unit
     * codes belong to that child afterwards.
     */
    public static void initChildCode(MoreTasteBean oftenGoodsChildBean, ArrayList<UnitBean> units) {
        if (units != null) {
            for (UnitBean unit : units) {
                switch (unit.unit_type) {
                    case 1:
                        if (!TextUtils.isEmpty(oftenGoodsChildBean.small_unit_code)) {
                            unit.unit_code = oftenGoodsChildBean.small_unit_code;
                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(oftenGoodsChildBean.middle_unit_code)) {
                            unit.unit_code = oftenGoodsChildBean.middle_unit_code;
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(oftenGoodsChildBean.big_unit_code)) {
                            unit.unit_code = oftenGoodsChildBean.big_unit_code;
                        }
                        break;
                }
            }
        }
    }

    /**
     * Reads cart rows of bill type 6 or 7 for this shop, bill and order type, converts each one to
     * Goods and puts them into goodslist after clearing it. The caller sees them only when it
     * passes a non-null list.
     */
    public void getHadGoods(List<Goods> goodslist, int customerId, String billId, int orderType) {
        List<CarGoods> data = DaoManager.getInstance()
                .getDaoSession().getCarGoodsDao().queryBuilder().
                        whereOr(CarGoodsDao.Properties.Billtype.eq(6), CarGoodsDao.Properties.Billtype.eq(7)).
                        where(CarGoodsDao.Properties.ShopId.eq(customerId), CarGoodsDao.Properties.BillId.eq(billId),
                                CarGoodsDao.Properties.Order_type.eq(orderType)).list();

        if (goodslist == null) {
            goodslist = new ArrayList<>();
        } else {
            goodslist.clear();
        }

        if (data != null && data.size() > 0) {
            for (CarGoods carGoods : data) {
                goodslist.add(GoodUnitUtil.CarGoodsToGoods(carGoods));
            }
        }
    }

    /**
     * Every path ends in setGoodsList(goods, ids), so the view always gets the list; only a
     * successful 200 reply adds price text to it first. An empty ids string skips the request.
     */
    public void getGoodsLastPrice(String stockId, int customerId, String ids, List<Goods> goods) {
        if (!TextUtils.isEmpty(ids)) {
            NetWork.getGoodsLastPrice(customerId, ids, 0, stockId, new ApiSubscriber<NetResult<ArrayList<GoodsLastPrice>>>() {
                @Override
                public void onFail(NetError error) {
                    getV().showMsg(error != null ? error.getMessage() : "获取失败");
                    getV().setGoodsList(goods, ids);
                }

                @Override
                public void onNext(NetResult<ArrayList<GoodsLastPrice>> data) {
                    if (data.code == 200) {
                        // This calls the price overload of initGoods, which fills text fields on
                        // the same list objects.
                        initGoods(goods, data.data);
                        getV().setGoodsList(goods, ids);
                    } else {
                        getV().setGoodsList(goods, ids);
                    }
                }
            }, getV().bindToLifecycle());
        } else {
            getV().setGoodsList(goods, ids);
        }
    }

    /**
     * Matches each price to the goods with the same id. The quantity and price text are set only
     * when unit_name is non-empty, but depot stock text is set on every match. For example,
     * last_quantity "5", last_goods_price "12.5" and unit_name "box" give left_num "5box" and
     * "12.5/box".
     */
    public final void initGoods(List<Goods> goodsList, ArrayList<GoodsLastPrice> data) {
        if (data != null && data.size() > 0) {
            for (GoodsLastPrice price : data) {
                for (Goods goods : goodsList) {
                    if (price.goods_id.equals(goods.id)) {
                        if (!TextUtils.isEmpty(price.unit_name)) {
                            goods.left_num = price.last_quantity + price.unit_name;
                            goods.goods_left_min_num_text = price.last_goods_price + "/" + price.unit_name;
                        }
                        goods.glist_depot_text = price.depot_stock_text;
                    }
                }
            }
        }
    }

    /**
     * Brand "0" shows brandList unchanged, with no request. Otherwise a request is made only when
     * brandList is non-empty, and a non-200 reply changes nothing. When hasAll is set,
     * getStockBrand then narrows the shown list further to stocked brands.
     */
    public void getBrandClass(String brand_id, List<GoodsBrand> brandList, List<String> brand_ids, boolean hasAll) {
        if (brand_id.equals("0")) {
            getV().setBrands(brandList, true);
            if (hasAll) {
                getStockBrand(brand_ids, brandList);
            }
            return;
        }
        if (brandList != null && brandList.size() > 0) {
            NetWork.getBrandOfClass(brand_id, new ApiSubscriber<NetResult<BrandClass<GoodsBrand>>>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onNext(NetResult<BrandClass<GoodsBrand>> data) {
                    if (data.code == 200) {
                        ArrayList<GoodsBrand> brands = new ArrayList<>();
                        if (data.data != null && data.data.data != null && data.data.data.size() > 0) {
                            ArrayList<GoodsBrand> classBrands = data.data.data;

                            // Filtering works on a new list of copy() results, so removals do not
                            // shrink brandList. The "0" entry is always kept. Other brands stay only
                            // if GoodsBrand.equals finds them in the response, and their sub1
                            // trees are pruned the same way.
                            copyBrands(brands, brandList);
                            Iterator<GoodsBrand> iterator = brands.iterator();
                            while (iterator.hasNext()) {
                                GoodsBrand goodsBrand = iterator.next();
                                // The "0" all-brands entry is never removed, and kept brands have
                                // their sub1 trees pruned by the same equals check.
                                if (!goodsBrand.brand_id.equals("0")) {
                                    if (!classBrands.contains(goodsBrand)) {
                                        iterator.remove();
                                    } else {
                                        initGoodsBrandClass(goodsBrand, classBrands);
                                    }
                                }
                            }
                            getV().setBrands(brands, true);
                            if (hasAll) {
                                getStockBrand(brand_ids, brands);
                            }

                        } else {
                            // An empty class reply leaves brands empty, so even the "0" entry is
                            // not shown.
                            getV().setBrands(brands, true);
                            if (hasAll) {
                                getStockBrand(brand_ids, brands);
                            }
                        }
                    }
                }
            }, getV().bindToLifecycle());

        }
    }

    /**
     * Keeps the "0" entry and the top-level brands whose brand_id is in brandIds; sub trees are
     * not filtered. An empty id list sends null to the view, and an empty brand list sends
     * nothing.
     */
    public void getStockBrand(List<String> brandIds, List<GoodsBrand> brands) {
        if (brandIds == null || brandIds.size() == 0) {
            getV().setBrands(null, false);
            return;
        }

        if (brands != null && brands.size() > 0) {
            ArrayList<GoodsBrand> goodsBrands = new ArrayList<>();
            copyBrands(goodsBrands, brands);

            Iterator<GoodsBrand> iterator = goodsBrands.iterator();
            while (iterator.hasNext()) {
                GoodsBrand next = iterator.next();
                if (!next.brand_id.equals("0") && !brandIds.contains(next.brand_id)) {
                    iterator.remove();
                }
            }
            getV().setBrands(goodsBrands, false);
        }
    }

    /**
     * Appends each brand's copy() result, so the caller can filter the new list without removing
     * anything from brands.
     */
    public final void copyBrands(ArrayList<GoodsBrand> copies, List<GoodsBrand> brands) {
        for (GoodsBrand goodsBrand : brands) {
            copies.add(goodsBrand.copy());
        }
    }

    /**
     * Walks down sub1 and removes any node not in classlist, recursing into each one that is kept.
     * Every sub1 node is cast to GoodsBrand, and the brand's own sub1 list is changed in place.
     */
    public final void initGoodsBrandClass(GoodsBrand goodsBrand, ArrayList<GoodsBrand> classlist) {

        ArrayList<BaseNode> newData = goodsBrand.sub1;
        if (newData != null && newData.size() > 0) {
            Iterator<BaseNode> iterator = newData.iterator();
            while (iterator.hasNext()) {
                GoodsBrand next = (GoodsBrand) iterator.next();
                if (!classlist.contains(next)) {
                    iterator.remove();
                } else {
                    initGoodsBrandClass(next, classlist);
                }
            }
        }
    }

    /**
     * On success the brand tree is numbered by initBrands before it is shown; a failed reply shows
     * a toast with the server message.
     */
    public void getGoodsBrands(int page, int rows) {
        NetWork.brandSetList(page, rows, null, new ApiSubscriber<NetResult<BrandBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BrandBean> data) {
                if (data.isSuccess()) {
                    if (data.data != null) {
                        ArrayList<GoodsBrand> list = data.data.rows;
                        initBrands(list, 0, null);
                        getV().setBrands(list);
                    }
                } else {
                    ToastUtils.showToast(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Sets brand_id, parent and level on each brand, and sets ids to the brand's own id followed
     * by all its descendants' ids. For example, A(1) with children B(2) and D(4), where B has
     * child C(3), gives B.ids "2,3", D.ids "4" and A.ids "1,2,3,4". Only level 0 resets ids for
     * each brand, so a top-level call returns just the last top-level brand's chain, with a
     * trailing comma.
     */
    public String initBrands(ArrayList<GoodsBrand> dataBeans, int level, GoodsBrand parent) {
        if (dataBeans == null) return "";
        StringBuilder ids = new StringBuilder();
        for (GoodsBrand dataBean : dataBeans) {
            dataBean.brand_id = dataBean.id;

            StringBuilder ownIds = new StringBuilder();
            if (level == 0) {
                ids = new StringBuilder();
            }

            ids.append(dataBean.brand_id).append(",");
            ownIds.append(dataBean.brand_id).append(",");
            dataBean.parent = parent;
            dataBean.level = level;
            dataBean.setSub();
            ArrayList<GoodsBrand> mChilds = dataBean.sub;
            if (mChilds != null && mChilds.size() > 0) {
                String childIds = initBrands(dataBean.sub, level + 1, dataBean);
                ids.append(childIds);
                ownIds.append(childIds);
            }
            // ownIds always holds at least the brand's own id and a comma, so cutting the last
            // character leaves the ids without a trailing comma.
            dataBean.ids = ownIds.substring(0, ownIds.length() - 1);
            // Runs after the brand's subtree is done, so children are reported before their
            // parent.
            getV().initBrandNum(dataBean);
        }
        return ids.toString();
    }

    /**
     * The loading dialog is not closed here on success; only a failed reply closes it and shows
     * the message, and a network failure goes to getLimitFail.
     */
    public void getSchemeLimit(int id) {
        getV().showLoadingDialog();
        NetWork.getSchemeLimit(id, new ApiSubscriber<NetResult<SchemeBean>>() {
            @Override
            public void onFail(NetError e) {
                getV().getLimitFail(e);
            }

            @Override
            public void onNext(NetResult<SchemeBean> data) {
                if (data.isSuccess()) {
                    getV().setSchemeLimit(data.data);
                } else {
                    getV().dismissLoadingDialog();
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Follows the same dialog rules as getSchemeLimit: success passes the list on and leaves
     * closing the dialog to the view.
     */
    public void getUnSaleGoods(int cid) {
        getV().showLoadingDialog();
        NetWork.getUnBackGoodsList(cid, new ApiSubscriber<NetResult<List<UnSaleGoods>>>() {
            @Override
            public void onFail(NetError e) {
                getV().getLimitFail(e);
            }

            @Override
            public void onNext(NetResult<List<UnSaleGoods>> data) {
                if (data.isSuccess()) {
                    getV().setUnSaleGoods(data.data);
                } else {
                    getV().dismissLoadingDialog();
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

}
