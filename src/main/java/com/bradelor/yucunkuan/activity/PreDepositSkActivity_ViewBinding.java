/*
 * Binds the PreDepositSkActivity layout. It fills ten view fields on the activity and gives the
 * payment-method label and the cancel, ok and submit buttons debouncing listeners that forward to
 * onViewClicked. Those four views are kept here so the single allowed unbind() call can remove
 * their listeners after nulling the activity's fields.
 */
package com.bradelor.yucunkuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreDepositSkActivity_ViewBinding implements Unbinder {
    /**
     * unbind() clears this field; null means the bindings are gone.
     */
    public PreDepositSkActivity target;

    public View viewTvSkfs;
    public View viewCancelBtn;
    public View viewOkBtn;
    public View viewSubBtn;

    public PreDepositSkActivity_ViewBinding(final PreDepositSkActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws here, with the quoted text naming the field.
        target.mTvDh = Utils.findRequiredViewAsType(source, R.id.tv_dh, "field 'mTvDh'", TextView.class);
        target.mTvKh = Utils.findRequiredViewAsType(source, R.id.tv_kh, "field 'mTvKh'", TextView.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
        target.mTvQdje = Utils.findRequiredViewAsType(source, R.id.tv_qdje, "field 'mTvQdje'", TextView.class);
        target.mTvYsk = Utils.findRequiredViewAsType(source, R.id.tv_ysk, "field 'mTvYsk'", TextView.class);
        target.mTvQk = Utils.findRequiredViewAsType(source, R.id.tv_qk, "field 'mTvQk'", TextView.class);
        target.mEtBz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'mEtBz'", EditText.class);
        // Fetched once and then cast, so the field and the listener share one view.
        view = Utils.findRequiredView(source, R.id.tv_skfs, "field 'mTvSkfs' and method 'onViewClicked'");
        target.mTvSkfs = Utils.castView(view, R.id.tv_skfs, "field 'mTvSkfs'", TextView.class);
        viewTvSkfs = view;
        // The debounce drops a click that arrives right after one just handled; onViewClicked adds
        // its own isClickSub guard for submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtSk = Utils.findRequiredViewAsType(source, R.id.et_sk, "field 'mEtSk'", EditText.class);
        target.etGift = Utils.findRequiredViewAsType(source, R.id.et_gift, "field 'etGift'", EditText.class);
        // These buttons have no field; the view reference exists only for unbind().
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
        viewCancelBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
        viewOkBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sub_btn, "method 'onViewClicked'");
        viewSubBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated call hits the exception.
        PreDepositSkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDh = null;
        target.mTvKh = null;
        target.mTvAction = null;
        target.mTvQdje = null;
        target.mTvYsk = null;
        target.mTvQk = null;
        target.mEtBz = null;
        target.mTvSkfs = null;
        target.mEtSk = null;
        target.etGift = null;

        // Removing the listeners releases the activity captured by each anonymous listener.
        viewTvSkfs.setOnClickListener(null);
        viewTvSkfs = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
        viewOkBtn.setOnClickListener(null);
        viewOkBtn = null;
        viewSubBtn.setOnClickListener(null);
        viewSubBtn = null;
    }
}
