/*
 * Connects StaffSignSumActivity's filter labels, name or phone field, two lists and root view to
 * its fields. Seven views get click handlers that all call the activity's single click method,
 * which switches on the view id. Four views serve as both a field and a click target, and three
 * are click targets only. Each clickable view is kept in its own field so that unbind can detach
 * its listener.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffSignSumActivity_ViewBinding implements Unbinder {
    public StaffSignSumActivity target;
    public View view7f0909df;
    public View view7f0907e8;
    public View view7f0906da;
    public View view7f0908af;
    public View view7f0905c2;
    public View view7f0908da;
    public View view7f0905c4;

    public StaffSignSumActivity_ViewBinding(final StaffSignSumActivity staffSignSumActivity, View view) {
        this.target = staffSignSumActivity;
        staffSignSumActivity.mRootView = Utils.findRequiredView(view, R.id.ll_root, "field 'mRootView'");
        // Year, month, department and role share one pattern: one lookup fills the field through
        // castView, keeps the view for unbind and attaches a handler.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_year, "field 'tvYear' and method 'click'");
        staffSignSumActivity.tvYear = Utils.castView(findRequiredView, R.id.tv_year, "field 'tvYear'", TextView.class);
        this.view7f0909df = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignSumActivity.click(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_month, "field 'tvMonth' and method 'click'");
        staffSignSumActivity.tvMonth = Utils.castView(findRequiredView2, R.id.tv_month, "field 'tvMonth'", TextView.class);
        this.view7f0907e8 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignSumActivity.click(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_depart, "field 'mTvDepart' and method 'click'");
        staffSignSumActivity.mTvDepart = Utils.castView(findRequiredView3, R.id.tv_depart, "field 'mTvDepart'", TextView.class);
        this.view7f0906da = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignSumActivity.click(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_role, "field 'mTvRole' and method 'click'");
        staffSignSumActivity.mTvRole = Utils.castView(findRequiredView4, R.id.tv_role, "field 'mTvRole'", TextView.class);
        this.view7f0908af = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignSumActivity.click(view2);
            }
        });
        // These three views are fields only and get no click handler, so unbind just nulls them.
        staffSignSumActivity.mEtPhone = Utils.findRequiredViewAsType(view, R.id.et_name_phone, "field 'mEtPhone'", EditText.class);
        staffSignSumActivity.rcvHeader = Utils.findRequiredViewAsType(view, R.id.rcv_header, "field 'rcvHeader'", RecyclerView.class);
        staffSignSumActivity.rcvContent = Utils.findRequiredViewAsType(view, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
        // toolbar_left, tv_search and toolbar_right get handlers but no fields. Each tap reaches
        // click, which tells them apart by id.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignSumActivity.click(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_search, "method 'click'");
        this.view7f0908da = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignSumActivity.click(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.toolbar_right, "method 'click'");
        this.view7f0905c4 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSignSumActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        StaffSignSumActivity staffSignSumActivity = this.target;
        if (staffSignSumActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw at the check above.
        this.target = null;
        staffSignSumActivity.mRootView = null;
        staffSignSumActivity.tvYear = null;
        staffSignSumActivity.tvMonth = null;
        staffSignSumActivity.mTvDepart = null;
        staffSignSumActivity.mTvRole = null;
        staffSignSumActivity.mEtPhone = null;
        staffSignSumActivity.rcvHeader = null;
        staffSignSumActivity.rcvContent = null;
        // Each of the seven stored views loses its listener, which drops the reference that each
        // listener holds to the activity.
        this.view7f0909df.setOnClickListener(null);
        this.view7f0909df = null;
        this.view7f0907e8.setOnClickListener(null);
        this.view7f0907e8 = null;
        this.view7f0906da.setOnClickListener(null);
        this.view7f0906da = null;
        this.view7f0908af.setOnClickListener(null);
        this.view7f0908af = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f0908da.setOnClickListener(null);
        this.view7f0908da = null;
        this.view7f0905c4.setOnClickListener(null);
        this.view7f0905c4 = null;
    }
}
