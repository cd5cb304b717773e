/*
 * Centered dialog that shows a shop address, another address and a distance in three text views. A
 * caller builds it with create, passing the FragmentManager it will be shown on, fills the texts
 * with setAddress, then calls show(). The three strings must be set before the view is bound,
 * because bindView copies them into the views only once. Height, dim amount and cancel-outside
 * flag survive recreation through the saved-instance Bundle.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;

public class LocationErrorDialog extends BaseDialogFragment {
    public FragmentManager mFragmentManager;
    public String shopAddress;
    public String address;
    public String distance;

    /**
     * Start from the base class's defaults; onCreate overwrites them from the Bundle when the
     * dialog is recreated.
     */
    public float mDimAmount = getDimAmount();
    public boolean mIsCancelOutside = false;
    public int mHeight = getHeight();
    public TextView tvAddress;
    public TextView tvShopAddress;
    public TextView tvDistance;

    public static LocationErrorDialog create(FragmentManager fragmentManager) {
        LocationErrorDialog dialog = new LocationErrorDialog();
        dialog.setFragmentManager(fragmentManager);
        return dialog;
    }

    public LocationErrorDialog() {
        super.getFragmentTag();
    }

    public LocationErrorDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public LocationErrorDialog setAddress(String shopAddress, String address, String distance) {
        this.shopAddress = shopAddress;
        this.address = address;
        this.distance = distance;
        return this;
    }


    @Override
    public boolean isCancel() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_location_error;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Placement is set before super.onCreate so it is already in place when the base class's
        // onCreate runs.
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
        // These keys must match the ones read in onCreate; renaming one side alone loses that
        // value on recreation.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void bindView(View v) {
        tvAddress =  v.findViewById(R.id.tv_address);
        tvShopAddress =  v.findViewById(R.id.tv_shop_address);
        tvDistance =  v.findViewById(R.id.tv_distance);

        tvShopAddress.setText(shopAddress);
        tvAddress.setText(address);
        tvDistance.setText(distance);
    }

    /**
     * Shows on the manager stored by create or setFragmentManager and returns this dialog for
     * chaining.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }
}
