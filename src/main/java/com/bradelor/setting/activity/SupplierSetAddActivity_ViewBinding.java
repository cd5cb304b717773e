/*
 * Binds a SupplierSetAddActivity to views found under a root view and sends the clicks of five
 * views to the activity's click method. unbind undoes this. The constructor looks up each required
 * view by id. It stores the editable fields, the RecyclerView and two buttons in the activity's
 * fields, and keeps every clickable view in its own field so unbind can later detach its listener.
 * Call unbind once per binding, because a second call throws.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class SupplierSetAddActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and later treats null as the sign that
     * bindings are already cleared.
     */
    public SupplierSetAddActivity target;
    /**
     * This field and the four after it hold the views that carry click listeners. Each is set once
     * in the constructor and kept only so unbind can remove its listener and drop the reference.
     */
    public View view7f090078;
    public View view7f09007e;
    public View view7f09008d;
    public View view7f090098;
    public View view7f0905c2;

    public SupplierSetAddActivity_ViewBinding(final SupplierSetAddActivity supplierSetAddActivity, View view) {
        this.target = supplierSetAddActivity;
        // findRequiredViewAsType throws if no view has this id or the view is not an EditText. The
        // quoted text names the field in that error, so a layout missing any of these ids fails
        // here, while the screen is being created.
        supplierSetAddActivity.mEtSupplier = Utils.findRequiredViewAsType(view, R.id.et_supplier, "field 'mEtSupplier'", EditText.class);
        supplierSetAddActivity.mEtAddress = Utils.findRequiredViewAsType(view, R.id.et_address, "field 'mEtAddress'", EditText.class);
        supplierSetAddActivity.mEtContacts = Utils.findRequiredViewAsType(view, R.id.et_contacts, "field 'mEtContacts'", EditText.class);
        supplierSetAddActivity.mEtPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        supplierSetAddActivity.mRView = Utils.findRequiredViewAsType(view, R.id.m_r_view, "field 'mRView'", RecyclerView.class);
        // The view is looked up once as a plain View, so the same instance becomes both the
        // mBtnNormal field and the click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_normal, "field 'mBtnNormal' and method 'click'");
        supplierSetAddActivity.mBtnNormal = Utils.castView(findRequiredView, R.id.btn_normal, "field 'mBtnNormal'", Button.class);
        this.view7f09008d = findRequiredView;
        // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // All five clickable views call the one click method, so that method must tell
                // them apart by the view it receives.
                supplierSetAddActivity.click(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_stop, "field 'mBtnStop' and method 'click'");
        supplierSetAddActivity.mBtnStop = Utils.castView(findRequiredView2, R.id.btn_stop, "field 'mBtnStop'", Button.class);
        this.view7f090098 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                supplierSetAddActivity.click(view2);
            }
        });
        // toolbar_left, btn_chose and btn_add have no field on the activity. Only their listeners
        // are bound.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                supplierSetAddActivity.click(view2);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.btn_chose, "method 'click'");
        this.view7f090078 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                supplierSetAddActivity.click(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.btn_add, "method 'click'");
        this.view7f09007e = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                supplierSetAddActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SupplierSetAddActivity supplierSetAddActivity = this.target;
        // Guards against unbinding twice.
        if (supplierSetAddActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a later unbind fails at the null check above
        // even if the clearing below were interrupted.
        this.target = null;
        supplierSetAddActivity.mEtSupplier = null;
        supplierSetAddActivity.mEtAddress = null;
        supplierSetAddActivity.mEtContacts = null;
        supplierSetAddActivity.mEtPhone = null;
        supplierSetAddActivity.mRView = null;
        supplierSetAddActivity.mBtnNormal = null;
        supplierSetAddActivity.mBtnStop = null;
        // Removing each listener drops the reference that the anonymous listener holds to the
        // activity, so the views no longer keep it alive.
        this.view7f09008d.setOnClickListener(null);
        this.view7f09008d = null;
        this.view7f090098.setOnClickListener(null);
        this.view7f090098 = null;
        this.view7f0905c2.setOnClickListener(null);
        this.view7f0905c2 = null;
        this.view7f090078.setOnClickListener(null);
        this.view7f090078 = null;
        this.view7f09007e.setOnClickListener(null);
        this.view7f09007e = null;
    }
}
