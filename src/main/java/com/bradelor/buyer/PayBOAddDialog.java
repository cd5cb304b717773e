/*
 * A centered dialog fragment that records one payment or receipt against a total amount.
 * Builder-style setters fill fields before show(), bindView copies them into the views, and the
 * submit button validates the amounts, passes them to an ICleanResult callback and then dismisses.
 * The account picker uses the list given to setAccount; when that list is null or empty, a network
 * request supplies it instead and its first entry becomes the default. mIsPay switches the default
 * labels and the validation rule, and showMo adds a second amount field that rewrites the main
 * amount field whenever it changes.
 */
package com.bradelor.buyer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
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
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.commen.view.PriceEditText;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.net.NetWork;

import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

// 付款弹窗
public class PayBOAddDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_total_t)
    public TextView tvTotalT;
    @BindView(R.id.tv_pay_t)
    public TextView tvPayT;
    @BindView(R.id.tv_account_t)
    public TextView tvAccountT;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.tv_mo)
    public TextView tvMo;
    @BindView(R.id.et_discount_money)
    public PriceEditText etDiscountMoney;
    @BindView(R.id.et_mo_money)
    public PriceEditText etMoMoney;
    @BindView(R.id.tv_account_id)
    public TextView tvAccountId;
    /**
     * ButterKnife binding created in bindView and released in onDestroyView, so bindView must run
     * before the view is destroyed.
     */
    public Unbinder mBinder;
    /**
     * Optional row labels. bindView uses all three only when text1 is non-empty, so setting only
     * the first label shows empty text in the other two.
     */
    public String text1, text2, text3;
    public ICleanResult chooseResult;
    public String mTitle;
    /**
     * Amount due, kept as a string. It is shown, prefilled into the payment field, and used as the
     * upper limit for receipts.
     */
    public String totalMoney;
    public boolean mIsPay = true;
    public boolean showMo = false;
    public SpinerPopWindow mPopWindow;
    public List<ApplyType> accountList;
    /**
     * Numeric id of the selected account, parsed with StringUtils.toInt; it stays 0 until an
     * account is loaded or picked.
     */
    public int mAccount;
    public FragmentManager mFragmentManager;
    public DialogInterface.OnDismissListener onDismissListener;
    public boolean mIsCancelOutside = false;
    /**
     * Starts from the base class defaults and is replaced by the saved bundle values on
     * recreation.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public PayBOAddDialog() {
        super.getFragmentTag();
        BehaviorSubject.create();
    }

    /**
     * show() uses the stored FragmentManager, so a dialog built with the plain constructor needs
     * setFragmentManager before show().
     */
    public static PayBOAddDialog create(FragmentManager fragmentManager) {
        PayBOAddDialog dialog = new PayBOAddDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public PayBOAddDialog setIsPay(boolean isPay) {
        mIsPay = isPay;
        return this;
    }

    public PayBOAddDialog setShow(boolean show) {
        showMo = show;
        return this;
    }

    public PayBOAddDialog setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public PayBOAddDialog setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public PayBOAddDialog setContentText(String totalLabel, String payLabel, String accountLabel) {
        this.text1 = totalLabel;
        this.text2 = payLabel;
        this.text3 = accountLabel;
        return this;
    }

    public PayBOAddDialog setTotal(String totalMoney) {
        this.totalMoney = totalMoney;
        return this;
    }

    public PayBOAddDialog setAccount(List<ApplyType> accountList) {
        this.accountList = accountList;
        return this;
    }

    public PayBOAddDialog setIChooseResult(ICleanResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_pay_bo_add;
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
        // Restores the three values written in onSaveInstanceState; the keys must match the ones
        // used there.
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
        // The title is replaced only when non-empty; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        // An empty text1 selects payable or receivable wording from mIsPay; otherwise the custom
        // labels are used as given.
        if (TextUtils.isEmpty(text1)) {
            tvTotalT.setText(mIsPay ? "应付款：" : "应收款：");
            tvPayT.setText(mIsPay ? "本次付款：" : "本次收款：");
            tvAccountT.setText(mIsPay ? "付款账户：" : "收款账户：");
        } else {
            tvTotalT.setText(text1);
            tvPayT.setText(text2);
            tvAccountT.setText(text3);
        }

        tvTotalMoney.setText(totalMoney);
        // The payment field is prefilled with the full total, so an unedited submit records the
        // whole amount.
        etDiscountMoney.setText(totalMoney);

        // Picking a row indexes into accountList, which onClick hands to the popup; the null check
        // covers a picker opened before any accounts exist.
        mPopWindow = new SpinerPopWindow<>(getActivity(), null, (parent, view, position, id) -> {
            if (accountList != null && accountList.size() > 0) {
                ApplyType type = accountList.get(position);
                mAccount = StringUtils.toInt(type.id);
                tvAccountId.setText(type.name);
            }
            mPopWindow.dismiss();
        });

        // The first supplied account is selected by default; with no supplied list, the accounts
        // are fetched and the first result is selected when it arrives.
        if (accountList != null && accountList.size() > 0) {
            ApplyType type = accountList.get(0);
            mAccount = StringUtils.toInt(type.id);
            tvAccountId.setText(type.name);
        } else {
            purChaseAccountList();
        }

        if (showMo) {
            etMoMoney.setVisibility(View.VISIBLE);
            tvMo.setVisibility(View.VISIBLE);
            // Only when showMo is set, each edit of the second field sets the payment field to
            // BigDecimalUtil.sub(totalMoney, entered text).
            etMoMoney.addTextChangedListener(new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable outSource) {
                    etDiscountMoney.setText(BigDecimalUtil.sub(totalMoney, outSource.toString()).toString());
                }
            });
        }
    }

    public BaseDialogFragment show() {
        super.show(mFragmentManager);
        return this;
    }

    /**
     * Cancel and a successful submit both end here; the listener receives the current dialog
     * before dismissDialog runs.
     */
    public void dismissDialogFragment() {
        if (onDismissListener != null) {
            onDismissListener.onDismiss(getDialog());
        }
        dismissDialog();
    }

    /**
     * Submit guard: it is cleared on the first tap and restored only when validation fails, so
     * taps while submit is running are ignored.
     */
    public boolean isClick = true;

    @OnClick({R.id.tv_submit, R.id.tv_cancel, R.id.tv_account_id})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_account_id:
                // The popup opens upward by the anchor height times (count + 1). For example, a
                // 40px field with 3 accounts gives an offset of -160, and a null or empty list
                // counts as 1, giving -80.
                mPopWindow.setList(accountList);
                mPopWindow.setWidth(tvAccountId.getWidth());
                int height = 0;
                height = tvAccountId.getHeight();
                int count = 1;
                if (accountList != null && accountList.size() > 0) {
                    count = accountList.size();
                }
                mPopWindow.showAsDropDown(tvAccountId, -height * (1 + count));
                break;
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            case R.id.tv_submit:
                if (isClick) {
                    isClick = false;
                    click();
                }
                break;
        }
    }

    public final void click() {
        String discMoney = etDiscountMoney.getText().toString();
        String moMoney = etMoMoney.getText().toString();

        // realPay is the payment field plus the second field, and it is used only for validation.
        String realPay = BigDecimalUtil.add(discMoney, moMoney).toString();
        // A zero amount is rejected only when the total is non-zero, so a zero-total record can
        // still be submitted as zero.
        if (BigDecimalUtil.isZero(realPay) && !BigDecimalUtil.isZero(totalMoney)) {
            ToastUtils.showToast(mIsPay ? "请输入付款金额" : "请输入收款金额");
            isClick = true;
            return;
        }
        // This limit, compared as doubles, applies only when mIsPay is false; for example, a total
        // of 100 and an entry of 120 is rejected.
        if (!mIsPay && (StringUtils.toDouble(realPay) > StringUtils.toDouble(totalMoney))) {
            //付款允许多付
            isClick = true;
            ToastUtils.showToast((mIsPay ? "付款金额应小于等于" : "收款金额应小于等于") + totalMoney);
            return;
        }
        // The callback receives the payment field text rather than realPay, along with the account
        // id, the displayed account name and the second field. The callback is optional, and the
        // dialog is dismissed either way.
        if (chooseResult != null) {
            chooseResult.submit(etDiscountMoney.getText().toString(), mAccount, tvAccountId.getText().toString(), etMoMoney.getText().toString());
        }
        dismissDialogFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and removes their click listeners.
        mBinder.unbind();
    }

    /**
     * Callback contract for a valid submit: amount text, account id, account name, second amount
     * text.
     */
    public interface ICleanResult {
        void submit(String zhekou, int account, String accountName, String mo);
    }

    /**
     * Requests the account list with an empty argument, tied to bindToLifecycle(). A 200 response
     * with a non-empty list replaces accountList and selects its first entry; an empty result
     * changes nothing; any other code shows the server message.
     */
    public void purChaseAccountList() {
        NetWork.cashSubjectAccount("", new ApiSubscriber<NetResult<List<ApplyType>>>() {
            @Override
            public void onFail(NetError error) {
                ToastUtils.showToast(error.getMessage());
            }

            @Override
            public void onNext(NetResult<List<ApplyType>> result) {
                if (result.code == 200) {
                    if (result.data != null && result.data.size() > 0) {
                        accountList = result.data;
                        final ApplyType type = accountList.get(0);
                        mAccount = StringUtils.toInt(type.id);
                        tvAccountId.setText(type.name);
                    }
                } else {
                    ToastUtils.showToast(result.message);
                }
            }
        }, bindToLifecycle());
    }
}
