/*
 * Connects AbnormalSumInfoActivity to its layout. The constructor fills the header, list and six
 * text-view fields from the source view and attaches a debounced click on the toolbar back button
 * that calls click with the tapped view. unbind clears those fields and the listener, and rejects
 * a second call.
 */
package com.bradelor.staffmanager.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class AbnormalSumInfoActivity_ViewBinding implements Unbinder {
    public AbnormalSumInfoActivity target;

    /**
     * Keeps the back button so its listener can be removed in unbind.
     */
    public View view7f0905c2;

    public AbnormalSumInfoActivity_ViewBinding(final AbnormalSumInfoActivity target, View source) {
        this.target = target;

        View view;
        // headView is looked up without a type check because the activity declares it as a plain
        // View.
        target.headView = Utils.findRequiredView(source, R.id.headView, "field 'headView'");
        // Each typed lookup throws if the id is missing or the view is not of the given class,
        // naming the field in the message.
        target.mRView = Utils.findRequiredViewAsType(source, R.id.mRView, "field 'mRView'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        // The description names the method to be called, so a missing toolbar_left view fails with
        // a message pointing to click.
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is forwarded because click(View) checks its id before
                // finishing.
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AbnormalSumInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of nulling fields twice.
        this.target = null;

        target.headView = null;
        target.mRView = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvDepart = null;
        target.tvSign = null;
        target.tvRole = null;
        target.tvPosition = null;

        // The listener is removed so the view no longer holds the anonymous listener, which refers
        // to the activity.
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
