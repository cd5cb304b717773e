/*
 * Wires PreDepositUpFragment's views to its fields and click handler. The constructor looks up the
 * RecyclerView into mRView and puts a DebouncingOnClickListener on both tv_cancel and tv_Up. Both
 * listeners forward the clicked view to target.click, so the fragment tells the two buttons apart
 * by the view it receives. The two views are kept in fields so that unbind can remove their
 * listeners later.
 */
package com.bradelor.yucunkuan.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PreDepositUpFragment_ViewBinding implements Unbinder {
    public PreDepositUpFragment target;

    public View view2131298515;
    public View view2131297896;

    @UiThread
    public PreDepositUpFragment_ViewBinding(final PreDepositUpFragment target, View source) {
        this.target = target;

        View view;
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rview, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'click'");
        view2131298515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Up, "method 'click'");
        view2131297896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PreDepositUpFragment target = this.target;
        // unbind may run only once. The null target marks a cleared binding, so a second call
        // throws here before it reaches the view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRView = null;

        view2131298515.setOnClickListener(null);
        view2131298515 = null;
        view2131297896.setOnClickListener(null);
        view2131297896 = null;
    }
}
