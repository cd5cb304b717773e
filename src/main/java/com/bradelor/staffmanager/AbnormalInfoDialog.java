/*
 * Shows a centred dialog with a name and a date that closes when tv_close is tapped. Callers chain
 * create(fm), setInitData and then show(); bindView later copies the stored strings into the views
 * through setData. Height, dim amount and the cancel-outside flag are written to the bundle in
 * onSaveInstanceState and read back in onCreate, using the same three keys.
 */
package com.bradelor.staffmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;

public class AbnormalInfoDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * These start from the base class getters when the instance is built; a restored bundle
     * overwrites them in onCreate.
     */
    public int mHeight = super.getHeight();
    public float mDimAmount = super.getDimAmount();
    public boolean mIsCancelOutside = false;
    public FragmentManager mFragmentManager;

    public String mName, mDate;

    public TextView tvClose, mTvName, mTvDate;

    public static AbnormalInfoDialog create(FragmentManager fm) {
        return new AbnormalInfoDialog().setFragmentManager(fm);
    }

    public final AbnormalInfoDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public AbnormalInfoDialog setInitData(String name, String date) {
        mName = name;
        mDate = date;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(BaseDialogFragment.Local.CENTER);
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation, so the field initialiser values stay in place.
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
        return R.layout.dialog_abnormal_info;
    }

    @Override
    public void bindView(View v) {
        tvClose = v.findViewById(R.id.tv_close);
        mTvName = v.findViewById(R.id.tv_name);
        mTvDate = v.findViewById(R.id.tv_date);
        TextView mTvRemark = v.findViewById(R.id.tv_remark);
        TextView mTvContent = v.findViewById(R.id.tv_content);
        tvClose.setOnClickListener(this);
        // Fills the views from the values given to setInitData; if it was never called both are
        // null, and the TextViews show empty text.
        setData(mName, mDate);
    }

    //call after dialog init
    public void setData(String mName, String mDate) {
        // Does nothing until bindView has found the views. After that it writes straight to them;
        // the parameters shadow the fields, so mName and mDate are not changed.
        if (mTvName == null) return;
        mTvName.setText(mName);
        mTvDate.setText(mDate);
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    /**
     * Shows the dialog with the manager passed to create and returns the same instance.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View view) {
        dismissDialogFragment();
    }
}
