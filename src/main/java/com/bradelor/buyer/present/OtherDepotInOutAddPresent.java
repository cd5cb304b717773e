/*
 * Presenter behind OtherDepotInOutAddActivity for creating or editing an "other" stock in/out
 * document; every result goes back through getV() callbacks. getGoodsInfo refreshes a Goods' unit
 * prices and production date in place. getStockList, getGoodsRemarks and supplierIndex fill the
 * pickers. buildGoods turns the ordinary and gift lists into a JSON line array, which summit posts
 * as an add or an update. When editing, initGoodsList rebuilds those lists from a loaded detail
 * and sets the same cost_price and give_* fields that buildGoods reads.
 */
package com.bradelor.buyer.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.buyer.activity.OtherDepotInOutAddActivity;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.depot_search.bean.DepotIOAddOkBean;
import com.bradelor.depot_search.bean.DepotIOAddSubBean;
import com.bradelor.depot_search.bean.OtherInOutDetail;
import com.bradelor.goods.GoodsUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.GoodsStock;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OtherDepotInOutAddPresent  extends XPresent<OtherDepotInOutAddActivity> {
    /**
     * Nothing is sent to the view: the passed goods and its units are mutated in place, and give
     * chooses whether createGiftDate or createDate receives the production date.
     */
    public void getGoodsInfo(Goods goods, int pos,boolean give){
        NetWork.getGoodsStockAndPrices(goods.id,0,pos,0,new ApiSubscriber<NetResult<ArrayList<GoodsStock>>>() {
            @Override
            public void onFail(NetError error) {
                getV().showMsg(error.getMessage());
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsStock>> result) {
                // Only a code-200 response with a non-empty list is used, and only its first
                // GoodsStock; other responses are ignored without a message.
                if (result.code == 200 && result.data!=null&&result.data.size()>0){
                    //成本价更新,如果有生产日期,也更新日期
                    GoodsStock stock = result.data.get(0);
                    // The date is copied only when the returned goods_id matches, but the price
                    // loop below runs even when it does not.
                    if (stock.goods_id.equals(goods.id)){
                        if (give){
                            goods.createGiftDate = stock.production_date;
                        }else {
                            goods.createDate = stock.production_date;
                        }

                    }

                    for (GoodsStock.UnitBean bean : stock.unit) {
                        for (UnitBean unitBean : goods.unit) {
                            // A unit matches only when both unit_id and unit_type agree; local
                            // units with no match keep their old prices.
                            if (bean.unit_id.equals(unitBean.id) && bean.unit_type == unitBean.unit_type){
                                unitBean.sell_price = bean.sell_price;
                                unitBean.scheme_price = bean.scheme_price;
                                unitBean.channel_price = bean.channel_price;

                                unitBean.before_price = bean.last_price;//上次售价
                                unitBean.scheme_max_price = bean.scheme_max_price;
                                unitBean.scheme_min_price = bean.scheme_min_price;
                                unitBean.return_price = bean.return_price;

                                // cost_price and give_price get the same computed value, so after
                                // a refresh a gift unit's price equals its cost price.
                                unitBean.cost_price = GoodsUtils.getCostPrice(bean);//新的成本价
                                unitBean.give_price = GoodsUtils.getCostPrice(bean);
                                // The list order is last cost price first, then current cost
                                // price.
                                List<String> priceList = new ArrayList<>();
                                priceList.add(bean.getCostLastPrice());
                                priceList.add(bean.getCost_price());

                                unitBean.priceList = priceList;
                            }
                        }
                    }
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Builds a fixed two-entry list locally, with no network call, and passes it straight to
     * fillSupp.
     */
    public void supplierIndex(){
        List<SupplierSetBean> lists = new ArrayList<>();
        SupplierSetBean otherIn = new SupplierSetBean();
        otherIn.supp_id=6;
        otherIn.supp_name="其它入库";

        SupplierSetBean otherOut = new SupplierSetBean();
        otherOut.supp_id=8;
        otherOut.supp_name="其它出库";
        lists.add(otherIn);
        lists.add(otherOut);
        getV().fillSupp(lists);
    }

    //获取仓库列表
    public void getStockList(){
        NetWork.getStockList(3,new ApiSubscriber<NetResult<ArrayList<StockBean>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<StockBean>> result) {
                // Only code 200 reaches depotList, and result.data is passed as-is, possibly null;
                // other codes are ignored.
                if (result.code == 200){
                    getV().depotList(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Ordinary lines come first, then gift lines. Each line's amount is num × cost_price, so num 2
     * at cost 3.5 gives 7. The method returns null rather than an empty array when nothing
     * qualifies, so callers must check before submitting.
     */
    public String buildGoods( List<Goods> goods,List<Goods> giftGoods){
        List<DepotIOAddSubBean> list = new ArrayList<>();
        for (Goods good : goods) {
            List<UnitBean> unit = good.unit;
            for (UnitBean unitBean : unit) {
                if (!BigDecimalUtil.isZero(unitBean.num)){
                    DepotIOAddSubBean subBean = new DepotIOAddSubBean(good.createDate,good.id,good.goods_name,unitBean.num
                            ,unitBean.cost_price,good.getSpecs()
                            ,unitBean.unit_name,unitBean.id
                            , BigDecimalUtil.toString(BigDecimalUtil.mul(unitBean.num,unitBean.cost_price))
                            ,unitBean.remark, 1);
                    list.add(subBean);
                }
            }
        }
        //赠品
        for (Goods good : giftGoods) {
            List<UnitBean> g_unit = good.unit;
            for (UnitBean gift : g_unit) {
                // Gift lines filter on give_num rather than num, use createGiftDate, and are sent
                // with price and amount "0".
                if (!BigDecimalUtil.isZero(gift.give_num)) {
                    DepotIOAddSubBean giftBean = new DepotIOAddSubBean(good.createGiftDate, good.id, good.goods_name, gift.give_num
                            , "0", good.getSpecs()
                            , gift.unit_name, gift.id,"0",gift.remark, 2);
                    list.add(giftBean);
                }
            }
        }

        if (list.size()>0){
            return GsonFactory.getSingletonGson().toJson(list);
        }
        return null;
    }

    public void getGoodsRemarks(){
        NetWork.getGoodsRemarks(11,new ApiSubscriber<NetResult<ArrayList<GoodsRemark>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<GoodsRemark>> result) {
                // Only code 200 reaches initGoodsRemarks; other codes are ignored.
                if (result.code == 200){
                    getV().initGoodsRemarks(result.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * The loading dialog is shown before either request. An empty or null id creates a new
     * document; otherwise the document with that id is updated with the same payload.
     */
    public void summit(String id,String goodsJson,String otherRemark,int type ,String out_time){
        getV().showLoadingDialog();
        if (TextUtils.isEmpty(id)){
            NetWork.depotIOAdd(goodsJson,otherRemark,type,out_time,new ApiSubscriber<NetResult<DepotIOAddOkBean>>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onComplete() {
                    // The dialog is dismissed in onComplete, after onNext has handled the result.
                    super.onComplete();
                    getV().dismissLoadingDialog();
                }

                @Override
                public void onNext(NetResult<DepotIOAddOkBean> result) {
                    // Success is judged by isSuccess() here rather than by code == 200, and a
                    // failure shows the server's message.
                    if (result.isSuccess()){
                        getV().addOk(result.data);
                    }else {
                        getV().showMsg(result.message);
                    }
                }
            }, getV().bindToLifecycle());
        }else {
            NetWork.depotIOUpdate(id,goodsJson,otherRemark,type,out_time,new ApiSubscriber<NetResult<DepotIOAddOkBean>>() {
                @Override
                public void onFail(NetError error) {
                    getV().getFailInfo(error);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    getV().dismissLoadingDialog();
                }

                @Override
                public void onNext(NetResult<DepotIOAddOkBean> result) {
                    // Same handling as the add branch, but a success goes to updateOk.
                    if (result.isSuccess()){
                        getV().updateOk(result.data);
                    }else {
                        getV().showMsg(result.message);
                    }
                }
            }, getV().bindToLifecycle());
        }
    }

    //解析编辑数据并显示
    public void initGoodsList(OtherInOutDetail detail){
        List<OtherInOutDetail.GoodsType> goods = detail.goods;
        // If the detail has no goods groups, the view is not called at all.
        if (goods!=null&&goods.size()>0){
            List<Goods> goodsList = new ArrayList<>();
            List<Goods> giftList = new ArrayList<>();
            for (OtherInOutDetail.GoodsType goodsType : goods) {
                // Groups with goods_type 1 become ordinary goods; every other value is treated as
                // a gift group.
                if (goodsType.goods_type == 1){
                    // Each group is normalized before it is added, so the view receives units
                    // whose cost_price or give_* fields are already filled.
                    initGoodsList(false,goodsType.goodsList);
                    goodsList.addAll(goodsType.goodsList);
                }else {
                    initGoodsList(true,goodsType.goodsList);
                    giftList.addAll(goodsType.goodsList);
                }
            }
            getV().initGoodsList(goodsList,giftList);
        }
    }

    /**
     * A null or empty list is left untouched. Gift units copy num, price and remark into their
     * give_* fields; ordinary units take price as cost_price and add num × cost_price into sum.
     */
    public void initGoodsList(boolean give,List<Goods> list){
        if (list!=null&&list.size()>0){
            for (Goods goods : list) {
                List<UnitBean> unitList = goods.unit;

                // sum restarts for each goods. Units of 2 at price 3 and 1 at price 5 give a sum
                // of 11; a gift goods' sum stays zero.
                BigDecimal sum = new BigDecimal("0");
                for (UnitBean unitBean : unitList) {
                    if (give){
                        unitBean.give_num = unitBean.num;
                        unitBean.give_price = unitBean.price;
                        unitBean.giveRemark = unitBean.remark;
                    }else {
                        unitBean.cost_price = unitBean.price;
                        sum = BigDecimalUtil.add(sum,BigDecimalUtil.toString(BigDecimalUtil.mul(unitBean.num,unitBean.cost_price)));
                    }
                }
                goods.sum = BigDecimalUtil.toString(sum);
            }
        }
    }
}
