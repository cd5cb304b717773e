/*
 * Binds the PreDepositReMoneyActivity layout. Ten views go into the activity's fields, and four
 * views get debouncing click listeners that call onViewClicked: the refund-method label plus the
 * cancel, ok and submit buttons. Those four views are also kept here so that unbind(), callable
 * once, can detach them after clearing the activity's fields.
 */
package com.bradelor.yucunkuan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreDepositReMoneyActivity_ViewBinding implements Unbinder {
    /**
     * unbind() nulls this field; a null value means the bindings were already cleared.
     */
    public PreDepositReMoneyActivity target;

    public View viewTvTkFs;
    public View viewCancelBtn;
    public View viewOkBtn;
    public View viewSubBtn;

    public PreDepositReMoneyActivity_ViewBinding(final PreDepositReMoneyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view is not the expected type; the
        // quoted text names the field in that error.
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mTvAction'", TextView.class);
        target.mTvQdje = Utils.findRequiredViewAsType(source, R.id.tv_qdje, "field 'mTvQdje'", TextView.class);
        target.mTvZsje = Utils.findRequiredViewAsType(source, R.id.tv_zsje, "field 'mTvZsje'", TextView.class);
        target.mTvYsk = Utils.findRequiredViewAsType(source, R.id.tv_ysk, "field 'mTvYsk'", TextView.class);
        target.mTvCsje = Utils.findRequiredViewAsType(source, R.id.tv_csje, "field 'mTvCsje'", TextView.class);
        target.mTvYyje = Utils.findRequiredViewAsType(source, R.id.tv_yyje, "field 'mTvYyje'", TextView.class);
        target.mTvKyje = Utils.findRequiredViewAsType(source, R.id.tv_kyje, "field 'mTvKyje'", TextView.class);
        target.mTvKtje = Utils.findRequiredViewAsType(source, R.id.tv_ktje, "field 'mTvKtje'", TextView.class);
        // tv_tk_fs is looked up once and cast for the field, so the listener lands on the same
        // view whose width the activity reads for the popup.
        view = Utils.findRequiredView(source, R.id.tv_tk_fs, "field 'mTvTkFs' and method 'onViewClicked'");
        target.mTvTkFs = Utils.castView(view, R.id.tv_tk_fs, "field 'mTvTkFs'", TextView.class);
        viewTvTkFs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtTkje = Utils.findRequiredViewAsType(source, R.id.et_tkje, "field 'mEtTkje'", EditText.class);
        // Buttons with no field are only wired to the handler; the view is kept solely for
        // unbind().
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
        // Clearing target before anything else makes a second call throw the exception rather than
        // run again.
        PreDepositReMoneyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAction = null;
        target.mTvQdje = null;
        target.mTvZsje = null;
        target.mTvYsk = null;
        target.mTvCsje = null;
        target.mTvYyje = null;
        target.mTvKyje = null;
        target.mTvKtje = null;
        target.mTvTkFs = null;
        target.mEtTkje = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listeners.
        viewTvTkFs.setOnClickListener(null);
        viewTvTkFs = null;
        viewCancelBtn.setOnClickListener(null);
        viewCancelBtn = null;
        viewOkBtn.setOnClickListener(null);
        viewOkBtn = null;
        viewSubBtn.setOnClickListener(null);
        viewSubBtn = null;
    }
}
