/*
 * Drives the screen that adds goods to a pre-stock order: it loads the activity detail and the
 * deposit payment types into the view, then on submit turns the chosen goods and payments into
 * JSON strings and posts them with the order fields. Each request shows a loading dialog, is bound
 * to the view's lifecycle and closes the dialog in onNext. Only code 200 counts as success; any
 * other code shows the server message. Goods go through buildGoodsData, which runs buildList twice
 * into one shared list, and payments through buildPayData, which drops zero amounts.
 */
package com.bradelor.yuncunhuo.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.yucunkuan.bean.PayDataBean;
import com.bradelor.yuncunhuo.activity.PreGoodsJoinActivity;
import com.bradelor.yuncunhuo.bean.PreGoodsActionDetailBean;
import com.bradelor.yuncunhuo.bean.PreGoodsAddBean;
import com.bradelor.yuncunhuo.bean.PreGoodsSubmitBean;

import java.util.ArrayList;
import java.util.List;

public class PreGoodsJoinPresent extends XPresent<PreGoodsJoinActivity> {

    /**
     * Loads the detail for the given id; a 200 response whose data is null is ignored, so fillInfo
     * never receives null.
     */
    public void preGoodsInfoDetail(int id) {
        getV().showLoadingDialog();
        NetWork.preGoodsInfoDetail(id, new ApiSubscriber<NetResult<PreGoodsActionDetailBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<PreGoodsActionDetailBean> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    PreGoodsActionDetailBean bean = result.data;
                    if (bean != null)
                        getV().fillInfo(bean);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Loads the payment types offered for the deposit; the list from a 200 response goes to
     * fillPayList as-is.
     */
    public void preDepositPayType() {
        getV().showLoadingDialog();
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                getV().dismissLoadingDialog();
                if (result.code == 200) {
                    getV().fillPayList(result.data);
                } else {
                    getV().showMsg(result.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 加入预存货单
     */
    public void preGoodsAddOrder(int customer_id, int store_id, int id, String remark,
                                 List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> goodsList,
                                 List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> unitGoodsList,
                                 List<PayDataBean> payList, int stock_deposit_order, int status, String address) {

        // Both payloads are built before the dialog is shown; buildList iterates each goods list
        // directly, so goodsList and unitGoodsList must be non-null.
        String goodStr = buildGoodsData(goodsList, unitGoodsList);

        String payStr = buildPayData(payList);

        // Logs the exact JSON sent as goods and pay data, which helps when checking what the
        // server received.
        XLog.d("goodStr= " + goodStr + ",payStr= " + payStr);

        getV().showLoadingDialog();
        NetWork.preGoodsAddOrder(customer_id, store_id, id, remark, goodStr, payStr, stock_deposit_order, status, address,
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
                }, getV().bindToLifecycle());
    }

    /**
     * Keeps only entries whose money BigDecimalUtil.isZero reports as non-zero, so amounts "10.00"
     * and "0.00" serialize to a one-element array; a null or empty list serializes to "[]".
     */
    public final String buildPayData(List<PayDataBean> payList) {
        List<PayDataBean> result = new ArrayList<>();

        if (payList != null && payList.size() > 0) {
            for (PayDataBean bean : payList) {
                if (!BigDecimalUtil.isZero(bean.money))
                    result.add(bean);
            }
        }
        return GsonFactory.getSingletonGson().toJson(result);
    }

    /**
     * Plain goods are tagged 1 and unit goods 4 and appended to one list in that order, so the
     * JSON array holds every plain goods before every unit goods.
     */
    public final String buildGoodsData(List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> goodsList,
                                  List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> unitGoodsList) {
        List<PreGoodsSubmitBean> submitBeans = new ArrayList<>();
        buildList(1, goodsList, submitBeans);
        buildList(4, unitGoodsList, submitBeans);
        return GsonFactory.getSingletonGson().toJson(submitBeans);
    }

    /**
     * The type argument only picks the branch; each submit bean carries the goods' own type field.
     * Type 1 builds one UnitBean from goods_num, unit_id (turned into a string) and unit_name,
     * while any other type builds one UnitBean per entry of the goods' unit list from unit_num and
     * id. Every UnitBean takes the goods' input price and remark, so a unit goods with two units
     * gives one submit bean holding two UnitBeans that share a price.
     */
    public final void buildList(int type, List<PreGoodsActionDetailBean.DetailBean.DetailGoodsBean> list, List<PreGoodsSubmitBean> submitBeans) {
        for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean licenseGoodsBean : list) {
            List<PreGoodsSubmitBean.UnitBean> unitBeans = new ArrayList<>();
            if (type == 1) {
                unitBeans.add(new PreGoodsSubmitBean.UnitBean(licenseGoodsBean.goods_num, licenseGoodsBean.getInputPrice(), licenseGoodsBean.remark,
                        licenseGoodsBean.unit_id + "", licenseGoodsBean.unit_name));
            } else {
                // The goods' unit list must be non-null here; an empty unit list yields a submit
                // bean with no units.
                for (PreGoodsActionDetailBean.DetailBean.DetailGoodsBean.UnitBean unitBean : licenseGoodsBean.unit) {
                    unitBeans.add(new PreGoodsSubmitBean.UnitBean(unitBean.unit_num, licenseGoodsBean.getInputPrice(), licenseGoodsBean.remark,
                            unitBean.id, unitBean.unit_name));
                }
            }

            PreGoodsSubmitBean licenseGoodsSubmitBean = new PreGoodsSubmitBean(licenseGoodsBean.goods_id, licenseGoodsBean.goods_name,
                    licenseGoodsBean.goods_specs, licenseGoodsBean.type, unitBeans);
            submitBeans.add(licenseGoodsSubmitBean);
        }
    }
}
