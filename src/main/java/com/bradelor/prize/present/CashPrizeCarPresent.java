/*
 * Turns the cash-prize entries on the car screen into one submission and fetches production dates
 * for a prize goods. submitCashPrize splits each CashInfo into an id/amount record, its prize
 * goods lines and an optional jiezhi line. It serialises the three lists to JSON strings with a
 * shared Gson and posts them with the payment, scrap text and signature. The result goes to
 * CashPrizeCarActivity.
 */
package com.bradelor.prize.present;

import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.net.NetWork;
import com.bradelor.prize.activity.CashPrizeCarActivity;
import com.bradelor.prize.bean.CashIdBean;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashInfoBean;
import com.bradelor.prize.bean.CashPrizeBean;
import com.bradelor.prize.bean.OrderResult;
import com.bradelor.prize.bean.PrizeSubJzBean;

import java.util.ArrayList;
import java.util.List;

public class CashPrizeCarPresent extends XPresent<CashPrizeCarActivity> {

    /**
     * Set lazily at the start of submitCashPrize and cleared again when the request answers.
     */
    public Gson mGson;

    /**
     * Shows the loading dialog before building; onNext dismisses it. Every CashInfo must have a
     * non-null info, since cash_id and totals are read from it without a check.
     */
    public void submitCashPrize(int type, List<CashInfo> cashList, String empId, String sid, int paymentId, String scrap_text, String sign_image, String sign_name) {
        getV().showLoadingDialog();
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        List<CashIdBean> list_cash_id = new ArrayList<>();
        List<PrizeSubJzBean> list_cash_jz = new ArrayList<>();
        List<PrizeSubJzBean> list_cash_prize = new ArrayList<>();

        // Each CashInfo yields exactly one CashIdBean, one PrizeSubJzBean per cash_prize entry and
        // at most one for cash_jiezhi. Every line carries the same cash_id so the three lists can
        // be linked by it.
        for (CashInfo cashInfo : cashList) {
            //id
            CashIdBean idBean = new CashIdBean();
            idBean.is_change = cashInfo.isChange;

            CashInfoBean infoBean = cashInfo.info;
            String id = infoBean.cash_id;
            idBean.cash_id = id;
            idBean.give_money = infoBean.total_cash_money;
            idBean.goods_amount = infoBean.total_goods_money;

            list_cash_id.add(idBean);

            //提交提货
            List<CashPrizeBean> prizes = cashInfo.cash_prize;
            if (prizes != null) {
                for (CashPrizeBean prize : prizes) {
                    PrizeSubJzBean resubmit = new PrizeSubJzBean();
                    resubmit.cash_id = id;
                    resubmit.goods_id = prize.goods_id;
                    resubmit.goods_name = prize.goods_name;
                    resubmit.goods_num = prize.goods_num;
                    resubmit.goods_price = prize.goods_price;
                    resubmit.goods_spec = prize.goods_spec;
                    resubmit.goods_unit = prize.goods_unit;
                    resubmit.goods_production_date = prize.goods_production_date;
                    resubmit.unit_id = prize.unit_id;
                    resubmit.goods_child_id = prize.goods_child_id;
                    list_cash_prize.add(resubmit);
                }
            }

            //提交结制
            CashPrizeBean jiezhi = cashInfo.cash_jiezhi;
            // Unlike prize lines, the jiezhi line leaves production date and goods_child_id unset.
            if (jiezhi != null) {
                PrizeSubJzBean resubmit = new PrizeSubJzBean();
                resubmit.cash_id = id;
                resubmit.goods_id = jiezhi.goods_id;
                resubmit.goods_name = jiezhi.goods_name;
                resubmit.goods_num = jiezhi.goods_num;
                resubmit.goods_price = jiezhi.goods_price;
                resubmit.goods_spec = jiezhi.goods_spec;
                resubmit.goods_unit = jiezhi.goods_unit;
                resubmit.unit_id = jiezhi.unit_id;
                list_cash_jz.add(resubmit);
            }
        }

        // The three lists travel as JSON array strings: list_cash_id, then list_cash_jz, then
        // list_cash_prize.
        NetWork.submitCash(type, mGson.toJson(list_cash_id), empId, sid, paymentId, mGson.toJson(list_cash_jz), mGson.toJson(list_cash_prize), scrap_text, sign_image, sign_name, new ApiSubscriber<NetResult<OrderResult>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
                mGson = null;
            }

            @Override
            public void onNext(NetResult<OrderResult> result) {
                getV().dismissLoadingDialog();
                getV().submitSuc(result);
                mGson = null;
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Fetches the production date strings of one goods. On success they go to showSelectProduct
     * together with the TextView to fill in; otherwise the server message is toasted and the
     * dialog closed.
     */
    public void getGoodsProduct(CashPrizeBean goods, TextView tvProduceTime) {
        getV().showLoadingDialog();
        NetWork.getGoodsProduct(goods.goods_id, new ApiSubscriber<NetResult<ArrayList<String>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<ArrayList<String>> result) {
                if (result.isSuccess()) {
                    getV().showSelectProduct(goods, result.data, tvProduceTime);
                } else {
                    ToastUtils.showToast(result.message);
                    getV().dismissLoadingDialog();
                }
            }
        }, getV().bindToLifecycle());
    }
}
