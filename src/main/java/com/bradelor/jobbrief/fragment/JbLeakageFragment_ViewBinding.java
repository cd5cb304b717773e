/*
 * Connects the view fields of JbLeakageFragment to the views in its layout and routes clicks on
 * the detail button to onViewClicked. The constructor looks up each required view by id and casts
 * it to the field's type, so those fields stay null until it runs. unbind clears the same fields
 * and the click listener so the fragment no longer holds the views, and it may run only once.
 */
package com.bradelor.jobbrief.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class JbLeakageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call finds null and throws.
     */
    public JbLeakageFragment target;

    /**
     * Keeps the detail button so unbind can remove its click listener.
     */
    public View view7f0902c3;

    @UiThread
    public JbLeakageFragment_ViewBinding(final JbLeakageFragment target, View source) {
        this.target = target;

        View view;
        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlHead = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        // One lookup serves both the field and the click listener, which is why the message names
        // both.
        view = Utils.findRequiredView(source, R.id.iv_detail_btn, "field 'ivDetailBtn' and method 'onViewClicked'");
        target.ivDetailBtn = Utils.castView(view, R.id.iv_detail_btn, "field 'ivDetailBtn'", ImageView.class);
        view7f0902c3 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // Both lists keep the order of ids 0 to 3, which the fragment relies on when it uses index
        // 0 and hides indexes 1 to 3.
        target.tvTextTitleList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_text_t_0, "field 'tvTextTitleList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_t_1, "field 'tvTextTitleList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_t_2, "field 'tvTextTitleList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_t_3, "field 'tvTextTitleList'", TextView.class));
        target.tvTextList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_text_0, "field 'tvTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tvTextList'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        JbLeakageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above fails on any later call.
        this.target = null;

        target.tvDepart = null;
        target.tvStaff = null;
        target.tvTime = null;
        target.rlHead = null;
        target.ivDetailBtn = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.tvTextTitleList = null;
        target.tvTextList = null;

        // Removing the listener drops the reference from the button back to this binding and the
        // fragment.
        view7f0902c3.setOnClickListener(null);
        view7f0902c3 = null;

    }
}
