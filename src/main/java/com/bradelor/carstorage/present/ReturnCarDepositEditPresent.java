/*
 * Drives the screen for editing an existing car-stock return order. It loads warehouses and
 * brands, fetches car stock lists and submits the edited order. Fetched stock rows are reconciled
 * against goodsList, the caller-held list of every row shown so far, so selections and counts
 * survive refetches with other filters. The caller's noEdit list holds order goods that match no
 * stock row, and they are appended to each later result. The first load with the order's goods
 * JSON fills both lists, and submitApplyGoods serialises the chosen rows through buildGoods.
 */
package com.bradelor.carstorage.present;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.base.DaoManager;
import com.bradelor.carstorage.activity.ReturnCarDepositEditActivity;
import com.bradelor.carstorage.bean.ApplyCarDepositOkBean;
import com.bradelor.carstorage.bean.CarDeposit;
import com.bradelor.carstorage.bean.GoodsUnitBean;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.carstorage.bean.SubmitApplayGoods;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.net.NetWork;
import com.bradelor.transfer.bean.BillAllotDetailBean;
import com.bradelor.yucunkuan.bean.Brand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ReturnCarDepositEditPresent extends XPresent<ReturnCarDepositEditActivity> {
    /**
     * 获取车存仓
     */
    public void getStockList() {
        // The warehouse list goes to the view on code 200; any other code shows the server message
        // instead.
        NetWork.getStockList(4, new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> data) {
                if (data.code == 200)
                    getV().initStockList(data.data);
                else
                    getV().showMsg(data.message);
            }
        }, getV().bindToLifecycle());
    }


    /**
     * 获取车存
     *
     * @param goodsList 本地已加载的商品列表
     * @param goods_id  商品ID
     * @param brandId   品牌ID
     * @param sort      排序
     * @param noEdit    不进行编辑的商品
     */
    public void getCarStorage(List<CarDeposit> goodsList, String goods_id, int brandId, String sort, List<CarDeposit> noEdit) {
        // onNext dismisses the loading dialog whatever code the response carries.
        getV().showLoadingDialog();
        NetWork.truckIndexRet(goods_id, brandId, sort, new ApiSubscriber<NetResult<ArrayList<CarDeposit>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<CarDeposit>> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    // A non-empty goodsList means an earlier load already ran, so fresh rows are
                    // swapped for the local instances that carry the user's choices, and noEdit
                    // rows are appended. On the first load the fetched rows themselves become
                    // goodsList.
                    if (goodsList.size() > 0) {
                        data.data = initData(goodsList, data.data, brandId, noEdit);
                    } else {
                        // A null list on the first load leaves goodsList empty, so the next
                        // response is again treated as a first load.
                        if (data.data != null) {
                            goodsList.addAll(data.data);
                        }
                    }
                    getV().setData(data.data);
                } else {
                    getV().getFailInfo(new NetError(data.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Variant used when an existing order is opened: ids is a JSON array of the order's goods. It
     * is merged into the stock list only on the first load, when goodsList is empty.
     */
    public void getCarStorage(List<CarDeposit> goodsList, String goods_id, int brandId, String sort, String ids, List<CarDeposit> noEdit) {
        getV().showLoadingDialog();
        NetWork.truckIndexRet(goods_id, brandId, sort, new ApiSubscriber<NetResult<ArrayList<CarDeposit>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<CarDeposit>> data) {
                getV().dismissLoadingDialog();
                // The order JSON is parsed on every response, before the code check; on later
                // loads the parsed list goes unused.
                ArrayList<BillAllotDetailBean.GoodsBean> applyGoods = GsonFactory.getSingletonGson().fromJson(ids, new TypeToken<ArrayList<BillAllotDetailBean.GoodsBean>>() {
                }.getType());
                if (data.code == 200) {
                    if (goodsList.size() > 0) {
                        data.data = initData(goodsList, data.data, brandId, noEdit);
                    } else {
                        if (data.data != null) {
                            // goodsList now holds the same objects as data.data, so marking a row
                            // chosen in mergeOrderGoods marks it in both lists.
                            goodsList.addAll(data.data);
                            //把申请单上的商品合并到车存列表
                            mergeOrderGoods(goodsList, applyGoods, data.data, noEdit);
                        }
                    }
                    getV().setData(data.data);
                } else {
                    getV().getFailInfo(new NetError(data.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Applies the order's goods to the first stock load. Each order line with a sub unit whose
     * goods_id matches a stock row marks that row chosen and copies quantity and price into the
     * row's unit of the same unit_type; the line is then dropped from applyGoods. The lines left
     * match no stock row and are added as new rows to goodsList, data and noEdit. noEdit is
     * cleared first, so it ends up holding just those added rows, or nothing when either input
     * list is null.
     */
    public final void mergeOrderGoods(List<CarDeposit> goodsList, ArrayList<BillAllotDetailBean.GoodsBean> applyGoods, ArrayList<CarDeposit> data, List<CarDeposit> noEdit) {
        // 清空不进行编辑的商品
        noEdit.clear();
        if (goodsList == null || applyGoods == null) {
            return;
        }
        for (Iterator<BillAllotDetailBean.GoodsBean> iterator = applyGoods.iterator(); iterator.hasNext(); ) {
            BillAllotDetailBean.GoodsBean goodsBean = iterator.next();
            // removed stops the same order line from being removed twice when several sub units or
            // stock rows match it; a second remove() on the iterator would throw
            // IllegalStateException.
            boolean removed = false;
            for (BillAllotDetailBean.GoodsBean.SubBean subBean :
                    goodsBean.sub) {
                for (CarDeposit carDeposit : goodsList) {
                    if (subBean.goods_id == carDeposit.goods_id) {
                        carDeposit.isChosed = true;
                        for (GoodsUnitBean unitBean :
                                carDeposit.goods_unit) {
                            // Example: a sub with unit_type 2 and apply_goods_num 5 sets count 5
                            // and its price on the row's unit of type 2; units of other types keep
                            // their values.
                            if (subBean.unit_type == unitBean.type) {
                                unitBean.count = subBean.apply_goods_num;
                                unitBean.sell_price = subBean.goods_price;
                            }
                        }
                        if (!removed) {
                            iterator.remove();
                            removed = true;
                        }
                    }
                }
            }
        }
        if (applyGoods.size() > 0) {
            //添加本地商品中没有的数据
            for (BillAllotDetailBean.GoodsBean goodsBean :
                    applyGoods) {
                CarDeposit carDeposit = new CarDeposit();
                carDeposit.goods_spec = goodsBean.goods_spec;
                carDeposit.goods_name = goodsBean.goods_name;
                // These rows are not in car stock, so their balance is set to zero.
                carDeposit.balance_count = "0";
                carDeposit.isChosed = true;

                List<GoodsUnitBean> goods_unit = new ArrayList<>();
                for (BillAllotDetailBean.GoodsBean.SubBean subBean : goodsBean.sub) {
                    // The local goods database is queried only until a brand is found. The same
                    // lookup sets goods_id, so when no sub line's goods exist locally the row
                    // keeps the default goods_id.
                    if (TextUtils.isEmpty(carDeposit.brand_name)) {
                        //从本地商品库补全品牌信息
                        Goods good = DaoManager.getInstance().getDaoSession().getGoodsDao().queryRawCreate(" where id = " + subBean.goods_id).unique();
                        if (good != null) {
                            carDeposit.brand_name = good.brand_name;
                            carDeposit.brand_id = good.brand_id;
                            carDeposit.goods_id = subBean.goods_id;
                        }
                    }

                    GoodsUnitBean unitBean = new GoodsUnitBean();
                    unitBean.count = subBean.apply_goods_num;
                    unitBean.sell_price = subBean.goods_price;
                    unitBean.id = subBean.unit_id;
                    unitBean.type = subBean.unit_type;
                    unitBean.name = subBean.goods_unit;
                    goods_unit.add(unitBean);

                }
                carDeposit.goods_unit = goods_unit;
                // The row goes into all three lists: the current result shows it, later refetches
                // reconcile against it, and filtered loads re-append it through noEdit.
                goodsList.add(carDeposit);
                data.add(carDeposit);
                noEdit.add(carDeposit);
            }
        }
    }

    /**
     * Reconciles a refetched stock list with goodsList. Each server row whose goods_id matches a
     * local row is replaced in place by that local object, which keeps its isChosed flag and unit
     * counts. A null result becomes an empty list so that noEdit rows can still be appended. The
     * returned list is the one the caller shows.
     */
    public final ArrayList<CarDeposit> initData(List<CarDeposit> goodsList, ArrayList<CarDeposit> data, int brandId, List<CarDeposit> noEdit) {
        if (data != null && data.size() > 0) {
            for (CarDeposit localGoods : goodsList) {
                for (CarDeposit goods : data) {
                    if (localGoods.goods_id == goods.goods_id) {
                        // indexOf finds the position of the server row, and that slot is
                        // overwritten with the local instance.
                        int index = data.indexOf(goods);
                        data.set(index, localGoods);
                    }
                }
            }
        } else if (data == null) {
            data = new ArrayList<>();
        }

        if (noEdit.size() > 0) {
            // brandId 0 appends every noEdit row. Otherwise only rows whose brand_id equals the id
            // as text are appended; for example, brandId 12 matches brand_id "12".
            if (brandId == 0) {
                data.addAll(noEdit);
            } else {
                for (CarDeposit noEditGoods : noEdit) {
                    if (("" + brandId).equals(noEditGoods.brand_id)) {
                        data.add(noEditGoods);
                    }
                }
            }
        }
        return data;
    }

    /**
     * 提交编辑
     *
     * @param order_id   订单ID
     * @param type       类型
     * @param goodsBeans 商品列表
     */
    public void submitApplyGoods(int order_id, int type, List<CarDeposit> goodsBeans) {
        // buildGoods returns null when nothing qualifies and an empty string for a null list. Only
        // the null case stops the submit here, so a null list is sent as an empty goods string.
        String submits = buildGoods(goodsBeans);
        if (goodsBeans != null && TextUtils.isEmpty(submits)) {
            getV().showMsg("请选择要退库的商品并输入退库的数量");
            return;
        }
        getV().showLoadingDialog();
        NetWork.editReturnOrder(order_id, type, submits, "", new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ApplyCarDepositOkBean> data) {
                getV().dismissLoadingDialog();
                getV().showMsg(data.message);
                // The server message is shown for every response; submitOk runs only on code 200.
                if (data.code == 200) {
                    getV().submitOk(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Flattens the chosen rows into one SubmitApplayGoods per unit with a positive count,
     * serialised as a JSON array. Example: a chosen row with units counting "3" and "0" yields one
     * entry carrying the first unit's id, type, name, count and price. Rows that are not chosen
     * yield nothing.
     */
    public final String buildGoods(List<CarDeposit> goodsBeans) {
        if (goodsBeans == null) return "";
        List<SubmitApplayGoods> subList = new ArrayList<>();
        for (CarDeposit goods : goodsBeans) {
            for (GoodsUnitBean unitBean : goods.goods_unit) {
                if (goods.isChosed && StringUtils.toDouble(unitBean.count) > 0) {
                    SubmitApplayGoods submitApplayGoods = new SubmitApplayGoods();
                    submitApplayGoods.goods_id = goods.goods_id;
                    submitApplayGoods.goods_name = goods.goods_name;
                    submitApplayGoods.goods_spec = goods.goods_spec;
                    submitApplayGoods.quantity = unitBean.count;
                    submitApplayGoods.sell_price = unitBean.sell_price;
                    submitApplayGoods.unit_id = unitBean.id;
                    submitApplayGoods.unit_type = unitBean.type;
                    submitApplayGoods.unit_name = unitBean.name;
                    subList.add(submitApplayGoods);
                }
            }
        }
        // null means no row was chosen with a positive count; submitApplyGoods treats it as empty
        // and prompts the user.
        if (subList.size() <= 0) return null;
        return GsonFactory.getSingletonGson().toJson(subList);
    }

    /**
     * Brand failures are ignored and leave the view untouched; only a 200 result passes the brands
     * to the view.
     */
    public void getBrands() {
        NetWork.getReturnBrand(new ApiSubscriber<NetResult<ArrayList<Brand>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<ArrayList<Brand>> data) {
                if (data.code == 200) {
                    getV().setBrands(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }
}
