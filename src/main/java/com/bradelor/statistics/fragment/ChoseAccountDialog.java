/*
 * Shows a centered dialog fragment that lists whatever BaseQuickAdapter the caller passes in. The
 * caller chains setFragmentManager and setBaseAdapter, then calls show(), which presents the
 * fragment through that manager. The height, dim amount and cancel-outside flag are written to the
 * saved state and read back when the fragment is recreated. The adapter is a plain field that is
 * not saved, so bindView attaches it only when it is set, and onDestroyView detaches it and drops
 * the reference.
 */
package com.bradelor.statistics.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.commen.view.BaseDialogFragment;

public class ChoseAccountDialog extends BaseDialogFragment implements View.OnClickListener {

    public RecyclerView rcvData;
    public FragmentManager mFragmentManager;
    public BaseQuickAdapter baseQuickAdapter;

    public ChoseAccountDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public boolean mIsCancelOutside = false;
    /**
     * These fields take the base class defaults when the object is constructed, and are replaced
     * only on restore.
     */
    public float mDimAmount = super.getDimAmount();
    public int mHeight = super.getHeight();

    public ChoseAccountDialog setBaseAdapter(BaseQuickAdapter baseQuickAdapter) {
        this.baseQuickAdapter = baseQuickAdapter;
        return this;
    }

    @Override
    public boolean isCancel() {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_chose_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The position is set before super.onCreate so it is in place while the base class creates
        // the dialog.
        super.setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // This runs only on recreation, using the same keys that onSaveInstanceState writes.
            this.mHeight = savedInstanceState.getInt("bottom_height");
            this.mDimAmount = savedInstanceState.getFloat("bottom_dim");
            this.mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", this.mHeight);
        outState.putFloat("bottom_dim", this.mDimAmount);
        outState.putBoolean("bottom_cancel_outside", this.mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View v) {
        rcvData = (RecyclerView) v.findViewById(R.id.rcv_data);

        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        if (baseQuickAdapter != null) {
            rcvData.setAdapter(baseQuickAdapter);
        }
    }

    /**
     * setFragmentManager must be called first, because this show() passes mFragmentManager on
     * unchanged.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        // Detaching lets the adapter be reused by a later dialog, as AccountTransferDialog does
        // when it reopens the picker. Clearing the field means a recreated view gets no adapter.
        if (baseQuickAdapter != null) {
            rcvData.setAdapter(null);
            baseQuickAdapter = null;
        }
        super.onDestroyView();
    }
}
