/*
 * Backs PreDepositJoinActivity: it loads the payment methods and a pre-deposit detail, then
 * submits a join request. Before sending, preDepositInfoJoin uses the two public builders to turn
 * the pay rows and the give goods into JSON strings with the shared Gson. Input problems are
 * caught before the loading dialog opens. Each server response is routed to the matching fill or
 * result method on the view.
 */
package com.bradelor.yucunkuan.present;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.activity.PreDepositJoinActivity;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yucunkuan.bean.PreActionChangeEvent;
import com.bradelor.yucunkuan.bean.YCKDatas;

import java.util.ArrayList;
import java.util.List;

public class PreDepositJoinPresent extends XPresent<PreDepositJoinActivity> {
    /**
     * Loads payment methods into fillPayList. A code other than 200 closes the dialog without any
     * message.
     */
    public void preDepositPayType() {
        getV().showLoadingDialog();
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().fillPayList(data.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads the pre-deposit detail for id. Unlike the pay-type call, a code other than 200 shows
     * the server message.
     */
    public void perDepositInfoDetail(int id) {
        getV().showLoadingDialog();
        NetWork.perDepositInfoDetail(id, new ApiSubscriber<NetResult<YCKDatas>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<YCKDatas> data) {
                getV().dismissLoadingDialog();
                if (data.code == 200) {
                    getV().fillData(data.data);
                } else {
                    getV().showMsg(data.message);
                }
            }
        }, getV().bindToLifecycle());

    }

    /**
     * order_id and detailId must hold integer text, because Integer.parseInt throws for anything
     * else before any request is made. All checks run before the loading dialog opens, so an early
     * return leaves no dialog to close.
     */
    public void preDepositInfoJoin(String order_id, String detailId, int payment_method_id, String remark, String payment_voucher,
                                   List<PayDataBean> payListData, List<YCKDatas.DetailListBean.GiveListBean> giveListData, int bank_account_id, String preferential_amount, String note) {
        int orderId = Integer.parseInt(order_id);
        int preDepositDetailId = Integer.parseInt(detailId);
        String pay_data = buildPayData(payListData);

        // buildPayData returns null for a null list and for a list whose amounts are all zero.
        // Either case stops the submit here with a prompt.
        if (TextUtils.isEmpty(pay_data)) {
            getV().showMsg("请输入金额");
            return;
        }
        // The give data is optional: when no goods qualify, buildGiveData returns an empty string,
        // which is sent as it is.
        String give_data = buildGiveData(giveListData);
        XLog.d("detailId= " + preDepositDetailId + "，payData = " + pay_data + "，giveData= " + give_data);

        getV().showLoadingDialog();
        NetWork.preDepositInfoJoin(orderId, preDepositDetailId, payment_method_id, remark, payment_voucher, pay_data,
                give_data, bank_account_id, preferential_amount, note, new ApiSubscriber<NetResult>() {
                    @Override
                    public void onFail(NetError error) {
                        getV().getFailInfo(error);
                    }

                    @Override
                    public void onNext(NetResult data) {
                        getV().dismissLoadingDialog();
                        // The server message is shown for every response, and joinOk runs only on
                        // code 200.
                        getV().showMsg(data.message);
                        if (data.code == 200) {
                            getV().joinOk();
                        }
                    }
                }, getV().bindToLifecycle());
    }

    /**
     * Keeps the rows whose money is nonzero and serializes them with the shared Gson. For example,
     * rows with money 0 and 50 give a one-element JSON array holding only the 50 row. Returns
     * null, not an empty string, when no row remains.
     */
    public final String buildPayData(List<PayDataBean> payListData) {
        if (payListData == null) {
            return null;
        }
        List<PayDataBean> pay_data = new ArrayList<>();
        for (PayDataBean payBean : payListData) {
            if (!BigDecimalUtil.isZero(payBean.money)) {
                pay_data.add(payBean);
            }
        }
        if (pay_data.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(pay_data);
        }
        return null;
    }

    /**
     * Builds one GiveData for each goods item that has at least one nonzero unit quantity, copying
     * its goods_id and the id and count of each unit. giveDataBean is iterated directly, so it
     * must not be null.
     */
    public final String buildGiveData(List<YCKDatas.DetailListBean.GiveListBean> giveDataBean) {
        List<PreActionChangeEvent.GiveData> give_data = new ArrayList<>();
        for (YCKDatas.DetailListBean.GiveListBean goodsBean : giveDataBean) {
            PreActionChangeEvent.GiveData giveData = new PreActionChangeEvent.GiveData();
            giveData.goods_id = goodsBean.goods_id;
            List<PreActionChangeEvent.GiveData.UnitDataBean> unit_data = new ArrayList<>();
            // isHasData only decides whether the goods item is kept. A kept item still sends its
            // zero-count units: for example, units counted 0 and 2 both end up in unit_data.
            boolean isHasData = false;
            for (YCKDatas.DetailListBean.GiveListBean.UnitListBean unitBean : goodsBean.unit_list) {
                PreActionChangeEvent.GiveData.UnitDataBean unitData = new PreActionChangeEvent.GiveData.UnitDataBean();
                if (!BigDecimalUtil.isZero(unitBean.goods_num)) {
                    isHasData = true;
                }
                unitData.unit_id = unitBean.unit_id;
                unitData.unit_num = unitBean.goods_num;
                unit_data.add(unitData);
            }
            if (isHasData) {
                giveData.unit_data = unit_data;
                give_data.add(giveData);
            }
        }
        // Returns an empty string rather than null when no goods qualify.
        if (give_data.size() > 0) {
            return GsonFactory.getSingletonGson().toJson(give_data);
        }
        return "";
    }
}
