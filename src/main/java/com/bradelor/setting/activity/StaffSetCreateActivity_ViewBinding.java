/*
 * Connects StaffSetCreateActivity to views found under a root view and routes clicks on ten views
 * to the activity's single click(View) method. The constructor looks up every view through Utils,
 * which throws if a required view is missing or has the wrong type. It assigns each view to an
 * activity field, and it also keeps each clickable view in one of this object's own fields. unbind
 * undoes that work once: it clears the activity's fields and removes every listener, and a second
 * call throws. The activity's fields are therefore usable only after the constructor has run and
 * until unbind is called.
 */
package com.bradelor.setting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class StaffSetCreateActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null first and treats null as a sign of a
     * repeated call.
     */
    public StaffSetCreateActivity target;
    /**
     * Each view with a click binding is kept here so that unbind can remove its listener. Views
     * that are only looked up get no such field.
     */
    public View view7f0908e3;
    public View view7f0908e5;
    public View view7f0908de;
    public View view7f0900e2;
    public View view7f0900f1;
    public View view7f0908e7;
    public View view7f090095;
    public View view7f090698;
    public View view7f0905c2;
    public View view7f090094;

    /**
     * Runs every lookup in order, so a missing or mistyped view throws from Utils with the quoted
     * description naming the field or method, and no later bindings are made. The activity
     * parameter is final because each anonymous listener below captures it.
     */
    public StaffSetCreateActivity_ViewBinding(final StaffSetCreateActivity staffSetCreateActivity, View view) {
        this.target = staffSetCreateActivity;
        staffSetCreateActivity.mRootView = Utils.findRequiredView(view, R.id.root_view, "field 'mRootView'");
        staffSetCreateActivity.mEtName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'mEtName'", EditText.class);
        staffSetCreateActivity.etPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'etPhone'", EditText.class);
        // A view that is both a field and a click target is found once as a plain View. castView
        // checks it as a TextView for the field, and the same reference is kept for removing its
        // listener later.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_sel_depart, "field 'mTvSelDepart' and method 'click'");
        staffSetCreateActivity.mTvSelDepart = Utils.castView(findRequiredView, R.id.tv_sel_depart, "field 'mTvSelDepart'", TextView.class);
        this.view7f0908e3 = findRequiredView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls click once. Every listener in this constructor calls the same click(View), which
        // must tell the views apart by their id.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_sel_func, "field 'mTvSelFunc' and method 'click'");
        staffSetCreateActivity.mTvSelFunc = Utils.castView(findRequiredView2, R.id.tv_sel_func, "field 'mTvSelFunc'", TextView.class);
        this.view7f0908e5 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_sel_area, "field 'mTvSelArea' and method 'click'");
        staffSetCreateActivity.mTvSelArea = Utils.castView(findRequiredView3, R.id.tv_sel_area, "field 'mTvSelArea'", TextView.class);
        this.view7f0908de = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        // The two check boxes are bound the same way: a CheckBox-typed field plus a listener
        // routed to click.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.check_normal, "field 'checkNormal' and method 'click'");
        staffSetCreateActivity.checkNormal = Utils.castView(findRequiredView4, R.id.check_normal, "field 'checkNormal'", CheckBox.class);
        this.view7f0900e2 = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.check_try, "field 'checkTry' and method 'click'");
        staffSetCreateActivity.checkTry = Utils.castView(findRequiredView5, R.id.check_try, "field 'checkTry'", CheckBox.class);
        this.view7f0900f1 = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.tv_sel_role, "field 'mTvSelRole' and method 'click'");
        staffSetCreateActivity.mTvSelRole = Utils.castView(findRequiredView6, R.id.tv_sel_role, "field 'mTvSelRole'", TextView.class);
        this.view7f0908e7 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        // From here down to the save button, views are only assigned to fields. They get no
        // listener and no field on this object.
        staffSetCreateActivity.tvAccount = Utils.findRequiredViewAsType(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
        staffSetCreateActivity.mEtPass = Utils.findRequiredViewAsType(view, R.id.et_pass, "field 'mEtPass'", EditText.class);
        staffSetCreateActivity.mEtOfficePhone = Utils.findRequiredViewAsType(view, R.id.et_office_phone, "field 'mEtOfficePhone'", EditText.class);
        staffSetCreateActivity.mEtMoney = Utils.findRequiredViewAsType(view, R.id.et_money, "field 'mEtMoney'", EditText.class);
        staffSetCreateActivity.cbEditPrice = Utils.findRequiredViewAsType(view, R.id.cb_edit_price, "field 'cbEditPrice'", CheckBox.class);
        staffSetCreateActivity.cbDbEditPrice = Utils.findRequiredViewAsType(view, R.id.cb_btt_edit_price, "field 'cbDbEditPrice'", CheckBox.class);
        // These lookups apply no type check, so the fields receive each view as a plain View.
        staffSetCreateActivity.ivFunction = Utils.findRequiredView(view, R.id.iv_function, "field 'ivFunction'");
        staffSetCreateActivity.tvFunction = Utils.findRequiredView(view, R.id.tv_function, "field 'tvFunction'");
        staffSetCreateActivity.viewFunction = Utils.findRequiredView(view, R.id.view_function, "field 'viewFunction'");
        staffSetCreateActivity.ivArea = Utils.findRequiredView(view, R.id.iv_area, "field 'ivArea'");
        staffSetCreateActivity.tvArea = Utils.findRequiredView(view, R.id.tv_area, "field 'tvArea'");
        staffSetCreateActivity.viewArea = Utils.findRequiredView(view, R.id.view_area, "field 'viewArea'");
        staffSetCreateActivity.viewOfficeLine = Utils.findRequiredView(view, R.id.view_office_line, "field 'viewOfficeLine'");
        staffSetCreateActivity.viewMoneyLine = Utils.findRequiredView(view, R.id.view_money_line, "field 'viewMoneyLine'");
        staffSetCreateActivity.tvMoneyTip = Utils.findRequiredViewAsType(view, R.id.tv_money_tip, "field 'tvMoneyTip'", TextView.class);
        staffSetCreateActivity.viewAreaLine = Utils.findRequiredView(view, R.id.view_area_line, "field 'viewAreaLine'");
        staffSetCreateActivity.llEditPrice = Utils.findRequiredView(view, R.id.ll_edit_price, "field 'llEditPrice'");
        staffSetCreateActivity.llDbEditPrice = Utils.findRequiredView(view, R.id.ll_btt_edit_price, "field 'llDbEditPrice'");
        // btn_save_next is assigned to the activity without a castView check, unlike the other
        // click targets above.
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btn_save_next, "field 'btnSaveNext' and method 'click'");
        staffSetCreateActivity.btnSaveNext = findRequiredView7;
        this.view7f090095 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        // tv_right is checked as a TextView before it is assigned, like the tv_sel_ views.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight' and method 'click'");
        staffSetCreateActivity.tvRight = Utils.castView(findRequiredView8, R.id.tv_right, "field 'tvRight'", TextView.class);
        this.view7f090698 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        // fl_close and btn_save are bound for clicks only; the activity holds no field
        // for them.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.fl_close, "method 'click'");
        this.view7f0905c2 = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
        View findRequiredView10 = Utils.findRequiredView(view, R.id.btn_save, "method 'click'");
        this.view7f090094 = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                staffSetCreateActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before nulling it, so the method keeps access to the activity
        // while target already marks the bindings as cleared.
        StaffSetCreateActivity staffSetCreateActivity = this.target;
        if (staffSetCreateActivity != null) {
            this.target = null;
            // Clearing every field stops the activity from holding on to views after unbind. Any
            // later read of these fields gives null.
            staffSetCreateActivity.mRootView = null;
            staffSetCreateActivity.mEtName = null;
            staffSetCreateActivity.etPhone = null;
            staffSetCreateActivity.mTvSelDepart = null;
            staffSetCreateActivity.mTvSelFunc = null;
            staffSetCreateActivity.mTvSelArea = null;
            staffSetCreateActivity.checkNormal = null;
            staffSetCreateActivity.checkTry = null;
            staffSetCreateActivity.mTvSelRole = null;
            staffSetCreateActivity.tvAccount = null;
            staffSetCreateActivity.mEtPass = null;
            staffSetCreateActivity.mEtOfficePhone = null;
            staffSetCreateActivity.mEtMoney = null;
            staffSetCreateActivity.cbEditPrice = null;
            staffSetCreateActivity.cbDbEditPrice = null;
            staffSetCreateActivity.ivFunction = null;
            staffSetCreateActivity.tvFunction = null;
            staffSetCreateActivity.viewFunction = null;
            staffSetCreateActivity.ivArea = null;
            staffSetCreateActivity.tvArea = null;
            staffSetCreateActivity.viewArea = null;
            staffSetCreateActivity.viewOfficeLine = null;
            staffSetCreateActivity.viewMoneyLine = null;
            staffSetCreateActivity.tvMoneyTip = null;
            staffSetCreateActivity.viewAreaLine = null;
            staffSetCreateActivity.llEditPrice = null;
            staffSetCreateActivity.llDbEditPrice = null;
            staffSetCreateActivity.btnSaveNext = null;
            staffSetCreateActivity.tvRight = null;
            // Each kept view drops its listener. The anonymous listeners capture the activity, so
            // leaving them attached would keep the activity referenced from the view.
            this.view7f0908e3.setOnClickListener(null);
            this.view7f0908e3 = null;
            this.view7f0908e5.setOnClickListener(null);
            this.view7f0908e5 = null;
            this.view7f0908de.setOnClickListener(null);
            this.view7f0908de = null;
            this.view7f0900e2.setOnClickListener(null);
            this.view7f0900e2 = null;
            this.view7f0900f1.setOnClickListener(null);
            this.view7f0900f1 = null;
            this.view7f0908e7.setOnClickListener(null);
            this.view7f0908e7 = null;
            this.view7f090095.setOnClickListener(null);
            this.view7f090095 = null;
            this.view7f090698.setOnClickListener(null);
            this.view7f090698 = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            this.view7f090094.setOnClickListener(null);
            this.view7f090094 = null;
            return;
        }
        // Reached on a second unbind, when target is already null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
