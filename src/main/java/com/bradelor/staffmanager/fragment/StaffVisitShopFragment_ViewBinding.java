/*
 * Connects a StaffVisitShopFragment to its layout by filling rcvList, tvMiddle and tvRight from
 * required views, with no click handlers. unbind nulls those fields and target, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.bradelor.staffmanager.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.bradelor.R;

public class StaffVisitShopFragment_ViewBinding implements Unbinder {
    public StaffVisitShopFragment target;

    public StaffVisitShopFragment_ViewBinding(StaffVisitShopFragment staffVisitShopFragment, View view) {
        this.target = staffVisitShopFragment;
        // Each lookup throws if the id is absent or the view is not of the given class.
        staffVisitShopFragment.rcvList = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'rcvList'", RecyclerView.class);
        staffVisitShopFragment.tvMiddle = Utils.findRequiredViewAsType(view, R.id.tv_middle, "field 'tvMiddle'", TextView.class);
        staffVisitShopFragment.tvRight = Utils.findRequiredViewAsType(view, R.id.tv_right, "field 'tvRight'", TextView.class);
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
        throw new IllegalStateException("Bindings already cleared.");
    }
}
