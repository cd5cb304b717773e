package com.bradelor.staffmanager.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds only the list and the two header texts. There are no click listeners, so unbind just
 * clears the fields.
 */
public class StaffVisitShopFragment_ViewBinding implements Unbinder {
    public StaffVisitShopFragment target;

    public StaffVisitShopFragment_ViewBinding(StaffVisitShopFragment staffVisitShopFragment, View view) {
        this.target = staffVisitShopFragment;
        staffVisitShopFragment.rcvList = (RecyclerView) Utils.findRequiredViewAsType(view, 2131297529, "field 'rcvList'", RecyclerView.class);
        staffVisitShopFragment.tvMiddle = (TextView) Utils.findRequiredViewAsType(view, 2131298253, "field 'tvMiddle'", TextView.class);
        staffVisitShopFragment.tvRight = (TextView) Utils.findRequiredViewAsType(view, 2131298472, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        StaffVisitShopFragment staffVisitShopFragment = this.target;
        if (staffVisitShopFragment != null) {
            this.target = null;
            staffVisitShopFragment.rcvList = null;
            staffVisitShopFragment.tvMiddle = null;
            staffVisitShopFragment.tvRight = null;
            return;
        }
        // Reached on a second unbind, because the first one set target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
