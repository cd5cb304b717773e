/*
 * Connects a HomeActivity to its inflated layout. The constructor assigns 41 of the target's view
 * fields and gives 21 views their own debounced listener, all forwarding to the one
 * target.onViewClicked(v), which must tell them apart by the id of v. Three of the clicked views
 * are also stored on the target; the other 18 are kept only in this binder. unbind() reverses the
 * work: it clears the target reference, nulls the 41 fields, then detaches and drops the 21 stored
 * views.
 */
package com.bradelor.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.TextSwitchView;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind(); it also serves as the already-unbound
     * flag.
     */
    public HomeActivity target;

    /**
     * Each of these 21 fields keeps one view whose listener this binder installed, so unbind() can
     * remove it; nothing else in this class reads them.
     */
    public View view7f0905c5;
    public View view7f0907eb;
    public View view7f090409;
    public View view7f090337;
    public View view7f090550;
    public View view7f09054a;
    public View view7f090551;
    public View view7f09054e;
    public View view7f09054b;
    public View view7f090549;
    public View view7f090554;
    public View view7f09054d;
    public View view7f0904c1;
    public View view7f0904c3;
    public View view7f090552;
    public View view7f090555;
    public View view7f090556;
    public View view7f09054c;
    public View view7f0905c4;
    public View view7f0902ce;
    public View view7f09076e;

    /**
     * Lookups run in order and the first missing or wrongly typed view throws. Fields and
     * listeners already set then stay on the target, and no binder is returned to undo them.
     */
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType finds by id and casts in one step, and the quoted field name
        // appears in its failure message.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rcv'", RecyclerView.class);
        // toolbar_right1, tv_msg and ll_visit_shop are each found once as a plain View, then cast
        // for the target field; the uncast View is what keeps the listener and goes into the
        // binder field.
        view = Utils.findRequiredView(source, R.id.toolbar_right1, "field 'toolbar_right1' and method 'onViewClicked'");
        target.toolbar_right1 = Utils.castView(view, R.id.toolbar_right1, "field 'toolbar_right1'", ImageView.class);
        view7f0905c5 = view;
        // The listener calls the captured constructor parameter, not this.target, so it still
        // reaches the activity after unbind() until the listener is removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These plain lookups need no binder field, because unbind() only has to null them on the
        // target.
        target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
        target.sideslipUserName = Utils.findRequiredViewAsType(source, R.id.sideslip_user_name, "field 'sideslipUserName'", TextView.class);
        target.sideslipRoleName = Utils.findRequiredViewAsType(source, R.id.sideslip_role_name, "field 'sideslipRoleName'", TextView.class);
        // Three groups follow the same pattern (tvFunctionN, tvFunctionNName, llFunctionN);
        // renaming an id in one group breaks only that lookup, but it still throws at bind time.
        target.tvFunction1 = Utils.findRequiredViewAsType(source, R.id.tvFunction1, "field 'tvFunction1'", TextView.class);
        target.tvFunction1Name = Utils.findRequiredViewAsType(source, R.id.tvFunction1Name, "field 'tvFunction1Name'", TextView.class);
        target.llFunction1 = Utils.findRequiredViewAsType(source, R.id.ll_function1, "field 'llFunction1'", LinearLayout.class);
        target.tvFunction2 = Utils.findRequiredViewAsType(source, R.id.tvFunction2, "field 'tvFunction2'", TextView.class);
        target.tvFunction2Name = Utils.findRequiredViewAsType(source, R.id.tvFunction2Name, "field 'tvFunction2Name'", TextView.class);
        target.llFunction2 = Utils.findRequiredViewAsType(source, R.id.ll_function2, "field 'llFunction2'", LinearLayout.class);
        target.tvFunction3 = Utils.findRequiredViewAsType(source, R.id.tvFunction3, "field 'tvFunction3'", TextView.class);
        target.tvFunction3Name = Utils.findRequiredViewAsType(source, R.id.tvFunction3Name, "field 'tvFunction3Name'", TextView.class);
        target.llFunction3 = Utils.findRequiredViewAsType(source, R.id.ll_function3, "field 'llFunction3'", LinearLayout.class);
        target.llFunction = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'llFunction'", LinearLayout.class);
        // These six TextViews pair by name with the six LinearLayouts bound further down, from
        // llVisitMission to llMoney.
        target.tvVisitMissionNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_mission_num, "field 'tvVisitMissionNum'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvVisitShopNum = Utils.findRequiredViewAsType(source, R.id.tv_visit_shop_num, "field 'tvVisitShopNum'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.tvVisitPercent = Utils.findRequiredViewAsType(source, R.id.tv_visit_percent, "field 'tvVisitPercent'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvBiaoYu = Utils.findRequiredViewAsType(source, R.id.tv_biaoyu, "field 'tvBiaoYu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tvMsg' and method 'onViewClicked'");
        // This requires the view under R.id.tv_msg to be a TextSwitchView. A plain TextView in the
        // layout fails the cast.
        target.tvMsg = Utils.castView(view, R.id.tv_msg, "field 'tvMsg'", TextSwitchView.class);
        view7f0907eb = view;
        // The View v passed on is the tv_msg view itself, so onViewClicked can branch on its id
        // like any other.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These four, and flEmpty below, are fetched with findRequiredView and no cast, so any
        // view class is accepted at those ids.
        target.bossFunction = Utils.findRequiredView(source, R.id.ll_function_visible, "field 'bossFunction'");
        target.guideView = Utils.findRequiredView(source, R.id.guideView1, "field 'guideView'");
        target.bottomView = Utils.findRequiredView(source, R.id.bottom, "field 'bottomView'");
        // The six tvFNName labels are stored only; none of them gets a listener here.
        target.tvF1Name = Utils.findRequiredViewAsType(source, R.id.tv_f1_name, "field 'tvF1Name'", TextView.class);
        target.tvF2Name = Utils.findRequiredViewAsType(source, R.id.tv_f2_name, "field 'tvF2Name'", TextView.class);
        target.tvF3Name = Utils.findRequiredViewAsType(source, R.id.tv_f3_name, "field 'tvF3Name'", TextView.class);
        target.tvF4Name = Utils.findRequiredViewAsType(source, R.id.tv_f4_name, "field 'tvF4Name'", TextView.class);
        target.tvF5Name = Utils.findRequiredViewAsType(source, R.id.tv_f5_name, "field 'tvF5Name'", TextView.class);
        target.tvF6Name = Utils.findRequiredViewAsType(source, R.id.tv_f6_name, "field 'tvF6Name'", TextView.class);
        target.llVisitMission = Utils.findRequiredViewAsType(source, R.id.ll_visit_mission, "field 'llVisitMission'", LinearLayout.class);
        target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
        // Of the six statistic LinearLayouts, only ll_visit_shop is also clickable.
        view = Utils.findRequiredView(source, R.id.ll_visit_shop, "field 'llVisitShop' and method 'onViewClicked'");
        target.llVisitShop = Utils.castView(view, R.id.ll_visit_shop, "field 'llVisitShop'", LinearLayout.class);
        view7f090409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", LinearLayout.class);
        target.llVisitPercent = Utils.findRequiredViewAsType(source, R.id.ll_visit_percent, "field 'llVisitPercent'", LinearLayout.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        target.flEmpty = Utils.findRequiredView(source, R.id.fl_empty, "field 'flEmpty'");
        // swipe is only stored; no refresh listener is set in this class.
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        // From here to the end, views are bound for clicks only: each lives in a binder field and
        // nowhere on the target.
        view = Utils.findRequiredView(source, R.id.ll_show, "method 'onViewClicked'");
        view7f090337 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_signIn, "method 'onViewClicked'");
        view7f090550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // rl_change_user_about1 and rl_change_user_about are separate ids with separate listeners,
        // though both reach the same handler.
        view = Utils.findRequiredView(source, R.id.rl_change_user_about1, "method 'onViewClicked'");
        view7f09054a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        view7f090551 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_print_setting, "method 'onViewClicked'");
        view7f09054e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The logout button goes through the same onViewClicked as the other rows; only the
        // handler's check of the id separates them.
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
        view7f09054b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_user_about, "method 'onViewClicked'");
        view7f090549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_teach_video, "method 'onViewClicked'");
        view7f090554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_function, "method 'onViewClicked'");
        view7f09054d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // R.id.add is required like the others, so a layout without it fails construction.
        view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        view7f0904c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head_right, "method 'onViewClicked'");
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_update, "method 'onViewClicked'");
        view7f090552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_agreement, "method 'onViewClicked'");
        view7f090555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_risk, "method 'onViewClicked'");
        view7f090556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onViewClicked'");
        view7f09054c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // toolbar_right is bound for clicks only, while toolbar_right1 above is also stored as an
        // ImageView.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "method 'onViewClicked'");
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_service_center, "method 'onViewClicked'");
        view7f0902ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_protocol is the 21st clicked view. A new clickable view needs a binder field, a
        // listener here and a matching detach in unbind().
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        view7f09076e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * The target is read into a local and the field cleared before anything else, so the rest of
     * the method works on the local copy.
     */
    @Override
    public void unbind() {
        HomeActivity target = this.target;
        // Calling unbind() a second time throws IllegalStateException, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to the layout's views; code that reads
        // them after unbind() gets null.
        target.drawerLayout = null;
        target.rcv = null;
        target.toolbar_right1 = null;
        target.ivUserHeader = null;
        target.sideslipUserName = null;
        target.sideslipRoleName = null;
        target.tvFunction1 = null;
        target.tvFunction1Name = null;
        target.llFunction1 = null;
        target.tvFunction2 = null;
        target.tvFunction2Name = null;
        target.llFunction2 = null;
        target.tvFunction3 = null;
        target.tvFunction3Name = null;
        target.llFunction3 = null;
        target.llFunction = null;
        target.tvVisitMissionNum = null;
        target.tvOrderNum = null;
        target.tvVisitShopNum = null;
        target.tvOrderMoney = null;
        target.tvVisitPercent = null;
        target.tvMoney = null;
        target.tvBiaoYu = null;
        target.tvMsg = null;
        target.bossFunction = null;
        target.guideView = null;
        target.bottomView = null;
        target.tvF1Name = null;
        target.tvF2Name = null;
        target.tvF3Name = null;
        target.tvF4Name = null;
        target.tvF5Name = null;
        target.tvF6Name = null;
        target.llVisitMission = null;
        target.llOrderNum = null;
        target.llVisitShop = null;
        target.llOrderMoney = null;
        target.llVisitPercent = null;
        target.llMoney = null;
        target.flEmpty = null;
        target.swipe = null;

        // Each listener captures the activity, so it is removed before its view field is dropped;
        // otherwise the views would keep the activity reachable.
        view7f0905c5.setOnClickListener(null);
        view7f0905c5 = null;
        view7f0907eb.setOnClickListener(null);
        view7f0907eb = null;
        view7f090409.setOnClickListener(null);
        view7f090409 = null;
        view7f090337.setOnClickListener(null);
        view7f090337 = null;
        view7f090550.setOnClickListener(null);
        view7f090550 = null;
        view7f09054a.setOnClickListener(null);
        view7f09054a = null;
        view7f090551.setOnClickListener(null);
        view7f090551 = null;
        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f09054b.setOnClickListener(null);
        view7f09054b = null;
        view7f090549.setOnClickListener(null);
        view7f090549 = null;
        view7f090554.setOnClickListener(null);
        view7f090554 = null;
        view7f09054d.setOnClickListener(null);
        view7f09054d = null;
        view7f0904c1.setOnClickListener(null);
        view7f0904c1 = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
        view7f090552.setOnClickListener(null);
        view7f090552 = null;
        view7f090555.setOnClickListener(null);
        view7f090555 = null;
        view7f090556.setOnClickListener(null);
        view7f090556 = null;
        view7f09054c.setOnClickListener(null);
        view7f09054c = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
        view7f0902ce.setOnClickListener(null);
        view7f0902ce = null;
        // This detach list must mirror the 21 binder fields; a field that is missing here keeps
        // its listener, and through it the activity.
        view7f09076e.setOnClickListener(null);
        view7f09076e = null;
    }
}
