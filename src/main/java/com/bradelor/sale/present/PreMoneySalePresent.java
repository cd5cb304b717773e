/*
 * Presenter behind the PreMoneySaleFragment view. It loads pre-deposit orders, their brands and
 * paged goods from NetWork, prepares the goods, and hands the results to the view through getV().
 * initGoods fills in the first independent child taste, sets brandIdSel and give_type, swaps in
 * goods the user already selected and recomputes unit prices. getHadGoods rebuilds that selection
 * from the local CarGoods table. Stock filtering takes two steps: getHasStockGoods turns the stock
 * list into an id string and a brand-id list via initHasStockGoodsId, then getBrandClass or
 * getStockBrand narrow the brand list with those ids.
 */
package com.bradelor.sale.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.goods.bean.BrandClass;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.StockGoods;
import com.bradelor.sale.fragment.PreMoneySaleFragment;
import com.bradelor.yucunkuan.bean.Brand;
import com.bradelor.yucunkuan.bean.PreDepositBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class PreMoneySalePresent extends XPresent<PreMoneySaleFragment> {
    //获取预约单列表
    public void getPreOrderList(int routeId, int shop_id) {
        getV().showLoadingDialog();
        // The page is fixed at 1. The loading dialog is dismissed here only on failure, and onNext
        // passes data.data to the view whatever data.code is.
        NetWork.getPreDepositOrderList(routeId, shop_id, 1, new ApiSubscriber<NetResult<PreDepositBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<PreDepositBean> data) {
                getV().setPreOrderList(data.data);
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 预订单商品品牌列表
     */
    public void getPreBrand(int order_id) {
        getV().showLoadingDialog();
        // Transport failures and non-200 replies both end in getBrandFail, carrying the
        // exception's localized message or the server message. This method never dismisses the
        // loading dialog itself.
        NetWork.getPreBrands(order_id, new ApiSubscriber<NetResult<ArrayList<Brand>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getBrandFail(error.getLocalizedMessage());

            }

            @Override
            public void onNext(NetResult<ArrayList<Brand>> data) {
                if (data.code == 200) {
                    getV().setBrands(data.data);
                } else {
                    getV().getBrandFail(data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取商品列表
     */
    public void getPreGoodsByBrand(int order_id, String brand_id, String classId, int type, int current, int sort, int rows, List<Goods> mSelectGoodsList,
                                   boolean isProcess, String cBarCode, boolean isNotScan) {
        // Only the first page shows the loading dialog, so later pages do not block the list;
        // onComplete dismisses it for every page.
        if (current == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getPreGoodsByBrand(order_id, brand_id, classId, type, current, sort, rows, isProcess, new ApiSubscriber<NetResult<ArrayList<Goods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getGoodsListError(current, error.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onNext(NetResult<ArrayList<Goods>> data) {
                if (data.code == 200) {
                    ArrayList<Goods> list = data.data;
                    // A null or empty list skips initGoods but is still passed on to the view.
                    if (list != null && list.size() > 0) {
                        initGoods(list, mSelectGoodsList, order_id, brand_id);
                    }
                    // isNotScan selects the paged list path; otherwise the whole result goes to
                    // showGoodsDialog and current is not used.
                    if (isNotScan) {
                        getV().setGoodsList(current, list);
                    } else {
                        getV().showGoodsDialog(list);
                    }
                } else {
                    getV().getGoodsListError(current, data.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Mutates each fetched goods in place and may replace list elements. give_type is set from
     * brand_id before the selection match because that match compares give_type.
     */
    public final void initGoods(List<Goods> list, List<Goods> mSelectGoodsList, int order_id, String brand_id) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Goods bean = list.get(i);
            // Only goods with an empty child attribute and is_child_Indep "1" get defaults. The
            // first child taste supplies goods_child_id and goods_child_attr, and its small,
            // middle and big unit codes overwrite unit_code for unit_type 1, 2 and 3 when they are
            // non-empty. A goods with an empty child list is left as is.
            if (TextUtils.isEmpty(bean.goods_child_attr)) {
                //独立子口味商品，ID和属性不能为空
                if (bean.is_child_Indep.equals("1")) {
                    List<MoreTasteBean> child = bean.child;
                    if (child != null && child.size() > 0) {
                        MoreTasteBean tasteBean = bean.child.get(0);
                        bean.goods_child_id = tasteBean.id;
                        bean.goods_child_attr = tasteBean.attr;

                        ArrayList<UnitBean> units = bean.unit;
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
                                        if (!TextUtils.isEmpty(tasteBean.big_unit_code)) {
                                            unit.unit_code = tasteBean.big_unit_code;
                                        }
                                        break;
                                }
                            }
                        }

                    }
                }
            }

            bean.brandIdSel = brand_id;
            // brand_id "0" yields give_type 2 and any other id yields 1, e.g. "15" gives 1.
            // brand_id must be non-null here.
            bean.give_type = brand_id.equals("0") ? 2 : 1;

            if (mSelectGoodsList != null && mSelectGoodsList.size() > 0) {
                for (Goods goods : mSelectGoodsList) {
                    //商品ID、订单号和赠送类型都相等
                    if (goods.id.equals(bean.id) && goods.order_id.equals(order_id + "") && goods.give_type == bean.give_type) {
                        list.set(i, goods);
                        break;
                    }

                }
            }

            // bean still refers to the fetched object even after a replacement above, so prices
            // and sml_code are set on it rather than on the substituted selected goods.
            List<UnitBean> unit = bean.unit;
            if (unit != null && unit.size() > 0) {
                for (UnitBean unitBean : unit) {
                    // Each unit's price is recomputed by GoodUnitUtil.getPrePrice, and the code of
                    // the unit_type 1 unit becomes sml_code; if several units have type 1, the
                    // last one wins.
                    unitBean.price = GoodUnitUtil.getPrePrice(unitBean);

                    if (unitBean.unit_type == 1) {
                        bean.sml_code = unitBean.unit_code;
                    }
                }
            }
        }
    }

    /**
     * 取出gs
     *
     * @param list
     */
    public List<Goods> getHadGoods(List<Goods> list, int order_type, int billtype, String bill_id, int pre_money_type) {
        QueryBuilder<CarGoods> carGoodsQueryBuilder = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder();
        // Columns and arguments pair as written: order_type filters Billtype, billtype filters
        // ShopId, bill_id filters BillId and pre_money_type filters Order_type.
        carGoodsQueryBuilder.where(
                CarGoodsDao.Properties.Billtype.eq(order_type),
                CarGoodsDao.Properties.ShopId.eq(billtype),
                CarGoodsDao.Properties.BillId.eq(bill_id),
                CarGoodsDao.Properties.Order_type.eq(pre_money_type));

        List<CarGoods> dbList = carGoodsQueryBuilder.list();
        // A passed list is cleared and refilled in place, so the caller's reference reflects the
        // cart. For null, a new list is created and is reachable only through the return value.
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        if (dbList != null && dbList.size() > 0) {
            for (CarGoods bean : dbList) {
                list.add(GoodUnitUtil.CarGoodsToGoods(bean));
            }
        }

        return list;
    }


    //获取所有有库存的商品
    public void getHasStockGoods(int shop_id) {
        // No loading dialog is shown. A non-200 reply is ignored, and only a transport failure
        // shows a message.
        NetWork.getHasStockGoods(shop_id, new ApiSubscriber<NetResult<ArrayList<StockGoods>>>() {
            @Override
            public void onFail(NetError error) {
                getV().showMsg("获取仓库商品失败");
            }

            @Override
            public void onNext(NetResult<ArrayList<StockGoods>> data) {
                if (data.code == 200) {
                    ArrayList<StockGoods> list = data.data;
                    getV().setHasStockIds(initHasStockGoodsId(list));
                }

            }
        }, getV().bindToLifecycle());
    }

    /**
     * Returns a two-element array. Index 0 holds the goods ids joined by commas. Index 1 holds the
     * brand_id of the last StockGoods whose brand_id is a List, or null if none is. For goods ids
     * 5 and 9 the string is "5,9"; a null or empty list gives an empty string.
     */
    public final Object[] initHasStockGoodsId(ArrayList<StockGoods> list) {
        StringBuilder stringBuilder = new StringBuilder();
        List<String> data = null;
        if (list != null) {
            for (StockGoods st : list) {
                stringBuilder.append(st.goods_id);
                stringBuilder.append(",");
                Object brandId = st.brand_id;
                if (brandId instanceof List) {
                    data = (List<String>) brandId;
                }
            }
            // Removes the trailing comma left by the loop; the guard keeps an empty builder
            // untouched.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        }
        return new Object[]{stringBuilder.toString(), data};
    }


    //只显示有库存商品选项
    public void getBrandClass(String class_id, List<Brand> mBrandList, List<String> idData, boolean stockSwitch) {
        // Class "0" shows the full brand list without a request; any other class asks the server
        // which brands belong to it.
        if (class_id.equals("0")) {
            getV().setBrands(mBrandList, true);
            if (stockSwitch) {
                getStockBrand(idData, mBrandList);
            }
        } else {
            // With no brands to filter, the method returns without calling the view.
            if (mBrandList == null || mBrandList.size() <= 0) {
                return;
            }
            NetWork.getBrandOfClass1(class_id, new ApiSubscriber<NetResult<BrandClass<Brand>>>() {
                @Override
                public void onFail(NetError error) {
                }

                @Override
                public void onNext(NetResult<BrandClass<Brand>> data) {
                    if (data.code == 200) {
                        List<Brand> list = new ArrayList<>();
                        Object trueInfo = data.data;
                        // A missing or empty class brand list shows an empty brand list.
                        if (trueInfo == null || data.data.data == null || data.data.data.size() <= 0) {
                            getV().setBrands(list, true);
                        } else {
                            ArrayList<Brand> brandList = data.data.data;
                            list.addAll(mBrandList);
                            // Works on a copy, so mBrandList keeps every brand. A brand stays if
                            // its id is "0" or if List.contains finds it in the server list, which
                            // depends on Brand.equals.
                            for (Iterator<Brand> iterator = list.iterator(); iterator.hasNext(); ) {
                                Brand brandBean = iterator.next();
                                if (!brandBean.brand_id.equals("0") && !brandList.contains(brandBean)) {
                                    iterator.remove();
                                }
                            }
                            getV().setBrands(list, true);
                        }
                        // The stock filter runs on the class-filtered list, so with stockSwitch
                        // the view can get a second setBrands call, this time with false.
                        if (stockSwitch) {
                            getStockBrand(idData, list);
                        }
                    }
                }
            }, getV().bindToLifecycle());
        }
    }

    /**
     * 只显示有库存的商品分类
     *
     * @param mLocalAllGoodsBrandAllClass
     */
    public void getStockBrand(List<String> mLocalAllGoodsBrandAllClass, List<Brand> mBrandList) {
        ArrayList<Brand> stockBrandList = new ArrayList<>();
        // A null or empty id list sends null brands to the view.
        if (mLocalAllGoodsBrandAllClass == null || mLocalAllGoodsBrandAllClass.size() == 0) {
            getV().setBrands(null, false);
        } else {
            // The copy holds the same Brand objects, so clearing isChosed also resets it on the
            // caller's entries, including removed ones. Brand "0" always survives; e.g. ids
            // ["3","7"] with brands "0","3","5" leave "0" and "3". With no brands, the view is not
            // updated.
            if (mBrandList != null && mBrandList.size() > 0) {
                stockBrandList.addAll(mBrandList);
                for (Iterator<Brand> iterator = stockBrandList.iterator(); iterator.hasNext(); ) {
                    Brand brandBean = iterator.next();
                    brandBean.isChosed = false;
                    if (!brandBean.brand_id.equals("0") && !mLocalAllGoodsBrandAllClass.contains(brandBean.brand_id)) {
                        iterator.remove();
                    }
                }
                getV().setBrands(stockBrandList, false);
            }
        }
    }


}
