/*
 * Shows a centered, non-cancelable dialog for ending a pre-deposit order and refunding its
 * balance. setData supplies the order detail shown in the fields. onCreate starts loading the
 * staff list and bindView starts loading pay types, and each list feeds a SpinerPopWindow picker.
 * Submitting sends the order id, the editable refund amount, the chosen pay type and the staff id
 * to stopPromoteDeposit. A successful reply goes to IPayMoneyCallBack before the dialog closes.
 */
package com.bradelor.yucunkuan;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.net.NetWork;
import com.bradelor.prize.bean.PayBean;
import com.bradelor.shop.bean.Driver;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class StopPreDialog extends BaseDialogFragment implements View.OnClickListener {
    public float mDimAmount;
    public int mHeight;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public TextView tvCancel;
    public TextView tvSubmit;
    public TextView tvPreMoney;
    public TextView tvPayMoney;
    public TextView tvSaleMoney;
    public TextView tvReturnMoney;
    public EditText etReturnMoney;
    public TextView tvPayStyle;
    public TextView tvReturnUser;
    public List<Driver> userList;
    public PreDepositOrderDetailBean detailBean;
    public ArrayList<PayBean> payBeanList;
    /**
     * Stays 0 until the pay types load or the user picks one; it is sent as text, e.g. "0".
     */
    public int payType=0;
    public SpinerPopWindow spinerPopWindow;
    public SpinerPopWindow mUserSp;
    /**
     * Null until a staff member is picked from mUserSp; the staff name preloaded from detailBean
     * does not set it.
     */
    public String userId;
    public ProgressDialog progressDialog;
    public IPayMoneyCallBack callBack;
    /**
     * Cleared when a submit starts, and set again on a non-200 reply, on failure and on
     * completion.
     */
    public boolean isClick=true;


    public static StopPreDialog create(FragmentManager manager) {
        StopPreDialog dialog = new StopPreDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public StopPreDialog() {
        this.mDimAmount = getDimAmount();
        this.mHeight = getHeight();
    }

    public StopPreDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public StopPreDialog setCallBack(IPayMoneyCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public StopPreDialog setData(PreDepositOrderDetailBean bean) {
        this.detailBean = bean;
        return this;
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_stop_pre_deposit;
    }

    @Override public boolean isCancel() {
        return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

        // Loaded before the view exists; the reply only stores data, so it does not depend on
        // bindView having run.
        getUserList();
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    //获取员工列表
    public void getUserList(){
        NetWork.getQingUserList(new ApiSubscriber<NetResult<List<Driver>>>() {
            @Override public void onFail(NetError e) {
            }

            @Override public void onNext(NetResult<List<Driver>> result) {
                if (result.code==200){
                    userList=result.data;
                    // If the picker was opened before this reply, its old list is discarded here.
                    mUserSp = null;
                }
            }
        },bindToLifecycle());
    }

    @Override public void bindView(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvPayMoney = view.findViewById(R.id.tv_pay_money);
        tvPayStyle = view.findViewById(R.id.tv_pay_style);
        tvPreMoney = view.findViewById(R.id.tv_pre_money);
        tvReturnMoney = view.findViewById(R.id.tv_return_money);
        tvReturnUser = view.findViewById(R.id.tv_return_user);
        etReturnMoney = view.findViewById(R.id.et_return_money);
        tvSaleMoney = view.findViewById(R.id.tv_sale_money);
        tvSubmit = view.findViewById(R.id.tv_submit);

        initView();

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvPayStyle.setOnClickListener(this);
        tvReturnUser.setOnClickListener(this);

        // Pay types load after the views are bound, because the reply writes the first entry's
        // name into tvPayStyle.
        getPayType();
    }

    /**
     * The refund field starts with back_amount and stays editable; only its text is submitted, not
     * tvReturnMoney.
     */
    public final void initView(){
        if (detailBean!=null){
            tvPreMoney.setText(detailBean.total_amount);
            tvPayMoney.setText(detailBean.receive_amount);
            tvSaleMoney.setText(detailBean.already_amount);
            tvReturnMoney.setText(detailBean.back_amount);
            etReturnMoney.setText(detailBean.back_amount);
            tvReturnUser.setText(detailBean.staff_name);
        }
    }

    public StopPreDialog show() {
        // If the manager already holds a StopPreDialog, that instance is returned and this one is
        // never shown, so its data and callback are not applied.
        List<Fragment> fragments = mFragmentManager.getFragments();
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof StopPreDialog) {
                    return (StopPreDialog) fragment;
                }
            }
        }
        show(mFragmentManager);
        return StopPreDialog.this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override public void onClick(View v) {
        // Clears focus from any focused view, such as the refund field, before the tapped view is
        // handled.
        View focusView = getDialog().getWindow().getDecorView().findFocus();
        if (focusView!=null){
            focusView.clearFocus();
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_submit:
                // The first tap clears the flag and submits; further taps do nothing until a reply
                // or failure resets it.
                if (isClick){
                    isClick=false;
                    subSaleBill();
                }
                break;
            case R.id.tv_pay_style:
               // The pay-type picker is built at the first open and again after the list loads. Only
               // its height and width are refreshed on later opens.
               if (spinerPopWindow==null){
                   spinerPopWindow = new SpinerPopWindow<>(getActivity(), payBeanList, (parent, view, position, id) -> {
                       PayBean bean = payBeanList.get(position);
                       tvPayStyle.setText(bean.pay_name);
                       payType = bean.id;
                       spinerPopWindow.dismiss();
                   });
               }
                spinerPopWindow.setHeight(getDiaHeight(), 0);
                spinerPopWindow.setWidth(tvPayStyle.getWidth());
                spinerPopWindow.show(tvPayStyle);
                break;
            case R.id.tv_return_user:
                showPop();
                break;
            default:
                break;
        }
    }

    /**
     * 支付方式
     */
    public void getPayType() {
        NetWork.getPayType(new ApiSubscriber<NetResult<ArrayList<PayBean>>>() {
            @Override
            public void onNext(NetResult<ArrayList<PayBean>> result) {
                // Only a 200 reply replaces the list; its first entry, if any, becomes the
                // default, e.g. a list starting with id 2 sets payType to 2.
                if ((result.code == 200)) {
                    payBeanList = result.data;
                    spinerPopWindow = null;
                    if (payBeanList != null && payBeanList.size() > 0) {
                        PayBean bean = payBeanList.get(0);
                        tvPayStyle.setText(bean.pay_name);
                        payType = bean.id;

                    }
                }

            }

            @Override
            public void onFail(NetError e) {
            }
        }, bindToLifecycle());
    }

    public void subSaleBill() {//提交数据
        // Indeterminate and not cancelable by the user, so it stays up until onFail or onComplete
        // dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), "", "正在提交...", true, false);
        ApiSubscriber subscriber = new ApiSubscriber<NetResult>() {
            @Override public void onNext(NetResult result) {
                // On success the callback gets the raw result and the dialog closes. On any other
                // code the flag is reset so the user can retry, and the server message is shown as
                // a toast.
                if (result.code == 200) {
                    if (callBack!=null){
                        callBack.payMoneyCallBack(result);
                    }
                    dismissDialogFragment();
                }else{
                    isClick=true;
                    ToastUtils.showToast(result.message);
                }
            }

            @Override public void onFail(NetError e) {
                isClick=true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Any exception from dismiss is swallowed, so the failure toast is still
                    // shown.
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                ToastUtils.showToast("提交失败");
            }

            @Override public void onComplete() {
                super.onComplete();
                isClick=true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            }
        };
        // detailBean must have been set with setData, since its order_id is read here. The refund
        // text is sent exactly as typed, untrimmed; payType goes as a string, and userId may be
        // null.
        NetWork.stopPromoteDeposit(detailBean.order_id,etReturnMoney.getText().toString(),""+payType,userId,subscriber,null);
    }

    public final void showPop() {
        // The staff picker is built at the first open and again after the list loads, taking its
        // width from tvReturnUser then.
        if (mUserSp == null) {
            mUserSp = new SpinerPopWindow<>(getActivity(), userList,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Driver bean = userList.get(position);
                            tvReturnUser.setText(bean.name);
                            userId=bean.id;
                            mUserSp.dismiss();

                        }
                    });

            mUserSp.setWidth(tvReturnUser.getWidth());
        }
        // Dropped below tvReturnUser; the item handler writes the staff name and stores the id in
        // userId.
        mUserSp.showAsDropDown(tvReturnUser);
    }

    /**
     * Receives the full successful result of stopPromoteDeposit.
     */
    public interface IPayMoneyCallBack{
        void payMoneyCallBack(NetResult result);
    }
}
