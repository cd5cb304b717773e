/*
 * Loads goods for a catalogue screen from the local greenDAO database and filters brand trees
 * against the server, handing each result to the attached CatalogueActivity. getGoodsList builds a
 * query from either a keyword or brand and class filters, and initGoods preselects the first child
 * of each independent item before the list is handed over. getGoodsForBarcode looks up one item by
 * barcode and, for items with children, decides which child the code points to. getBrandClass asks
 * the server which brands belong to a class, then prunes a copied brand tree with copyBrands and
 * initGoodsBrandClass.
 */
package com.bradelor.goods.present;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.goods.activity.CatalogueActivity;
import com.bradelor.goods.bean.BrandClass;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsBrand;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CataloguePresent extends GoodsPresent {

    /**
     * 条件筛选商品
     */
    public void getGoodsList(final GoodsBrand brand, String goodsClassId, String keyword) {
        GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
        // detachAll clears the DAO's identity scope. The query then returns freshly loaded
        // entities rather than instances kept from earlier loads, whose fields initGoods may have
        // changed.
        goodsDao.detachAll();
        QueryBuilder queryBuilder = goodsDao.queryBuilder();
        if (!TextUtils.isEmpty(keyword)) {
            String titleWord = "%" + keyword + "%";
            // Matches the keyword anywhere after a _unit_code":" marker in the child column text.
            // For example, keyword 690 gives the pattern %_unit_code":"%690%.
            String codeWord = "%_unit_code\":\"%" + keyword + "%";
            // A keyword search ignores brand and class, and a match in any one of the seven
            // columns is enough.
            queryBuilder.whereOr(
                    GoodsDao.Properties.Goods_name.like(titleWord),//根据标题
                    GoodsDao.Properties.Goods_pinyin.like(titleWord),//根据标题拼音
                    GoodsDao.Properties.Easy_code.like(titleWord),//根据速记码
                    GoodsDao.Properties.Frist_code.like(titleWord),//根据大条码
                    GoodsDao.Properties.Snd_code.like(titleWord),//根据中条码
                    GoodsDao.Properties.Sml_code.like(titleWord),//根据小条码
                    GoodsDao.Properties.Child.like(codeWord)//根据口味或条码
            );
        } else {
            if (brand != null) {
                // With ids empty, only the brand itself matches. Otherwise the raw condition also
                // accepts the listed ids: brand_id 5 with ids 7,8 gives (brand_id = 5 or brand_id
                // in (7,8)).
                if (TextUtils.isEmpty(brand.ids)) {
                    queryBuilder.where(GoodsDao.Properties.Brand_id.eq(brand.brand_id));
                } else {
                    queryBuilder.where(new WhereCondition.StringCondition(
                            " (brand_id = " + brand.brand_id + " or brand_id in (" + brand.ids + "))"));
                }
            }
            // The class filter is added only when the class id converts to a positive number.
            if (StringUtils.toInt(goodsClassId) > 0) {
                queryBuilder.where(GoodsDao.Properties.Class_id.eq(goodsClassId));
            }
        }

        // Applied in every case, and the barcode lookup uses the same condition. It keeps rows
        // whose is_child__indep is '1', or is '2' with a child column of length 2.
        queryBuilder.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"));

        // Orders by sort, then by pinyin, and puts the larger id first when both tie.
        queryBuilder.orderRaw(" sort asc,goods_pinyin asc,id desc");
        List<Goods> list = queryBuilder.list();

        initGoods(list);

        ((CatalogueActivity) getV()).setGoodsList(list);
    }

    /**
     * 根据条码获取商品
     */
    public void getGoodsForBarcode(String code) {
        // Main barcodes and child unit codes must match exactly. When several rows
        // match, the one with the highest GId is used.
        XLog.e("MSG", "条码-" + code);
        try {
            GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();
            goodsDao.detachAll();
            QueryBuilder<Goods> queryBuilder = goodsDao.queryBuilder();
            String codeWord = "%_unit_code\":\"" + code + "\"%";
            queryBuilder.where(new WhereCondition.StringCondition(" (is_child__indep = '1' or (is_child__indep = '2' and length(child)=2 ))"))
                    .whereOr(
                            GoodsDao.Properties.Frist_code.eq(code),//根据大条码
                            GoodsDao.Properties.Snd_code.eq(code),//根据中条码
                            GoodsDao.Properties.Sml_code.eq(code),//根据小条码
                            GoodsDao.Properties.Child.like(codeWord)//根据口味或条码
                    );
            queryBuilder.orderDesc(GoodsDao.Properties.GId);
            List<Goods> list = queryBuilder.list();

            ((CatalogueActivity) getV()).dismissLoadingDialog();
            // The loading dialog is closed before this check, so it also goes away on an empty
            // result.
            if (list == null || list.size() <= 0) {
                ToastUtils.showToast("暂无该商品信息");
                return;
            }
            String childId = null;
            String childAtt = null;
            Goods goods = list.get(0);
            ArrayList<MoreTasteBean> child = goods.child;
            // Only independent items ('1') that have children get a child chosen. Any other item
            // is passed on with its child fields as loaded.
            if (goods.is_child_Indep.equals("1") && child != null && child.size() > 0) {
                // A hit on the item's own barcode cannot point at one child, so the first child is
                // taken.
                if (code.equals(goods.frist_code) || code.equals(goods.snd_code) || code.equals(goods.sml_code)) {
                    childId = child.get(0).id;
                    childAtt = child.get(0).attr;
                } else {
                    int count = 0;
                    // When several children match, the last one in the list wins. When none match,
                    // childId stays null and the item's child fields are left as loaded.
                    for (MoreTasteBean tb : child) {
                        if (code.equals(tb.big_unit_code) || code.equals(tb.middle_unit_code) || code.equals(tb.small_unit_code)) {
                            childId = tb.id;
                            childAtt = tb.attr;
                            count++;
                        }
                    }
                    // A code shared by every child (for example, 3 of 3 matching) falls back to
                    // the first child, just as a main-barcode hit does.
                    if (count == child.size()) {
                        childId = child.get(0).id;
                        childAtt = child.get(0).attr;
                    }
                }
            }
            if (childId != null) {
                goods.goods_child_attr = childAtt;
                goods.goods_child_id = childId;
            }
            List<Goods> goodsList = new ArrayList<>();
            goodsList.add(goods);
            ((CatalogueActivity) getV()).setGoodsList(goodsList);
        } catch (Exception e) {
            // Any exception during the lookup ends in the same not-found toast.
            ToastUtils.showToast("暂无该商品信息");
        }
    }

    /**
     * Preselects the first child of each independent item: its id and attribute are copied onto
     * the item and the child is marked chosen. Items without children are left as they are.
     */
    public final void initGoods(List<Goods> lists) {
        if (lists != null && lists.size() > 0) {
            int size = lists.size();
            for (int i = 0; i < size; i++) {
                Goods goods = lists.get(i);
                if (goods.is_child_Indep.equals("1")) {//独立
                    ArrayList<MoreTasteBean> child = goods.child;
                    if (child != null && child.size() > 0) {
                        goods.goods_child_id = child.get(0).id;
                        goods.goods_child_attr = child.get(0).attr;
                        child.get(0).isChosed = true;
                    }
                }
            }
        }
    }

    /**
     * 获取品牌下分类
     */
    public void getBrandClass(String classId, List<GoodsBrand> brands) {
        // For the root class 0 the given brands are shown as they are, without a server call. For
        // any other class nothing happens when brands is null or empty.
        if (classId.equals("0")) {//根分类
            ((CatalogueActivity) getV()).setBrands(brands, true);
        } else {//其他分类
            if (brands != null && brands.size() > 0) {
                NetWork.getBrandOfClass(classId, new ApiSubscriber<NetResult<BrandClass<GoodsBrand>>>() {
                    @Override
                    public void onFail(NetError error) {
                        ((CatalogueActivity) getV()).getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<BrandClass<GoodsBrand>> brandBean) {
                        // Responses with a code other than 200 are ignored, and the brands already
                        // shown stay as they were.
                        if (brandBean.code == 200) {
                            ArrayList<GoodsBrand> temBrands = new ArrayList<>();
                            // When the class has no brands, an empty list is shown.
                            if (brandBean.data == null || brandBean.data.data == null || brandBean.data.data.size() <= 0) {
                                ((CatalogueActivity) getV()).setBrands(temBrands, true);
                            } else {
                                ArrayList<GoodsBrand> data = brandBean.data.data;
                                // Filtering runs on temBrands, a new list filled with copies, so
                                // removals from it do not change which brands the passed list
                                // holds.
                                copyBrands(temBrands, brands);
                                Iterator<GoodsBrand> iterator = temBrands.iterator();
                                while (iterator.hasNext()) {
                                    GoodsBrand next = iterator.next();
                                    // Brand id 0 is kept without a check. Every other top-level
                                    // brand stays only if data contains it by GoodsBrand.equals,
                                    // and its sub-brands are then pruned.
                                    if (!next.brand_id.equals("0")) {
                                        if (!data.contains(next)) {
                                            iterator.remove();
                                        } else {
                                            initGoodsBrandClass(next, data);
                                        }
                                    }
                                }
                                ((CatalogueActivity) getV()).setBrands(temBrands, true);
                            }
                        }
                    }
                }, ((CatalogueActivity) getV()).bindToLifecycle());
            }
        }
    }

    public final void copyBrands(ArrayList<GoodsBrand> data, List<GoodsBrand> brands) {
        for (GoodsBrand goodsBrand : brands) {
            data.add(goodsBrand.copy());
        }
    }

    /**
     * Recursively removes sub1 entries that are not found in data and descends into the ones kept.
     * data is the flat server list and is checked at every depth; each sub1 node is cast to
     * GoodsBrand.
     */
    public final void initGoodsBrandClass(GoodsBrand brand, ArrayList<GoodsBrand> data) {
        ArrayList<BaseNode> sub1 = brand.sub1;
        if (sub1 != null && sub1.size() > 0) {
            Iterator<BaseNode> iterator1 = brand.sub1.iterator();
            while (iterator1.hasNext()) {
                GoodsBrand brand1 = (GoodsBrand) iterator1.next();
                if (!data.contains(brand1)) {
                    iterator1.remove();
                } else {
                    initGoodsBrandClass(brand1, data);
                }
            }
        }
    }
}
