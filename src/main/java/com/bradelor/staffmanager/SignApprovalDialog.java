/*
 * Shows a centred dialog for one SignCheckDetailBean and reports which of two buttons was pressed
 * through IChooseResult. Callers chain create(fm), setIChooseResult and setInitData, then call
 * show(); bindView reads mBean when the view is built, so it must be set before that. The left
 * button reports 2, the right button reports 1, and both close the dialog. Height, dim and
 * cancel-outside survive recreation through the saved-instance bundle.
 */
package com.bradelor.staffmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;
import com.bradelor.staffmanager.bean.SignCheckDetailBean;

public class SignApprovalDialog extends BaseDialogFragment implements View.OnClickListener {
    public int mHeight = super.getHeight();
    public float mDimAmount = super.getDimAmount();
    public boolean mIsCancelOutside = false;
    public FragmentManager mFragmentManager;

    public TextView tvCancel, tvSave, mTvName, mTvDate, mTvNote;

    /**
     * Optional: click() skips the callback when this is null and still closes the dialog.
     */
    public IChooseResult chooseResult;

    public SignCheckDetailBean mBean;
    public String mType;

    public static SignApprovalDialog create(FragmentManager fm) {
        SignApprovalDialog fragment = new SignApprovalDialog();
        fragment.setFragmentManager(fm);
        return fragment;
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public SignApprovalDialog setIChooseResult(IChooseResult chooseResult) {
        this.chooseResult = chooseResult;
        return this;
    }

    /**
     * Must be called before show(); without mBean, bindView closes the dialog.
     */
    public SignApprovalDialog setInitData(SignCheckDetailBean bean, String type) {
        mBean = bean;
        mType = type;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(BaseDialogFragment.Local.CENTER);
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
        return R.layout.dialog_sign_approval;
    }

    @Override
    public void bindView(View v) {
        tvCancel = v.findViewById(R.id.tvLeft);
        tvSave = v.findViewById(R.id.tvRight);
        mTvName = v.findViewById(R.id.tvName);
        mTvDate = v.findViewById(R.id.tvDate);
        mTvNote = v.findViewById(R.id.tvNote);
        // Listeners are attached before the mBean check, so they exist even on the path that
        // closes at once.
        tvCancel.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        if (mBean == null) {
            dismissDialogFragment();
            return;
        }
        mTvName.setText(mBean.name);
        mTvDate.setText(mBean.create_at);
        // The note reads: remark, newline, start date and start time with no separator, a fixed
        // separator line, end date and end time, then mType directly followed by day and a fixed
        // suffix. For example, mType "X" with day 2 gives "X2" plus the suffix, and a null field
        // prints as "null".
        mTvNote.setText(mBean.remark + "\n" + mBean.start_date + mBean.start_time +
                "  至\n" + mBean.end_date + mBean.end_time + "\n" +
                mType + mBean.day + "天");
    }

    @Override
    public boolean isCancel() {
        return true;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // Any view id other than the two buttons is ignored.
        switch (v.getId()) {
            case R.id.tvLeft:
                click(2);
                break;
            case R.id.tvRight:
                click(1);
                break;
        }
    }

    /**
     * The callback runs before dismissal, and the dialog is dismissed whether or not a listener is
     * set.
     */
    public final void click(int type) {
        if (chooseResult != null)
            chooseResult.submitResult(type);
        dismissDialogFragment();
    }
}
