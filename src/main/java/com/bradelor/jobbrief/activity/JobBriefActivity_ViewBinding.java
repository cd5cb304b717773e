/*
 * Binds the views of a JobBriefActivity layout onto the activity's fields and sends clicks to one
 * handler. The constructor looks up each required view by id and casts it to the field's type. For
 * five clickable views it keeps the view in a field and attaches a debouncing listener that
 * forwards to target.onViewClicked, so the activity must tell the views apart by the View it
 * receives. unbind may run once after construction: it clears the activity's fields and detaches
 * the five listeners through the kept view references.
 */
package com.bradelor.jobbrief.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class JobBriefActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public JobBriefActivity target;
    /**
     * Keeps the tv_yesterday view so unbind can remove its listener. The next four fields do the
     * same for tv_today, tv_month, toolbar_left and toolbar_right, in that order.
     */
    public View view7f0909e2;
    public View view7f09098d;
    public View view7f0907e8;
    public View view7f0905c2;
    public View view7f0905c4;

    public JobBriefActivity_ViewBinding(final JobBriefActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another class, and
        // the quoted text names the field in that error. A layout missing any of these views
        // therefore fails here, not later through a null field.
        target.rcvHeader = Utils.findRequiredViewAsType(source, R.id.rcv_header, "field 'rcvHeader'", RecyclerView.class);
        target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
        target.tvVisitNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_num, "field 'tvVisitNum'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvDeptMoney = Utils.findRequiredViewAsType(source, R.id.tv_dept_money, "field 'tvDeptMoney'", TextView.class);
        target.tvMlMoney = Utils.findRequiredViewAsType(source, R.id.tv_ml_money, "field 'tvMlMoney'", TextView.class);
        target.tvLdNum = Utils.findRequiredViewAsType(source, R.id.tv_ld_num, "field 'tvLdNum'", TextView.class);
        target.tvMoneyMoney = Utils.findRequiredViewAsType(source, R.id.tv_money_money, "field 'tvMoneyMoney'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
        target.tvMllMoney = Utils.findRequiredViewAsType(source, R.id.tv_mll_money, "field 'tvMllMoney'", TextView.class);
        // tv_yesterday is both a field and a click source. It is fetched once as a plain View and
        // cast for the field, and the same instance is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
        target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
        view7f0909e2 = view;
        // The debouncing listener ignores clicks that arrive before it resets, so a quick double
        // tap on any bound view reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
        target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
        view7f09098d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        view7f0907e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTMoney = Utils.findRequiredViewAsType(source, R.id.tv_t_money, "field 'tvTMoney'", TextView.class);
        target.tvTGoods = Utils.findRequiredViewAsType(source, R.id.tv_t_goods, "field 'tvTGoods'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDuiFu = Utils.findRequiredViewAsType(source, R.id.tv_dui_fu, "field 'tvDuiFu'", TextView.class);
        // llContent is bound as a plain View, so no class check is made for it.
        target.llContent = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        // The toolbar buttons have no field in the activity. They are looked up only to attach the
        // listener and are kept only so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        JobBriefActivity target = this.target;
        // Thrown on a second unbind, because the first one sets target to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // target is cleared before anything else, so a later unbind call hits the guard even if
        // one of the lines below throws.
        this.target = null;

        target.rcvHeader = null;
        target.rcvContent = null;
        target.tvVisitNum = null;
        target.tvOrderNum = null;
        target.tvDeptMoney = null;
        target.tvMlMoney = null;
        target.tvLdNum = null;
        target.tvMoneyMoney = null;
        target.tvPayMoney = null;
        target.tvMllMoney = null;
        target.tvYesterday = null;
        target.tvToday = null;
        target.tvMonth = null;
        target.tvTMoney = null;
        target.tvTGoods = null;
        target.tvTime = null;
        target.tvDuiFu = null;
        target.llContent = null;
        target.horizontalScrollView = null;

        // Each listener is removed so the view no longer holds the activity through the forwarding
        // listener, and then the kept view reference is dropped.
        view7f0909e2.setOnClickListener(null);
        view7f0909e2 = null;
        view7f09098d.setOnClickListener(null);
        view7f09098d = null;
        view7f0907e8.setOnClickListener(null);
        view7f0907e8 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
