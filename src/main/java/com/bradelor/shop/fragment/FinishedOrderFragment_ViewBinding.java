/*
 * Connects a finished-order fragment to its layout. The constructor looks up each required view
 * under the given root, stores most of them in the fragment's fields, and gives eleven of them a
 * debounced click listener that forwards every click to the fragment's single onClick method. The
 * clickable views are also kept in this object's own fields, because unbind needs them to detach
 * those listeners after it has nulled the fragment's fields. The constructor runs once before
 * unbind, and unbind may run only once; the target field doubles as the flag that records whether
 * bindings are still live.
 */
package com.bradelor.shop.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class FinishedOrderFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in; the first unbind call sets it to null, which is how a
     * second call is detected.
     */
    public FinishedOrderFragment target;
    /**
     * Each view field below keeps one clickable view so unbind can clear its listener; views bound
     * only as fragment fields with no click handler, such as the list and the refresh layout, are
     * not kept here.
     */
    public View view7f090075;
    public View view7f0900b0;
    public View view7f0904a5;
    public View view7f0904a6;
    public View view7f0906fd;
    public View view7f0907a6;
    public View view7f09082a;
    public View view7f09083d;
    public View view7f0908da;
    public View view7f090930;
    public View view7f09097b;

    public FinishedOrderFragment_ViewBinding(final FinishedOrderFragment finishedOrderFragment, View view) {
        this.target = finishedOrderFragment;
        // findRequiredView throws IllegalStateException, quoting the description string, if no
        // view with this id exists under the root, so a layout missing any of these ids fails at
        // bind time rather than later.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_out_stock, "field 'tvOutStock' and method 'onClick'");
        // castView throws if the found view is not a TextView; the same view object then serves as
        // both the fragment field and the click source.
        finishedOrderFragment.tvOutStock = Utils.castView(findRequiredView, R.id.tv_out_stock, "field 'tvOutStock'", TextView.class);
        this.view7f09082a = findRequiredView;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the current
        // click has been handled and the main thread has moved on, so a fast double tap reaches
        // onClick once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Every listener in this constructor calls the same onClick, so the fragment has
                // to tell the sources apart by the clicked view's id.
                finishedOrderFragment.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_staff, "field 'tvStaff' and method 'onClick'");
        finishedOrderFragment.tvStaff = Utils.castView(findRequiredView2, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        this.view7f090930 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_line, "field 'tvLine' and method 'onClick'");
        finishedOrderFragment.tvLine = Utils.castView(findRequiredView3, R.id.tv_line, "field 'tvLine'", TextView.class);
        this.view7f0907a6 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        // The checkbox toggles its own checked state before its click listener runs, so the
        // forwarded onClick already sees the new state.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.cb_choose, "field 'cbChoose' and method 'onClick'");
        finishedOrderFragment.cbChoose = Utils.castView(findRequiredView4, R.id.cb_choose, "field 'cbChoose'", CheckBox.class);
        this.view7f0900b0 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one step; views bound this
        // way get no listener, so they need no entry among the retained view fields.
        finishedOrderFragment.rcvOrderList = Utils.findRequiredViewAsType(view, R.id.rcv_order_list, "field 'rcvOrderList'", RecyclerView.class);
        finishedOrderFragment.swipe = Utils.findRequiredViewAsType(view, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_driver_name, "field 'tvDriverName' and method 'onClick'");
        finishedOrderFragment.tvDriverName = Utils.castView(findRequiredView5, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        this.view7f0906fd = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        finishedOrderFragment.tvTotalNum = Utils.findRequiredViewAsType(view, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        finishedOrderFragment.tvCheckNum = Utils.findRequiredViewAsType(view, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_time, "field 'tvTime' and method 'onClick'");
        finishedOrderFragment.tvTime = Utils.castView(findRequiredView6, R.id.tv_time, "field 'tvTime'", TextView.class);
        this.view7f09097b = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btn, "field 'btn' and method 'onClick'");
        finishedOrderFragment.btn = Utils.castView(findRequiredView7, R.id.btn, "field 'btn'", Button.class);
        this.view7f090075 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        finishedOrderFragment.etKeyWord = Utils.findRequiredViewAsType(view, R.id.et_key_word, "field 'etKeyWord'", EditText.class);
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_pay_type, "field 'tvPayType' and method 'onClick'");
        finishedOrderFragment.tvPayType = Utils.castView(findRequiredView8, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        this.view7f09083d = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        // Bound only for its click: the fragment has no field for this view, so the description
        // names just the method.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.tv_search, "method 'onClick'");
        this.view7f0908da = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        // Like the search view, these two are click-only bindings, kept here solely so unbind can
        // remove their listeners.
        View findRequiredView10 = Utils.findRequiredView(view, R.id.tv_xg3, "method 'onClick'");
        this.view7f0904a6 = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
        View findRequiredView11 = Utils.findRequiredView(view, R.id.tv_xg7, "method 'onClick'");
        this.view7f0904a5 = findRequiredView11;
        findRequiredView11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                finishedOrderFragment.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        FinishedOrderFragment finishedOrderFragment = this.target;
        if (finishedOrderFragment != null) {
            // Cleared first, so any later call sees null and throws.
            this.target = null;
            finishedOrderFragment.tvOutStock = null;
            finishedOrderFragment.tvStaff = null;
            finishedOrderFragment.tvLine = null;
            finishedOrderFragment.cbChoose = null;
            finishedOrderFragment.rcvOrderList = null;
            finishedOrderFragment.swipe = null;
            finishedOrderFragment.tvDriverName = null;
            finishedOrderFragment.tvTotalNum = null;
            finishedOrderFragment.tvCheckNum = null;
            finishedOrderFragment.tvTime = null;
            finishedOrderFragment.btn = null;
            finishedOrderFragment.etKeyWord = null;
            finishedOrderFragment.tvPayType = null;
            // Removing each listener breaks the link from the view back to the fragment, which
            // every anonymous listener holds through the captured constructor parameter; the
            // retained reference is then dropped as well.
            this.view7f09082a.setOnClickListener(null);
            this.view7f09082a = null;
            this.view7f090930.setOnClickListener(null);
            this.view7f090930 = null;
            this.view7f0907a6.setOnClickListener(null);
            this.view7f0907a6 = null;
            this.view7f0900b0.setOnClickListener(null);
            this.view7f0900b0 = null;
            this.view7f0906fd.setOnClickListener(null);
            this.view7f0906fd = null;
            this.view7f09097b.setOnClickListener(null);
            this.view7f09097b = null;
            this.view7f090075.setOnClickListener(null);
            this.view7f090075 = null;
            this.view7f09083d.setOnClickListener(null);
            this.view7f09083d = null;
            this.view7f0908da.setOnClickListener(null);
            this.view7f0908da = null;
            this.view7f0904a6.setOnClickListener(null);
            this.view7f0904a6 = null;
            this.view7f0904a5.setOnClickListener(null);
            this.view7f0904a5 = null;
            return;
        }
        // Reached only when target is already null, that is, on a repeated unbind call.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
