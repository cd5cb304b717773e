/*
 * Binds DataPermissionActivity's pager and its four tab text views, and routes clicks on the back
 * button and on each tab to onViewClicked. The tabs are looked up twice, once for their click
 * listeners and once to fill tvList. unbind clears the activity's fields and detaches all five
 * listeners, and can run only once.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class DataPermissionActivity_ViewBinding implements Unbinder {
    public DataPermissionActivity target;

    /**
     * One field per clickable view: btnBack, then tvStock, tvUser, tvGoods and tvCust.
     */
    public View view7f0905c2;
    public View view7f090942;
    public View view7f0909b7;
    public View view7f09073f;
    public View view7f0906b9;

    public DataPermissionActivity_ViewBinding(DataPermissionActivity target, View source) {
        this.target = target;

        View view;
        // Required lookup; a layout without viewPager fails construction.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // The back button gets a click route but no activity field.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each tab's listener hands the tapped view to onViewClicked, which chooses the page by
        // the view's id.
        view = Utils.findRequiredView(source, R.id.tvStock, "method 'onViewClicked'");
        view7f090942 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUser, "method 'onViewClicked'");
        view7f0909b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGoods, "method 'onViewClicked'");
        view7f09073f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCust, "method 'onViewClicked'");
        view7f0906b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list is built in the order Stock, User, Goods, Cust, which the activity's titles and
        // fragment index rely on. Every lookup is required, so no entry is null and the list holds
        // four views.
        target.tvList = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvUser, "field 'tvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvGoods, "field 'tvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tvCust, "field 'tvList'", TextView.class));
    }

    @Override
    public void unbind() {
        DataPermissionActivity target = this.target;
        // A second unbind throws here before any field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        // Clears the tab list; the tab views themselves stay reachable through the view fields
        // until their listeners are detached below.
        target.tvList = null;

        // Each of the five listeners is detached before its reference is dropped.
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090942.setOnClickListener(null);
        view7f090942 = null;
        view7f0909b7.setOnClickListener(null);
        view7f0909b7 = null;
        view7f09073f.setOnClickListener(null);
        view7f09073f = null;
        view7f0906b9.setOnClickListener(null);
        view7f0906b9 = null;
    }
}
