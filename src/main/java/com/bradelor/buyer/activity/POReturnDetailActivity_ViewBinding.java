/*
 * Connects the return-detail activity to its layout: it looks up the list, the button bar and the
 * three action buttons, and it sends clicks on those buttons and on the finish and print views to
 * the activity's onViewClicked. All seven lookups are required, so a layout missing any id, or
 * with a list or button of another type, throws in the constructor. unbind clears the activity's
 * fields and the five listeners and may run only once.
 */
package com.bradelor.buyer.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class POReturnDetailActivity_ViewBinding implements Unbinder {
    public POReturnDetailActivity target;
    /**
     * The five clickable views are kept only so unbind can remove their listeners, each of which
     * holds the activity.
     */
    public View view2131296391;
    public View view2131296395;
    public View view2131296402;
    public View view2131297730;
    public View view2131297732;

    public POReturnDetailActivity_ViewBinding(POReturnDetailActivity pOReturnDetailActivity, View view) {
        this.target = pOReturnDetailActivity;
        pOReturnDetailActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // viewBtn is taken as a plain View with no cast, since the activity only changes its
        // visibility.
        pOReturnDetailActivity.viewBtn = Utils.findRequiredView(view, R.id.view_btn, "field 'viewBtn'");
        View findRequiredView = Utils.findRequiredView(view, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        pOReturnDetailActivity.btnLeft = Utils.castView(findRequiredView, R.id.btn_left, "field 'btnLeft'", Button.class);
        this.view2131296391 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.btn_middle, "field 'btnMid' and method 'onViewClicked'");
        pOReturnDetailActivity.btnMid = Utils.castView(findRequiredView2, R.id.btn_middle, "field 'btnMid'", Button.class);
        this.view2131296395 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        pOReturnDetailActivity.btnRight = Utils.castView(findRequiredView3, R.id.btn_right, "field 'btnRight'", Button.class);
        this.view2131296402 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnDetailActivity.onViewClicked(view2);
            }
        });
        // finish and print have no activity field and are bound only to forward clicks, which the
        // activity's switch handles by closing the screen or opening the print chooser.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.finish, "method 'onViewClicked'");
        this.view2131297730 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnDetailActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.print, "method 'onViewClicked'");
        this.view2131297732 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                pOReturnDetailActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        POReturnDetailActivity pOReturnDetailActivity = this.target;
        if (pOReturnDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of calling setOnClickListener
        // on views already set to null.
        this.target = null;
        pOReturnDetailActivity.recyclerView = null;
        pOReturnDetailActivity.viewBtn = null;
        pOReturnDetailActivity.btnLeft = null;
        pOReturnDetailActivity.btnMid = null;
        pOReturnDetailActivity.btnRight = null;
        // Removing each listener drops the view's path back to the activity before the reference
        // here is nulled.
        this.view2131296391.setOnClickListener(null);
        this.view2131296391 = null;
        this.view2131296395.setOnClickListener(null);
        this.view2131296395 = null;
        this.view2131296402.setOnClickListener(null);
        this.view2131296402 = null;
        this.view2131297730.setOnClickListener(null);
        this.view2131297730 = null;
        this.view2131297732.setOnClickListener(null);
        this.view2131297732 = null;
    }
}
