/*
 * Drives the screen for creating a new car-stock return order. It loads the warehouse list and
 * brand filter, fetches car stock for the chosen goods, brand and sort, and submits the chosen
 * rows. goodsList is held by the caller and keeps every stock row shown so far. Later fetches swap
 * matching server rows for those local objects, so the user's selections and counts carry across
 * filter changes. buildGoods turns the chosen rows into the JSON that submitApplyGoods sends.
 */
package com.bradelor.carstorage.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.activity.ReturnCarDepositActivity;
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
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.bean.Brand;

import java.util.ArrayList;
import java.util.List;

public class ReturnCarDepositPresent extends XPresent<ReturnCarDepositActivity> {
    /**
     * 获取车存仓
     */
    public void getStockList() {
        // The warehouse list goes to the view on code 200; otherwise the server message is shown.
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
     */
    public void getCarStorage(List<CarDeposit> goodsList, String goods_id, int brandId, String sort) {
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
                    ArrayList<CarDeposit> carDeposits = data.data;
                    // A non-empty goodsList means rows were already shown, so carDeposits is
                    // patched in place. Otherwise a non-empty result fills goodsList with the same
                    // objects the view receives.
                    if (goodsList.size() > 0) {
                        initData(goodsList, carDeposits);
                    } else {
                        if (carDeposits != null && carDeposits.size() > 0) {
                            goodsList.addAll(carDeposits);
                        }
                    }
                    getV().setData(carDeposits);
                } else {
                    getV().getFailInfo(new NetError(data.message, 4));
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Inside carDeposits, replaces each server row whose goods_id matches a local row with that
     * local object. The shown list then holds the instances that carry isChosed and the unit
     * counts. Unlike the edit screen's version, it appends no extra rows and returns nothing, and
     * a null or empty list is left as it is.
     */
    public final void initData(List<CarDeposit> goodsList, ArrayList<CarDeposit> carDeposits) {
        if (carDeposits != null && carDeposits.size() > 0) {
            for (CarDeposit localGoods : goodsList) {
                for (CarDeposit goods : carDeposits) {
                    if (localGoods.goods_id == goods.goods_id) {
                        int index = carDeposits.indexOf(goods);
                        carDeposits.set(index, localGoods);
                    }
                }
            }
        }
    }

    /**
     * 提交退库单
     * @param order_id 订单ID
     * @param goodsBeans 商品列表
     */
    public void submitApplyGoods(int order_id, List<CarDeposit> goodsBeans) {
        // buildGoods returns null when no chosen row has a positive count, which stops the submit
        // with a prompt. A null goodsBeans gives an empty string, which is sent.
        String submits=buildGoods(goodsBeans);
        if (goodsBeans!=null && TextUtils.isEmpty(submits)){
            getV().showMsg("请选择要退库的商品并输入退库的数量");
            return;
        }
        getV().showLoadingDialog();
        NetWork.subReturnOrder(order_id, submits, new ApiSubscriber<NetResult<ApplyCarDepositOkBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().dismissLoadingDialog();
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ApplyCarDepositOkBean> data) {
                getV().dismissLoadingDialog();
                // The server message is shown on every response; submitOk runs only for code 200.
                getV().showMsg(data.message);
                if (data.code==200){
                    getV().submitOk(data.data);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Makes one SubmitApplayGoods per unit of a chosen row whose count is above zero; for example,
     * a chosen row with units "2" and "0" gives one entry. The list is serialised with the shared
     * Gson instance.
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
        if (subList.size()<=0)return null;
        return GsonFactory.getSingletonGson().toJson(subList);
    }

    /**
     * Brand failures are ignored; a 200 response passes the brands to the view.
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
