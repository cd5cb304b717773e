/*
 * Presenter for the pre-stock add screen, which loads the payment types and submits a new
 * pre-stock order. Both requests show the loading dialog and run through NetWork with an
 * ApiSubscriber tied to the view's lifecycle. On a response, onNext dismisses the dialog, passes
 * the data to the view when code is 200, and otherwise shows the server message. Before
 * submitting, the goods, gift and payment lists are turned into JSON strings by the build methods,
 * which share one output list.
 */
package com.bradelor.yuncunhuo.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.activity.PreGoodsAddActivity;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;
import com.bradelor.yuncunhuo.bean.PreGoodsAddBean;
import com.bradelor.yuncunhuo.bean.PreGoodsSubmitBean;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsAddPresent extends XPresent<PreGoodsAddActivity> {
    /**
     * Loads the available payment types; on code 200 the list goes to the view's fillPayList.
     */
    public void preDepositPayType(){
        getV().showLoadingDialog();
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);

            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if(result.code==200) {
                    getV().fillPayList(result.data);
                }else {
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }
    /**
     * Serializes goods together with gifts, and payments separately, then sends both strings with
     * the order fields. The server's PreGoodsAddBean reaches submitOk on success.
     */
    public void preGoodsAddOrder(int infoId, int staffId, int custId, String remark, List<Goods> goosList,
                                 List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> giftList,
                                 List<PayDataBean> payList, int payType, int status,String total_amount) {

        String goodStr = buildGoodsData(goosList, giftList);
        String payStr = buildPayData(payList);
        XLog.d("goodStr= "+goodStr+",payStr= "+payStr);

        getV().showLoadingDialog();
        NetWork.preGoodsAddOrder(infoId, staffId, custId, remark, goodStr, payStr, payType, status,total_amount,
                new ApiSubscriber<NetResult<PreGoodsAddBean>>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);

                    }

                    @Override
                    public void onNext(NetResult<PreGoodsAddBean> result) {
                        getV().dismissLoadingDialog();
                        if (result.code == 200) {
                            getV().submitOk(result.data);
                        } else {
                            getV().showMsg(result.message);
                        }
                    }
                }
                , getV().bindToLifecycle());
    }

    /**
     * Keeps only payments whose money is non-zero. For example, entries with money "0" and "50"
     * produce a JSON array holding just the "50" entry.
     */
    public final String buildPayData(List<PayDataBean> payList) {
        List<PayDataBean> list = new ArrayList<>();
        if(payList!=null && payList.size()>0){
            for(PayDataBean bean:payList){
                if(!BigDecimalUtil.isZero(bean.money)){
                    list.add(bean);
                }
            }
        }

        // A null list, an empty list or an all-zero list yields the empty string instead of a JSON
        // array.
        if(list.size()>0){
            return GsonFactory.getSingletonGson().toJson(list);
        }

        return "";
    }

    /**
     * Goods entries are appended first and gift entries after them. The result is always a JSON
     * array, "[]" when both inputs are empty. Neither list is null-checked, so both must be
     * non-null.
     */
    public final String buildGoodsData(List<Goods> goosList, List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> giftList) {
        List<PreGoodsSubmitBean> list = new ArrayList<>();

        buildGoods(goosList,list);
        buildGiftList(giftList,list);

        return GsonFactory.getSingletonGson().toJson(list);
    }

    /**
     * Each goods item becomes one entry with type 1, even when all its units are zero; in that
     * case its unit list is simply empty.
     */
    public final void buildGoods(List<Goods> goosList, List<PreGoodsSubmitBean> list) {
        for(Goods data:goosList){
           List<PreGoodsSubmitBean.UnitBean> unitList=new ArrayList<>();
            for(UnitBean unitBean:data.unit){
                // Units with a zero quantity are dropped so that only ordered units are submitted.
                if(!BigDecimalUtil.isZero(unitBean.num)){
                    PreGoodsSubmitBean.UnitBean bean=new PreGoodsSubmitBean.UnitBean(unitBean.num,
                            unitBean.price,unitBean.remark,unitBean.id,unitBean.unit_name);
                    unitList.add(bean);
                }
            }
            PreGoodsSubmitBean goodsBean=new PreGoodsSubmitBean(StringUtils.toInt(data.id),data.goods_name,
                    data.getSpecs(),1,unitList);
            list.add(goodsBean);
        }
    }

    /**
     * Gift units take their price and remark from the gift item itself rather than from the unit,
     * and their quantity from unit_num.
     */
    public final void buildGiftList(List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> giftList, List<PreGoodsSubmitBean> list) {
        for(PreGoodsActionDetailBean.DetailBean.DetailGoodsBean data:giftList){
            List<PreGoodsSubmitBean.UnitBean> unitList=new ArrayList<>();
            for(PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean unitBean:data.unit){
                if(!BigDecimalUtil.isZero(unitBean.unit_num)){
                    PreGoodsSubmitBean.UnitBean bean=new PreGoodsSubmitBean.UnitBean(unitBean.unit_num,
                            data.goods_price,data.remark,unitBean.id,unitBean.unit_name);
                    unitList.add(bean);
                }
            }
            PreGoodsSubmitBean goodsBean=new PreGoodsSubmitBean(data.goods_id,data.goods_name,
                    data.goods_specs,4,unitList);// 1商品 4 赠品
            list.add(goodsBean);
        }
    }

}
