/*
 * Presenter for the shop manager screen. The first four methods each send one NetWork request tied
 * to the view's lifecycle and report the outcome to ShopManagerInfoActivity through getV().
 * getCustomerInfo, changeShopStatus and changeShopStaff show the view's loading dialog first and
 * send transport failures to getFailInfo. getShopCustInfo runs silently and drops failures.
 * initShopInfo sends no request: it turns a JSON permission list into the function ids and sale
 * type the view shows.
 */
package com.bradelor.shop.present;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XPresent;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.net.NetWork;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.ShopCustBean;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShopManagerInfoPresent extends XPresent<ShopManagerInfoActivity> {
    /**
     * Passes the whole NetResult to the view, so getSuccessInfo decides between success and a
     * server-side error; only transport failures reach getFailInfo.
     */
    public void getCustomerInfo(int shopId){
        getV().showLoadingDialog();
        NetWork.customerInfo(shopId, new ApiSubscriber<NetResult<CustomerInfo>>() {
            @Override
            public void onNext(NetResult<CustomerInfo> t) {
                getV().getSuccessInfo(t);
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }

    /**
     * On success the confirm dialog is closed (a null dialog is skipped) and the view switches to
     * the status the caller passed in, not one read from the response. A non-success response only
     * toasts the server message and leaves the dialog open.
     */
    public void changeShopStatus(int shopId, CustomDialogFragment dialogFragment,int status){
        getV().showLoadingDialog();
        NetWork.changeShopStatus(shopId, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                if(t.isSuccess()){
                    if(dialogFragment!=null)
                        dialogFragment.dismissDialogFragment();
                    getV().changeStatus(status);
                }else {
                    ToastUtils.showToast(t.message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }

    /**
     * Same flow as changeShopStatus, but success only closes the staff picker popup; the view gets
     * no callback with the new staff id.
     */
    public void changeShopStaff(int shopId,String staffId,SpinerPopWindow dialogFragment){
        getV().showLoadingDialog();
        NetWork.changeShopStaff(shopId,staffId, new ApiSubscriber<NetResult>() {
            @Override
            public void onNext(NetResult t) {
                getV().dismissLoadingDialog();
                if(t.isSuccess()){
                    // SpinerPopWindow is assigned to a PopupWindow variable, so it is a
                    // PopupWindow subclass and dismiss() closes it.
                    PopupWindow window = dialogFragment;
                    if(window!=null)
                        window.dismiss();
                }else {
                    ToastUtils.showToast(t.message);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getV().dismissLoadingDialog();
            }

            @Override
            public void onFail(NetError error) {
                getV().getFailInfo(error);
            }
        },getV().bindToLifecycle());
    }

    /**
     * Shows no loading dialog; the view is updated only when the response succeeds and carries
     * data, and both failure paths are silent.
     */
    public void getShopCustInfo(int shopId) {
        NetWork.getShopCustInfo(shopId, new ApiSubscriber<NetResult<ShopCustBean>>() {
            @Override
            public void onNext(NetResult<ShopCustBean> t) {
                if (t.isSuccess() && t.data != null) getV().setShopCust(t.data);
            }

            @Override
            public void onFail(NetError error) {

            }
        }, getV().bindToLifecycle());
    }

    // Maps permitted function ids to the entries shown in the function list
    public void initShopInfo(String listStr) {
        // Stays 0 unless an entry with fun_id 41 is present, which copies its status here; with
        // several such entries the last one wins.
        int saleType = 0;

        ArrayList<Integer> funList = new ArrayList<>();

        // A null or empty string grants every entry: ids 9, 12, 13, 14, 17 and 8 in that order,
        // with saleType 0.
        if (TextUtils.isEmpty(listStr)) {
            funList.add(9);
            funList.add(12);
            funList.add(13);
            funList.add(14);
            funList.add(17);
            funList.add(8);
        } else {
            Type type = new TypeToken<List<AuthFunBean>>() {}.getType();
            List<AuthFunBean> list = GsonFactory.getSingletonGson().fromJson(listStr, type);
            // Output follows the JSON order, a repeated fun_id with status 0 adds its id twice,
            // and unlisted fun_ids are ignored. Example:
            // [{fun_id:4,status:0},{fun_id:1,status:1},{fun_id:41,status:2}] gives funList [12]
            // and saleType 2, because status 1 leaves out id 9.
            for (AuthFunBean authFun : list) {
                switch (authFun.fun_id) {
                    case 1:
                        if (authFun.status == 0) {
                            funList.add(9);
                        }
                        break;
                    case 4:
                        if (authFun.status == 0) {
                            funList.add(12);
                        }
                        break;
                    case 5:
                        if (authFun.status == 0) {
                            funList.add(13);
                        }
                        break;
                    case 6:
                        if (authFun.status == 0) {
                            funList.add(14);
                        }
                        break;
                    case 9:
                        if (authFun.status == 0) {
                            funList.add(17);
                        }
                        break;
                    case 27:
                        if (authFun.status == 0) {
                            funList.add(8);
                        }
                        break;
                    case 41:
                        saleType = authFun.status;
                        break;
                }
            }
        }
        getV().showFunList(funList, saleType);
    }
}
