/*
 * Attaches an OtherInOutDetailActivity to views under a source view. It fills recyclerView,
 * tvInvalid, tvRight, midView, btnView and cbPrice on the activity. Clicks from tv_invalid,
 * tv_right, back and print go to its onViewClicked, which switches on the clicked id. The four
 * clickable views are also kept here so unbind can remove their listeners; unbind must follow the
 * constructor and may run only once.
 */
package com.bradelor.depot_search.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class OtherInOutDetailActivity_ViewBinding implements Unbinder {
    public OtherInOutDetailActivity target;
    /**
     * back and print have no field on the activity, so this object is the only place those views
     * are held for unbind.
     */
    public View tvInvalidClickView;
    public View tvRightClickView;
    public View backClickView;
    public View printClickView;

    public OtherInOutDetailActivity_ViewBinding(OtherInOutDetailActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing, naming the field in the message.
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // One lookup serves both the typed field and the listener, so they always refer to the
        // same view.
        View view = Utils.findRequiredView(source, R.id.tv_invalid, "field 'tvInvalid' and method 'onViewClicked'");
        target.tvInvalid = Utils.castView(view, R.id.tv_invalid, "field 'tvInvalid'", TextView.class);
        tvInvalidClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // midView and btnView are plain Views, so no cast is needed.
        target.midView = Utils.findRequiredView(source, R.id.mid_view, "field 'midView'");
        target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
        target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
        // back and print are bound only for clicks, matching the ids in the activity's @OnClick
        // list.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.print, "method 'onViewClicked'");
        printClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OtherInOutDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the null check.
        this.target = null;

        target.recyclerView = null;
        target.tvInvalid = null;
        target.tvRight = null;
        target.midView = null;
        target.btnView = null;
        target.cbPrice = null;

        // Removing listeners releases the anonymous listeners' captured reference to the activity.
        tvInvalidClickView.setOnClickListener(null);
        tvInvalidClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        printClickView.setOnClickListener(null);
        printClickView = null;
    }
}
