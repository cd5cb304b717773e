/*
 * Read-only detail dialog that fills sixteen labels with the outbound and inbound figures of one
 * StockChangeBean.RowsBean. The caller builds it with create(), passes the row through setInfo()
 * and then calls show(). bindView copies the row into the views only once, so the row must be set
 * before the dialog is shown. Height, dim amount and the cancel-outside flag survive recreation
 * through the saved-instance Bundle.
 */
package com.bradelor.cangku;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.cangku.bean.StockChangeBean;
import com.bradelor.commen.view.BaseDialogFragment;

public class StockChangeDialog extends BaseDialogFragment {

    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;

    public TextView tvSale;
    public TextView tvDc;
    public TextView tvPk;
    public TextView tvOtherOut;
    public TextView tvBs;
    public TextView tvCt;
    public TextView tvCc;
    public TextView tvOut;
    public TextView tvIn;
    public TextView tvBack;
    public TextView tvCg;
    public TextView tvDr;
    public TextView tvOtherIn;
    public TextView tvPy;
    public TextView tvBy;
    public TextView tvZz;

    /**
     * Null until setInfo is called; if it is still null when bindView runs, the labels keep
     * whatever text the layout defines.
     */
    public StockChangeBean.RowsBean info;
    {
        // Instance initializer: runs before any constructor body, so these defaults are in place
        // however the fragment is instantiated.
        getFragmentTag();
        mDimAmount = getDimAmount();
        mHeight = getHeight();
    }

    public static StockChangeDialog create(FragmentManager fragmentManager) {
        StockChangeDialog dialogFragment = new StockChangeDialog();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }

    public StockChangeDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setLocal(Local.FULL);
        setFullHeight(true);
        super.onCreate(savedInstanceState);
        // The keys match those written in onSaveInstanceState. If one side is renamed, restore
        // falls back to the Bundle defaults of 0, 0f and false.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }
    }

    /**
     * Must precede show(): the row is read only in bindView, so a later call does not refresh the
     * labels.
     */
    public StockChangeDialog setInfo(StockChangeBean.RowsBean info) {
        this.info = info;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_stock_change;
    }

    @Override
    public boolean isCancel() {
        return false;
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
        tvSale = v.findViewById(R.id.tv_sale);
        tvDc = v.findViewById(R.id.tv_dc);
        tvPk = v.findViewById(R.id.tv_pk);
        tvOtherOut = v.findViewById(R.id.tv_other_out);
        tvBs = v.findViewById(R.id.tv_bs);
        tvCt = v.findViewById(R.id.tv_ct);
        tvCc = v.findViewById(R.id.tv_cc);
        tvOut = v.findViewById(R.id.tv_out);
        tvIn = v.findViewById(R.id.tv_in);
        tvBack = v.findViewById(R.id.tv_back);
        tvCg = v.findViewById(R.id.tv_cg);
        tvDr = v.findViewById(R.id.tv_dr);
        tvOtherIn = v.findViewById(R.id.tv_other_in);
        tvPy = v.findViewById(R.id.tv_py);
        tvBy = v.findViewById(R.id.tv_by);
        tvZz = v.findViewById(R.id.tv_zz);

        // The close icon is wired here without a field and dismisses through
        // dismissDialogFragment.
        v.findViewById(R.id.iv_close).setOnClickListener(view -> dismissDialogFragment());

        // The code pairs each field with a view, not the names: for example, tv_back shows
        // xiaoshou_in, tv_ct shows caigou_out and tv_cg shows caigou_in.
        if (info != null) {
            tvSale.setText(info.xiaoshou_out);
            tvDc.setText(info.diaobo_out);
            tvPk.setText(info.pandian_out);
            tvOtherOut.setText(info.qita_out);
            tvBs.setText(info.baosun_out);
            tvCt.setText(info.caigou_out);
            tvCc.setText(info.chaizhuang_out);
            tvOut.setText(info.out_total);
            tvIn.setText(info.in_total);
            tvBack.setText(info.xiaoshou_in);
            tvDr.setText(info.diaobo_in);
            tvPy.setText(info.pandian_in);
            tvOtherIn.setText(info.qita_in);
            tvBy.setText(info.baosun_in);
            tvCg.setText(info.caigou_in);
            tvZz.setText(info.chaizhuang_in);
        }
    }

    /**
     * Relies on mFragmentManager having been set through create() or setFragmentManager().
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }


}
