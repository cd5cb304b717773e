/*
 * Shows a centered, non-cancelable dialog where the user confirms a pre-deposit amount, an
 * optional gift amount and one payment row. Callers build it with create, chain the setters, then
 * call show. bindView fills the fields from the stored values, and initAdapter seeds the list with
 * a single row. Confirming passes the adapter's rows and both field texts to
 * ICleanResult.submitResult, and both buttons dismiss the dialog. Height, dim and cancel-outside
 * values survive recreation through the saved-state bundle.
 */
package com.bradelor.yucunkuan;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.money.bean.ApplyType;
import com.bradelor.yucunkuan.adapter.DialogCleanReceiptAdapter;
import com.bradelor.yucunkuan.bean.PayDataBean;

import java.util.ArrayList;
import java.util.List;

public class PreDepositCleanReceiptDialog extends BaseDialogFragment implements View
        .OnClickListener {
    public float mDimAmount;
    public int mHeight;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public EditText mEtGive;
    public String  mPreTitle;
    public String mGiveName;
    public String mPreMoney;
    public String  mGiveMoney;
    public RecyclerView mRView;
    public DialogCleanReceiptAdapter mAdapter;
    public List<ApplyType> mPayList;
    public ICleanResult    chooseResult;
    public EditText        mEtPreSave;
    public boolean         mHideGive;
    public LinearLayout    llTip;
    /**
     * Defaults to true, so the tip row stays hidden unless hideTip(false) is called.
     */
    public boolean         mHideTip = true;

    public static PreDepositCleanReceiptDialog create(FragmentManager manager) {
        PreDepositCleanReceiptDialog dialog = new PreDepositCleanReceiptDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * Base-class height and dim are captured at construction; onCreate replaces them with saved
     * values when the fragment is recreated.
     */
    public PreDepositCleanReceiptDialog() {
        this.mDimAmount = getDimAmount();
        this.mHeight = getHeight();
    }

    public final void setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
    }

    public PreDepositCleanReceiptDialog setPreSave(String preSave) {
        this.mPreMoney = preSave;
        return this;
    }

    public PreDepositCleanReceiptDialog setGiveMoney(String giveMoney) {
        this.mGiveMoney = giveMoney;
        return this;
    }

    public PreDepositCleanReceiptDialog setIChooseResult(ICleanResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    public PreDepositCleanReceiptDialog hideGive(boolean hide) {
        this.mHideGive = hide;
        return this;
    }
    public PreDepositCleanReceiptDialog hideTip(boolean hide) {
        this.mHideTip = hide;
        return this;
    }

    public PreDepositCleanReceiptDialog setList(List<ApplyType> mPayList) {
        this.mPayList = mPayList;
        return this;
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_pre_deposit_clean;
    }

    @Override public boolean isCancel() {
         return false;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        setWrapWidth(false);
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override public void bindView(View view) {
        TextView         tvPreTitle = view.findViewById(R.id.tv_pre_title);
        TextView         btnNo = view.findViewById(R.id.tv_cancel);
        TextView         btnSure = view.findViewById(R.id.tv_pre_sure);
        TextView         tvGiveName = view.findViewById(R.id.tv_pre_give_name);
        mEtGive = view.findViewById(R.id.et_pre_give);
        mEtPreSave = view.findViewById(R.id.et_pre_save);
        llTip=view.findViewById(R.id.ll_pre_tip);

        if (mHideTip){
            llTip.setVisibility(View.GONE);
        }else{
            llTip.setVisibility(View.VISIBLE);
        }

        // Empty values keep the layout's default text instead of clearing it.
        if(!TextUtils.isEmpty(mPreTitle)){
            tvPreTitle.setText(mPreTitle);
        }
        if(!TextUtils.isEmpty(mPreMoney)){
            mEtPreSave.setText(mPreMoney);
        }
        if(!TextUtils.isEmpty(mGiveMoney)){
            mEtGive.setText(mGiveMoney);
        }

        // With the gift hidden, the pre-save field is locked too. Otherwise both fields are locked
        // only when a gift name is set; for example, mHideGive false with mGiveName set leaves
        // only the list editable.
        if(mHideGive){
            tvGiveName.setVisibility(View.GONE);
            mEtGive.setVisibility(View.GONE);
            mEtPreSave.setEnabled(false);
        }else{
            if(!TextUtils.isEmpty(mGiveName)){
                tvGiveName.setText(mGiveName);
                mEtGive.setEnabled(false);
                mEtPreSave.setEnabled(false);
            }
        }

        mRView = view.findViewById(R.id.rv_pre_list);
        mRView.setLayoutManager(new LinearLayoutManager(getContext()));

        initAdapter();

        btnNo.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        initSoftInputListener();
    }

    public final void initAdapter() {
        // The adapter gets the pay-type list for its choices, and setList then gives it exactly
        // one row. With mPayList [{id "3", name "Cash"}] and mPreMoney "100", the row is
        // ("3","Cash") with money "100". With no pay types, it falls back to id "0" and an empty
        // name.
        mAdapter = new DialogCleanReceiptAdapter(getActivity(), mPayList);
        mRView.setAdapter(mAdapter);
        List<PayDataBean> list = new ArrayList<>();
        PayDataBean payDataBean;
        if (mPayList != null && mPayList.size() > 0) {
            payDataBean = new PayDataBean(mPayList.get(0).id,mPayList.get(0).name);
        } else {
            payDataBean = new PayDataBean("0","");
        }
        if(!TextUtils.isEmpty(mPreMoney)){
            payDataBean.money=mPreMoney;
        }
        list.add(payDataBean);
        mAdapter.setList(list);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return PreDepositCleanReceiptDialog.this;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Because the adapter and list are dropped here, an instance shown again has no pay types
        // until setList is called again, so its row falls back to id "0".
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mPayList != null) {
            mPayList = null;
        }
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override public void onClick(View v) {
        // Every click hides the keyboard first, before the button is matched.
        hideKeyboard();
        switch (v.getId()) {
            case R.id.tv_pre_sure:
                click();
                break;
            case R.id.tv_cancel:
                dismissDialogFragment();
                break;
            default:
                break;
        }
    }

    public final void click() {
        if (chooseResult != null) {
            // Trimmed text is read even when the gift field is hidden, so a preset gift amount is
            // still submitted.
            String save = mEtPreSave.getText().toString().trim();
            String give = mEtGive.getText().toString().trim();
            chooseResult.submitResult(mAdapter.getData(),save,give);
        }
        // The dialog closes even without a listener, so confirming never leaves it open.
        dismissDialogFragment();
    }

    public final void initSoftInputListener() {
        // Touching anywhere in the dialog window hides the keyboard when some view holds focus and
        // has a window token.
        getDialog().getWindow().getDecorView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && getDialog() != null) {
                if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                    hideKeyboard();
                }
            }
            // Returning false leaves the touch unconsumed, so the views underneath still receive
            // it.
            return false;
        });
    }

    public final void hideKeyboard() {
        if (getActivity() == null || getDialog() == null) return;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusView = getDialog().getCurrentFocus();
        if (currentFocusView != null) {
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Receives the adapter's rows plus the trimmed pre-deposit and gift texts; either text may be
     * empty.
     */
    public interface ICleanResult {
        void submitResult(List<PayDataBean> bean, String preMoney,String giveMoney);
    }
}
