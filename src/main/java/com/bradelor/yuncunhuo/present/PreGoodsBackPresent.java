/*
 * Presenter for the pre-stock return screen, which loads depots and drivers, fetches the
 * returnable goods of a pre-stock bill and submits the return. preGoodsReturnInfo merges the
 * already-returned quantities into each unit before handing the bean to the view. subSaleBill
 * validates the input, builds the goods JSON through buildGoodList and a fixed SubBillOrder
 * header, and posts them with NetWork.subBillOrder. View callbacks run only on code 200, except
 * where a message is shown.
 */
package com.bradelor.yuncunhuo.present;

import android.app.ProgressDialog;
import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.bean.UnitSynBean;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.GoodConvertUtils;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.bean.SaleBillGoods;
import com.bradelor.sale.bean.SaleSubGoods;
import com.bradelor.sale.bean.SubBillOrder;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.yuncunhuo.activity.PreGoodsBackActivity;
import com.bradelor.yuncunhuo.bean.PreGoodsBackBean;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsBackPresent extends XPresent<PreGoodsBackActivity> {
    /**
     * Requests the stock list with the fixed argument 3; the depot list reaches the view only on
     * code 200. Other codes leave the view unchanged apart from closing the loading dialog.
     */
    public void cangKuList(String type,String state){
        getV().showLoadingDialog();
        NetWork.getStockList(3,new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().getDepotList(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());

    }
    /**
     * Runs without a loading dialog; drivers for the given depot type reach initDrivers only on
     * code 200.
     */
    public void getDrivers(int depotType){
        NetWork.getStockDrivers(depotType, new ApiSubscriber<NetResult<ArrayList<DriverBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<DriverBean>> result) {
                if (result.code == 200) {
                    getV().initDrivers(result.data);
                }
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        }, getV().bindToLifecycle());
    }
    /**
     * Loads the goods that can be returned from bill id. On any code other than 200, a fixed
     * message is shown instead of the server message.
     */
    public void preGoodsReturnInfo(int id) {
        getV().showLoadingDialog();
        NetWork.preGoodsReturnInfo(id, new ApiSubscriber<NetResult<PreGoodsBackBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PreGoodsBackBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    PreGoodsBackBean data = result.data;
                    for (PreGoodsBackBean.GoodsListBean bean : data.goods_list) {
                        // already_return is converted by GoodConvertUtils.synUnit into per-unit
                        // name and quantity pairs, which are matched to units by unit_name.
                        List<UnitSynBean> synBeans = GoodConvertUtils.synUnit(bean.already_return);
                        for (PreGoodsBackBean.GoodsListBean.UnitBean ubean : bean.unit) {
                            // Reset to "0" first, so a unit with no matching name shows zero
                            // returned. If several pairs share a name, the last match wins.
                            ubean.already_num = "0";
                            for (UnitSynBean sbean : synBeans) {
                                if (sbean.unitName.equals(ubean.unit_name)) {
                                    ubean.already_num = sbean.unitNum;
                                }
                            }
                        }
                    }
                    getV().fillInfo(data);
                } else {
                    getV().showMsg("该预存货单据没有可退货商品");
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Validation runs in order: first goods, then, only when type is 3, the depot and the driver.
     * The first failure shows its message and returns before anything is sent.
     */
    public void subSaleBill(int type, String ckId, String xjId, List<PreGoodsBackBean.GoodsListBean> list,
                            int payType,int customerId,String remark,String deposit) {
        String goodStr = buildGoodList(list,customerId);
        // buildGoodList returns the empty string when no unit has a non-zero quantity, and that is
        // what this check catches.
        if(TextUtils.isEmpty(goodStr)){
            getV().showMsg("请添加退货商品");
            return;
        }

        if(type==3){
            if(TextUtils.isEmpty(ckId)){
                getV().showMsg("请选择仓库");
                return;
            }
            if(TextUtils.isEmpty(xjId)){
                getV().showMsg("请选择司机");
                return;
            }
        }

        // Most header fields are fixed constants or empty. The caller's remark is sent as a
        // separate argument, while the header's own remark stays empty.
        SubBillOrder subBillOrder=new SubBillOrder();
        subBillOrder.depot_id = ckId;
        subBillOrder.deliver_id = xjId;
        subBillOrder.delivery_ask="";
        subBillOrder.discounted_amount="";
        subBillOrder.refund_type="2";
        subBillOrder.account_type="";
        subBillOrder.bill_source="1";
        subBillOrder.remark="";

        String basicBillOrder = GsonFactory.getSingletonGson().toJson(subBillOrder);
        // The dialog cannot be cancelled and is closed in onComplete or onFail.
        final ProgressDialog progressDialog = ProgressDialog.show(getV(), "", "正在提交...", true,
                false);
        // The dialog is dismissed in both onComplete and onFail, so it closes whether the request
        // ends normally or with an error.
        NetWork.subBillOrder(type, basicBillOrder, goodStr, null, payType, remark,deposit,
                new ApiSubscriber<NetResult<SubSaleResult>>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (progressDialog != null)
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onNext(NetResult<SubSaleResult> result) {
                        // The server message is shown on every response; subSaleBillSuc runs only
                        // on code 200.
                        getV().showMsg(result.message);
                        if (result.code == 200) {
                            getV().subSaleBillSuc(result.data);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        if (progressDialog != null)
                            progressDialog.dismiss();
                        getV().getFailInfo(error);
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Converts each returned goods item into a SaleBillGoods with the fixed name and type
     * "_returns", holding one SaleSubGoods per unit with a non-zero unit_num.
     */
    public final String buildGoodList(List<PreGoodsBackBean.GoodsListBean> list,int customerId) {
        List<SaleBillGoods> goodsList=new ArrayList<>();

        for(PreGoodsBackBean.GoodsListBean goodsBean:list){
            SaleBillGoods billGoods=new SaleBillGoods();
            billGoods.name="退货";
            billGoods.type="_returns";
            List<SaleSubGoods> subGoodList=new ArrayList<>();
            for(PreGoodsBackBean.GoodsListBean.UnitBean unitBean:goodsBean.unit){
                if(!BigDecimalUtil.isZero(unitBean.unit_num)){
                    SaleSubGoods subGoods=new SaleSubGoods();
                    subGoods.activity_count="";
                    // The activity_id field carries the customer id as a string.
                    subGoods.activity_id=customerId + "";
                    subGoods.goods_child_id="";
                    subGoods.goods_id=goodsBean.goods_id;
                    // The line amount is price times quantity. For example, sell_price "2.5" with
                    // unit_num "4" multiplies to 10, which is then formatted by
                    // BigDecimalUtil.toFormatString.
                    subGoods.goods_money= BigDecimalUtil.toFormatString(BigDecimalUtil.mul(unitBean.sell_price,unitBean.unit_num));
                    subGoods.goods_price=unitBean.sell_price;
                    subGoods.goods_production_date="";
                    subGoods.info=unitBean.goods_remark;
                    subGoods.quantity=unitBean.unit_num;
                    // Goods whose type is "1" are tagged "141"; every other type, including an
                    // unrecognised one, gets "142".
                    subGoods.type=goodsBean.type.equals("1")? "141":"142";
                    subGoods.unit_id=unitBean.id;
                    subGoodList.add(subGoods);
                }
            }
            // A goods item with no non-zero units is left out entirely, so an all-zero return
            // produces the empty string.
            if(subGoodList.size()>0) {
                billGoods.goods=subGoodList;
                goodsList.add(billGoods);
            }

        }

        if(goodsList.size()>0){
            return GsonFactory.getSingletonGson().toJson(goodsList);
        }
        return "";
    }

}
