/*
 * Wires the ButterKnife-bound views of PreDepositOLimitFragment. The constructor looks up the
 * goods list, the line, the button area and the button, fails if any required view is missing, and
 * routes button clicks through a debouncing listener to click. unbind clears those fields and the
 * listener once; a second call throws IllegalStateException.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreDepositOLimitFragment_ViewBinding implements Unbinder {
    public PreDepositOLimitFragment target;

    /**
     * Keeps the button so that unbind can detach its click listener.
     */
    public View view7f090075;

    public PreDepositOLimitFragment_ViewBinding(final PreDepositOLimitFragment target, View source) {
        this.target = target;

        View view;
        target.mRViewGood = Utils.findRequiredViewAsType(source, R.id.rview_good, "field 'mRViewGood'", RecyclerView.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        view7f090075 = view;
        // The debouncing listener drops rapid repeated taps before calling target.click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreDepositOLimitFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRViewGood = null;
        target.line = null;
        target.btnView = null;
        target.mBtn = null;

        view7f090075.setOnClickListener(null);
        view7f090075 = null;
    }
}
