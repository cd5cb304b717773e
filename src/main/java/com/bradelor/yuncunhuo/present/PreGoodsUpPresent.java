/*
 * Drives an order-edit screen for a PreGoodsUpActivity view: it fetches one order and the list of
 * payment types through NetWork, then submits the edited order back. A fetched order goes through
 * splitGoods, which separates lines whose type is "1" from all other lines (kept as gifts), sums
 * every line total, and hands both lists to the view's fillInfo. On save, buildGoods and
 * buildPayData turn the view's lists into JSON strings before preGoodsUpdateOrder sends them,
 * dropping zero-quantity units and zero-amount payments. Each request first shows the loading
 * dialog and is bound to the view's lifecycle.
 */
package com.bradelor.yuncunhuo.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.activity.PreGoodsUpActivity;
import com.bradelor.yuncunhuo.bean.PreGoodsChangeBean;
import com.bradelor.yuncunhuo.bean.PreGoodsUpBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PreGoodsUpPresent extends XPresent<PreGoodsUpActivity> {
    public void preGoodsOrderEdit(int gift_id){
        getV().showLoadingDialog();
        NetWork.preGoodsOrderEdit(gift_id, new ApiSubscriber<NetResult<PreGoodsUpBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PreGoodsUpBean> result) {
                getV().dismissLoadingDialog();
                // Only code 200 counts as success; any other code shows the server message and
                // fillInfo is never called.
                if (result.code == 200){
                    splitGoods(result.data);
                }else{
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * 结款方式
     */
    public void preDepositPayType(){
        getV().showLoadingDialog();
        NetWork.preDepositPayType( new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                // On success the raw payment-type list goes to the view unchanged; other codes
                // only show the message.
                if (result.code == 200){
                    getV().fillPayList(result.data);
                }else{
                    getV().showMsg(result.message);
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * originalAmount sums the total of every line, normal and gift alike. For example, totals
     * 10.50 and 4.50 give 15.0, which reaches the view as a double beside the server's
     * total_amount and receive_amount. A null goods_list yields two empty lists and 0.0.
     */
    public final void splitGoods(PreGoodsUpBean result) {
        List<PreGoodsUpBean.GoodsListBean> goodsList = new ArrayList<>();
        List<PreGoodsUpBean.GoodsListBean> giftList = new ArrayList<>();
        BigDecimal originalAmount=BigDecimal.ZERO;
        if (result.goods_list!=null) {
            for (PreGoodsUpBean.GoodsListBean goodsListBean : result.goods_list) {

                originalAmount = originalAmount.add(new BigDecimal(goodsListBean.total));

                // Only type "1" lines are normal goods; every other type value lands in the gift
                // list.
                if (goodsListBean.type.equals("1")) {
                    goodsList.add(goodsListBean);
                } else {
                    List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> goods_unit = goodsListBean.goods_unit;
                    if (goods_unit!=null&&goods_unit.size()>0){
                        // A gift line keeps a single note taken from its first unit's remark.
                        // buildChangeList later reuses this note for every unit of a non-type-1
                        // line.
                        goodsListBean.note = goods_unit.get(0).goods_remark;
                    }
                    giftList.add(goodsListBean);
                }
            }
        }
        getV().fillInfo(goodsList,giftList,originalAmount.doubleValue(),result.total_amount,result.receive_amount, result.gift_type);
    }

    public void preGoodsUpdateOrder(int preGoodsId, int status, String reason , List<PreGoodsUpBean.GoodsListBean> normalList, List<PreGoodsUpBean.GoodsListBean> giftList, int settlementType, int customerId, String orderRemark, List<PayDataBean> payData){
        getV().showLoadingDialog();
        NetWork.preGoodsUpdateOrder(preGoodsId, status, -1, -1, reason, buildGoods(normalList, giftList), buildPayData(payData), settlementType, customerId, orderRemark, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                getV().dismissLoadingDialog();
                // The server message is shown whether or not the update succeeded; changeOk runs
                // only on code 200.
                getV().showMsg(result.message);
                if (result.code == 200){
                    getV().changeOk();
                }
            }
        },getV().bindToLifecycle());
    }

    /**
     * Normal lines are tagged with type 1 and gift lines with type 4 in one combined list, normal
     * lines first. The list is then serialized with the shared Gson instance.
     */
    public final String buildGoods(List<PreGoodsUpBean.GoodsListBean> normalList, List<PreGoodsUpBean.GoodsListBean> giftList) {
        ArrayList<PreGoodsChangeBean> otherGoodsBeanList = new ArrayList<>();
        buildChangeList(normalList, otherGoodsBeanList,1);
        buildChangeList(giftList, otherGoodsBeanList,4);

        return GsonFactory.getSingletonGson().toJson(otherGoodsBeanList);
    }

    /**
     * Appends at most one change entry per goods line to otherGoodsBeanList; a null pbList adds
     * nothing.
     */
    public final void buildChangeList(List<PreGoodsUpBean.GoodsListBean> pbList, List<PreGoodsChangeBean> otherGoodsBeanList,int type) {
        if (pbList== null) return;

        ArrayList<PreGoodsChangeBean.UnitBean> unitBeans;
        for (PreGoodsUpBean.GoodsListBean bean : pbList) {
            PreGoodsChangeBean stockChangeBean = new PreGoodsChangeBean(bean.id, bean.goods_name, bean.goods_specs, type);

            PreGoodsChangeBean.UnitBean unitBean;
            // A fresh unit list for each goods line keeps entries from sharing units.
            unitBeans = new ArrayList<>();

            List<PreGoodsUpBean.GoodsListBean.GoodsUnitBean> unitList = bean.goods_unit;
            if (unitList!=null) {
                for (PreGoodsUpBean.GoodsListBean.GoodsUnitBean goodsUnit : unitList) {

                    // Zero-quantity units are dropped; for example, units with quantities 2 and 0
                    // yield a single unit entry.
                    if (BigDecimalUtil.isZero(goodsUnit.goods_num)) continue;

                    // For type 1 each unit keeps its own remark; for any other type every unit
                    // gets the line-level note set in splitGoods.
                    unitBean = new PreGoodsChangeBean.UnitBean(goodsUnit.goods_num, goodsUnit.goods_price,
                            (type == 1)? goodsUnit.goods_remark : bean.note, goodsUnit.unit_id, goodsUnit.unit_name);
                    unitBeans.add(unitBean);
                }
            }

            stockChangeBean.unit = unitBeans;
            // A line whose units were all zero or absent is left out of the request entirely.
            if (unitBeans.size()>0)
                otherGoodsBeanList.add(stockChangeBean);
        }
    }

    public final String buildPayData(List<PayDataBean> payDataList) {
        List<PayDataBean> payList = new ArrayList<>();
        if (payDataList!=null&&payDataList.size()>0) {
            for (PayDataBean payDataBean : payDataList) {
                // Payments with a zero amount are not sent.
                if (!BigDecimalUtil.isZero(payDataBean.money)) {
                    payList.add(payDataBean);
                }
            }
        }
        if (payList.size()>0){

            return GsonFactory.getSingletonGson().toJson(payList);
        }else{
            // A null or all-zero input still sends a JSON empty array rather than an empty string.
            return "[]";
        }

    }
}
