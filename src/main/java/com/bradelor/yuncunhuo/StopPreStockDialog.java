/*
 * Lets the user stop a pre-stock order. The dialog shows the order's amounts, lets the user edit
 * the return amount, and offers drop-down lists to pick a pay type and a staff member before
 * submitting. onCreate starts loading the staff list and bindView starts loading pay types; each
 * response stores its list and drops any popup built from the old list. Submitting sends the order
 * id, the entered return amount, the pay type and the chosen user id. On a 200 result the callback
 * gets the response and the dialog closes; otherwise the submit button becomes usable again.
 */
package com.bradelor.yuncunhuo;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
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
import com.bradelor.yuncunhuo.bean.YCGoods;

import java.util.ArrayList;
import java.util.List;

public class StopPreStockDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Pay types filled by getPayType. The field stays null until that request returns code 200.
     */
    public ArrayList<PayBean> payBeanList;

    /**
     * Staff members filled by getUserList, and also the list the user popup is built from.
     */
    public List<Driver> userList;

    public interface IPayMoneyCallBack {
        void payMoneyCallBack(NetResult data);
    }

    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public TextView tvCancel, tvPayMoney, tvPayStyle, tvPreMoney, tvReturnMoney, tvReturnUser, tvSaleMoney, tvSubmit;
    public EditText etReturnMoney;

    public SpinerPopWindow spinerPopWindow, mUserSp;
    /**
     * Id of the chosen pay type, sent as text on submit. It is set to the first returned type when
     * pay types load, and stays 0 if none arrive.
     */
    public int payType = 0;
    public YCGoods detailBean;

    /**
     * Id of the staff member picked in the popup. It stays null until a pick is made, because
     * initView shows the order's staff name without setting this field.
     */
    public String userId;

    public IPayMoneyCallBack callBack;

    public ProgressDialog progressDialog;

    public static StopPreStockDialog create(FragmentManager manager) {
        StopPreStockDialog dialog = new StopPreStockDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    public StopPreStockDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public StopPreStockDialog setCallBack(IPayMoneyCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Must be set before the view is bound: initView reads it then, and subSaleBill reads its
     * order_id on submit.
     */
    public StopPreStockDialog setData(YCGoods detailBean) {
        this.detailBean = detailBean;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_yc_stop_prestock;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
        // The staff request starts at creation, before the views exist. Its handler writes only
        // fields, not views.
        getUserList();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", this.mHeight);
        outState.putFloat("bottom_dim", this.mDimAmount);
        outState.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void bindView(View v) {
        tvCancel = v.findViewById(R.id.tv_cancel);
        tvPayMoney = v.findViewById(R.id.tv_pay_money);
        tvPayStyle = v.findViewById(R.id.tv_pay_style);
        tvPreMoney = v.findViewById(R.id.tv_pre_money);
        tvReturnMoney = v.findViewById(R.id.tv_return_money);
        tvReturnUser = v.findViewById(R.id.tv_return_user);
        etReturnMoney=v.findViewById(R.id.et_return_money);
        tvSaleMoney = v.findViewById(R.id.tv_sale_money);
        tvSubmit = v.findViewById(R.id.tv_submit);

        initView();

        tvCancel.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        tvPayStyle.setOnClickListener(this);
        tvReturnUser.setOnClickListener(this);

        // Pay types load after the views are bound, so the handler can write the first type into
        // tvPayStyle.
        getPayType();
    }

    public final void initView() {
        if (detailBean != null) {
            tvPreMoney.setText(detailBean.total_amount);
            tvPayMoney.setText(detailBean.receive_amount);
            tvSaleMoney.setText(detailBean.already_amount);
            tvReturnMoney.setText(detailBean.back_amount);
            // The editable amount is prefilled with the order's return amount. The submitted value
            // comes from this field, not from tvReturnMoney.
            etReturnMoney.setText(detailBean.back_amount);
            tvReturnUser.setText(detailBean.staff_name);
        }
    }

    /**
     * 获取指定用户
     */
    public void getUserList() {
        ApiSubscriber apiSubscriber = new ApiSubscriber<NetResult<List<Driver>>>() {

            @Override
            public void onFail(NetError e) {
            }

            @Override
            public void onNext(NetResult<List<Driver>> data) {
                if (data.code == 200) {
                    userList = data.data;
                    // Clearing the cached popup makes showPop rebuild it from the new list on the
                    // next tap.
                    mUserSp = null;
                }
            }
        };
        NetWork.getQingUserList(apiSubscriber, bindToLifecycle());
    }

    public StopPreStockDialog show() {
        // If a StopPreStockDialog is already among the manager's fragments, that one is returned
        // and nothing new is shown, so repeated calls do not stack dialogs.
        List<Fragment> fragmentList = mFragmentManager.getFragments();
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment : fragmentList) {
                if (fragment instanceof StopPreStockDialog) {
                    return (StopPreStockDialog) fragment;
                }
            }
        }
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    public final void showPop() {
        // The popup is built from userList and the width of tvReturnUser at the first tap after
        // the list arrives. Later width changes are not picked up.
        if (mUserSp == null) {
            mUserSp = new SpinerPopWindow<>(getActivity(), userList, (parent, view, position, id) -> {
                // The position indexes userList, the same list passed to the popup.
                Driver user = userList.get(position);
                tvReturnUser.setText(user.name);
                userId = user.id;
                mUserSp.dismiss();
            });
            mUserSp.setWidth(tvReturnUser.getWidth());
        }
        mUserSp.showAsDropDown(tvReturnUser);
    }

    @Override
    public void onClick(View view) {
        // Focus is taken from the focused view, such as the amount field, before a popup opens or
        // the submit starts.
        View focusView = getDialog().getWindow().getDecorView().findFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_return_user:
                showPop();

                break;
            case R.id.tv_pay_style:
                if (spinerPopWindow == null) {
                    spinerPopWindow = new SpinerPopWindow<>(getActivity(), payBeanList, (parent, itemView, position, id) -> {
                        PayBean payBean = payBeanList.get(position);
                        tvPayStyle.setText(payBean.pay_name);
                        payType = payBean.id;
                        spinerPopWindow.dismiss();
                    });
                }
                // Height and width are reapplied on every tap, unlike the user popup, so changes
                // in tvPayStyle's width are picked up.
                spinerPopWindow.setHeight(getDiaHeight(),0);
                spinerPopWindow.setWidth(tvPayStyle.getWidth());
                spinerPopWindow.show(tvPayStyle);
                break;
            case R.id.tv_submit:
                // isClick blocks a double submit. It goes false here and returns to true on
                // failure, on a non-200 result, or in onComplete.
                if (isClick) {
                    isClick = false;
                    subSaleBill();
                }
                break;
        }
    }

    public boolean isClick = true;

    /**
     * 获取支付方式列表
     */
    public void getPayType() {
        ApiSubscriber apiSubscriber = new ApiSubscriber<NetResult<ArrayList<PayBean>>>() {

            @Override
            public void onFail(NetError e) {
            }

            @Override
            public void onNext(NetResult<ArrayList<PayBean>> data) {
                if (data.code == 200) {
                    payBeanList = data.data;
                    // Dropping the popup forces it to be rebuilt from the new list, and the first
                    // type is preselected as the default.
                    spinerPopWindow = null;
                    if (payBeanList != null && payBeanList.size() > 0) {
                        PayBean payBean = payBeanList.get(0);
                        tvPayStyle.setText(payBean.pay_name);
                        payType = payBean.id;
                    }
                }
            }
        };
        NetWork.getPayType(apiSubscriber, bindToLifecycle());
    }

    public void subSaleBill() {
        // The last two arguments make the progress dialog indeterminate and not cancelable, so it
        // stays until onFail or onComplete dismisses it.
        progressDialog = ProgressDialog.show(getActivity(), "", "正在提交...",
                true, false);
        ApiSubscriber subscriber = new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError e) {
                isClick = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        // Any exception from dismiss is swallowed, so the failure toast below
                        // still shows.
                        progressDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
                ToastUtils.showToast("提交失败");
            }

            @Override
            public void onComplete() {
                super.onComplete();
                isClick = true;
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNext(NetResult data) {
                // On 200 the caller gets the full result before the dialog closes, and isClick is
                // left for onComplete to reset.
                if (data.code == 200) {
                    if (callBack != null) {
                        callBack.payMoneyCallBack(data);
                    }
                    dismissDialogFragment();
                } else {
                    isClick = true;
                    ToastUtils.showToast(data.message);
                }
            }
        };

        // Sends the order id, the return amount exactly as typed, the pay type id as a string, and
        // userId, which is null unless a staff member was picked. The last argument passes no
        // lifecycle binding, unlike the two loaders.
        NetWork.stopPromoteGoods(detailBean.order_id, etReturnMoney.getText().toString(), "" + payType, userId, subscriber, null);
    }
}
