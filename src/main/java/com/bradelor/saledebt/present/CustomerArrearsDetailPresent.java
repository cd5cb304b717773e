/*
 * Presenter for a single arrears order: it loads the order, then its clearing records, and
 * assembles both into one multi-type list for the activity. It also loads payment methods and
 * users, submits a clearing payment and submits a write-off. The detail call opens a loading
 * dialog and chains into the clearing-list call, which closes it and sends the full list, so the
 * shared entityList is filled in two stages. Before a payment is sent, buildPayData checks the
 * amounts against the money owed and a stored over-collection flag, and builds the JSON payload.
 */
package com.bradelor.saledebt.present;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleItemEntityBuilder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.bradelor.saledebt.activity.CustomerArrearsDetailActivity;
import com.bradelor.saledebt.bean.CustomerDebtBean;
import com.bradelor.saledebt.bean.CustomerDebtListBean;
import com.bradelor.saledebt.bean.ZeroInfo;
import com.bradelor.shop.bean.Driver;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CustomerArrearsDetailPresent extends XPresent<CustomerArrearsDetailActivity> {
    /**
     * Holds the list rows: the type-0 head from the detail call, then the rows appended by
     * buildList. Only a detail response with data clears it, so calls made in another order append
     * to old rows.
     */
    public List<MultipleItemEntity> entityList = new ArrayList<>();

    /**
     * 获取支付方式
     */
    public void preDepositPayType() {
        // No loading dialog is used here, and a non-200 code is ignored, so fillPayList is simply
        // not called.
        NetWork.preDepositPayType(new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> t) {
                if (t.code == 200) {
                    getV().fillPayList(t.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 获取人员列表数据
     */

    public void getUserList() {
        NetWork.getQingUserList(new ApiSubscriber<NetResult<List<Driver>>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<Driver>> t) {
                if (t.code == 200) {
                    getV().fillUserList(t.data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 欠款详细
     */
    public void cashArrearsOrderDetail(int id) {
        // This callback dismisses the dialog only on the empty-data or error paths. On success it
        // stays open until cashArrearsClearList responds.
        getV().showLoadingDialog();
        NetWork.cashArrearsOrderDetail(id, new ApiSubscriber<NetResult<CustomerDebtBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerDebtBean> t) {

                if (t.code == 200) {
                    CustomerDebtBean bean = t.data;
                    if (bean != null) {
                        entityList.clear();

                        // Type 0 is the head row carrying the whole order. showList is called at
                        // once, so the head is shown while the clearing records load.
                        MultipleItemEntity entity = new MultipleItemEntityBuilder().setItemType(0).setField
                                ("head", bean).build();
                        entityList.add(entity);
                        getV().showList(entityList, bean.qian_money, bean);

                        //清账列表
                        cashArrearsClearList(bean.id, bean.qian_money, bean);
                    } else {
                        // With no data, the view gets "0.00" as the amount owed; entityList is not
                        // cleared on this path.
                        getV().dismissLoadingDialog();
                        getV().showList(entityList, "0.00", null);
                    }
                } else {
                    getV().dismissLoadingDialog();
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 清账列表
     */
    public void cashArrearsClearList(int id, String money, CustomerDebtBean bean) {
        NetWork.cashArrearsClearList(id, new ApiSubscriber<NetResult<CustomerDebtListBean>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<CustomerDebtListBean> t) {
                // Closes the dialog opened by cashArrearsOrderDetail, whatever the response code.
                getV().dismissLoadingDialog();
                if (t.code == 200) {
                    buildList(t.data.rows, money, bean);
                } else {
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Appends after the head: a type-1 row for each clearing record, then, only if zero_list has
     * entries, a type-2 header with no fields and a type-3 row per entry. For example, 2 records
     * and 1 write-off give head, 1, 1, 2, 3. bean must be non-null because zero_list is read on
     * every call.
     */
    public final void buildList(List<CustomerDebtListBean.RowsBean> clearList, String money, CustomerDebtBean bean) {
        if (clearList != null) {
            for (CustomerDebtListBean.RowsBean rowsBean : clearList) {
                MultipleItemEntity entity = new MultipleItemEntityBuilder().setItemType(1).setField
                        ("item", rowsBean).build();
                entityList.add(entity);
            }
        }

        List<ZeroInfo> zeroList = bean.zero_list;
        if (zeroList != null && zeroList.size() > 0) {
            entityList.add(new MultipleItemEntityBuilder().setItemType(2).build());
            for (ZeroInfo zeroInfo : zeroList) {
                MultipleItemEntity entity = new MultipleItemEntityBuilder().setItemType(3).setField
                        ("item", zeroInfo).build();
                entityList.add(entity);
            }
        }

        // Passes the complete list, head included, to the view a second time.
        getV().showList(entityList, money, bean);
    }

    /**
     * 清账-收款
     */
    public void cashArrearsClear(int id, List<PayDataBean> paylist, String money, String remark,
                                 String userId, String zero_amount) {
        // buildPayData returns either an error text prefixed with "n" or a Gson JSON array, which
        // starts with "[", so the prefix check cannot mix them up.
        String pay = buildPayData(paylist, money, zero_amount);
        if (pay.startsWith("n")) {
            getV().showMsg(pay.substring(1));
            return;
        }

        getV().showLoadingDialog();
        NetWork.cashArrearsClear(id, pay, remark, userId, zero_amount, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                // The server message is shown on success and on failure; clearOk follows only for
                // code 200.
                getV().showMsg(t.message);
                if (t.code == 200) {
                    getV().clearOk();
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * 校验收款数据，出错时返回以"n"开头的提示，否则返回支付方式的json
     */
    public final String buildPayData(List<PayDataBean> paylist, String money, String zero_amount) {
        // Defaults to 1 (over-collection allowed) when unset. Apart from the empty-input check and
        // the write-off check, every limit below applies only when the flag is not 1.
        int cash_over_flag = SharedPref.getInstance(getV()).getInt("flag_cash_over", 1);//1代表可超额收款

        // Payment methods with a zero amount are dropped, so they are neither summed nor sent.
        List<PayDataBean> dataList = new ArrayList<>();
        for (PayDataBean bean : paylist) {
            if (!BigDecimalUtil.isZero(bean.money)) {
                dataList.add(bean);
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        for (PayDataBean bean : dataList) {
            total = BigDecimalUtil.add(total, bean.money);
        }
        // Fails only when both the paid total and the write-off are zero; a write-off alone passes
        // this step.
        if (total.compareTo(BigDecimal.ZERO) == 0 && BigDecimalUtil.isZero(zero_amount)) {
            return "n请输入收款金额";
        }
        // The sign of the amount owed is read from its text, so "-50.00" takes this branch.
        if (money.contains("-")) {//负数
            if (cash_over_flag != 1) {//不可超额收款
                if (total.toString().contains("-")) {//应付为负，两个数的绝对值比较，收款金额不能 大于应付金额
                    //收款金额>应付款
                    if (BigDecimalUtil.compare(total.abs(), BigDecimalUtil.stringToBig(money).abs()) > 0) {
                        // Absolute values are compared: with money "-50", a total of -60 fails and
                        // -30 passes.
                        return "n收款金额应大于" + money;
                    }
                } else {//收款金额<0
                    if (BigDecimalUtil.compare(total, BigDecimal.ZERO) >= 0) {
                        return "n收款金额应小于0";
                    }
                }
            }

        } else {//正数
            if (cash_over_flag != 1 && total.toString().contains("-")) {//不可超额收款
                return "n收款金额应大于0";
            }
            // This check runs whatever the flag says: money "10" with a write-off of "12" fails.
            if (BigDecimalUtil.compare(money, zero_amount) < 0) {//零头金额>应收金额
                return "n抹零金额应小于" + money;
            }
            // The write-off is subtracted from the paid total before the comparison. With money
            // 100 and a write-off of 2, a total of 103 gives 101 and fails, while 99 gives 97 and
            // passes.
            if (cash_over_flag != 1 && BigDecimalUtil.compare(BigDecimalUtil.sub(total, zero_amount), BigDecimalUtil.stringToBig(money)) > 0) {//收款金额减去零头>应收金额
                return "n收款金额应小于等于" + money;
            }
        }

        return GsonFactory.getSingletonGson().toJson(dataList);
    }

    /**
     * 抹零
     */
    public void submitZero(int id, CustomDialogFragment fragment) {
        getV().showLoadingDialog();
        NetWork.submitZero(id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                // Success here comes from isSuccess rather than a code check, and the dialog
                // fragment is handed back to subZeroSuc.
                if (t.isSuccess()) {
                    getV().subZeroSuc(fragment);
                } else {
                    getV().showMsg(t.message);
                }
            }
        }, getV().bindToLifecycle());
    }
}
