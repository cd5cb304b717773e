/*
 * Presenter for the vehicle-deposit application screen. Each request goes through NetWork, is
 * bound to the view's lifecycle, and reports back through getV() callbacks; most show a loading
 * dialog first and dismiss it when a reply arrives. Received application lines pass through
 * initGoodsChild, which totals unit counts and money and attaches child goods from the local
 * GoodsDao. Submissions are turned into JSON by buildSubmit, and an empty string from it means
 * there is nothing to send. getSubmitApplyGoods then either reports editSucc at once or sends the
 * data through updateApplyGoods, which reports editSucc on success.
 */
package com.bradelor.carstorage.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.activity.ApplyCarDepositActivity;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.BrandGoods;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.bean.SubmitApplayGoods;
import com.bradelor.commen.bean.BarCodeBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.greendao.GoodsDao;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.TransferSureDialog;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ApplyCarDepositPresent extends XPresent<ApplyCarDepositActivity> {

    /**
     * Fetches the stock list with the fixed argument 1. On code 200 the data goes to
     * initStockList; any other code shows the server's message.
     */
    public void getStockList() {
        NetWork.getStockList(1, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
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
     * The loading dialog is shown only when type is 1, but it is dismissed on every reply. bean is
     * not used here and is handed back unchanged to getApplyListOk.
     */
    public void getApplyList(int stock_id, int type, ApplyCarDepositOkBean bean) {
        if (type == 1) {
            getV().showLoadingDialog();
        }
        NetWork.getApplyGoodsList("", stock_id, type, 100, new ApiSubscriber<NetResult<ArrayList<CarDeposit>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<CarDeposit>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    ArrayList<CarDeposit> listData = result.data;
                    // A null list becomes an empty one and skips initGoodsChild, so setTotal is
                    // not called for that reply.
                    if (listData == null) {
                        listData = new ArrayList<>();
                    } else {
                        initGoodsChild(listData);
                    }
                    getV().getApplyListOk(listData, bean);
                } else {
                    getV().getApplyListFail();
                    getV().showMsg(result.message);
                }

            }
        }, getV().bindToLifecycle());
    }

    /**
     * Walks every unit of every line and keeps two kinds of sum per unit type: the count, which
     * covers all lines, and the money (count × sell_price), which covers only lines whose
     * goods_type is 1. Type 1 feeds the count labelled 小, type 2 中 and type 3 大. Example: a
     * goods_type 1 line with a type 3 unit (count 2, price 5) and a type 1 unit (count 4, price
     * 1.5) gives money 10 + 6 = 16 before formatting, and the labels "2大" and "4小".
     */
    public final void initGoodsChild(ArrayList<CarDeposit> list) {
        BigDecimal bigTotal = new BigDecimal("0");
        BigDecimal midTotal = new BigDecimal("0");
        BigDecimal smallTotal = new BigDecimal("0");
        GoodsDao goodsDao = DaoManager.getInstance().getDaoSession().getGoodsDao();

        String totalBig = "";
        String totalMid = "";
        String totalSmall = "";
        for (CarDeposit goods : list) {
            for (GoodsUnitBean unit : goods.goods_unit) {
                switch (unit.type) {
                    case 1:
                        if (goods.goods_type == 1) {
                            smallTotal = BigDecimalUtil.add(smallTotal, BigDecimalUtil.mul(unit.count, unit.sell_price));
                        }
                        totalSmall = BigDecimalUtil.add(unit.count, totalSmall).toPlainString();
                        break;
                    case 2:
                        if (goods.goods_type == 1) {
                            midTotal = BigDecimalUtil.add(midTotal, BigDecimalUtil.mul(unit.count, unit.sell_price));
                        }
                        totalMid = BigDecimalUtil.add(unit.count, totalMid).toString();
                        break;
                    case 3:
                        if (goods.goods_type == 1) {
                            bigTotal = BigDecimalUtil.add(bigTotal, BigDecimalUtil.mul(unit.count, unit.sell_price));
                        }
                        totalBig = BigDecimalUtil.add(unit.count, totalBig).toString();
                        break;
                }
            }

            //有子商品 去查找子商品列表
            if (!TextUtils.isEmpty(goods.goods_child_attr)) {
                // Only lines with goods_child_attr look up the local Goods record by id. child is
                // replaced only when a record is found; otherwise it keeps whatever it had.
                Goods dbgoods = goodsDao.queryBuilder().where(GoodsDao.Properties.Id.eq("" + goods.goods_id)).unique();
                if (dbgoods != null) {
                    goods.child = dbgoods.child;
                }
            }
        }
        String totalMoney = BigDecimalUtil.toFormatString(BigDecimalUtil.add(BigDecimalUtil.add(bigTotal, midTotal), smallTotal));


        // A zero count becomes an empty label, so the view shows only the units that are present.
        totalBig = BigDecimalUtil.isZero(totalBig) ? "" : totalBig + "大";
        totalMid = BigDecimalUtil.isZero(totalMid) ? "" : totalMid + "中";
        totalSmall = BigDecimalUtil.isZero(totalSmall) ? "" : totalSmall + "小";
        getV().setTotal(totalBig, totalMid, totalSmall, totalMoney);

    }

    /**
     * The server's message is shown whatever the result. removeOk, with the row's position and
     * object, runs only on code 200, so a failed delete leaves the row in place.
     */
    public void deleteApplyGoods(String ids, int stock_id, int position, CarDeposit info) {
        getV().showLoadingDialog();
        NetWork.deleteApplyGoods(ids, stock_id, info.goods_child_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                getV().showMsg(result.message);
                if (result.code == 200) {
                    getV().removeOk(position, info);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void submitApplyGoods(List<CarDeposit> list, int model, String remark, TransferSureDialog sureDialog) {

        String data = buildSubmit(list);
        // An empty result means no unit has a nonzero count, so the user is prompted and no
        // request is made.
        if (TextUtils.isEmpty(data)) {
            getV().showMsg("还未添加申请数量");
            return;
        }

        getV().showLoadingDialog();
        NetWork.submitApplyGoods(data, model, remark, new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ApplyCarDepositOkBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    // The confirm dialog is optional. It is closed only on success, so it stays
                    // open after a failure.
                    if (sureDialog != null) {
                        sureDialog.dismissDialogFragment();
                    }
                    getV().submitSucc(result.data);
                } else {
                    getV().submitFail();
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * @param type 成功后回传给 editSucc
     */
    public void updateApplyGoods(int type, String ids) {
        // When called through getSubmitApplyGoods, ids carries the JSON built by buildSubmit.
        getV().showLoadingDialog();
        NetWork.updateApplyGoods(ids, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().editSucc(type);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * @param type 成功后回传给 editSucc
     */
    public void updateApplyGoods(int type, String ids, int stock_id) {
        // Same flow as the other overload, but the data goes to addApplyAddGoods together with
        // stock_id.
        getV().showLoadingDialog();
        NetWork.addApplyAddGoods(ids, stock_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().editSucc(type);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * With no change list, the Goods list is submitted through getSubmitApplyGoods using the fixed
     * id 100. Otherwise only the ids from change are sent. This branch shows no loading dialog,
     * and a non-200 reply has no visible effect.
     */
    public void addApplyGoods(ArrayList<CarDeposit> change, List<Goods> list, int stock_id) {
        if (change == null) {
            getSubmitApplyGoods(100, list, stock_id);
        } else {
            String ids = buildGoodIds(change, list);
            if (TextUtils.isEmpty(ids)) return;
            NetWork.addApplyGoods(ids, stock_id, new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onNext(NetResult result) {
                    if (result.code == 200) {
                        getV().addGoodsOk();
                    }
                }
            }, getV().bindToLifecycle());
        }
    }

    /**
     * Returns a comma-joined id string. change is used whenever it is non-null, and list is used
     * only when change is null. Each id is preceded by a comma, and the leading one is cut off:
     * ids 5 and 8 build ",5,8", which is returned as "5,8". Both lists null, or an empty list,
     * gives "".
     */
    public final String buildGoodIds(ArrayList<CarDeposit> change, List<Goods> list) {
        if (change == null && list == null) return "";

        StringBuilder builder = new StringBuilder();

        if (change == null) {
            for (Goods goods : list) {
                builder.append(",");
                builder.append(goods.id);
            }
        } else {
            for (CarDeposit goods : change) {
                builder.append(",");
                builder.append(goods.goods_id);
            }
        }


        return builder.length() > 0 ? builder.substring(1) : "";
    }

    public void getGoodsIdBarCode(String bar_code) {
        getV().showLoadingDialog();
        NetWork.getGoodsIdBarCode(bar_code, new ApiSubscriber<NetResult<BarCodeBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<BarCodeBean> result) {
                getV().dismissLoadingDialog();
                // The message is shown even on success. A local lookup follows only when data is
                // present.
                getV().showMsg(result.message);
                if (result.data != null) {
                    findGood(result.data.goods_id);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Looks the goods id up in the local database. The view is told only when at least one record
     * matches; no match leaves it silent.
     */
    public final void findGood(int id) {
        List<Goods> goodsList = DaoManager.getInstance().getDaoSession().getGoodsDao().queryBuilder()
                .where(GoodsDao.Properties.Id.eq(id))
                .build().list();

        if (goodsList.size() > 0) {
            getV().goodOnBar(goodsList);
        }
    }

    /**
     * id is handed on as the type for editSucc. When nothing needs sending, success is reported
     * without a request.
     */
    public void getSubmitApplyGoods(int id, List<CarDeposit> list) {
        String data = buildSubmit(list);
        if (TextUtils.isEmpty(data)) {
            getV().editSucc(id);
        } else {
            updateApplyGoods(id, data);
        }
    }

    public void getSubmitApplyGoods(int id, List<Goods> list, int stock_id) {
        String data = buildSubmit(list, stock_id);
        if (TextUtils.isEmpty(data)) {
            getV().editSucc(id);
        } else {
            updateApplyGoods(id, data, stock_id);
        }
    }

    /**
     * Builds one entry per unit whose count is nonzero, copying the line's goods fields into each
     * entry. A line with unit counts 0 and 3 yields one entry. If no entries are built, "" is
     * returned instead of "[]", which callers treat as nothing to submit.
     */
    public final String buildSubmit(List<CarDeposit> list) {
        List<SubmitApplayGoods> saveList = new ArrayList<>();

        for (CarDeposit goods : list) {
            for (GoodsUnitBean unit : goods.goods_unit) {
                if (!BigDecimalUtil.isZero(unit.count)) {
                    SubmitApplayGoods submit = new SubmitApplayGoods();
                    submit.goods_id = goods.goods_id;
                    submit.goods_name = goods.goods_name;
                    submit.goods_spec = goods.goods_spec;
                    submit.quantity = unit.count;
                    submit.sell_price = unit.sell_price;
                    submit.unit_id = unit.id;
                    submit.unit_type = unit.type;
                    submit.unit_name = unit.name;
                    submit.goods_type = goods.goods_type;
                    submit.goods_child_id = goods.goods_child_id;
                    submit.id = goods.id;
                    saveList.add(submit);
                }
            }
        }

        if (saveList.size() > 0) return GsonFactory.getSingletonGson().toJson(saveList);

        return "";
    }

    /**
     * Unlike the CarDeposit version, every unit becomes an entry whatever its count. String ids
     * are converted with StringUtils.toInt, and the second argument is written into each entry's
     * goods_type.
     */
    public final String buildSubmit(List<Goods> list, int goods_type) {
        List<SubmitApplayGoods> saveList = new ArrayList<>();
        for (Goods goods : list) {
            for (UnitBean unit : goods.unit) {
                SubmitApplayGoods submit = new SubmitApplayGoods();
                submit.goods_id = StringUtils.toInt(goods.id);
                submit.goods_name = goods.goods_name;
                submit.goods_spec = goods.specs;
                submit.quantity = unit.num;
                submit.sell_price = unit.price;
                submit.unit_id = StringUtils.toInt(unit.id);
                submit.unit_type = unit.unit_type;
                submit.unit_name = unit.unit_name;
                submit.goods_type = goods_type;
                submit.goods_child_id = goods.goods_child_id;
                submit.id = goods.id;
                saveList.add(submit);
            }
        }

        if (saveList.size() > 0) return GsonFactory.getSingletonGson().toJson(saveList);

        return "";
    }

    /**
     * Rebuilds data in place as one group per brand, followed by a totals row. A null data becomes
     * a new local list that the caller never sees. Empty input returns with data cleared and no
     * totals row. Example: brand A lines worth 10 and 5 plus a brand B line worth 3 give groups A
     * 15 and B 3, then 合计 18.
     */
    public void initBrandGoods(ArrayList<CarDeposit> totalData, ArrayList<BrandGoods> data) {

        if (data == null) data = new ArrayList<>();
        data.clear();
        if (totalData == null || totalData.size() <= 0) return;

        BigDecimal totalMoney = BigDecimal.ZERO;

        // One probe object is reused for every line. Its brandId is reset before indexOf, so
        // groups are found through BrandGoods equality.
        BrandGoods findBrand = new BrandGoods();
        for (CarDeposit goods : totalData) {
            findBrand.brandId = goods.brand_id;
            int index = data.indexOf(findBrand);

            // A missing goods_money is computed first, because both the group sum and the grand
            // total read it.
            if (TextUtils.isEmpty(goods.goods_money)) {
                initGoodsMoney(goods);
            }
            if (index > -1) {
                BrandGoods childBrand = data.get(index);
                childBrand.goodsList.add(goods);
                childBrand.totalMoney = BigDecimalUtil.toString2(BigDecimalUtil.add(childBrand.totalMoney, goods.goods_money));
            } else {
                BrandGoods childBrand = new BrandGoods();
                childBrand.brandId = goods.brand_id;
                childBrand.brandName = goods.brand_name;
                ArrayList<CarDeposit> subGoodsList = new ArrayList<>();
                subGoodsList.add(goods);
                childBrand.goodsList = subGoodsList;
                childBrand.totalMoney = BigDecimalUtil.toString2(BigDecimalUtil.add(childBrand.totalMoney, goods.goods_money));
                data.add(childBrand);
            }
            totalMoney = BigDecimalUtil.add(totalMoney, goods.goods_money);
        }
        BrandGoods totalGoods = new BrandGoods();
        totalGoods.totalMoney = BigDecimalUtil.toString2(totalMoney);
        totalGoods.brandName = "合计";
        totalGoods.brandId = "";
        data.add(totalGoods);

    }

    /**
     * Sums count × sell_price over the units with a nonzero count and stores the result on the
     * line itself as a string. A line with no units gets zero.
     */
    public final void initGoodsMoney(CarDeposit carDeposit) {
        List<GoodsUnitBean> unitList = carDeposit.goods_unit;
        BigDecimal totalMoney = BigDecimal.ZERO;

        for (GoodsUnitBean unit : unitList) {
            if (!BigDecimalUtil.isZero(unit.count)) {
                totalMoney = BigDecimalUtil.add(totalMoney, BigDecimalUtil.mul(unit.count, unit.sell_price));
            }
        }

        carDeposit.goods_money = BigDecimalUtil.toString(totalMoney);
    }

    // 查找功能模块 37 的状态，决定赠品申请
    public void checkAuth(String authFun) {
        // An empty string returns without calling addGift, so the view keeps its current state.
        if (TextUtils.isEmpty(authFun)) return;
        // The anonymous TypeToken subclass keeps the generic List<AuthFunBean> type for Gson.
        Type listType = new TypeToken<List<AuthFunBean>>() {
        }.getType();

        List<AuthFunBean> list = GsonFactory.getSingletonGson().fromJson(authFun, listType);

        // If function 37 is absent, gift stays true. Otherwise the first matching entry decides,
        // and gift is true only when its status is 0.
        boolean gift = true; //申请赠品权限
        for (AuthFunBean bean : list) {
            if (bean.fun_id == 37) {
                gift = bean.status == 0;
                break;
            }
        }

        getV().addGift(gift);

    }

    /**
     * Same count and money totals as initGoodsChild, but with no child lookup, for recomputing
     * after the list changes.
     */
    public void getTotal(List<CarDeposit> list) {
        BigDecimal bigTotal = new BigDecimal("0");
        BigDecimal midTotal = new BigDecimal("0");
        BigDecimal smallTotal = new BigDecimal("0");
        String totalBig = "";
        String totalMid = "";
        String totalSmall = "";
        for (CarDeposit goods : list) {
            for (GoodsUnitBean unit : goods.goods_unit) {
                switch (unit.type) {
                    case 1:
                        if (goods.goods_type == 1) {
                            smallTotal = BigDecimalUtil.add(smallTotal, BigDecimalUtil.mul(unit.count, unit.sell_price));
                        }
                        totalSmall = BigDecimalUtil.add(unit.count, totalSmall).toPlainString();
                        break;
                    case 2:
                        if (goods.goods_type == 1) {
                            midTotal = BigDecimalUtil.add(midTotal, BigDecimalUtil.mul(unit.count, unit.sell_price));
                        }
                        totalMid = BigDecimalUtil.add(unit.count, totalMid).toString();
                        break;
                    case 3:
                        if (goods.goods_type == 1) {
                            bigTotal = BigDecimalUtil.add(bigTotal, BigDecimalUtil.mul(unit.count, unit.sell_price));
                        }
                        totalBig = BigDecimalUtil.add(unit.count, totalBig).toString();
                        break;
                }
            }
        }
        String totalMoney = BigDecimalUtil.toFormatString(BigDecimalUtil.add(BigDecimalUtil.add(bigTotal, midTotal), smallTotal));


        totalBig = BigDecimalUtil.isZero(totalBig) ? "" : totalBig + "大";
        totalMid = BigDecimalUtil.isZero(totalMid) ? "" : totalMid + "中";
        totalSmall = BigDecimalUtil.isZero(totalSmall) ? "" : totalSmall + "小";
        getV().setTotal(totalBig, totalMid, totalSmall, totalMoney);
    }
}
