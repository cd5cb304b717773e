package com.bradelor.buyer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;

import java.util.List;

/**
 * Refund of a purchase return: the amount due back (preSave), the amount received now and the
 * account it goes into.
 */
public class POReturnCleanDialog extends BaseDialogFragment {
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.et_real_money)
    public EditText etRealMoney;
    @BindView(R.id.tv_account_id)
    public TextView tvAccountId;
    public Unbinder mBinder;
    public String mPreSave, mAccount;
    public List<ApplyType> accountList;
    public SpinerPopWindow mPopWindow;
    public ICleanResult chooseResult;
    public FragmentManager mFragmentManager;

    public static POReturnCleanDialog create(FragmentManager fragmentManager) {
        POReturnCleanDialog dialog = new POReturnCleanDialog();
        dialog.mFragmentManager = fragmentManager;
        return dialog;
    }

    public POReturnCleanDialog setAccount(List<ApplyType> accountList) {
        this.accountList = accountList;
        return this;
    }

    public POReturnCleanDialog setPreSave(String preSave) {
        mPreSave = preSave;
        return this;
    }

    public POReturnCleanDialog setIChooseResult(ICleanResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_po_return_clean;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindView(View v) {
        mBinder = ButterKnife.bind(this, v);
        tvTotalMoney.setText(mPreSave);
        // The amount starts at the full refund.
        etRealMoney.setText(mPreSave);
        mPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
            chooseAccount(accountList.get(position));
            mPopWindow.dismiss();
        });
        if (accountList != null && accountList.size() > 0) {
            chooseAccount(accountList.get(0));
        } else {
            NetWork.cashSubjectAccount("", new ApiSubscriber<NetResult<List<ApplyType>>>() {
                @Override
                public void onFail(NetError error) {
                    ToastUtils.showToast(error.getMessage());
                }

                @Override
                public void onNext(NetResult<List<ApplyType>> result) {
                    if (result.code == 200 && result.data != null && result.data.size() > 0) {
                        accountList = result.data;
                        chooseAccount(accountList.get(0));
                    }
                }
            }, bindToLifecycle());
        }
    }

    public final void chooseAccount(ApplyType type) {
        mAccount = type.id + "";
        tvAccountId.setText(type.name);
    }

    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    @OnClick({R.id.tv_submit, R.id.tv_cancel, R.id.tv_account_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_id:
                if (accountList == null) return;
                mPopWindow.setList(accountList);
                mPopWindow.setWidth(tvAccountId.getWidth());
                mPopWindow.showAsDropDown(tvAccountId);
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_submit:
                String money = etRealMoney.getText().toString();
                if (BigDecimalUtil.isZero(money) && !BigDecimalUtil.isZero(mPreSave)) {
                    ToastUtils.showToast("请输入收款金额");
                    return;
                }
                if (StringUtils.toDouble(money) > StringUtils.toDouble(mPreSave)) {
                    ToastUtils.showToast("收款金额应小于等于" + mPreSave);
                    return;
                }
                if (TextUtils.isEmpty(mAccount)) {
                    ToastUtils.showToast("请选择入款账户");
                    return;
                }
                if (chooseResult != null) chooseResult.submit(money, mPreSave, mAccount);
                dismissDialog();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
    }

    public interface ICleanResult {
        /**
         * amount is received now, total is the refund due, accountId the receiving account.
         */
        void submit(String amount, String total, String accountId);
    }
}
