/*
 * Loads and prepares goods for a gift-sale screen and sends the results to the SaleGiftFragment
 * view through getV(). Goods come either from a network call or from a local greenDAO query. Both
 * paths go through initGoods, which picks a default spec for multi-spec goods and swaps in goods
 * already in the bill. For bill type 7, initGoods also chains a last-price request before the list
 * is shown. Barcode scanning matches local goods by their own codes and their spec codes. The
 * stock and brand methods build an id string and brand list for a stock, then trim a copied brand
 * tree down to the brands of that stock or class.
 */
package com.bradelor.sale.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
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
import com.bradelor.sale.bean.StockGoods;
import com.bradelor.sale.fragment.SaleGiftFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * The presenter has no fields of its own, so each call works only on its arguments and on the view
 * returned by getV().
 */
public class SaleGiftPresent extends XPresent<SaleGiftFragment> {
    /**
     * year false loads one page over the network; year true searches the local database and
     * returns every match at once. page is handed back unchanged to setGoodsList, and page 1 also
     * opens the loading dialog.
     */
    public void getGoodsList(final int billtype, boolean year, final int page, final int shopId,
                             final String stockId, String brandId, String classId, String keyword, final List<Goods> goods,
                             final boolean showhas, final String ids,String unSaleIds) {
        //如果是第一页加载dialog
        if (page == 1) {
            getV().showLoadingDialog();
        }

        // With showhas, only the goods listed in ids may appear, so an empty ids can match
        // nothing; the view gets null straight away and no request or query runs.
        if (showhas && TextUtils.isEmpty(ids)) {
            getV().setGoodsList(null, page);
            return;
        }


        if (!year) {//网路请求商品列表
            // The subscription is bound to the fragment lifecycle through bindToLifecycle, so
            // callbacks are tied to the fragment's life.
            NetWork.getGiftBrandGoods(billtype , shopId, keyword, stockId, page, showhas, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
                @Override
                public void onFail(NetError error) {
                    getV().setGoodsList(null, page);
                }

                @Override
                public void onNext(NetResult<ArrayList<Goods>> result) {
                    if (result.code == 200) {

                        List<Goods> list = result.data;
                        // The showhas overload drops every goods whose id is not in ids and also
                        // applies unSaleIds; the other overload only drops unSaleIds. Both change
                        // list in place, so the list shown below is the filtered one.
                        if (showhas) {
                            initGoods(list, goods,ids, page,billtype,shopId ,stockId,unSaleIds);
                        } else {
                            initGoods(list, goods, page,billtype,shopId ,stockId,unSaleIds);
                        }
                        //            类型7在查询上次提货价后再刷新列表
                        if (billtype != 7) {
                            // For bill type 7, initGoods delivers the list itself once the
                            // last-price call ends, so skipping it here avoids a second update.
                            getV().setGoodsList(list, page);
                        }

                    } else {
                        getV().setGoodsList(null, page);
                    }
                }
            }, getV().bindToLifecycle());


        } else {//离线搜索
            // The offline path ignores page and reports its whole result as page 0.
            searchLocal( brandId, classId, keyword, goods, showhas, ids, billtype,shopId,stockId, unSaleIds);
        }
    }

    /**
     * Builds a greenDAO query from either a keyword or a brand/class pair, adds the id filters as
     * raw SQL, then prepares the rows with initGoods.
     */
    public final void searchLocal(String brandId, String classId, String keyword, List<Goods> goods, boolean showhas, String ids, int billtype,int shopId,String stockId,String unSaleIds) {
        GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        // Clearing the session's identity scope makes the query return fresh entities, not cached
        // instances that initGoods changed on an earlier call (spec id, attr, remark).
        goodsDao.detachAll();
        QueryBuilder<Goods> goodsQueryBuilder = goodsDao.queryBuilder();

        if (!TextUtils.isEmpty(keyword)) {//商品搜索

            // name_like wraps the keyword in SQL wildcards. code_like matches child text where a
            // key ending in _unit_code has a value containing the keyword; keyword 690 matches a
            // value like "6901…".
            String name_like = "%" + keyword + "%";
            String code_like = "%_unit_code\":\"%" + keyword + "%";
            goodsQueryBuilder.whereOr(
                    GoodsDao.Properties.Goods_name.like(name_like),
                    GoodsDao.Properties.Goods_pinyin.like(name_like),
                    GoodsDao.Properties.Easy_code.like(name_like),
                    GoodsDao.Properties.Frist_code.like(name_like),
                    GoodsDao.Properties.Snd_code.like(name_like),
                    GoodsDao.Properties.Sml_code.like(name_like),
                    GoodsDao.Properties.Child.like(code_like));

        } else {//分类

            // Without a keyword the brand filter always applies. The class filter is added only
            // when StringUtils.toInt(classId) is above zero, so zero or an empty class means every
            // class of the brand.
            goodsQueryBuilder.where(GoodsDao.Properties.Brand_id.eq(brandId));
            if (StringUtils.toInt(classId) > 0) {
                goodsQueryBuilder.where(GoodsDao.Properties.Class_id.eq(classId));
            }
        }

        if (showhas) {
            // ids is a comma-separated list placed straight into an IN clause. getGoodsList only
            // reaches here with showhas when ids is non-empty.
            goodsQueryBuilder.where(new WhereCondition.StringCondition(" ( id in (" + ids + "))"));
        }

        //  过滤不能销售的商品
        if (!TextUtils.isEmpty(unSaleIds)) {
            goodsQueryBuilder.where(new WhereCondition.StringCondition(" ( id not in (" + unSaleIds + "))"));
        }
        // Keeps rows whose is_child__indep is '1', or '2' with a child column exactly two
        // characters long. Rows are ordered by sort, then pinyin, then newest id first.
        goodsQueryBuilder.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"))
                .orderRaw(" sort asc,goods_pinyin asc,id desc");

        final List<Goods> goodsList = goodsQueryBuilder.list();
        // unSaleIds is passed as null because the SQL above has already excluded those ids. page 0
        // matches the page this search reports.
        initGoods(goodsList, goods,0,billtype,shopId ,stockId,null);

//            类型7在查询上次提货价后再刷新列表
        if (billtype != 7) {
            getV().setGoodsList(goodsList, 0);
        }
    }

    /**
     * Looks up a scanned code in the local goods, resolves which spec it belongs to, and prefers
     * matching goods already in the bill (list). Every match goes to the scan list, and only the
     * first one opens the goods dialog.
     */
    public void getGoodsForBarcode(final String code, List<Goods> list) {
        try {

            // The quotes around the code make the spec match exact, so "123" does not match a
            // stored "1234". The main code columns use eq below for the same reason.
            String code_like = "%_unit_code\":\"" + code + "\"%";
            // Cached entities are dropped so spec fields set on earlier scans do not leak into
            // this lookup.
            DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();//清除缓存
            QueryBuilder<Goods> goodsQueryBuilder = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder();
            goodsQueryBuilder.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"))
                    .whereOr(GoodsDao.Properties.Frist_code.eq(code),
                            GoodsDao.Properties.Snd_code.eq(code),
                            GoodsDao.Properties.Sml_code.eq(code),
                            GoodsDao.Properties.Child.like(code_like));
            // When several goods share a code, the newest gId is handled first and so becomes the
            // one shown in the dialog.
            goodsQueryBuilder.orderDesc(GoodsDao.Properties.GId);

            List<Goods> goodsList = goodsQueryBuilder.list();
            if (goodsList != null && goodsList.size() > 0) {
                List<Goods> scanList = new ArrayList<>();
                boolean full_scan = false;
                for (Goods goods : goodsList) {

                    ArrayList<MoreTasteBean> child = goods.child;
                    String child_id = null;
                    String child_attr = null;
                    // Multi-spec resolution: a hit on a main code picks the first spec. Otherwise
                    // each spec with a matching unit code is counted, and the last match wins. If
                    // every spec matched, the first is used; for example, three specs sharing the
                    // code give count 3 == size 3, so child.get(0) is chosen. initChildCode copies
                    // the chosen spec's codes onto goods.unit.
                    if (goods.is_child_Indep.equals("1")
                            && child != null && child.size() > 0) {
                        //商品多规格
                        // 小码，中码，大码，
                        if (code.equals(goods.frist_code) || code.equals(goods.snd_code) || code.equals(goods.sml_code)) {
                            MoreTasteBean moreTasteBean = child.get(0);
                            child_id = moreTasteBean.id;
                            child_attr = moreTasteBean.attr;
                            initChildCode(moreTasteBean, goods.unit);
                        } else {
                            int count = 0;
                            for (MoreTasteBean childBean : child) {
                                //判断规格条码
                                if (code.equals(childBean.big_unit_code)
                                        || code.equals(childBean.middle_unit_code)
                                        || code.equals(childBean.small_unit_code)) {

                                    //是多规格的 找到符合的规格id
                                    count++;
                                    child_id = childBean.id;
                                    child_attr = childBean.attr;

                                    initChildCode(childBean, goods.unit);
                                }
                            }
                            //所有规格都匹配时取第一个规格
                            if (count == child.size()) {
                                child_id = child.get(0).id;
                                child_attr = child.get(0).attr;

                                initChildCode(child.get(0), goods.unit);
                            }
                        }
                    }
                    boolean flag = false;
                    if (list != null && list.size() > 0) {
                        for (Goods goodsBean : list) {
                            // A bill entry counts as the same item when the ids match and, if a
                            // spec was resolved, its goods_child_id matches too. That bill
                            // instance then replaces the fresh database row.
                            if (goodsBean.id.equals(goods.id)
                                    && (child_id == null || child_id.equals(goodsBean.goods_child_id))) {

                              //有相同id的商品
                                goods = goodsBean;
                                flag = true;
                                break;
                            }
                        }
                    }
                    //没有相同的商品
                    if (child_id != null && !flag) {
                        goods.goods_child_attr = child_attr;
                        goods.goods_child_id = child_id;
                    }
                    scanList.add(goods);
                    // The scan list is pushed after every addition and once more after the loop.
                    // full_scan makes sure showGoodsDialog fires only for the first goods.
                    getV().showBarGoods(scanList);

                    if (!full_scan) {
                        getV().showGoodsDialog(goods);
                        full_scan = true;
                    }
                }
                if (!full_scan)
                    getV().showMsg("暂无该商品信息");
                getV().showBarGoods(scanList);
            } else {
                getV().showMsg("暂无该商品信息");
            }
        } catch (Exception e) {
            // Any exception during the query or the matching is reported as the same not-found
            // message.
            getV().showMsg("暂无该商品信息");
        } finally {
            // The loading dialog is dismissed in every outcome, including the early not-found and
            // exception paths.
            getV().dismissLoadingDialog();
        }
    }

    /**
     * Filters out unSaleIds, gives multi-spec goods a default spec, clears remarks, collects ids,
     * and puts bill goods in place of fresh rows, all in goodsList itself. For bill type 7 it then
     * starts the last-price request, which ends in setGoodsList.
     */
    public final void initGoods(List<Goods> goodsList, List<Goods> goods, int page,int billType,int shopId ,String stockId,String unSaleIds) {

        if (goodsList != null && goodsList.size() > 0) {
            int size = goodsList.size();
            StringBuilder sb = new StringBuilder();
            List<String> list = null;
            if (!TextUtils.isEmpty(unSaleIds)){
                list = Arrays.asList(unSaleIds.split(","));
            }
            for (int i = 0; i < size; i++) {
                Goods goodsOne = goodsList.get(i);
                // After remove(i) the later items shift left. If i now equals the new size, the
                // removed item was the last one and the loop stops; otherwise i is stepped back so
                // the shifted item is checked. Example: size 3, removing index 1 gives size 2, i
                // goes back to 0 and then to 1, which holds the old index 2.
                if (list != null && list.contains(goodsOne.id)){
                    goodsList.remove(i);
                    size -= 1;
                    if (i == size)
                        break;
                    i -= 1;
                    continue;
                }


                String child_attr = goodsOne.goods_child_attr;
                // A spec already set, such as one chosen by a scan, is kept; only goods without an
                // attr get the first spec as default.
                if (TextUtils.isEmpty(child_attr)) {

                    if (goodsOne.is_child_Indep.equals("1")) {//多规格 是、否

                        //商品默认选取多规格的第一个
                        ArrayList<MoreTasteBean> child = goodsOne.child;
                        if (child != null && child.size() > 0) {
                            MoreTasteBean moreTasteBean = goodsOne.child.get(0);
                            goodsOne.goods_child_id = moreTasteBean.id;
                            goodsOne.goods_child_attr = moreTasteBean.attr;

                            initChildCode(moreTasteBean, goodsOne.unit);
                        }
                    }
                }

                // Ids are collected before the bill swap below. The swap matches on id, so the
                // collected ids stay valid.
                sb.append(goodsOne.id).append(",");
                goodsOne.goods_remark = "";

                if (goods!= null && goods.size() >0){
                    for (Goods goodsBean : goods) {
                        if (goodsBean.id.equals(goodsOne.id)){
                            // The bill instance takes the row's slot. If several bill entries
                            // share the id, the last one in goods wins, because the loop does not
                            // break.
                            goodsList.set(i, goodsBean);
                        }
                    }
                }
            }
            //查询上次提货价格
            if (billType == 7) {
                if (sb.length() > 0) {
                    // The trailing comma is removed before sending, so "12,15," becomes "12,15".
                    getGoodsLastPrice(stockId,shopId ,sb.deleteCharAt(sb.length() - 1).toString(), goodsList, page);
                } else {
                    getV().setGoodsList(goodsList, page);
                }
            }



        } else {
            // Callers skip setGoodsList for type 7, so an empty or null list must still be
            // delivered from here.
            if (billType == 7) {
                getV().setGoodsList(goodsList, page);
            }

        }
    }

    /**
     * Overwrites each unit's unit_code with the spec's code for its unit_type: 1 small, 2 middle,
     * 3 big. An empty spec code keeps the unit's original code, and other unit types are left
     * unchanged. The UnitBean objects are changed in place, so the goods that own them see the new
     * codes.
     */
    public static void initChildCode(MoreTasteBean childCode, ArrayList<UnitBean> units) {
        if (units == null) {
            return;
        }
        for (UnitBean unit : units) {
            switch (unit.unit_type) {
                case 1: {//小码

                    if (!TextUtils.isEmpty(childCode.small_unit_code))//默认原条码
                        unit.unit_code = childCode.small_unit_code;
                    break;
                }
                case 2: {//中单位

                    if (!TextUtils.isEmpty(childCode.middle_unit_code))
                        unit.unit_code = childCode.middle_unit_code;
                    break;
                }
                case 3: {//大单位
                    if (!TextUtils.isEmpty(childCode.big_unit_code))
                        unit.unit_code = childCode.big_unit_code;
                    break;
                }
            }
        }
    }

    //查询指定商品的上次提货价格
    public void getGoodsLastPrice(String stockId,final int shopId ,String goodsIds, final List<Goods> goods, final int page) {
        // The request always uses bill type 7. Every outcome (empty ids, failure, non-200 code,
        // success) ends in exactly one setGoodsList with the same list and page.
        if (!TextUtils.isEmpty(goodsIds)) {

            NetWork.getGoodsLastPrice(shopId ,goodsIds,7,stockId, new ApiSubscriber<NetResult<ArrayList<GoodsLastPrice>>>() {
                @Override
                public void onFail(NetError error) {
                    getV().setGoodsList(goods, page);
                }

                @Override
                public void onNext(NetResult<ArrayList<GoodsLastPrice>> result) {
                    if (result.code == 200) {

                        ArrayList<GoodsLastPrice> goodsLastPrices = result.data;
                        initGoods(goods, goodsLastPrices);
                        getV().setGoodsList(goods, page);
                    } else {
                        getV().setGoodsList(goods, page);
                    }
                }
            }, getV().bindToLifecycle());
        } else {
            getV().setGoodsList(goods, page);
        }
    }

    /**
     * For each last-price record, goods with the same id get left_num set to quantity plus unit
     * name (5 and "box" give "5box") and goods_left_min_num_text set to price/unit ("12.5/box").
     * Both are set only when a unit name is present, while glist_depot_text is always set.
     */
    public final void initGoods(List<Goods> goodsList, ArrayList<GoodsLastPrice> goodsLastPrices) {
        if (goodsLastPrices != null && goodsLastPrices.size() > 0) {
            for (GoodsLastPrice goodsLastPrice : goodsLastPrices) {

                for (Goods goodsBean : goodsList) {
                    if (goodsLastPrice.goods_id.equals(goodsBean.id)) {
                        if (!TextUtils.isEmpty(goodsLastPrice.unit_name)) {

                            goodsBean.left_num = goodsLastPrice.last_quantity + goodsLastPrice.unit_name;
                            goodsBean.goods_left_min_num_text = goodsLastPrice.last_goods_price + "/" + goodsLastPrice.unit_name;


                        }
                        goodsBean.glist_depot_text =  goodsLastPrice.depot_stock_text;
                    }
                }
            }
        }
    }

    //    过滤商品 根据 ids
    public final void initGoods(List<Goods> goodsList, List<Goods> goods, String ids, int page, int billType, int shopId ,String stockId,String unSaleIds) {
        // A null ids is treated as empty, which splits into one empty entry and so keeps no goods.
        // Spec defaulting runs before the id checks, so it also touches goods that are then
        // dropped.
        if (goodsList != null && goodsList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            ids = ids != null ? ids : "";
            String[] split = ids.split(",");

            List<String> list = null;
            if (!TextUtils.isEmpty(unSaleIds)){
                list = Arrays.asList(unSaleIds.split(","));
            }

            List<Goods> hadGoods = new ArrayList<>();
            for (int i = 0; i < goodsList.size(); i++) {
                Goods goodsBean = goodsList.get(i);
                String child_attr = goodsBean.goods_child_attr;
                if (TextUtils.isEmpty(child_attr)) {

                    if (goodsBean.is_child_Indep.equals("1")) {//多规格 是、否
                        //商品默认选取多规格的第一个
                        ArrayList<MoreTasteBean> child = goodsBean.child;
                        if (child != null && child.size() > 0) {
                            MoreTasteBean moreTasteBean = goodsBean.child.get(0);
                            goodsBean.goods_child_id = moreTasteBean.id;
                            goodsBean.goods_child_attr = moreTasteBean.attr;

                            initChildCode(moreTasteBean, goodsBean.unit);
                        }
                    }
                }
                boolean flag = false;
                for (String id : split) {
                    if (goodsBean.id.equals(id)) {
                        flag = true;
                    }
                }

                if (!flag) {
                    // remove(i--) steps back so the next loop pass reads the item that shifted
                    // into slot i.
                    goodsList.remove(i--);
                    continue;
                }

                if (list != null && list.contains(goodsBean.id)){
                    goodsList.remove(i--);
                    continue;
                }

                sb.append(goodsBean.id).append(",");
                goodsBean.goods_remark = "";

                if (goods!= null && goods.size() >0){
                    for (Goods goodsBeanOne : goods) {
                        if (goodsBeanOne.id.equals(goodsBean.id)){
                            // goodsBean is swapped for the bill instance only in hadGoods; the
                            // last bill entry with the same id wins.
                            goodsBean = goodsBeanOne;
                        }
                    }
                }
                hadGoods.add(goodsBean);
            }

            // The caller's list is emptied and refilled, so references held by getGoodsList and
            // getGoodsLastPrice see the filtered result.
            goodsList.clear();
            goodsList.addAll(hadGoods);

            //查询上次提货价格
            if (billType == 7) {
                if (sb.length() > 0) {
                    getGoodsLastPrice(stockId,shopId ,sb.deleteCharAt(sb.length() - 1).toString(), goodsList, page);
                } else {
                    getV().setGoodsList(goodsList, page);
                }
            }


        } else {
            if (billType == 7) {
                getV().setGoodsList(goodsList, page);
            }
        }
    }

    //    获取该单据中的商品
    public void getHadGoods(List<Goods> results, int bill_type, int myId, String orderId, int order_type) {

        // Selects the saved bill lines that match all four of bill type, shop, bill id and order
        // type, and converts each one with GoodUnitUtil.CarGoodsToGoods.
        List<CarGoods> list = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder()
                .where(CarGoodsDao.Properties.Billtype.eq(bill_type),
                        CarGoodsDao.Properties.ShopId.eq(myId),
                        CarGoodsDao.Properties.BillId.eq(orderId),
                        CarGoodsDao.Properties.Order_type.eq(order_type))
                .list();

        if (results == null) {
            results = new ArrayList<>();
        } else {
            // A non-null results list is cleared first, so repeated calls do not add duplicates.
            results.clear();
        }
        if (list != null && list.size() > 0) {
            for (CarGoods carGoods : list) {
                results.add(GoodUnitUtil.CarGoodsToGoods(carGoods));
            }
        }

    }

    //获取该仓库商品的id
    public void getHasStockGoods(final int stockId) {

        // On code 200 the id string and brand list go to setHasStockIds; a non-200 code leaves the
        // view unchanged.
        NetWork.getHasStockGoods(stockId, new ApiSubscriber<NetResult<ArrayList<StockGoods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().showMsg("获取仓库商品失败");
            }

            @Override
            public void onNext(NetResult<ArrayList<StockGoods>> result) {
                if (result.code == 200) {
                    ArrayList<StockGoods> list = result.data;
                    Object[] hasStockIds = initHasStockGoodsId(list);
                    getV().setHasStockIds(hasStockIds);

                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns a two-item array: the comma-joined goods ids (goods 3 and 8 give "3,8") and a brand
     * id list. brand_id is kept only when it is a List, and a later list replaces an earlier one.
     * Null input gives an empty string and null.
     */
    public final Object[] initHasStockGoodsId(ArrayList<StockGoods> goods) {

        StringBuilder sb = new StringBuilder();
        List<String> brandList = null;
        if (goods != null) {
            for (StockGoods good : goods) {
                sb.append(good.goods_id).append(",");

                if (good.brand_id instanceof List) {
                    brandList = (List<String>) good.brand_id;
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        return new Object[]{sb.toString(), brandList};
    }

    //获取该仓库下的品牌
    public void getStockBrand(List<String> brandList, List<GoodsBrand> brands) {

        //该仓库没有商品
        if (brandList == null || brandList.size() == 0) {

            // An empty or null brand list means the stock has no goods, so the view gets null
            // brands.
            getV().setBrands(null, false);
            return;
        }
        //全量品牌
        if (brands != null && brands.size() > 0) {

            ArrayList<GoodsBrand> goodsBrands = new ArrayList<>();

            // Working on copies leaves the caller's full brand list unchanged by the removals
            // below.
            copyBrands(goodsBrands, brands);


            // 所有商品品牌根据商品的品牌删减
            Iterator<GoodsBrand> iterator = goodsBrands.iterator();
            while (iterator.hasNext()) {
                GoodsBrand goodsBrand = iterator.next();
                // The entry with brand_id "0" is always kept. Every other brand must appear in the
                // stock's brand list.
                if (!goodsBrand.brand_id.equals("0") && !brandList.contains(goodsBrand.brand_id))
                    iterator.remove();
            }
            getV().setBrands(goodsBrands, false);
        }
    }

    //品牌
    public void getBrandClass(String brandId, List<GoodsBrand> goodsBrands, List<String> brandIdList, boolean isSale) {

        // For brand "0", the full list is shown with the flag true. In sale mode getStockBrand
        // then sends the stock-trimmed list with the flag false. Any other brand needs a network
        // request, and that request is skipped when there is no full list to trim.
        if (brandId.equals("0")) {
            getV().setBrands(goodsBrands, true);

            if (isSale) {
                getStockBrand(brandIdList, goodsBrands);
            }
        } else {
            if (goodsBrands != null && goodsBrands.size() > 0) {

                NetWork.getBrandOfClass(brandId, new ApiSubscriber<NetResult<BrandClass<GoodsBrand>>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<BrandClass<GoodsBrand>> result) {
                        if (result.code == 200) {
                            ArrayList<GoodsBrand> results = new ArrayList<>();
                            if (result.data != null && result.data.data != null && result.data.data.size() > 0) {
                                ArrayList<GoodsBrand> list = result.data.data;

                                //全量品牌
                                copyBrands(results, goodsBrands);
                                // 所有商品品牌根据分类下的品牌删减
                                Iterator<GoodsBrand> iterator = results.iterator();
                                while (iterator.hasNext()) {
                                    GoodsBrand goodsBrand = iterator.next();
                                    if (!goodsBrand.brand_id.equals("0")) {
                                        // Membership uses GoodsBrand equality through
                                        // List.contains. Each kept brand then has its sub-levels
                                        // trimmed against the same class list.
                                        if (!list.contains(goodsBrand)) {
                                            iterator.remove();
                                            continue;
                                        }
                                        initGoodsBrandClass(goodsBrand, list);
                                    }
                                }
                                getV().setBrands(results, true);

                                if (isSale) {
                                    getStockBrand(brandIdList, results);
                                }
                            } else {
                                // When the class has no brands, an empty list is sent, and in sale
                                // mode the stock step runs on that empty list. A non-200 code
                                // updates nothing.
                                getV().setBrands(results, true);
                                if (isSale) {
                                    getStockBrand(brandIdList, results);
                                }
                            }
                        }
                    }
                }, getV().bindToLifecycle());
            }
        }
    }

    public final void copyBrands(ArrayList<GoodsBrand> brands, List<GoodsBrand> goodsBrands) {
        for (GoodsBrand goodsBrand : goodsBrands) {
            // Each brand is added as its own copy() into the target list, which is appended to and
            // not cleared first.
            brands.add(goodsBrand.copy());
        }
    }

    //商品品牌的分类
    public final void initGoodsBrandClass(GoodsBrand brand, ArrayList<GoodsBrand> classBrands) {
        // Works recursively: each sub1 node is cast to GoodsBrand and removed when it is not in
        // classBrands, and each kept node has its own sub1 trimmed the same way.
        ArrayList<BaseNode> sub1 = brand.sub1;
        if (sub1 != null && sub1.size() > 0) {
            //所有商品品牌分类根据分类下的品牌删减
            Iterator<BaseNode> iterator = brand.sub1.iterator();
            while (iterator.hasNext()) {
                GoodsBrand brand_c = (GoodsBrand) iterator.next();
                if (!classBrands.contains(brand_c)) {
                    iterator.remove();
                    continue;
                }
                initGoodsBrandClass(brand_c, classBrands);
            }
        }
    }

}
