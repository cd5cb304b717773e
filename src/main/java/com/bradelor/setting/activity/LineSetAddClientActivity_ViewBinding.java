/*
 * Wires LineSetAddClientActivity's layout to its fields and click handler. The constructor finds
 * each required view by id and casts it into the matching activity field. Clickable views get a
 * debouncing listener that forwards to target.click, which then switches on the view id. unbind
 * reverses this once, nulling the activity's view fields and detaching every listener the
 * constructor attached.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class LineSetAddClientActivity_ViewBinding implements Unbinder {
    /**
     * Kept for unbind; once it is null the bindings count as cleared.
     */
    public LineSetAddClientActivity target;

    /**
     * Each click-bound view is held so unbind can detach its listener. The field names only pair a
     * view with its unbind step.
     */
    public View view7f090075;
    public View view7f090628;
    public View view7f090930;
    public View view7f0909a6;
    public View view7f0900fa;
    public View view7f0907a3;
    public View view7f0905c2;
    public View view7f0908da;

    /**
     * source is the root searched for views. Each required lookup throws when its id is absent, so
     * the layout must contain all ten ids used here.
     */
    public LineSetAddClientActivity_ViewBinding(final LineSetAddClientActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a lookup failure says which
        // binding needed the view.
        view = Utils.findRequiredView(source, R.id.tvArea, "field 'mTvArea' and method 'click'");
        target.mTvArea = Utils.castView(view, R.id.tvArea, "field 'mTvArea'", TextView.class);
        view7f090628 = view;
        // Drops a repeat tap that arrives before the main thread resets the listener, so one tap
        // reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvType, "field 'mTvType' and method 'click'");
        target.mTvType = Utils.castView(view, R.id.tvType, "field 'mTvType'", TextView.class);
        view7f0909a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStaff, "field 'mTvStaff' and method 'click'");
        target.mTvStaff = Utils.castView(view, R.id.tvStaff, "field 'mTvStaff'", TextView.class);
        view7f090930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLevel, "field 'mTvLevel' and method 'click'");
        target.mTvLevel = Utils.castView(view, R.id.tvLevel, "field 'mTvLevel'", TextView.class);
        view7f0907a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // etSearch and rView get no listener, so they are only stored on the activity and not kept
        // here.
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.checkbox, "field 'mCheckAll' and method 'click'");
        target.mCheckAll = Utils.castView(view, R.id.checkbox, "field 'mCheckAll'", CheckBox.class);
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRView = Utils.findRequiredViewAsType(source, R.id.rView, "field 'mRView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // back and search have no activity field; only their listener is set and the view kept.
        view = Utils.findRequiredView(source, R.id.back, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "method 'click'");
        view7f0908da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local and then clearing this.target makes any second unbind hit
        // the guard and throw.
        LineSetAddClientActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvArea = null;
        target.mTvType = null;
        target.mTvStaff = null;
        target.mTvLevel = null;
        target.mEtSearch = null;
        target.mCheckAll = null;
        target.mRView = null;
        target.mBtn = null;

        // Detaching the listeners drops the views' references to the activity that the anonymous
        // classes hold.
        view7f090628.setOnClickListener(null);
        view7f090628 = null;
        view7f0909a6.setOnClickListener(null);
        view7f0909a6 = null;
        view7f090930.setOnClickListener(null);
        view7f090930 = null;
        view7f0907a3.setOnClickListener(null);
        view7f0907a3 = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0908da.setOnClickListener(null);
        view7f0908da = null;
    }
}
