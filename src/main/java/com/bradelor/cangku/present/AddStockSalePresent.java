/*
 * Presenter for the add-stock-sale screen. It loads stock, driver and staff lists from the network
 * for the view, and it copies the goods of an existing order into a draft. In that copy,
 * initCopyGoods groups goods ids and getGoodsInfo fetches prices for each group. initGoodsInfo
 * then loads each Goods from the local greenDAO store, applies quantities and prices, and addToSql
 * inserts it as a CarGoods row tagged with the shop and bill uuid. getGoodsList re-reads those
 * rows, puts a header row before each bill-type group, and writes the totals into the shared
 * SaleBillInfo. initGoodsList later turns that displayed list into SaleBillGoods sections.
 */
package com.bradelor.cangku.present;

import android.text.TextUtils;

import com.bradelor.base.DaoManager;
import com.bradelor.cangku.activity.AddStockSaleActivity;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodUnitUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.deliveryorder.bean.GoodsInfoBean;
import com.bradelor.deliveryorder.bean.UnitInfoBean;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.CarGoodsDao;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.SaleUtils;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.sale.bean.SaleBillGoods;
import com.bradelor.sale.bean.SaleBillInfo;
import com.bradelor.sale.bean.SaleSubGoods;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields of its own; all running state lives in method locals or in the SaleBillInfo
 * passed in, whose money fields getTotalMoney mutates.
 */
public class AddStockSalePresent extends XPresent<AddStockSaleActivity> {

