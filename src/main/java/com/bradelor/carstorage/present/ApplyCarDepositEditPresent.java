/*
 * Drives the screen for building and editing a goods application and submitting it. Rows of
 * CarDeposit are built either from local greenDAO Goods records (initGoods) or from an existing
 * bill's detail rows (initOrderGoods, then getGoodsList, then initGoodsUnit). Each list goes to
 * the view first and is then filled in place by the asynchronous price and stock callbacks, which
 * call updateView. So the view and these callbacks share the same row objects. Other methods group
 * rows by brand, sum unit counts and money, and turn every nonzero unit quantity into JSON for one
 * of three submit endpoints.
 */
package com.bradelor.carstorage.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.activity.ApplyCarDepositEditActivity;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.BrandGoods;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.carstorage.bean.OKGoodsStockBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.bean.SubmitApplayGoods;
import com.bradelor.commen.bean.BarCodeBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.TransferSureDialog;
import com.bradelor.transfer.bean.BillAllotDetailBean;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ApplyCarDepositEditPresent extends XPresent<ApplyCarDepositEditActivity> {
    /**
     * isReturn selects request type 1, otherwise 4. On code 200 the list goes to the view; any
     * other code only shows the server message.
     */
    public void getStockList(boolean isReturn) {
        NetWork.getStockList(isReturn ? 1 : 4, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                if (result.code == 200) {
                    getV().initStockList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Requires every row's goods_unit to be non-null, because buildSubmit walks it. orderType 3
     * with a nonzero deposit_wh_id updates that order, and orderType 3 with 0 creates a new one.
     * Every other orderType goes to editReturnOrder, which passes deposit_wh_id even when it is 0.
     */
    public void submitApplyGoods(int deposit_wh_id, List<CarDeposit> applyGoodsList,
                                 int applyType, int orderType, String remark, TransferSureDialog bottomDialogFragment) {
        String json = buildSubmit(applyGoodsList);
        // An empty string from buildSubmit means no unit has a nonzero count, so no request is
        // sent and no loading dialog is shown.
        if (TextUtils.isEmpty(json)) {
            getV().showMsg("还未添加申请数量");
            return;
        }
        // The loading dialog is shown once here and dismissed in each success callback before the
        // result code is checked.
        getV().showLoadingDialog();
        if (orderType == 3) {
            if (deposit_wh_id != 0) {//编辑
                NetWork.updateApplyOrder(deposit_wh_id, json, applyType, remark, new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<ApplyCarDepositOkBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            // The confirm dialog is optional and is closed only on success, so
                            // after a failure it stays open next to the error message.
                            if (bottomDialogFragment != null) {
                                bottomDialogFragment.dismissDialogFragment();
                            }
                            getV().submitSucc(result.data);
                        } else {
                            getV().submitFail();
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
            } else {//添加
                NetWork.submitApplyGoods(json, applyType, remark, new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult<ApplyCarDepositOkBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            if (bottomDialogFragment != null) {
                                bottomDialogFragment.dismissDialogFragment();
                            }
                            getV().submitSucc(result.data);
                        } else {
                            getV().submitFail();
                            getV().showMsg(result.message);
                        }
                    }
                }, getV().bindToLifecycle());
            }

        } else {//还存入口
            // Unlike the two branches above, a network failure here closes the loading dialog
            // itself and shows the error text, rather than passing the error to getFailInfo.
            NetWork.editReturnOrder(deposit_wh_id, applyType, json, remark, new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
                @Override
                public void onFail(NetError error) {
                    getV().dismissLoadingDialog();
                    getV().showMsg(error.getMessage());
                }

                @Override
                public void onNext(NetResult<ApplyCarDepositOkBean> result) {
                    getV().dismissLoadingDialog();
                    if (result.code == 200) {
                        if (bottomDialogFragment != null) {
                            bottomDialogFragment.dismissDialogFragment();
                        }
                        getV().submitSucc(result.data);
                    } else {
                        getV().submitFail();
                        getV().showMsg(result.message);
                    }
                }
            }, getV().bindToLifecycle());
        }

    }

    /**
     * The server message is shown on every response, including success. The local lookup runs only
     * when the response carries data.
     */
    public void getGoodsIdBarCode(String barCode) {
        getV().showLoadingDialog();
        NetWork.getGoodsIdBarCode(barCode, new ApiSubscriber<NetResult<BarCodeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BarCodeBean> result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.data != null) {
                    findGood(result.data.goods_id);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Looks up the goods id in the local greenDAO table. The view is told only when at least one
     * record matches, so an unknown id gives no further feedback.
     */
    public final void findGood(int goods_id) {
        List<Goods> list = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder()
                .where(GoodsDao.Properties.Id.eq(goods_id)).build().list();
        if (list.size() > 0)
            getV().goodOnBar(list);
    }

    /**
     * Turns each row into one entry per unit with a nonzero count, and copies the goods-level
     * fields into every entry. For example, a goods with box count 2 and bottle count 0 yields a
     * single entry: quantity 2 with the box unit's id, type, name and price. Returns "" when no
     * entry is produced.
     */
    public final String buildSubmit(List<CarDeposit> applyGoodsList) {
        List<SubmitApplayGoods> list = new ArrayList<>();
        for (CarDeposit bean : applyGoodsList) {
            for (GoodsUnitBean unitBean : bean.goods_unit) {
                if (!BigDecimalUtil.isZero(unitBean.count)) {
                    SubmitApplayGoods submitBean = new SubmitApplayGoods();
                    submitBean.goods_id = bean.goods_id;
                    submitBean.goods_name = bean.goods_name;
                    submitBean.goods_spec = bean.goods_spec;
                    submitBean.quantity = unitBean.count;
                    submitBean.sell_price = unitBean.sell_price;
                    submitBean.unit_id = unitBean.id;
                    submitBean.unit_type = unitBean.type;
                    submitBean.unit_name = unitBean.name;
                    submitBean.goods_type = bean.goods_type;
                    submitBean.goods_child_id = bean.goods_child_id;
                    list.add(submitBean);
                }
            }
        }
        if (list.size() > 0)
            return GsonFactory.getSingletonGson().toJson(list);
        return "";
    }

    /**
     * Failures are ignored, and a non-200 code neither changes the rows nor refreshes the view. A
     * 200 response always triggers updateView, even when its data is empty.
     */
    public void getGoodsStockInfo(int storeType, String storeId, ArrayList<CarDeposit> applyGoodsList, String goods_ids, boolean isManager) {

        NetWork.replenishStock(storeType, storeId, goods_ids, new ApiSubscriber<NetResult<List<OKGoodsStockBean>>>() {

            @Override
            public void onFail(NetError e) {

            }

            @Override
            public void onNext(NetResult<List<OKGoodsStockBean>> result) {
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        for (OKGoodsStockBean bean : result.data) {
                            for (CarDeposit car : applyGoodsList) {
                                // Matching uses the integer goods id. Several rows of the same
                                // goods, such as the per-type rows made by initGoodsUnit, all get
                                // the same figures.
                                if (car.goods_id == StringUtils.toInt(bean.goods_id)) {
                                    car.truck_count = bean.truck_count;
                                    car.usable_count = bean.depot_count;
                                    // The minimum stock comes from the truck figure when isManager
                                    // is true, and from the depot figure otherwise.
                                    if (isManager) {
                                        car.stock_min = bean.truck_count_min;
                                    } else {
                                        car.stock_min = bean.depot_count_min;
                                    }
                                }
                            }
                        }
                    }
                    getV().updateView();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Only the first sub entry of each detail row supplies a goods id, and detail rows without sub
     * entries are skipped. A null or empty list makes no view call at all.
     */
    public void initOrderGoods(int storeType, String storeId, List<BillAllotDetailBean.GoodsBean> beanList, boolean isManager) {
        if (beanList != null && beanList.size() > 0) {
            ArrayList<String> goods_ids = new ArrayList<>();
            for (BillAllotDetailBean.GoodsBean goodsBean : beanList) {
                List<BillAllotDetailBean.GoodsBean.SubBean> subBeans = goodsBean.sub;
                if (subBeans != null && subBeans.size() > 0) {
                    BillAllotDetailBean.GoodsBean.SubBean subBean = subBeans.get(0);
                    if (subBean != null) {
                        // An id is added once per detail row, so the same goods may appear more
                        // than once in the list.
                        goods_ids.add(subBean.goods_id + "");
                    }
                }
            }
            getGoodsList(storeType, storeId, beanList, goods_ids, isManager);
        }
    }


    /**
     * Looks up all the ids in a single local query. Then every pair of a detail row and a local
     * goods goes to initGoodsUnit, which acts only when the goods matches the detail's head sub
     * entry.
     */
    public final void getGoodsList(int storeType, String storeId, List<BillAllotDetailBean.GoodsBean> beanList, ArrayList<String> goods_ids, boolean isManager) {
        List<Goods> list = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder()
                .where(GoodsDao.Properties.Id.in(goods_ids)).list();
        ArrayList<CarDeposit> applyGoodsList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (BillAllotDetailBean.GoodsBean goodsBean : beanList) {
                for (Goods goods : list) {
                    // initGoodsUnit removes the sub entries it consumes from goodsBean.sub, so the
                    // caller's detail rows are changed by this loop.
                    initGoodsUnit(goods, goodsBean, goodsBean.sub, applyGoodsList);
                }
            }
        }
        // The rows reach the view before prices and stock arrive; the two requests below fill them
        // in later.
        getV().addGoodsOk(true, applyGoodsList);
        StringBuilder builder = new StringBuilder();
        if (goods_ids != null && goods_ids.size() > 0) {
            for (String goods_id : goods_ids) {
                builder.append(goods_id).append(",");
            }

            // Drops the trailing comma, so ["12","15"] becomes "12,15". With no ids the string
            // stays empty.
            builder = builder.deleteCharAt(builder.length() - 1);
        }

        //获取商品价格和余量
        getGoodsDbPrice(builder.toString(), applyGoodsList, storeType, storeId, isManager);

        getGoodsStockInfo(storeType, storeId, applyGoodsList, builder.toString(), isManager);
    }

    //初始化调拨申请数量
    public final void initGoodsUnit(Goods goods, BillAllotDetailBean.GoodsBean oldGoods,
                               List<BillAllotDetailBean.GoodsBean.SubBean> subBeans, ArrayList<CarDeposit> applyGoodsList) {
        // Each call builds at most one row, taking the sub entries in order. The first entry
        // visited fixes goods_type while it is still 0, and the first consumed entry fixes
        // goods_child_id. An entry is consumed only if its unit_id matches a unit whose count is
        // still empty and its child id equals the fixed one. Entries of another type or child stay
        // for the next call, which makes a separate row. For example, [type 1 unit A 2, type 1
        // unit B 3, type 2 unit A 1] gives one row with A=2 and B=3, then a second row of type 2
        // with A=1.
        if (subBeans != null && subBeans.size() > 0) {
            // Stops once the head entry belongs to a different goods. The remaining entries are
            // left for the pairing with that goods in getGoodsList.
            if (goods.id.equals(subBeans.get(0).goods_id + "")) {
                String goods_child_id = null;
                BigDecimal money = BigDecimal.ZERO;
                int sizeBefore = subBeans.size();
                CarDeposit bean = new CarDeposit();
                bean.goods_name = oldGoods.goods_name;
                bean.goods_id = StringUtils.toInt(goods.id);
                bean.goods_spec = oldGoods.goods_spec;
                bean.brand_name = goods.brand_name;
                bean.brand_id = goods.brand_id;
                bean.child = goods.child;
                List<GoodsUnitBean> unitBeanList = new ArrayList<>();
                for (UnitBean unitBean : goods.unit) {
                    GoodsUnitBean unit = new GoodsUnitBean();
                    unit.name = unitBean.unit_name;
                    unit.type = unitBean.unit_type;
                    unit.id = StringUtils.toInt(unitBean.id);
                    unit.cv = unitBean.goods_cv;
                    unitBeanList.add(unit);
                }
                bean.goods_unit = unitBeanList;
                Iterator<BillAllotDetailBean.GoodsBean.SubBean> iterator = subBeans.iterator();
                while (iterator.hasNext()) {
                    BillAllotDetailBean.GoodsBean.SubBean subBean = iterator.next();
                    // goods_type is taken from the first entry visited even if that entry matches
                    // no unit.
                    if (bean.goods_type == 0 || bean.goods_type == subBean.goods_type) {
                        bean.goods_type = subBean.goods_type;
                        for (GoodsUnitBean applyUnitBean : unitBeanList) {
                            if (applyUnitBean.id == subBean.unit_id) {
                                // Entries naming a different child do not join this row. They stay
                                // in the list and produce their own row in a later call.
                                if (goods_child_id == null || subBean.goods_child_id.equals(goods_child_id)) {
                                    if (TextUtils.isEmpty(applyUnitBean.count)) {//跳过已填数量的单位
                                        goods_child_id = subBean.goods_child_id;
                                        bean.goods_child_id = goods_child_id;
                                        bean.goods_child_attr = subBean.goods_child_attr;
                                        // Count and price are copied as given in the bill. A price
                                        // left empty here can still be filled by initGoodsPrice,
                                        // which only writes empty prices.
                                        applyUnitBean.count = subBean.apply_goods_num;
                                        applyUnitBean.sell_price = subBean.goods_price;
                                        if (!BigDecimalUtil.isZero(applyUnitBean.count)) {
                                            // Only nonzero counts add to the row's money, as
                                            // sell_price × count. For example, 2 × 12.5 adds 25.
                                            money = BigDecimalUtil.add(BigDecimalUtil.mul(applyUnitBean.sell_price, applyUnitBean.count), money);
                                        }
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }
                }
                // goods_money holds the sum of price × count over the units filled in this pass.
                bean.goods_money = BigDecimalUtil.toString(money);
                // A pass that consumes nothing means the head row matches no unit of this goods;
                // that row is dropped so the remaining rows can still be handled.
                if (subBeans.size() < sizeBefore) {
                    applyGoodsList.add(bean);
                } else {
                    subBeans.remove(0);
                }
                // Each call either consumes at least one entry or removes the head entry, so the
                // list shrinks. The recursion ends when the list is empty or its head belongs to
                // another goods.
                initGoodsUnit(goods, oldGoods, subBeans, applyGoodsList);//处理同一商品剩余的明细
            }
        }
    }

    /**
     * Each goods becomes exactly one row, with every unit's price and count taken from the local
     * record. Money adds price × count for each nonzero count. Only stock is requested afterwards,
     * because prices are already present. A null or empty list only refreshes the view.
     */
    public void initGoods(int storeType, String storeId, List<Goods> goodsList, boolean isManager) {
        if (goodsList != null && goodsList.size() > 0) {
            ArrayList<CarDeposit> applyGoodsList = new ArrayList<>();
            StringBuilder builder = new StringBuilder();
            for (Goods goods : goodsList) {
                BigDecimal money = BigDecimal.ZERO;
                builder.append(goods.id).append(",");
                CarDeposit bean = new CarDeposit();
                bean.goods_id = StringUtils.toInt(goods.id);
                bean.goods_name = goods.goods_name;
                bean.goods_type = goods.give_type;
                bean.goods_spec = goods.specs;
                bean.brand_id = goods.brand_id;
                bean.brand_name = goods.brand_name;
                bean.goods_child_id = goods.goods_child_id;
                bean.goods_child_attr = goods.goods_child_attr;
                bean.child = goods.child;
                bean.stock_status = goods.left_num;
                List<GoodsUnitBean> unitBeanList = new ArrayList<>();
                for (UnitBean unitBean : goods.unit) {
                    GoodsUnitBean unit = new GoodsUnitBean();
                    unit.name = unitBean.unit_name;
                    unit.type = unitBean.unit_type;
                    unit.id = StringUtils.toInt(unitBean.id);
                    unit.sell_price = unitBean.price;
                    unit.count = unitBean.num;
                    unit.cv = unitBean.goods_cv;
                    unitBeanList.add(unit);
                    if (!BigDecimalUtil.isZero(unit.count))
                        money = BigDecimalUtil.add(BigDecimalUtil.mul(unit.sell_price, unit.count), money);
                }
                bean.goods_money = BigDecimalUtil.toString(money);
                bean.goods_unit = unitBeanList;
                applyGoodsList.add(bean);
            }
            // The list is non-empty here, so the builder always ends with a comma to remove. For
            // example, ids 7 and 9 give "7,9".
            StringBuilder builder_add = builder.deleteCharAt(builder.length() - 1);
            getV().addGoodsOk(false, applyGoodsList);
            //获取商品余量
            getGoodsStockInfo(storeType, storeId, applyGoodsList, builder_add.toString(), isManager);
        } else {
            getV().updateView();
        }
    }

    /**
     * Clears the given brand list and refills it in place with one group per brand_id. Each group
     * holds its rows and the sum of their goods_money. Lookup reuses one probe object with only
     * brandId set, so grouping depends on BrandGoods.equals matching on brandId.
     */
    public void initBrandGoods(ArrayList<CarDeposit> applyGoodsList, ArrayList<BrandGoods> brandGoods) {
        if (brandGoods == null) {
            brandGoods = new ArrayList<>();
        }
        brandGoods.clear();
        if (applyGoodsList != null && applyGoodsList.size() > 0) {
            BrandGoods findBrandGoods = new BrandGoods();
            BigDecimal totalMoney = BigDecimal.ZERO;
            for (CarDeposit bean : applyGoodsList) {
                findBrandGoods.brandId = bean.brand_id;
                int indexOf = brandGoods.indexOf(findBrandGoods);
                if (indexOf > -1) {
                    BrandGoods oldBrand = brandGoods.get(indexOf);
                    oldBrand.goodsList.add(bean);
                    // The group total is stored as a string formatted by toString2 and converted
                    // back to a number on the next addition.
                    oldBrand.totalMoney = BigDecimalUtil.toString2(BigDecimalUtil.add(oldBrand.totalMoney, bean.goods_money));
                } else {
                    BrandGoods beanBrand = new BrandGoods();
                    beanBrand.brandId = bean.brand_id;
                    beanBrand.brandName = bean.brand_name;
                    ArrayList<CarDeposit> goodsList = new ArrayList<>();
                    goodsList.add(bean);
                    beanBrand.goodsList = goodsList;
                    beanBrand.totalMoney = BigDecimalUtil.toString2(BigDecimalUtil.add(beanBrand.totalMoney, bean.goods_money));
                    brandGoods.add(beanBrand);
                }
                // The grand total collects every row's money, whatever its brand.
                totalMoney = BigDecimalUtil.add(totalMoney, bean.goods_money);
            }
            //合计
            BrandGoods totalBrandGoods = new BrandGoods();
            totalBrandGoods.totalMoney = BigDecimalUtil.toString2(totalMoney);
            totalBrandGoods.brandName = "合计";
            totalBrandGoods.brandId = "";
            brandGoods.add(totalBrandGoods);
        }
    }

    /**
     * Failures are ignored. The view refreshes only on code 200 with non-empty data, and rows are
     * matched by comparing the returned goods id with the row's id as text.
     */
    public final void getGoodsDbPrice(String goods_ids, List<CarDeposit> applyGoodsList, int storeType, String storeId, boolean isManager) {
        NetWork.getGoodsPrice(goods_ids, storeType, storeId, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError e) {

            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    for (GoodsStock goods : result.data) {
                        for (CarDeposit bean : applyGoodsList) {
                            if (goods.goods_id.equals("" + bean.goods_id)) {
                                initGoodsPrice(goods, bean, isManager);
                            }
                        }
                    }
                    getV().updateView();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fills only units whose price is still empty and whose unit id matches, so prices already
     * copied from a bill are kept. isManager chooses which price level GoodUnitUtil.getPrice
     * reads.
     */
    public final void initGoodsPrice(GoodsStock goodsStock, CarDeposit applyGoods, boolean isManager) {
        List<GoodsStock.UnitBean> unitBeanList = goodsStock.unit;
        if (unitBeanList != null && unitBeanList.size() > 0) {
            for (GoodsStock.UnitBean unitBean : unitBeanList) {
                for (GoodsUnitBean applyUnitBean : applyGoods.goods_unit) {
                    if (TextUtils.isEmpty(applyUnitBean.sell_price) && unitBean.unit_id.equals("" + applyUnitBean.id)) {
                        applyUnitBean.sell_price = GoodUnitUtil.getPrice(unitBean, isManager ? 41 : 14);
                    }
                }
            }
        }
    }

    /**
     * Refreshes stock figures for rows already on screen. Ids are joined without removing
     * duplicates, so two rows of goods 5 send "5,5". A null or empty list sends nothing.
     */
    public void getStockNum(int storeType, String storeId, ArrayList<CarDeposit> data, boolean isManger) {
        if (data != null && data.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (CarDeposit deposit : data) {
                builder.append(deposit.goods_id).append(",");
            }
            builder = builder.deleteCharAt(builder.length() - 1);
            getGoodsStockInfo(storeType, storeId, data, builder.toString(), isManger);
        }
    }

    /**
     * An empty string returns without telling the view anything. Otherwise the gift option is
     * shown by default.
     */
    public void checkAuth(String authFun) {
        if (TextUtils.isEmpty(authFun)) {
            return;
        }
        Type type = new TypeToken<List<AuthFunBean>>() {
        }.getType();
        List<AuthFunBean> authFunList = GsonFactory.getSingletonGson().fromJson(authFun, type);
        boolean isShow = true;
        // The first entry with fun_id 37 decides: the option is shown only when its status is 0.
        // Any later entries with the same id are ignored.
        for (AuthFunBean authFunBean : authFunList) {
            if (authFunBean.fun_id == 37) {
                isShow = authFunBean.status == 0;
                break;
            }
        }
        getV().addGift(isShow);
    }

    /**
     * Adds counts by unit type: 1 goes into the small total, 2 into the middle and 3 into the
     * large. Units of other types are not counted. Money counts only rows whose goods_type is 1,
     * while counts include every row. For example, two goods_type 1 rows, each with a type 3 count
     * of 2 at price 10, give bigCount "4大" and money 40 before formatting.
     */
    public void getTotal(List<CarDeposit> applyGoodsList) {
        BigDecimal totalMoneyBig = new BigDecimal("0");
        BigDecimal totalMoneyMiddle = new BigDecimal("0");
        BigDecimal totalMoneySmall = new BigDecimal("0");
        String bigCount = "";
        String middleCount = "";
        String smallCount = "";

        if (applyGoodsList != null) {
            for (CarDeposit deposit : applyGoodsList) {
                for (GoodsUnitBean unitBean : deposit.goods_unit) {
                    switch (unitBean.type) {
                        case 1:
                            if (deposit.goods_type == 1) {
                                totalMoneySmall = BigDecimalUtil.add(totalMoneySmall, BigDecimalUtil.mul(unitBean.count, unitBean.sell_price));
                            }
                            smallCount = BigDecimalUtil.add(unitBean.count, smallCount).toPlainString();
                            break;
                        case 2:
                            if (deposit.goods_type == 1) {
                                totalMoneyMiddle = BigDecimalUtil.add(totalMoneyMiddle, BigDecimalUtil.mul(unitBean.count, unitBean.sell_price));
                            }
                            middleCount = BigDecimalUtil.add(unitBean.count, middleCount).toString();
                            break;
                        case 3:
                            if (deposit.goods_type == 1) {
                                totalMoneyBig = BigDecimalUtil.add(totalMoneyBig, BigDecimalUtil.mul(unitBean.count, unitBean.sell_price));
                            }
                            bigCount = BigDecimalUtil.add(unitBean.count, bigCount).toString();
                            break;
                    }
                }
            }
        }
        // The money shown is the sum of the three size totals.
        BigDecimal totalMoneyAll = BigDecimalUtil.add(totalMoneyBig, totalMoneyMiddle);
        totalMoneyAll = BigDecimalUtil.add(totalMoneyAll, totalMoneySmall);
        String totalMoney = BigDecimalUtil.toFormatString(totalMoneyAll);
        // A zero total becomes an empty label, so the view shows only the sizes that have a
        // quantity.
        bigCount = BigDecimalUtil.isZero(bigCount) ? "" : bigCount + "大";
        middleCount = BigDecimalUtil.isZero(middleCount) ? "" : middleCount + "中";
        smallCount = BigDecimalUtil.isZero(smallCount) ? "" : smallCount + "小";
        getV().setTotal(bigCount, middleCount, smallCount, totalMoney);
    }
}
