package com.bradelor.buyer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;

/**
 * Confirmation of a purchase order (pre-order): shows its amount and quantity and takes a remark.
 * A pre-order is paid later, so there is no account or discount here.
 */
public class BuyerPreAddDialog extends BaseDialogFragment {
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.tv_total_num)
    public TextView tvTotalNum;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    public Unbinder mBinder;
    public String totalMoney, totalNum, mRemark;
    public IChooseResult chooseResult;
    public FragmentManager mFragmentManager;

    public static BuyerPreAddDialog create(FragmentManager fragmentManager) {
        BuyerPreAddDialog dialog = new BuyerPreAddDialog();
        dialog.mFragmentManager = fragmentManager;
        return dialog;
    }

    public BuyerPreAddDialog setTotal(String totalMoney, String totalNum) {
        this.totalMoney = totalMoney;
        this.totalNum = totalNum;
        return this;
    }

    public BuyerPreAddDialog setRemark(String remark) {
        mRemark = remark;
        return this;
    }

    public BuyerPreAddDialog setIChooseResult(IChooseResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_buyer_pre_add;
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
        tvTotalMoney.setText(totalMoney);
        tvTotalNum.setText(totalNum);
        etRemark.setText(mRemark);
    }

    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    @OnClick({R.id.tv_submit, R.id.tv_cancel})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit && chooseResult != null) {
            chooseResult.submit(etRemark.getText().toString());
        }
        dismissDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
    }

    public interface IChooseResult {
        void submit(String remark);
    }
}
