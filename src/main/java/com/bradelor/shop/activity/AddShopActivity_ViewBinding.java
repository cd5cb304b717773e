/*
 * Looks up each widget of the add-shop screen inside the given root view and stores it in the
 * matching field of AddShopActivity. A missing id or a wrong widget type fails at once while the
 * binding is built. Fourteen views also get a debounced click listener that forwards to the
 * activity's single onViewClicked handler, and each of those views is also kept in a field here.
 * unbind runs once, after the constructor, to null the activity's fields and detach every
 * listener; a second call throws.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AddShopActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value here means the binding has already been released.
     */
    public AddShopActivity target;

    /**
     * One field per view that received a click listener, so unbind can remove each listener;
     * toolbar_left and tv_save are reachable only through these fields because the activity keeps
     * no field for them.
     */
    public View view7f090568;
    public View view7f090567;
    public View view7f090569;
    public View view7f090566;
    public View view7f09064c;
    public View view7f090739;
    public View view7f090565;
    public View view7f09056a;
    public View view7f090294;
    public View view7f090295;
    public View view7f090296;
    public View view7f090297;
    public View view7f0905c2;
    public View view7f090099;

    /**
     * source must contain every id looked up below; a missing id makes the lookup throw
     * IllegalStateException with the description string in its message, so the screen fails while
     * being created instead of with a null later.
     */
    public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
        this.target = target;

        // Reused for each clickable widget: found as a plain View, cast for the activity field,
        // saved in its own field here, then given a listener.
        View view;
        target.et_shop_name = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'et_shop_name'", EditText.class);
        target.et_boss_name = Utils.findRequiredViewAsType(source, R.id.et_boss_name, "field 'et_boss_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        // The description string only feeds the exception text, and names both the field and
        // onViewClicked so a missing id points at both uses.
        view = Utils.findRequiredView(source, R.id.spinner_sale_type, "field 'spinner_sale_type' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, so a layout change to another
        // widget type fails here.
        target.spinner_sale_type = Utils.castView(view, R.id.spinner_sale_type, "field 'spinner_sale_type'", TextView.class);
        view7f090568 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click
        // is still pending, so a quick double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The anonymous listener captures target, so this view keeps the activity
                // reachable until unbind removes the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spinner_sale_channel, "field 'spinner_sale_channel' and method 'onViewClicked'");
        target.spinner_sale_channel = Utils.castView(view, R.id.spinner_sale_channel, "field 'spinner_sale_channel'", TextView.class);
        view7f090567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spinner_shop_level, "field 'spinner_shop_level' and method 'onViewClicked'");
        target.spinner_shop_level = Utils.castView(view, R.id.spinner_shop_level, "field 'spinner_shop_level'", TextView.class);
        view7f090569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Widgets without a click handler use findRequiredViewAsType, which finds and casts in one
        // call.
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.spinner_pay_type, "field 'spinner_pay_type' and method 'onViewClicked'");
        target.spinner_pay_type = Utils.castView(view, R.id.spinner_pay_type, "field 'spinner_pay_type'", TextView.class);
        view7f090566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_boss_birthday, "field 'tvBossBirthday' and method 'onViewClicked'");
        target.tvBossBirthday = Utils.castView(view, R.id.tv_boss_birthday, "field 'tvBossBirthday'", TextView.class);
        view7f09064c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Kept as a plain View, so no cast and no type check is made; the same holds for lineName,
        // llCreateName, lineTime and llCreateTime below.
        target.llBossBirthday = Utils.findRequiredView(source, R.id.ll_boss_birthday, "field 'llBossBirthday'");
        view = Utils.findRequiredView(source, R.id.tv_go_location, "field 'tv_go_location' and method 'onViewClicked'");
        target.tv_go_location = Utils.castView(view, R.id.tv_go_location, "field 'tv_go_location'", TextView.class);
        view7f090739 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spinner_line, "field 'spinner_line' and method 'onViewClicked'");
        target.spinner_line = Utils.castView(view, R.id.spinner_line, "field 'spinner_line'", TextView.class);
        view7f090565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.spinnerUser, "field 'spinnerUser' and method 'onViewClicked'");
        target.spinnerUser = Utils.castView(view, R.id.spinnerUser, "field 'spinnerUser'", TextView.class);
        view7f09056a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_days = Utils.findRequiredViewAsType(source, R.id.et_days, "field 'et_days'", EditText.class);
        target.etZhouqi = Utils.findRequiredViewAsType(source, R.id.et_zhouqi, "field 'etZhouqi'", EditText.class);
        // The four image slots share onViewClicked with every other clickable widget; the handler
        // receives the tapped view as v and must tell them apart from it.
        view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
        target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", ImageView.class);
        view7f090294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
        target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", ImageView.class);
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
        target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", ImageView.class);
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
        target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", ImageView.class);
        view7f090297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lineName = Utils.findRequiredView(source, R.id.line_name, "field 'lineName'");
        target.llCreateName = Utils.findRequiredView(source, R.id.ll_create_name, "field 'llCreateName'");
        target.tvCreateName = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
        target.lineTime = Utils.findRequiredView(source, R.id.line_time, "field 'lineTime'");
        target.llCreateTime = Utils.findRequiredView(source, R.id.ll_create_time, "field 'llCreateTime'");
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        // Only the click is wired here, with no activity field, so the description names just the
        // method.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_save is also wired by click only; its view is held solely by view7f090099 until
        // unbind.
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        view7f090099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is nulled before any cleanup, so a second
        // unbind finds null and throws instead of touching fields already cleared.
        AddShopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every activity field drops the activity's references to the views, so they can
        // be collected even if the activity object outlives its layout.
        target.et_shop_name = null;
        target.et_boss_name = null;
        target.et_phone = null;
        target.spinner_sale_type = null;
        target.spinner_sale_channel = null;
        target.spinner_shop_level = null;
        target.tv_location = null;
        target.et_address = null;
        target.et_remark = null;
        target.spinner_pay_type = null;
        target.tvBossBirthday = null;
        target.llBossBirthday = null;
        target.tv_go_location = null;
        target.spinner_line = null;
        target.spinnerUser = null;
        target.et_money = null;
        target.et_days = null;
        target.etZhouqi = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.iv4 = null;
        target.lineName = null;
        target.llCreateName = null;
        target.tvCreateName = null;
        target.lineTime = null;
        target.llCreateTime = null;
        target.tvCreateTime = null;

        // Each listener is removed before its view reference is dropped; without this the view
        // would keep the listener, and through it the captured activity, reachable, and a later
        // click would still reach onViewClicked.
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f090567.setOnClickListener(null);
        view7f090567 = null;
        view7f090569.setOnClickListener(null);
        view7f090569 = null;
        view7f090566.setOnClickListener(null);
        view7f090566 = null;
        view7f09064c.setOnClickListener(null);
        view7f09064c = null;
        view7f090739.setOnClickListener(null);
        view7f090739 = null;
        view7f090565.setOnClickListener(null);
        view7f090565 = null;
        view7f09056a.setOnClickListener(null);
        view7f09056a = null;
        view7f090294.setOnClickListener(null);
        view7f090294 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090297.setOnClickListener(null);
        view7f090297 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        // Last pair; the order of these pairs does not matter because each one touches only its
        // own view.
        view7f090099.setOnClickListener(null);
        view7f090099 = null;
    }
}
