/*
 * Connects LineSetAddLineActivity's name field and list to its fields and routes taps on back, add
 * and submit through debouncing listeners to target.click. unbind may run once: it nulls the two
 * fields, detaches the three listeners, and throws if the bindings are already cleared.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class LineSetAddLineActivity_ViewBinding implements Unbinder {
    public LineSetAddLineActivity target;

    /**
     * The three click-bound views are kept only so unbind can detach their listeners.
     */
    public View view7f090077;
    public View view7f0905c2;
    public View view7f090084;

    /**
     * Each lookup throws when its id is missing, so the layout must hold all five ids.
     */
    public LineSetAddLineActivity_ViewBinding(final LineSetAddLineActivity target, View source) {
        this.target = target;

        View view;
        // The name field and list only receive fields; no listener is attached to them.
        target.mEtLineName = Utils.findRequiredViewAsType(source, R.id.etLineName, "field 'mEtLineName'", EditText.class);
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add, "method 'click'");
        view7f090077 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.submit, "method 'click'");
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields, so a second call reaches the guard and throws.
        LineSetAddLineActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtLineName = null;
        target.mRView = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090077.setOnClickListener(null);
        view7f090077 = null;
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
    }
}
