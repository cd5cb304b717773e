/*
 * Binds RegisterActivity's views. The constructor finds each required view by id in source and
 * stores ten of them in the activity's fields. It gives seven views a debounced click listener,
 * and every tap goes to onViewClicked with the tapped view, which switches on its id. The register
 * and toolbar_left views get only a listener and no field. unbind clears the ten fields and
 * removes the seven listeners, and it can run only once.
 */
package com.bradelor.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.VerifyCode;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity target;

    /**
     * Each of these holds one clickable view so that unbind can remove its listener. The register
     * and toolbar_left views are held only here, because the activity has no field for them.
     */
    public View view2131298416;
    public View view2131297941;
    public View view2131296409;
    public View view2131296708;
    public View view2131296676;
    public View view2131298834;
    public View view2131297730;

    /**
     * Every lookup fails at once with the quoted description if the id is missing or the view has
     * the wrong type, so a layout that drops or changes one of these views fails here rather than
     * later.
     */
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // A view that is both a field and a click target is found once, cast to the field's type,
        // stored, and then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        view2131298416 = view;
        // The debouncing listener ignores a click that comes right after another one, so a quick
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        view2131297941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etShop = Utils.findRequiredViewAsType(source, R.id.et_shop, "field 'etShop'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_position, "field 'etPosition' and method 'onViewClicked'");
        target.etPosition = Utils.castView(view, R.id.et_position, "field 'etPosition'", TextView.class);
        view2131296708 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhoneLength = Utils.findRequiredViewAsType(source, R.id.tv_phone_length, "field 'tvPhoneLength'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_hy, "field 'tvHy' and method 'onViewClicked'");
        target.tvHy = Utils.castView(view, R.id.tv_hy, "field 'tvHy'", TextView.class);
        view2131296676 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.verify_code, "field 'verifyCode' and method 'onViewClicked'");
        target.verifyCode = Utils.castView(view, R.id.verify_code, "field 'verifyCode'", VerifyCode.class);
        view2131298834 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // register and toolbar_left are click targets only, so they are found but never cast or
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.register, "method 'onViewClicked'");
        view2131296409 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onViewClicked'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * target is set to null first, so a second call hits the check and throws. The fields are
     * cleared so the activity stops referring to its views, and the listeners are removed so the
     * views stop referring back through target.
     */
    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhone = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.etShop = null;
        target.etPosition = null;
        target.tvPhoneLength = null;
        target.tvHy = null;
        target.etVerifyCode = null;
        target.verifyCode = null;

        view2131298416.setOnClickListener(null);
        view2131298416 = null;
        view2131297941.setOnClickListener(null);
        view2131297941 = null;
        view2131296708.setOnClickListener(null);
        view2131296708 = null;
        view2131296676.setOnClickListener(null);
        view2131296676 = null;
        view2131298834.setOnClickListener(null);
        view2131298834 = null;
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
