/*
 * Centered dialog that shows two address strings, one in tv_shop_address and one in tv_address,
 * with an OK button that closes it. Callers use create, then setAddress, then show(); bindView
 * copies the two strings into the text views when the view is built, so they must be set before
 * showing. Height, dim amount and the cancel-outside flag are saved and restored across recreation
 * under the same keys used for writing them.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;

public class ExceptionLogDialog extends BaseDialogFragment implements View.OnClickListener {
    public boolean mIsCancelOutside = false;

    public float mDimAmount = getDimAmount();
    public int mHeight = getHeight();
    public FragmentManager mFragmentManager;

    /**
     * Stores the manager that the no-argument show() later uses.
     */
    public static ExceptionLogDialog create(FragmentManager manager) {
        ExceptionLogDialog fragment = new ExceptionLogDialog();
        fragment.setFragmentManager(manager);
        return fragment;
    }

    public ExceptionLogDialog setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        return this;
    }

    public String shopAddress, address;

    public ExceptionLogDialog setAddress(String shopAddress, String address) {
        this.shopAddress = shopAddress;
        this.address = address;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Saved values replace the field defaults only when the dialog is being recreated.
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
    public void bindView(View view) {
        tvAddress = view.findViewById(R.id.tv_address);
        tvShopAddress = view.findViewById(R.id.tv_shop_address);
        // The OK button needs no field, because onClick identifies it by id.
        view.findViewById(R.id.tv_ok).setOnClickListener(this);

        tvShopAddress.setText(shopAddress);
        tvAddress.setText(address);
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_exception_log;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only tv_ok has a listener here, so this check is the single way to dismiss the dialog
        // from its own buttons.
        if (v.getId() == R.id.tv_ok) {
            dismissDialogFragment();
        }
    }

    public TextView tvAddress, tvShopAddress;


}
