/*
 * Presenter for the sale fee editing screen: it loads supplier, fee type and account lists from
 * the network, supplies the fixed settle type choices, submits the fee and loads an existing fee
 * for display. Every request is bound to the screen's lifecycle, and each result goes back through
 * a method on the view. Loading an existing fee first checks the locally saved function
 * permissions, so the view can reveal an extra button before the data arrives.
 */
package com.bradelor.money.present;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.money.activity.AddSaleFeesActivity;
import com.bradelor.money.bean.FeesTypeBean;
import com.bradelor.money.bean.SaleFeesInfo;
import com.bradelor.net.NetWork;
import com.bradelor.setting.bean.SupplierSetBean;
import com.bradelor.statistics.bean.AccountBean;

import java.util.ArrayList;
import java.util.List;

public class AddSaleFeesPresent extends XPresent<AddSaleFeesActivity> {

    /**
     * Loads the supplier list for the keyword. Failures are ignored, and only a response with code
     * 200 reaches fillSupp, which may receive null data because no empty-list substitute is made
     * here.
     */
    public void supplierIndex(String keyword) {
        NetWork.supplierIndex(1, -1, 0, keyword, new ApiSubscriber<NetResult<List<SupplierSetBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<SupplierSetBean>> netResult) {
                if (netResult.code == 200) {
                    List<SupplierSetBean> data = netResult.data;
                    getV().fillSupp(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Unlike the supplier and account loaders, this tests isSuccess rather than code 200, and it
     * swaps null data for an empty list so setFeesList does not get null from this path.
     */
    public void getFeesTypeList() {
        NetWork.getFundsList(1, new ApiSubscriber<NetResult<List<FeesTypeBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<FeesTypeBean>> value) {
                if (value.isSuccess()) {
                    List<FeesTypeBean> data = value.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    getV().setFeesList(data);
                }
            }
        }, getV().bindToLifecycle());
    }

    /**
     * Built locally with no request: two choices with the fixed ids 1 and 2, passed at once to
     * setSaleTypeList.
     */
    public void initSaleType() {
        List<FeesTypeBean> data = new ArrayList<>();
        data.add(new FeesTypeBean("账期", 1));
        data.add(new FeesTypeBean("现金", 2));
        getV().setSaleTypeList(data);
    }

    /**
     * Loads accounts; null data becomes an empty list, and a non-200 code shows the server message
     * instead.
     */
    public void cashSubjectAccount() {
        NetWork.getAccountList(new ApiSubscriber<NetResult<List<AccountBean>>>() {
            @Override
            public void onFail(NetError error) {
            }

            @Override
            public void onNext(NetResult<List<AccountBean>> netResult) {
                if (netResult.code == 200) {
                    List<AccountBean> data = netResult.data;
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    getV().fillAccount(data);
                } else {
                    getV().showMsg(netResult.message);
                }

            }
        }, getV().bindToLifecycle());
    }

    /**
     * Shows a loading dialog before sending. A network failure passes the error to getFailInfo,
     * while a rejected response calls getFailInfo(null) and toasts the server message, so the view
     * must accept a null error. The dialog is not dismissed here on success; addSuccess is the
     * only view call on that path.
     */
    public void addSaleFees(boolean isCheck, int id, int supp_id, int user_id, int funds_type, String funds_date, int cust_id, String remark, String money, int settle_type, String account_id) {
        getV().showLoadingDialog();
        NetWork.addSaleFees(isCheck, id, supp_id, user_id, funds_type, funds_date, cust_id, remark, money, settle_type, account_id, new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);

            }

            @Override
            public void onNext(NetResult value) {
                if (value.isSuccess()) {
                    getV().addSuccess();
                } else {
                    getV().getFailInfo(null);
                    ToastUtils.showToast(value.message);
                }
            }
        }, getV().bindToLifecycle());

    }

    /**
     * getFunList runs first and synchronously, so the button state is set before the request
     * starts. The dialog is dismissed in onNext before the success check, so both outcomes close
     * it.
     */
    public void getFeesInfo(int id) {
        getFunList();
        getV().showLoadingDialog();
        NetWork.getSaleFeesInfo(id, new ApiSubscriber<NetResult<SaleFeesInfo>>() {
            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<SaleFeesInfo> value) {
                getV().dismissLoadingDialog();
                if (value.isSuccess()) {
                    getV().setInfo(value.data);
                } else {
                    getV().getFailInfo(null);
                    ToastUtils.showToast(value.message);
                }
            }
        }, getV().bindToLifecycle());
    }

    public void getFunList() {
        // The permission list is stored as JSON under "auth_fun"; the null and size checks below
        // skip the loop when nothing usable was parsed.
        String  permiss = SharedPref.getInstance(getV()).getString("auth_fun", "");
        List<AuthFunBean> data = GsonFactory.getSingletonGson().fromJson(permiss, new TypeToken<List<AuthFunBean>>() {
        }.getType());

        if(data!=null && data.size()>0){
            // Returns on the first match, so setShowButton is called at most once per call even if
            // 42 appears twice.
            for (AuthFunBean datum : data) {
                // the button is shown only with function permission 42
                if (datum.fun_id == 42) {
                    getV().setShowButton();
                    return;
                }
            }
        }

    }
}
