/*
 * Connects the return-entry activity to its layout: the constructor looks up every view by id,
 * stores it in the activity's public fields, and attaches a click listener to eight of them. Each
 * listener forwards the clicked view to the activity's single onViewClicked method. The eight
 * clickable views are also kept in this object's own fields, because unbind needs them to remove
 * those listeners later. unbind may run only once per binding, and a second call throws.
 */
package com.bradelor.buyer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

/**
 * Each anonymous listener below holds the activity passed to the constructor, so the clickable
 * views keep the activity reachable until unbind clears their listeners.
 */
public class POReturnAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from the constructor until unbind, which uses a null value here to detect a second
     * call.
     */
    public POReturnAddActivity target;
    /**
     * Holds the btn_left view after binding so unbind can clear its listener; the other view
     * fields play the same role for the other clickable ids, and all of them are null after
     * unbind.
     */
    public View view2131296391;
    public View view2131296395;
    public View view2131296402;
    public View view2131298148;
    public View view2131297988;
    public View view2131298626;
    public View view2131297944;
    public View view2131297730;

    /**
     * Every lookup is required. A missing id or a view of the wrong type throws here, so the
     * layout must hold all eleven fields plus btn_back.
     */
    public POReturnAddActivity_ViewBinding(POReturnAddActivity pOReturnAddActivity, View view) {
        this.target = pOReturnAddActivity;
        pOReturnAddActivity.recyclerGift = Utils.findRequiredViewAsType(view, R.id.recycler_gift, "field 'recyclerGift'", RecyclerView.class);
        // Views that are both fields and click targets are found once as a plain View and then
        // cast, so the stored view, the listener's view and the activity field are one object.
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        pOReturnAddActivity.btnLeft = Utils.castView(findRequiredView, R.id.btn_left, "field 'btnLeft'", Button.class);
        this.view2131296391 = findRequiredView;
        // Every listener calls the same onViewClicked with the view that was clicked, so the
        // activity must tell the buttons apart by that view, not by which listener fired.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_middle, "field 'btnMiddle' and method 'onViewClicked'");
        pOReturnAddActivity.btnMiddle = Utils.castView(findRequiredView2, R.id.btn_middle, "field 'btnMiddle'", Button.class);
        this.view2131296395 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        pOReturnAddActivity.btnRight = Utils.castView(findRequiredView3, R.id.btn_right, "field 'btnRight'", Button.class);
        this.view2131296402 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
        // The text views tvGys, tvCzr and tvStock, and tvCancel after them, are also made
        // clickable, so they route to the same handler as the buttons.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_gys, "field 'tvGys' and method 'onViewClicked'");
        pOReturnAddActivity.tvGys = Utils.castView(findRequiredView4, R.id.tv_gys, "field 'tvGys'", TextView.class);
        this.view2131298148 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_czr, "field 'tvCzr' and method 'onViewClicked'");
        pOReturnAddActivity.tvCzr = Utils.castView(findRequiredView5, R.id.tv_czr, "field 'tvCzr'", TextView.class);
        this.view2131297988 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_stock, "field 'tvStock' and method 'onViewClicked'");
        pOReturnAddActivity.tvStock = Utils.castView(findRequiredView6, R.id.tv_stock, "field 'tvStock'", TextView.class);
        this.view2131298626 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        pOReturnAddActivity.tvCancel = Utils.castView(findRequiredView7, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.view2131297944 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
        // These three views get no listener, so unbind only has to null their fields.
        pOReturnAddActivity.etNote = Utils.findRequiredViewAsType(view, R.id.et_note, "field 'etNote'", EditText.class);
        pOReturnAddActivity.tvTotal = Utils.findRequiredViewAsType(view, R.id.tv_total, "field 'tvTotal'", TextView.class);
        pOReturnAddActivity.tvSum = Utils.findRequiredViewAsType(view, R.id.tv_sum, "field 'tvSum'", TextView.class);
        // btn_back is bound only for its click and has no activity field, so unbind only clears its
        // listener.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'");
        this.view2131297730 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnAddActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and cleared first, so a repeated call finds null and
        // throws instead of touching the views again.
        POReturnAddActivity pOReturnAddActivity = this.target;
        if (pOReturnAddActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Any activity code that touches these fields after unbind will see null.
        pOReturnAddActivity.recyclerGift = null;
        pOReturnAddActivity.btnLeft = null;
        pOReturnAddActivity.btnMiddle = null;
        pOReturnAddActivity.btnRight = null;
        pOReturnAddActivity.tvGys = null;
        pOReturnAddActivity.tvCzr = null;
        pOReturnAddActivity.tvStock = null;
        pOReturnAddActivity.tvCancel = null;
        pOReturnAddActivity.etNote = null;
        pOReturnAddActivity.tvTotal = null;
        pOReturnAddActivity.tvSum = null;
        // Each listener is removed before its view reference is dropped; because every listener
        // holds the activity, one left attached would keep the activity reachable for as long as
        // its view is.
        this.view2131296391.setOnClickListener(null);
        this.view2131296391 = null;
        this.view2131296395.setOnClickListener(null);
        this.view2131296395 = null;
        this.view2131296402.setOnClickListener(null);
        this.view2131296402 = null;
        this.view2131298148.setOnClickListener(null);
        this.view2131298148 = null;
        this.view2131297988.setOnClickListener(null);
        this.view2131297988 = null;
        this.view2131298626.setOnClickListener(null);
        this.view2131298626 = null;
        this.view2131297944.setOnClickListener(null);
        this.view2131297944 = null;
        this.view2131297730.setOnClickListener(null);
        this.view2131297730 = null;
    }
}
