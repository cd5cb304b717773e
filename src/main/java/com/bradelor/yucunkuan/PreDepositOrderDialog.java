/*
 * Shows a centered, wrap-width, cancelable dialog with up to two choice labels, whose texts come
 * from setStr. Tapping a label reports that label's index to the IChooseResult listener and then
 * dismisses the dialog. Height, dim and cancel-outside values are kept across recreation through
 * the saved-state bundle.
 */
package com.bradelor.yucunkuan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;
import com.bradelor.goods.IChooseResult;

public class PreDepositOrderDialog extends BaseDialogFragment implements View.OnClickListener {
    public float mDimAmount;
    public int mHeight;
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public IChooseResult   chooseResult;
    public String mRedStr;
    public String mBlueStr;


    public static PreDepositOrderDialog create(FragmentManager manager) {
        PreDepositOrderDialog dialog = new PreDepositOrderDialog();
        dialog.setFragmentManager(manager);
        return dialog;
    }

    /**
     * Base-class height and dim are taken at construction; onCreate overrides them from saved
     * state after recreation.
     */
    public PreDepositOrderDialog() {
        this.mDimAmount = getDimAmount();
        this.mHeight = getHeight();
    }

    public final PreDepositOrderDialog setFragmentManager(FragmentManager manager) {
        this.mFragmentManager = manager;
        return this;
    }

    public PreDepositOrderDialog setIChooseResult(IChooseResult chooseResult) {
        this.chooseResult = chooseResult;
        return PreDepositOrderDialog.this;
    }

    /**
     * Either text may be null or empty; bindView then hides that label instead of showing the
     * layout's text.
     */
    public PreDepositOrderDialog setStr(String red, String blue) {
        this.mRedStr=red;
        this.mBlueStr=blue;
        return this;
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_pre_deposit_order;
    }

    @Override public boolean isCancel() {
        return true;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        setWrapWidth(true);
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
        TextView tvRed = view.findViewById(R.id.tv_order_red);
        TextView tvBlue = view.findViewById(R.id.tv_order_yellow);

        if(!TextUtils.isEmpty(mRedStr)){
            tvRed.setText(mRedStr);
        }else{
            tvRed.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(mBlueStr)){
            tvBlue.setText(mBlueStr);
        }else{
            tvBlue.setVisibility(View.GONE);
        }

        // Listeners are set even on hidden labels, but a view that is gone cannot be tapped.
        tvRed.setOnClickListener(this);
        tvBlue.setOnClickListener(this);
    }

    /**
     * Requires create(manager) first, since show uses the stored FragmentManager.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return PreDepositOrderDialog.this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override public void onClick(View v) {
        int click;
        // The red label maps to 0 and the yellow label, filled from mBlueStr, maps to 1; any other
        // view gives -1.
        switch (v.getId()) {
            case R.id.tv_order_red:
                click=0;
                break;
            case R.id.tv_order_yellow:
                click=1;
                break;
                default:click=-1;
        }
        click(click);
    }

    /**
     * The listener, if set, gets the index first; the dialog closes whether or not a listener is
     * set.
     */
    public final void click(int click) {
        if (chooseResult != null) {
            chooseResult.submitResult(click);
        }
        dismissDialogFragment();
    }
}