    /**
     * Fetches stock entries and hands them to the view; the argument 1 is passed through unchanged
     * to NetWork.getStockList.
     */
    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            // Failures are swallowed, so the view keeps whatever stock list it had and gets no
            // error callback.
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> data) {
                // Only code 200 reaches the view; any other code is dropped silently, like a
                // failure.
                if (data.code == 200) {
                    getV().initStockList(data.data);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Same request-and-forward pattern as getStockList, with the caller's type passed straight
     * through; subscription is tied to the view lifecycle via bindToLifecycle.
     */
    public void getDrivers(int type){
        NetWork.getStockDrivers(type, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> data) {
                if (data.code == 200) {
                    getV().initDrivers(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Builds a display list from rows already ordered by bill type, appending after each run of
     * equal billtype a summary row (id "-1") that carries the run's money, and routes each run's
     * money into SaleBillInfo through getTotalMoney.
     */
    public void initData( SaleBillInfo data, List<CarGoods> carGoods){
        ArrayList<CarGoods> list = new ArrayList<>();   //产品集合
        BigDecimal moneyTemp = new BigDecimal("0");  //金额临时变量记录用
        BigDecimal total = new BigDecimal("0");  //总价
        int position = 0;   //总记录
        int positionTemp = 0;  //临时数量记录
        // position is an index into carGoods, not into list, so the "(N种)" count is written onto
        // the first source row of each run.
        for (int i = 0; i < carGoods.size(); i++) {
            CarGoods item = carGoods.get(i);
            int billType = item.billtype;

            // The first row only opens the first run; nothing is summed for it.
            if (i > 0) {
                // A row with an empty id always ends the current run, even when its billtype
                // matches the previous row.
                if (!TextUtils.isEmpty(item.id) && billType == carGoods.get(i - 1).billtype) {   //是同一类型商品
                    // Types 11 and 42 and give_type 2 are counted in the run but add no money.
                    if (billType != 11 && billType != 42 && item.give_type != 2) { //赠品不计算
                        moneyTemp = BigDecimalUtil.add(moneyTemp, item.goods_money);
                    }

                    // Counts rows after the first one of the run; the run's first row is not
                    // counted here.
                    positionTemp += 1;
                } else {  //不是同一个类型,执行赠品-样品-额外区域（账户总额,预存金等）
                    CarGoods carGoods1 = new CarGoods();
                    carGoods1.id = "-1";
                    // The closing summary row shows the money gathered before this row; the money
                    // of the row that opens the new run is not added to moneyTemp.
                    carGoods1.goods_money = BigDecimalUtil.toString2(moneyTemp);
                    list.add(carGoods1);
                    //获取总数记录
                    carGoods.get(position).goods_left_min_num = "(" + positionTemp + "种)";

                    //获取总金额
                    total = getTotalMoney(data, carGoods, moneyTemp, total, i, carGoods1,false);

                    // Reset after getTotalMoney has consumed the run's money, so it is not counted
                    // twice.
                    moneyTemp = BigDecimal.ZERO;
                    //重新定义总数与金额
                    position = i;
                    positionTemp = 0;
                }

                // Every source row is copied into list, after any summary row emitted for the run
                // it closes.
                list.add(item);

                // The last row closes the final run with is_the_last true, which makes
                // getTotalMoney use this row's own billtype instead of the previous row's.
                if (i == carGoods.size() - 1) {  //最后一个

                    CarGoods carGoods2 = new CarGoods();
                    carGoods2.id = "-1";
                    carGoods2.goods_money = BigDecimalUtil.toString2(moneyTemp);
                    list.add(carGoods2);
                    //获取总数记录
                    carGoods.get(position).goods_left_min_num = "(" + positionTemp + "种)";

                    //获取总金额
                    total = getTotalMoney(data, carGoods, moneyTemp, total, i, carGoods2,true);

                }

            } else {   //第一个商品
                list.add(item);
            }

        }

        // saleMoney becomes the formatted sum of all routed runs, then the total is built on it;
        // e.g. total 100, preGoodsMoney 20, preMoney 30, returnMoney 10 gives 100+20+30-10 = 140.
        total = BigDecimalUtil.add(data.saleMoney = BigDecimalUtil.toString2(total), data.preGoodsMoney);
        total = BigDecimalUtil.add(total, data.preMoney);
        total = BigDecimalUtil.sub(total, data.returnMoney);

        // Written before initList so the view sees the updated totals together with the list.
        data.totalMoney =BigDecimalUtil.toString2( total);
        getV().initList(list);
    }

    /**
     * Reads back the CarGoods rows of one shop and bill uuid, groups them by bill type behind
     * header rows from getCarGoods, and fills each header's count, unit totals and money. It
     * routes group money into SaleBillInfo, then gives the list to the view. It is rerun after
     * each priced batch is inserted.
     */
    public void getGoodsList(SaleBillInfo data,String uuid){

        // A goods_sort of 0 defers to sale_list_sort as stored; goods_sort 2 maps to 0 (insertion
        // order) and any other value to 1 (brand order).
        int sortType = SharedPref.getInstance(getV()).getInt("goods_sort", 0);
        if (sortType == 0) {
            sortType = SharedPref.getInstance(getV()).getInt("sale_list_sort", 0);
        } else if (sortType == 2) {
            sortType = 0;
        } else {
            sortType = 1;
        }

        // The CASE ranks groups (1 first, then type 4 with give_type 1, 13, type 5 by give_type,
        // 3, type 4 with give_type 2, 11, 42, 12, 7, 6, 51, everything else last). Within a rank,
        // only sortType 0 orders by rowid; any other value orders by brand_sort, brand_id, sort,
        // id.
        String sort = "case when billtype = " + 1 + " then 0 when billtype = " + 13 + " then 2 when billtype = " + 4 + " and give_type = 1 then 1 " +
                "when billtype = " + 4 + " and give_type = 2 then 6 " +
                "when billtype = " + 11 + " then 7 " +
                "when billtype = " + 42 + " then 8 " +
                "when billtype = " + 12 + " then 9 " +
                "when billtype = " + 7 + " then 10 " +
                "when billtype = " + 6 + " then 11 " +
                "when billtype = " + 3 + " then 5 " +
                "when billtype = " + 5 + " and give_type = 1 then 3 " +
                "when billtype = " + 5 + " and give_type = 2 then 4 " +
                "when billtype = " + 51 + " then 12 " +
                "else 13 end ," + (sortType == 0 ? "" +
                " rowid asc " :
                " brand_sort asc ,brand_id asc , sort asc , id asc");

        // order_type 2 matches what addToSql writes, so only rows inserted by this presenter's
        // copy flow are read.
        List<CarGoods> carGoods = DaoManager.getInstance().getDaoSession().getCarGoodsDao().queryBuilder().where(CarGoodsDao.Properties.ShopId.eq(data.shopId), CarGoodsDao.Properties.BillId.eq(uuid), CarGoodsDao.Properties.Order_type.eq(2)).orderRaw(sort).list();

        ArrayList<CarGoods> list = new ArrayList<>();   //产品集合
        BigDecimal moneyTemp = new BigDecimal("0");  //金额临时变量记录用
        BigDecimal total = new BigDecimal("0");  //总价
        int position = 0;   //总记录
        int positionTemp = 0;  //临时数量记录
        // Per-group sums of unit quantities by unit_type (3 big, 2 medium, 1 small), printed into
        // the header through getNum and reset when a group closes.
        BigDecimal big = new BigDecimal("0");
        BigDecimal medium = new BigDecimal("0");
        BigDecimal small = new BigDecimal("0");
        // Set when any row of type 51 is seen; after the loop it decides whether the stored
        // dui_money goes onto the last row or into a new type-51 header.
        int ext_type = 0;   //是否存在付费陈列商品

        // Set once a type-51 group's header has received the stored dui_money, so the step after
        // the loop does not apply it again.
        boolean is_has_num = false;   //是否已处理付费陈列金额
        int last_size = 0;  //最后一个数据的类型
        // last_size holds the group type of the last row put in list, so rows are compared with
        // what is displayed, not with the raw previous source row.
        for (int i = 0; i < carGoods.size(); i++) {
            CarGoods item = carGoods.get(i);
            int billType = item.billtype;
            // Type 4 with give_type 1 joins the group of 1; other type 4 rows, and type 3 with
            // give_type 4, join the group of 11, so headers follow the merged groups.
            if (billType == 4 && item.give_type == 1) {
                billType = 1;
            } else if (billType == 4) {
                billType = 11;
            } else if (billType == 3 && item.give_type == 4) {
                billType = 11;
            } else if (billType == 51) {
                ext_type = 1;
            }

            // Rows whose units are all zero are left out of the list but can still close a group
            // in the else branch below.
            if (isHasNum(item)) {
                if (list.size() > 0) {
                    // Same group: money adds only outside types 11 and 42 and give_types 2 and 3,
                    // and the count grows by one.
                    if (billType == last_size) {   //是同一类型商品
                        if (billType != 11 && billType != 42 && item.give_type != 2 && item.give_type != 3) {
                            moneyTemp = getGoodsTotalMoney(moneyTemp, item);
                        }

                        positionTemp = positionTemp + 1;
                    } else {  //不是同一个类型,执行赠品-样品-额外区域（账户总额,预存金等）
                        // position always points at the header of the group being closed.
                        CarGoods item1 = list.get(position);

                        // The type-51 header's goods_num is replaced by the dui_money saved under
                        // a key built from shop, order type and uuid, when that value is non-zero.
                        if (last_size == 51) {   //付费陈列额外处理
                            String dui_money = SharedPref.getInstance(getV()).getString("dui_money_"+data.shopId+"_"+data.orderType+"_"+uuid,"");
                            if (!BigDecimalUtil.isZero(dui_money)) {
                                item1.goods_num = dui_money;
                            }

                            is_has_num = true;
                        }

                        // The new header takes the remapped type, so e.g. a type 4 row with
                        // give_type 2 opens a group labelled as type 11.
                        CarGoods carGoods1 = getCarGoods(billType);
                        //获取总数记录
                        item1.goods_left_min_num = "(" + positionTemp + "种" + "" + getNum(big, medium, small) + ")";
                        // Resetting before the unit loop below lets the current row's units count
                        // toward the new group, not the closed one.
                        big = BigDecimal.ZERO;
                        medium = BigDecimal.ZERO;
                        small = BigDecimal.ZERO;

                        // The closed header shows the money of its group; e.g. three sale rows of
                        // 10, 20 and 5 give 35 here, and the header text reads "(3种" plus getNum
                        // plus ")".
                        item1.goods_money = BigDecimalUtil.toString2(moneyTemp);
                        //获取总金额
                        total = getTotalMoney(data, carGoods, moneyTemp, total, i, item1,false);

                        // The new header goes in before the current row is added below, keeping
                        // each group's rows right after its header.
                        list.add(carGoods1);
                        // Points at the header just appended, i.e. the last index at this moment.
                        position = list.size() - 1;
                        moneyTemp = BigDecimal.ZERO;

                        // Unlike initData, the row that opens the new group starts the money and
                        // the count (1) of that group.
                        if (billType != 11 && billType != 42 && item.give_type != 2 && item.give_type != 3) {
                            moneyTemp = getGoodsTotalMoney(moneyTemp, item);
                        }

                        // The opening row counts itself, so a group of one row shows "(1种".
                        positionTemp = 1;
                    }

                    list.add(item);
                } else {

                    // The first row that has a quantity always opens the list with its header, at
                    // index 0.
                    CarGoods carGoods1 = getCarGoods(billType);

                    if (billType != 11 && item.give_type != 2 && item.give_type != 3 && billType != 42) {
                        moneyTemp = getGoodsTotalMoney(moneyTemp, item);
                    }

                    list.add(carGoods1);
                    list.add(item);

                    // position 0 is that first header, followed by the row at index 1.
                    position = 0;
                    positionTemp = 1;
                }


                // Units are summed by unit_type; other unit_type values are ignored.
                if (null != item.unit) {
                    for (UnitBean unitBean : item.unit) {
                        switch (unitBean.unit_type) {
                            case 1:
                                small = BigDecimalUtil.add(small, unitBean.num);
                                break;
                            case 2:
                                medium = BigDecimalUtil.add(medium, unitBean.num);
                                break;
                            case 3:
                                big = BigDecimalUtil.add(big, unitBean.num);
                                break;
                        }
                    }
                }

                // Runs after the unit sums so the final header includes the last row's quantities.
                if (i == carGoods.size() - 1) {  //最后一个
                    // Finalises the group whose header is at position, using is_the_last so
                    // getTotalMoney reads this row's raw billtype.
                    CarGoods item1 = list.get(position);
                    item1.goods_money = BigDecimalUtil.toString2(moneyTemp);

                    // last_size is refreshed only at the end of each iteration, so here it still
                    // holds the group type from before this row.
                    if (last_size == 51) {   //付费陈列额外处理
                        String dui_money = SharedPref.getInstance(getV()).getString("dui_money_"+data.shopId+"_"+data.orderType+"_"+uuid,"");
                        if (!BigDecimalUtil.isZero(dui_money)) {
                            item1.goods_num = dui_money;
                        }

                        is_has_num = true;
                    }

                    //获取总数记录
                    item1.goods_left_min_num = "(" + positionTemp + "种" + "" + getNum(big, medium, small) + ")";


                    //获取总金额
                    total = getTotalMoney(data, carGoods, moneyTemp, total, i, item1,true);

                    // These resets come after the final header is written and affect nothing later
                    // in the loop.
                    moneyTemp = BigDecimal.ZERO;
                    position = i;
                    positionTemp = 1;
                }

            } else {
                //如果没有数量更新总金额,数量不变,类型不变
                //判断类型改变
                if (list.size() > 0) {
                    // A zero-quantity row of another group routes the current moneyTemp through
                    // getTotalMoney by the previous raw row's type, without closing or resetting
                    // the displayed group.
                    if (billType != last_size && position > -1) {   //类型改变
                        total = getTotalMoney(data, carGoods, moneyTemp, total, i, null,false);
                    } else if (i == carGoods.size() - 1 && positionTemp > 0) {
                        // A trailing zero-quantity row in the same group still closes the open
                        // group, as the last-row branch above does.
                        CarGoods item1 = list.get(position);

                        item1.goods_money = BigDecimalUtil.toString2(moneyTemp);

                        if (last_size == 51) {   //付费陈列额外处理
                            String dui_money = SharedPref.getInstance(getV()).getString("dui_money_"+data.shopId+"_"+data.orderType+"_"+uuid,"");
                            if (!BigDecimalUtil.isZero(dui_money)) {
                                item1.goods_num = dui_money;
                            }

                            is_has_num = true;
                        }

                        //获取总数记录
                        item1.goods_left_min_num = "(" + positionTemp + "种" + "" + getNum(big, medium, small) + ")";

                        //获取总金额
                        total = getTotalMoney(data, carGoods, moneyTemp, total, i, item1,true);
                    }

                }
            }

            // last_size comes from the last list row, which may be a header (remapped type) or a
            // goods row (raw type), so type 4 is remapped again here using the current item's
            // give_type, and type 3 using that last row's give_type.
            if (list.size() > 0) {
                last_size = list.get(list.size() - 1).billtype;
                if (last_size == 4) {
                    if (item.give_type == 1) {
                        last_size = 1;
                    } else {
                        last_size = 11;
                    }
                } else if (last_size == 3 && list.get(list.size() - 1).give_type == 4) {
                    last_size = 11;
                }
            }
        }


        //是否处理了付费陈列金额，没有处理的增加
        if (!is_has_num) {
            // Applies dui_money when no type-51 group was closed inside the loop.
            String dui_money = SharedPref.getInstance(getV()).getString("dui_money_"+data.shopId+"_"+data.orderType+"_"+uuid,"");
            if (!BigDecimalUtil.isZero(dui_money)) {

                // If type-51 rows were seen, the last list row gets the amount; otherwise a new
                // type-51 header with money "0" is appended to carry it.
                if (ext_type != 0) {
                    list.get(list.size() - 1).goods_num = dui_money;
                } else {
                    CarGoods carGoods1 = getCarGoods(51);
                    carGoods1.goods_money = "0";
                    carGoods1.goods_num = dui_money;
                    list.add(carGoods1);
                }
            }
        }

        // Unlike initData, returnMoney is not subtracted here: totalMoney is saleMoney plus
        // preGoodsMoney plus preMoney.
        total = BigDecimalUtil.add(data.saleMoney = BigDecimalUtil.toString2(total), data.preGoodsMoney);
        total = BigDecimalUtil.add(total, data.preMoney);

        data.totalMoney =BigDecimalUtil.toString2( total);

        // getTotalMoney adds to returnMoney and nothing in this class resets it; this only fills
        // in "0" when it is still null.
        if(data.returnMoney==null){
            data.returnMoney="0";
        }
        // initList receives headers and rows only; the totals travel on the SaleBillInfo instance.
        getV().initList(list);
    }

    /**
     * Recomputes a row's money from its units and writes it back into the row. E.g. units 2×3.5
     * and 1×10 give 17 stored as goods_money; with origin_money 5 it returns 22.
     */
    public final BigDecimal getGoodsTotalMoney(BigDecimal origin_money, CarGoods goodsBean) {
        if (goodsBean.unit != null) {
            BigDecimal money = new BigDecimal("0");  //总价
            for (UnitBean item : goodsBean.unit) {

                // Zero-quantity units are skipped, so their price never affects the sum.
                if (!BigDecimalUtil.isZero(item.num)) {
                    money = BigDecimalUtil.add(money, BigDecimalUtil.mul(item.num, item.price));
                }

            }
            // Side effect: the row's goods_money is overwritten with the fresh sum, which
            // initGoodsList and the view then show.
            goodsBean.goods_money = BigDecimalUtil.toString2(money);
        }

        // When unit is null the stored goods_money is added as it is.
        return BigDecimalUtil.add(origin_money, goodsBean.goods_money);
    }

    /**
     * Builds a header row that has a billtype and a label but no id, which is how initGoodsList
     * recognises headers (empty id).
     */
    public final CarGoods getCarGoods(int billType) {
        CarGoods carGoods1 = new CarGoods();
        carGoods1.billtype = billType;
        switch (billType) {
            case 1:
                carGoods1.goods_name = "销售商品";
                break;
            case 4:
                carGoods1.goods_name = "搭赠";
                break;
            case 5:
                carGoods1.goods_name = "预存款";
                break;
            case 2:
                carGoods1.goods_name = "退货";
                break;
            case 6:
                carGoods1.goods_name = "退回（调换货）";
                break;
            case 7:
                carGoods1.goods_name = "调出（调换货）";
                break;
            case 11:
                carGoods1.goods_name = "赠品";
                break;
            case 12:
                carGoods1.goods_name = "尝品";
                break;
            case 13:
                carGoods1.goods_name = "特价";
                break;
            case 42:
                carGoods1.goods_name = "兑奖";
                break;
            case 3:
                carGoods1.goods_name = "还货";
                break;
            case 51:
                carGoods1.goods_name = "付费陈列";
                break;
            // Unknown types get the same label as type 2.
            default:
                carGoods1.goods_name = "退货";
                break;
        }
        return carGoods1;
    }

    /**
     * 是否有单位数量
     */
    public boolean isHasNum(CarGoods item) {
        // Null item or null unit list counts as having no quantity.
        if (item == null) {
            return false;
        }

        // True as soon as any unit has a non-zero num.
        boolean is = false;
        if (item.unit != null) {
            for (UnitBean item1 : item.unit) {
                if (!BigDecimalUtil.isZero(item1.num)) {
                    is = true;
                    break;
                }
            }
        }

        return is;
    }

    /**
     * Routes one group's money by raw bill type: 1, 4, 7 and 13 add to the returned total; 2 and 6
     * accumulate into returnMoney; 3 replaces preGoodsMoney and 5 replaces preMoney; other types
     * change nothing.
     */
    public final BigDecimal getTotalMoney(SaleBillInfo data, List<CarGoods> carGoods, BigDecimal moneyTemp, BigDecimal total, int i, CarGoods item1, boolean is_the_last) {
        int origin_type = 0;
        // Called when the next row has already started, so the closed group's type comes from row
        // i-1, except for the first or last row, which use row i.
        if (i == 0 || is_the_last) {
            origin_type = carGoods.get(i).billtype;
        } else {
            origin_type = carGoods.get(i - 1).billtype;
        }

        // Uses raw source types, so a type 4 row with give_type 2 that was shown under group 11
        // still lands in case 4; its money is zero because those rows were excluded from
        // moneyTemp.
        switch (origin_type) {
            case 1:
                total = BigDecimalUtil.add(moneyTemp, total);
                break;
            // hasReturn and hasExIn are only ever switched to true, and only by a non-zero amount.
            case 2:
                if(!data.hasReturn &&   BigDecimalUtil.compare(moneyTemp, BigDecimal.ZERO)!=0){
                    data.hasReturn=true;
                }
                // Adds rather than assigns, so the return sum grows with every call on the same
                // SaleBillInfo.
                data.returnMoney= BigDecimalUtil.toString(BigDecimalUtil.add(moneyTemp, data.returnMoney));
                break;
            // Assigns rather than adds, so only the last group routed with this type is kept.
            case 3:
                data.preGoodsMoney = BigDecimalUtil.toString(moneyTemp);
                break;
            case 6:
                if(!data.hasExIn   && BigDecimalUtil.compare(moneyTemp, BigDecimal.ZERO)!=0){
                    data.hasExIn=true;
                }
                data.returnMoney= BigDecimalUtil.toString(BigDecimalUtil.add(moneyTemp, data.returnMoney));
                break;
            case 4:
                total = BigDecimalUtil.add(moneyTemp, total);
                break;
            // Like case 3, preMoney keeps only the latest amount.
            case 5:
                data.preMoney = BigDecimalUtil.toString(moneyTemp);
                break;
            case 7:
                total = BigDecimalUtil.add(moneyTemp, total);
                break;
            case 13:
                total = BigDecimalUtil.add(moneyTemp, total);
                break;
        }
        return total;
    }


    /**
     * Splits the copied goods into up to four price requests by the goods_type of each good's
     * first unit: 17 goes to request type 7, 2 to type 2, 3 to type 3, anything else to type 0.
     */
    public void initCopyGoods(List<GoodsInfoBean> data, int shop_id,int order_type,SaleBillInfo saleBillInfo,String uuid) {
        //处理商品
        StringBuilder ids = new StringBuilder();

        //特价商品
        StringBuilder ids17 = new StringBuilder();
        //赠品
        StringBuilder ids2 = new StringBuilder();
        //样品
        StringBuilder ids3 = new StringBuilder();
        // Goods without unit_info are not requested and are not copied.
        for (GoodsInfoBean item : data) {

            List<UnitInfoBean> unit_info = item.unit_info;
            if (unit_info != null && unit_info.size() > 0) {
                //按第一条单位的商品类型分组
                UnitInfoBean unitInfoBean = unit_info.get(0);
                // Only the first unit decides the group; later units of the same good follow it.
                if (unitInfoBean != null && unitInfoBean.goods_type == 17) {
                    ids17.append(item.goods_id).append(",");
                } else if (unitInfoBean != null && unitInfoBean.goods_type == 2) {
                    ids2.append(item.goods_id).append(",");
                } else if (unitInfoBean != null && unitInfoBean.goods_type == 3) {
                    ids3.append(item.goods_id).append(",");
                } else {
                    ids.append(item.goods_id).append(",");
                }

            }

        }

        // Each request fires only when its builder holds at least one id plus a comma;
        // deleteCharAt drops the trailing comma.
        if (ids.length() > 1) {
            getGoodsInfo(ids.deleteCharAt(ids.length() - 1).toString(),shop_id,order_type, data, saleBillInfo, 0,uuid);
        }

        if (ids17.length() > 1) {
            getGoodsInfo(ids17.deleteCharAt(ids17.length() - 1).toString(), shop_id,order_type, data, saleBillInfo, 7,uuid);
        }

        if (ids2.length() > 1) {
            getGoodsInfo(ids2.deleteCharAt(ids2.length() - 1).toString(), shop_id,order_type, data, saleBillInfo, 2,uuid);
        }

        if (ids3.length() > 1) {
            getGoodsInfo(ids3.deleteCharAt(ids3.length() - 1).toString(),shop_id,order_type, data, saleBillInfo, 3,uuid);
        }
    }

    /**
     * Requests stock and prices for a comma-joined id list; success feeds initGoodsInfo with the
     * full copied list and the group type.
     */
    public void getGoodsInfo(String ids, int shop_id,int orderType,  List<GoodsInfoBean> data, SaleBillInfo saleBillInfo, int goodType,String uuid) {

        NetWork.getGoodsStockAndPrices( ids,shop_id, orderType, goodType, new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                // Unlike the list fetches, failures here are reported to the view.
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> data1) {
                // Non-200 answers only show the server message; nothing is inserted.
                if (data1.code == 200) {
                    initGoodsInfo(data1.data, data, shop_id, saleBillInfo, goodType,uuid);
                } else {
                    ToastUtils.showToast(data1.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Matches each priced stock entry to its copied good, rebuilds a Goods for each child spec
     * from the local store, and inserts it via addToSql. It then rebuilds the display once per
     * response.
     */
    public final void initGoodsInfo(ArrayList<GoodsStock> data, List<GoodsInfoBean> list, int shop_id, SaleBillInfo saleBillInfo, int type,String uuid) {

        if (data != null && data.size() > 0) {
            for (GoodsStock item : data) {
                for (GoodsInfoBean item1 : list) {
                    // goods_id arrives as a string in GoodsStock and is compared as an int.
                    if (item1.goods_id == StringUtils.toInt(item.goods_id)) {    //是同一个商品
                        List<UnitInfoBean> unit_info = item1.unit_info;
                        if (unit_info != null && unit_info.size() > 0) {
                            UnitInfoBean get = unit_info.get(0);
                            String lastChild = "";
                            for (UnitInfoBean item2 : unit_info) {
                                // Re-checks the same first-unit rule as initCopyGoods, so each
                                // response handles only goods of its own group even though the
                                // whole copied list is passed in.
                                if ((get.goods_type == 17 && type == 7) || (get.goods_type == 2 && type == 2) || (get.goods_type == 3 && type == 3) || (get.goods_type != 17 && type == 0)) { //只有是同一属性执行这里
                                    // Only a child id equal to the one just handled is skipped, so
                                    // duplicates that are not next to each other are inserted
                                    // again.
                                    if (!lastChild.equals(item2.goods_child_id)) {  //同一规格子商品只添加一次
                                        try {
                                            // Clearing greenDAO's identity scope makes unique()
                                            // load a fresh Goods, so changes made to the previous
                                            // child's instance do not carry over.
                                            DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();

                                            // A missing good or several matches throws here; the
                                            // catch below logs it and skips only this child spec.
                                            Goods unique = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq(item1.goods_id)).unique();
                                            unique.goods_child_id = item2.goods_child_id;
                                            unique.goods_child_attr = item2.goods_child_attr;
                                            if (item1.goods_production_date != null) {
                                                unique.createDate = item1.goods_production_date;
                                            }
                                            lastChild = item2.goods_child_id;

                                            ArrayList<UnitBean> unit = unique.unit;
                                            List<GoodsStock.UnitBean> unit1 = item.unit;

                                            if (unit != null && unit.size() > 0) {
                                                BigDecimal amount = new BigDecimal("0");
                                                for (UnitBean item3 : unit) {

                                                    // lastChild was just set to this child id, so the
                                                    // match rests on the unit id; local units that match
                                                    // no entry keep their stored num.
                                                    if (item3.id.equals(item2.unit_id + "") && lastChild.equals(item2.goods_child_id)) {
                                                        item3.num = item2.quantity;
                                                    }

                                                    // Prices are copied only for units present in the
                                                    // stock answer, and only those units count toward
                                                    // amount.
                                                    for (GoodsStock.UnitBean in : unit1) {
                                                        if (item3.id.equals(in.unit_id)) {
                                                            item3.sell_price = in.sell_price;
                                                            item3.scheme_price = in.scheme_price;
                                                            item3.channel_price = in.channel_price;
                                                            item3.before_price = in.last_price;
                                                            item3.scheme_max_price = in.scheme_max_price;
                                                            item3.scheme_min_price = in.scheme_min_price;
                                                            item3.return_price = in.return_price;

                                                            // Request type 7 uses GoodUnitUtil.getPrice, type 3
                                                            // forces price 0, and the rest use
                                                            // GoodUnitUtil.getSalePrice.
                                                            if (type == 7) {
                                                                item3.price = GoodUnitUtil.getPrice(in);
                                                            } else if (type == 3) {
                                                                item3.price = "0";
                                                            } else {
                                                                item3.price = GoodUnitUtil.getSalePrice(in);
                                                            }
                                                            XLog.e("MSG", "商品价格——" + item3.price);
                                                            // E.g. num 4 at price 2.5 adds 10 to amount.
                                                            amount = BigDecimalUtil.add(amount, BigDecimalUtil.mul(item3.num, item3.price));
                                                            XLog.e("MSG", "商品金额1——" + amount);
                                                        }
                                                    }

                                                }
                                                // goods_money is set only when the local good has
                                                // units; otherwise the stored value goes into the
                                                // row.
                                                unique.goods_money = BigDecimalUtil.toString2(amount);
                                            }

                                            // Request types map to row bill types: 7 to 13, 2 to
                                            // 11, 3 to 12, others to 1, matching the groups
                                            // getGoodsList orders.
                                            int i = 1;
                                            if (type == 7) {
                                                i = 13;
                                            } else if (type == 2) {
                                                i = 11;
                                            } else if (type == 3) {
                                                i = 12;
                                            } else {
                                                i = 1;
                                            }
                                            XLog.e("MSG", "商品金额——" + unique.goods_money);
                                            addToSql(unique, i, shop_id,uuid);
                                        } catch (Exception e) {
                                            // The error is only logged, so a failing child spec is
                                            // missing from the draft without notice to the user.
                                            XLog.e("MSG", "异常-" + e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }
            // Runs only when the answer held data; each of the up to four answers triggers its own
            // rebuild.
            getGoodsList( saleBillInfo,uuid);

        }

    }

    /**
     * Inserts rows for copied goods without a price request, one per distinct activity, goods type
     * and child id run of unit_info; it does not rebuild the display, so getGoodsList must be
     * called afterwards.
     */
    public void initGoodsInfo(List<GoodsInfoBean> data, int shop_id, int orderType,String uuid) {

        for (GoodsInfoBean item : data) {

            List<UnitInfoBean> unit_info = item.unit_info;
            String activity_id="";
            String goods_child_id="";
            int goods_type=-1;
            if (unit_info != null && unit_info.size() > 0) {
                try {
                    //循环单位
                    for(UnitInfoBean item2:unit_info){

                        // A unit is skipped only when it repeats the previous unit's activity id,
                        // goods type and child id; an empty activity id is never skipped.
                        if(!TextUtils.isEmpty(activity_id) && activity_id.equals(item2.activity_id) && goods_type == item2.goods_type && goods_child_id.equals(item2.goods_child_id)){
                            continue;
                        }

                        // Fresh Goods per unit group so quantities set for one activity or child
                        // do not leak into the next insert.
                        DaoManager.getInstance().getDaoSession().getGoodsDao().detachAll();
                        Goods unique = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder().where(GoodsDao.Properties.Id.eq(item.goods_id)).unique();
                        unique.goods_child_attr=item2.goods_child_attr;
                        //规格子商品
                        goods_child_id=unique.goods_child_id=item2.goods_child_id;
                        if (item.goods_production_date != null) {
                            unique.createDate = item.goods_production_date;
                        }
                        activity_id=item2.activity_id;
                        goods_type=item2.goods_type;

                        // The 8-argument initGoodsInfo picks out the units belonging to this
                        // activity, type and child and inserts one row.
                        initGoodsInfo(item,unique,shop_id,orderType,item2.activity_id,item2.goods_type,item2.goods_child_id,uuid);
                    }
                } catch (Exception e) {
                    // One try covers all units of a good, so a failure drops that good's remaining
                    // unit groups.
                    XLog.e("MSG", "异常-" + e.getMessage());
                }
            }
        }
    }

    /**
     * @param order_id   活动id
     * @param goodsType 商品类型
     * @param goods_child_id   子商品id
     */
    public final void initGoodsInfo(GoodsInfoBean item, Goods goods,int shop_id, int orderType,String order_id,int goodsType,String goods_child_id,String uuid) {

        // Fills quantities and edited prices for the units matching one activity, goods type and
        // child id, then inserts the good with a bill type from GoodUnitUtil.getBillType.
        ArrayList<UnitBean> unit = goods.unit;

        List<UnitInfoBean> unit_info = item.unit_info;

        // Only bill types 6 and 7 from the first unit are copied onto the Goods.
        int i = GoodUnitUtil.getBillType(unit_info.get(0),orderType);
        if(i==6 || i==7){
            goods.bill_type=i;
        }
        // Nothing is inserted when the local good has no units.
        if (unit != null && unit.size() > 0) {
            BigDecimal amount = new BigDecimal("0");
            for (UnitBean item3 : unit) {
                for (UnitInfoBean item2 : unit_info) {
                    // A unit matches only when unit id, activity id, goods type and child id all
                    // agree, so each inserted row carries one activity's quantities.
                    if (item3.id.equals(item2.unit_id + "") && order_id.equals(item2.activity_id) && goodsType==item2.goods_type && goods_child_id.equals(item2.goods_child_id)) {
                        item3.data_id=item2.id;

                        // With several matches the last one's bill type wins; with none, the first
                        // unit's type stays and the row goes in with money 0.
                        i = GoodUnitUtil.getBillType(item2,orderType);

                        goods.order_id=order_id;
                        goods.activity_count=item2.activity_count;
                        goods.give_type=item2.goods_type;
                        goods.type = item2.activity_type;
                        // num and give_num both take the copied quantity, and price takes the
                        // edited price from the source order.
                        item3.num = item2.quantity;
                        item3.give_num=item2.quantity;
                        item3.price=item2.goods_price_edit;

                        amount = BigDecimalUtil.add(amount, BigDecimalUtil.mul(item3.num, item3.price));
                        XLog.e("MSG", "商品金额1——" + amount);
                    }
                }
            }
            // E.g. two matched units 3×2 and 1×4 give goods_money 10.
            goods.goods_money = BigDecimalUtil.toString2(amount);
            XLog.e("MSG", goods.goods_name + "--商品金额——" + goods.goods_money);

            // Inserted under the given shop and bill uuid so getGoodsList finds it.
            addToSql(goods, i,shop_id,uuid);
        }
    }

    /**
     * Copies a Goods into a new CarGoods row that getGoodsList can find and inserts it into the
     * CarGoodsDao.
     */
    public void addToSql(Goods goods, int type,int shop_id,String uuid) {
        CarGoods data = new CarGoods();
        // data is still held by a local variable, so get() below returns it.
        WeakReference<CarGoods> carGoodsW = new WeakReference<CarGoods>(data);

        data.billtype = type;
        data.id = goods.id;
        data.sort = goods.sort;
        data.brand_sort = goods.brand_sort;
        data.activity_count=goods.activity_count;
        // An order id that parses to a non-zero number marks the row as an activity row; the same
        // id is also stored as gift_id.
        data.is_activity=StringUtils.toInt(goods.order_id)!=0;
        data.gift_id=goods.order_id;
        // order_type 2 is the value getGoodsList filters on.
        data.order_type=2;
        // give_type 12 sets brandIdSel to "0"; every other good takes its brand id.
        data.brandIdSel = goods.give_type == 12? "0" : goods.brand_id;
        data.goods_num = goods.left_num;
        data.dealer_id = goods.dealer_id;
        data.goods_name = goods.goods_name;
        data.goods_pinyin = goods.goods_pinyin;
        data.goods_convert = goods.goods_convert;
        data.brand_id = goods.brand_id;
        data.goods_remark = goods.goods_remark;
        data.easy_code = goods.easy_code;
        data.price_switch = goods.price_switch;
        data.min_stock_unit_type = goods.min_stock_unit_type;
        data.min_stock = goods.min_stock;
        data.max_stock_unit_type = goods.max_stock_unit_type;
        data.max_stock = goods.max_stock;
        data.suggest_price = goods.suggest_price;
        data.is_child_Indep = goods.is_child_Indep;
        data.expire_day = goods.expire_day;
        data.expire_day_stock = goods.expire_day_stock;
        data.sell_price_change = goods.sell_price_change;
        data.return_price_change = goods.return_price_change;
        data.must_choose_date = goods.must_choose_date;
        data.brand_name = goods.brand_name;
        data.class_name = goods.class_name;
        data.class_id=goods.class_id;
        data.specs = goods.getSpecs();
        data.origin_place = goods.origin_place;
        data.goods_left_min_num = goods.goods_left_min_num;
        // The stored give_type is derived from both the activity type and the good's give_type via
        // GoodUnitUtil.getGiveType.
        data.give_type = GoodUnitUtil.getGiveType(goods.type, goods.give_type);
        data.imgs=goods.imgs;
        // The row takes the Goods' unit list by reference, so the row and the Goods share the same
        // list object.
        data.unit=goods.unit;
        data.goods_money=goods.goods_money;
        data.order_id=goods.order_id;
        data.sml_code=goods.sml_code;
        data.shopId=shop_id;
        data.goods_production_date=goods.createDate;
        data.child=goods.child;
        // billId ties the row to the draft uuid; shopId and order_type complete the key
        // getGoodsList queries by.
        data.billId=uuid;

        data.goods_child_id=goods.goods_child_id;
        data.goods_child_attr=goods.goods_child_attr;

        // Inserts a new row each call, so copying the same good twice inserts two rows.
        DaoManager.getInstance().getDaoSession().getCarGoodsDao().insert(carGoodsW.get());
    }


    /**
     * 数据转换
     */
    public void initGoodsList(SaleBillInfo saleBillInfo, ArrayList<CarGoods> data, List<SaleBillGoods> list, boolean isEdit) {
        // A null list is replaced locally; the result reaches the caller through
        // saleBillInfo.billGoods.
        if(list==null){
            list = new ArrayList<>();
        }else {
            list.clear();
        }

        BigDecimal big = BigDecimal.ZERO;
        BigDecimal middle = BigDecimal.ZERO;
        BigDecimal small = BigDecimal.ZERO;

        // Bill types 2 and 6 count into the return totals; all other types count into the sale
        // totals.
        BigDecimal returnBig = BigDecimal.ZERO;
        BigDecimal returnMiddle = BigDecimal.ZERO;
        BigDecimal returnSmall = BigDecimal.ZERO;

        ArrayList<SaleSubGoods> editGoods = new ArrayList<>();
        // Each header opens a section, and every unit with a quantity is appended to the most
        // recent section, so a header must come before the rows it covers.
        for (CarGoods item:data) {
            // Header rows from getCarGoods have no id; the "-1" summary rows of initData have one
            // and are treated as goods.
            if (TextUtils.isEmpty(item.id)) {  //赠品分类等特殊标识
                SaleBillGoods item2 = new SaleBillGoods();
                item2.goods = new ArrayList<>();
                SaleUtils.getBillName(item2, item);
                list.add(item2);
            }
            else {
                // The stored billtype is used as it is; the remapping used for display grouping is
                // not applied here.
                int billtype = item.billtype;

                if(item.unit!=null && item.unit.size()>0){
                    for(UnitBean item0:item.unit){
                        // Zero-quantity units produce no line and no count.
                        if((!BigDecimalUtil.isZero(item0.num))){
                            // num is rewritten on the row itself via BigDecimalUtil.toString with
                            // 4, before it is summed and sent.
                            item0.num= BigDecimalUtil.toString(item0.num, 4);
                            switch(billtype){
                                case 2:
                                case 6:
                                    switch(item0.unit_type){
                                        case 1:
                                            returnSmall= BigDecimalUtil.add(returnSmall,item0.num);
                                            break;
                                        case 2:
                                            returnMiddle= BigDecimalUtil.add(returnMiddle,item0.num);
                                            break;
                                        case 3:
                                            returnBig= BigDecimalUtil.add(returnBig,item0.num);
                                            break;
                                    }
                                    break;
                                default:
                                    switch(item0.unit_type){
                                        case 1:
                                            small= BigDecimalUtil.add(small,item0.num);
                                            break;
                                        case 2:
                                            middle= BigDecimalUtil.add(middle,item0.num);
                                            break;
                                        case 3:
                                            big= BigDecimalUtil.add(big,item0.num);
                                            break;
                                    }
                                    break;
                            }

                            SaleSubGoods item2 = new SaleSubGoods();
                            item2.goods_id = item.id;
                            item2.goods_child_id = item.goods_child_id;
                            item2.activity_count=item.activity_count;

                            // Type 4 rows send gift_id as the activity; all others send order_id.
                            item2.activity_id=item.billtype==4 ?  item.gift_id:item.order_id;
                            // Type 3 with give_type 4 always sends money 0 regardless of price.
                            if(item.billtype==3 && item.give_type==4){
                                item2.goods_money="0";
                            }else {
                                item2.goods_money = BigDecimalUtil.toString(BigDecimalUtil.mul(item0.num, item0.price));
                            }

                            item2.quantity = item0.num;
                            item2.goods_price = item0.price;
                            item2.goods_production_date = item.goods_production_date;

                            item2.unit_id = item0.id;

                            item2.info = item0.remark;

                            // Type codes sent per line: billtype 2 gives "10" for give_type 2,
                            // "11" for give_type 3, else "6"; 51 gives "5"; 13 gives "17".
                            if (billtype == 2) {
                                item2.type = item.give_type == 2 ? "10" : (item.give_type == 3 ? "11" : "6");
                            }else if(billtype==51){
                                item2.type ="5";
                            } else if (billtype == 13) {
                                item2.type = "17";
                            } else {
                                // Otherwise give_type 4 is sent as "2", other positive give_types
                                // as they are, and 0 or less as "1"; e.g. billtype 1 with
                                // give_type 3 sends "3".
                                item2.type = item.give_type > 0 ?(item.give_type==4 ? 2 : item.give_type)+"" : "1";
                            }
                            // Edit mode also records each line in editGoods with its server id and
                            // the enclosing section's type.
                            if(isEdit){
                                item2.goods_type = GoodUnitUtil.getGoodsType(billtype, item.give_type);
                                item2.activity_type = GoodUnitUtil.getActivityType(billtype);
                                // front_type comes from the section the line is about to join.
                                item2.front_type=list.get(list.size()-1).type;
                                item2.id=item0.data_id;
                                editGoods.add(item2);
                            }
                            // Added after the edit fields are set, since the same object goes into
                            // both lists.
                            list.get(list.size()-1).goods.add(item2);
                        }
                    }

                }
            }
        }
        // Totals are built only after every unit has been counted.
        saleBillInfo.billGoods=list;

        String sal1= big.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(big, 4)+"大":"";
        String sal2= middle.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(middle, 4)+"中":"";
        String sal3= small.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(small, 4)+"小":"";

        String sal4= returnBig.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(returnBig, 4)+"大":"";
        String sal5= returnMiddle.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(returnMiddle, 4)+"中":"";
        String sal6= returnSmall.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(returnSmall, 4)+"小":"";

        // Each total concatenates its non-zero big, medium and small figures with the unit marks,
        // each formatted via BigDecimalUtil.toString with 4.
        saleBillInfo.totalNum=sal1+sal2+sal3;
        saleBillInfo.returnNum=sal4+sal5+sal6;

        // An empty text means nothing of that kind was counted, and "0" is stored instead.
        if(TextUtils.isEmpty(saleBillInfo.returnNum)){
            saleBillInfo.returnNum="0";
        }

        if(TextUtils.isEmpty(saleBillInfo.totalNum)){
            saleBillInfo.totalNum="0";
        }
        saleBillInfo.editGoods=editGoods;
    }

    /**
     * Same pattern as getDrivers, forwarding staff to setStaffList and ignoring failures and
     * non-200 codes.
     */
    public void getStaffList(){
        NetWork.getDriverUser(1, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onFail(NetError error) {

            }

            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> data) {
                if (data.code == 200) {
                    getV().setStaffList(data.data);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Builds the unit part of a header: each positive figure with its mark in big, medium, small
     * order; e.g. big 0, medium 1, small 3 gives the medium and small figures only.
     */
    public final String getNum(BigDecimal big, BigDecimal middle, BigDecimal small) {
        String sal1= big.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(big, 4)+"大":"";
        String sal2= middle.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(middle, 4)+"中":"";
        String sal3= small.compareTo(BigDecimal.ZERO)>0 ? BigDecimalUtil.toString(small, 4)+"小":"";

        String sal4=sal1+sal2+sal3;

        // The leading space separates the figures from the "N种" count in the header; all zero
        // gives an empty string, so the header is just "(N种)".
        if (!TextUtils.isEmpty(sal4)) {
            sal4=" "+sal4;
        }
        return sal4;
    }
}
