/*
 * A centered dialog for settling a total with a discount. The user enters a discount, sees total
 * minus discount as the discounted amount, has the real amount prefilled from it, picks an
 * account, and can add remark text by typing or by barcode scan. Setters configure the total, zero
 * mode, accounts, remark and callback before show(); bindView fills the views and adds a watcher
 * that recomputes the amounts on every discount edit. Submit passes the field texts to
 * ICleanResult without any checks and always dismisses.
 */
package com.bradelor.buyer;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.MConfig;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.util.List;

public class WindUpBOAddDialog extends BaseDialogFragment {
    @BindView(R.id.tv_account_id)
    public TextView tvAccountId;
    @BindView(R.id.et_discount_money)
    public EditText etDiscountMoney;
    @BindView(R.id.et_pur_real_money)
    public EditText etPurRealMoney;
    @BindView(R.id.tv_purc_zhekou_money)
    public TextView tvPurcZhekouMoney;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    public Unbinder mBinder;
    public ICleanResult chooseResult;
    /**
     * mAccount holds the selected account id as a string; mRemark is the starting text for the
     * remark field.
     */
    public String totalMoney, mAccount, mRemark;
    public SpinerPopWindow mPopWindow;
    public List<ApplyType> accountList;
    /**
     * Affects only the initial amounts; the first discount edit recomputes them from the total.
     */
    public boolean isZero = false;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public WindUpBOAddDialog() {
        super.getFragmentTag();
        BehaviorSubject.create();
    }

    public static WindUpBOAddDialog create(FragmentManager fragmentManager) {
        WindUpBOAddDialog dialog = new WindUpBOAddDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public WindUpBOAddDialog setTotal(String totalMoney) {
        this.totalMoney = totalMoney;
        return this;
    }

    public WindUpBOAddDialog setZero(boolean isZero) {
        this.isZero = isZero;
        return this;
    }

    public WindUpBOAddDialog setAccount(List<ApplyType> accountList) {
        this.accountList = accountList;
        return this;
    }

    public WindUpBOAddDialog setIChooseResult(ICleanResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    public WindUpBOAddDialog setRemark(String remark) {
        mRemark = remark;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_windup_bo_add;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        setWrapWidth(false);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        mBinder = ButterKnife.bind(this, v);


        tvTotalMoney.setText(totalMoney);

        // Picking a row stores its id as text and shows its name; the null check covers a picker
        // opened before any accounts exist.
        mPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
            if (accountList != null && accountList.size() > 0) {
                ApplyType type = accountList.get(position);
                mAccount = type.id + "";
                tvAccountId.setText(type.name);
            }
            mPopWindow.dismiss();
        });

        // The first supplied account is the default; otherwise the list is fetched.
        if (accountList != null && accountList.size() > 0) {
            ApplyType type = accountList.get(0);
            mAccount = type.id + "";
            tvAccountId.setText(type.name);
        } else {
            cashSubjectAccount();
        }

        // The discount starts at "0.00" before the watcher is attached, so this line does not
        // trigger a recomputation; the discounted amount starts as the total minus zero.
        etDiscountMoney.setText("0.00");

        BigDecimal purcMoney = BigDecimalUtil.sub(totalMoney, etDiscountMoney.getText().toString());

        if (isZero) {
            tvPurcZhekouMoney.setText("0");
            etPurRealMoney.setText("0");
        } else {
            tvPurcZhekouMoney.setText(BigDecimalUtil.toFormatString(purcMoney));
            etPurRealMoney.setText(tvPurcZhekouMoney.getText().toString());
        }

        etRemark.setText(mRemark);

        etDiscountMoney.addTextChangedListener(new AddGoodsTextWatcher() {
            @Override
            public void afterTextChanged(Editable outSource) {
                // An empty discount counts as "0.00". A discount above the total is clamped to the
                // total, and the resulting setText runs this watcher once more with an equal
                // value, which does not loop. For example, total 50 and typed 60 gives discount 50
                // and a discounted amount of zero.
                String zhekou = outSource.length() > 0 ? outSource.toString() : "0.00";
                if (StringUtils.toDouble(zhekou) > StringUtils.toDouble(totalMoney)) {
                    zhekou = totalMoney;
                    etDiscountMoney.setText(zhekou);
                }
                BigDecimal purcMoney = BigDecimalUtil.sub(totalMoney, zhekou);
                tvPurcZhekouMoney.setText(BigDecimalUtil.toFormatString(purcMoney));
                // The real amount is overwritten on every discount change, so a hand-edited real
                // amount is lost when the discount changes.
                etPurRealMoney.setText(tvPurcZhekouMoney.getText().toString());
            }
        });
    }

    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @OnClick({R.id.tv_submit, R.id.tv_cancel, R.id.tv_account_id, R.id.iv_scan, R.id.tv_scan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_id:
                mPopWindow.setList(accountList);
                mPopWindow.setWidth(tvAccountId.getWidth());
                mPopWindow.setCustomHeight(4);
                mPopWindow.showAtTop(tvAccountId);
                break;
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.iv_scan:
            case R.id.tv_scan:
                // When the camera permission is missing, a tip popup stays up during the system
                // request and closes on either answer; only a grant opens the scanner.
                if (AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
							TipMsgPopupWindow mTipPopWindow = new TipMsgPopupWindow(getActivity()).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getActivity().getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(it -> {
                        mTipPopWindow.dismiss();
                        if (it) {
                            startActivityForResult(new Intent(getContext(), CaptureActivity.class), 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });
                } else {
                    startActivityForResult(new Intent(getContext(), CaptureActivity.class), 11);
                }
                break;
            // Submit has no validation and dismisses even when no callback is set.
            case R.id.tv_submit:
                click();
                dismissDialogFragment();
                break;
        }
    }

    public RxPermissions rxPermissions;

    /**
     * Created on first use, with logging switched by MConfig.DEV.
     */
    public final RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(getActivity());
            rxPermissions.setLogging(MConfig.DEV);
        }
        return rxPermissions;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 matches the scanner launches. Only a null intent is skipped, since
        // resultCode is not checked; the scanned text is appended to the remark, separated by two
        // spaces when the remark is non-empty.
        if (requestCode == 11 && data != null) {
            String barCodeContent = data.getStringExtra("barCode");
            if (etRemark.getText().length() > 0) {
                etRemark.append("  ");
            }
            etRemark.append(barCodeContent);
        }
    }

    /**
     * The second callback argument, named remark, actually carries the discounted amount text, and
     * the real remark text is passed last.
     */
    public final void click() {
        if (chooseResult != null) {
            String discountRealMoney = etDiscountMoney.getText().toString();
            String remark = tvPurcZhekouMoney.getText().toString();
            String realMoney = etPurRealMoney.getText().toString();
            chooseResult.submit(discountRealMoney, remark, realMoney, mAccount, etRemark.getText().toString());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinder.unbind();
    }

    public interface ICleanResult {
        void submit(String zhekou, String remark, String realPay, String account, String ramkarStr);
    }

    /**
     * Unlike the payment dialog's fetch, a 200 response assigns result.data even when it is null
     * or empty, and only a non-empty list changes the selection.
     */
    public final void cashSubjectAccount() {
        NetWork.cashSubjectAccount("", new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                if (result.code == 200) {
                    accountList = result.data;
                    if (accountList != null && accountList.size() > 0) {
                        final ApplyType type = accountList.get(0);
                        mAccount = type.id + "";
                        tvAccountId.setText(type.name);
                    }
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, bindToLifecycle());
    }
}
