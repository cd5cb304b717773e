/*
 * Connects an EditPwdActivity to its layout: the constructor fills the three password EditTexts
 * and attaches debounced listeners to toolbar_left and btn_save. Both listeners call
 * target.onClick(v), which switches on the view id. Both clicked views are kept in fields so
 * unbind() can detach their listeners after nulling the target's fields.
 */
package com.bradelor.home.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;

public class EditPwdActivity_ViewBinding implements Unbinder {
    public EditPwdActivity target;

    public View view7f0905c2;
    public View view7f090094;

    public EditPwdActivity_ViewBinding(final EditPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etSavePwd = Utils.findRequiredViewAsType(source, R.id.et_save_pwd, "field 'etSavePwd'", EditText.class);
        // A missing view throws here, so the layout must contain both clickable ids as well as the
        // three field ids.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This calls the captured constructor parameter, so it does not depend on
                // this.target still being set.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditPwdActivity target = this.target;
        // Clearing target before any other work makes a second unbind() throw instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etSavePwd = null;

        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f090094.setOnClickListener(null);
        view7f090094 = null;
    }
}
