/*
 * Shows a centred, read-only dialog for a handled SignCheckDetailBean: the name, the period, the
 * total, the remark, the checker, and a status line coloured by status. ButterKnife binds the
 * views in bindView, and onDestroyView releases them. A tap on tv_close dismisses the dialog.
 * Callers chain create(fm) and setInitData, then call show(). Height, dim and cancel-outside
 * survive recreation through the saved bundle.
 */
package com.bradelor.staffmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.staffmanager.bean.SignCheckDetailBean;

public class SignApprovalOkDialog extends BaseDialogFragment {
    public int mHeight = super.getHeight();
    public float mDimAmount = super.getDimAmount();
    public boolean mIsCancelOutside = false;
    public FragmentManager mFragmentManager;

    @BindView(R.id.tvName)
    public TextView tvName;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.tvTotal)
    public TextView tvTotal;
    @BindView(R.id.tvNode)
    public TextView tvNode;
    @BindView(R.id.tvCheck)
    public TextView tvCheck;
    @BindView(R.id.tvEnd)
    public TextView tvEnd;

    /**
     * Holds the binding made in bindView; onDestroyView unbinds it and sets it to null, because
     * the binding throws if it is cleared twice.
     */
    public Unbinder mBind;

    public SignCheckDetailBean mBean;
    public String mType;

    public static SignApprovalOkDialog create(FragmentManager fm) {
        SignApprovalOkDialog fragment = new SignApprovalOkDialog();
        fragment.setFragmentManager(fm);
        return fragment;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Must be called before show(); without mBean, bindView closes the dialog.
     */
    public SignApprovalOkDialog setInitData(SignCheckDetailBean bean, String type) {
        mBean = bean;
        mType = type;
        return this;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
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
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sign_approval_ok;
    }

    @Override
    public void bindView(View v) {
        // Binding happens before the null check, so mBind exists even when the dialog closes at
        // once, and onDestroyView can still release it.
        mBind = ButterKnife.bind(this, v);
        if (mBean == null) {
            dismissDialog();
            return;
        }
        tvName.setText(mBean.name);
        // Start date and time are joined with no separator, then a newline, then end date and
        // time; a null field prints as "null".
        tvDate.setText(mBean.start_date + mBean.start_time
                + "\n" + mBean.end_date + mBean.end_time);
        // The total is mType followed by day and a fixed suffix; for example, mType "X" with day 2
        // gives "X2" plus the suffix.
        tvTotal.setText(mType + mBean.day + "天");
        tvNode.setText(mBean.remark);
        tvCheck.setText(mBean.check_name);
        // Status 1 uses the end_ok colour; any other status, 0 included, uses end_pre.
        if (mBean.status == 1)
            tvEnd.setTextColor(getContext().getResources().getColor(R.color.end_ok));
        else
            tvEnd.setTextColor(getContext().getResources().getColor(R.color.end_pre));
        tvEnd.setText(mBean.status_text);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBind != null) {
            mBind.unbind();
            mBind = null;
        }
    }

    /**
     * Wired to tv_close by SignApprovalOkDialog_ViewBinding, which calls this through a debounced
     * listener.
     */
    @OnClick(R.id.tv_close)
    public void onViewClicked() {
        dismissDialog();
    }
}
