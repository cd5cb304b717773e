/*
 * Connects LinePlanDialog to its layout. The constructor looks up the checkbox, search field, list
 * and clickable views, assigns those the dialog declares as fields, and attaches a debounced
 * listener to each of the five clickable views, all forwarding to onViewClicked. The dialog gets
 * this object from ButterKnife.bind in bindView and calls unbind from onDestroyView, after which
 * its view fields are null. A second unbind throws IllegalStateException.
 */
package com.bradelor.setting.lineplan;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class LinePlanDialog_ViewBinding implements Unbinder {
    public LinePlanDialog target;
    /**
     * One reference per clickable view, held only so unbind can remove its listener; view7f0903a0
     * is also stored in the dialog's checkView field.
     */
    public View view7f090668;
    public View view7f0906a3;
    public View view7f0908da;
    public View view7f090930;
    public View view7f0903a0;

    public LinePlanDialog_ViewBinding(final LinePlanDialog linePlanDialog, View view) {
        this.target = linePlanDialog;
        linePlanDialog.checkAll = Utils.findRequiredViewAsType(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
        // ll_item is both a field and a click target, so it is looked up once and reused for the
        // field, the unbind reference and the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.ll_item, "field 'checkView' and method 'onViewClicked'");
        linePlanDialog.checkView = findRequiredView;
        this.view7f0903a0 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                linePlanDialog.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_staff, "field 'tvStaff' and method 'onViewClicked'");
        // castView checks the type of a view already found, because tv_staff was first fetched as
        // a plain View so that its listener could be attached.
        linePlanDialog.tvStaff = Utils.castView(findRequiredView2, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        this.view7f090930 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                linePlanDialog.onViewClicked(view2);
            }
        });
        // Fields with no click handler are looked up and type-checked in one step.
        linePlanDialog.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        linePlanDialog.etSearch = Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_cancel, "method 'onViewClicked'");
        this.view7f090668 = findRequiredView3;
        // Each listener passes the tapped view, and onViewClicked switches on its id for cancel,
        // confirm, search or select-all; tv_staff falls to the default branch and does nothing.
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                linePlanDialog.onViewClicked(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_confirm, "method 'onViewClicked'");
        this.view7f0906a3 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                linePlanDialog.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_search, "method 'onViewClicked'");
        this.view7f0908da = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                linePlanDialog.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        LinePlanDialog linePlanDialog = this.target;
        if (linePlanDialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Fields are nulled first, then each listener is removed before its reference is dropped.
        linePlanDialog.checkAll = null;
        linePlanDialog.checkView = null;
        linePlanDialog.tvStaff = null;
        linePlanDialog.recyclerView = null;
        linePlanDialog.etSearch = null;
        this.view7f0903a0.setOnClickListener(null);
        this.view7f0903a0 = null;
        this.view7f090930.setOnClickListener(null);
        this.view7f090930 = null;
        this.view7f090668.setOnClickListener(null);
        this.view7f090668 = null;
        this.view7f0906a3.setOnClickListener(null);
        this.view7f0906a3 = null;
        this.view7f0908da.setOnClickListener(null);
        this.view7f0908da = null;
    }
}
