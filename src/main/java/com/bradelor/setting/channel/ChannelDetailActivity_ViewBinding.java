/*
 * Binds the activity's view fields by id and wires three clickable views to onViewClicked through
 * debouncing click listeners. It keeps those three views so that unbind can detach them. unbind
 * nulls the target reference, every bound field and each listener, and a second call throws
 * IllegalStateException. After unbind the activity's view fields are null.
 */
package com.bradelor.setting.channel;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class ChannelDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public ChannelDetailActivity target;

    /**
     * Kept only so unbind can remove their click listeners: view7f0905c2 is back, view7f090956 is
     * submit and view7f090605 is submit-and-next.
     */
    public View view7f0905c2;
    public View view7f090956;
    public View view7f090605;

    public ChannelDetailActivity_ViewBinding(final ChannelDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup; the description text names the field in the failure raised when the
        // view is absent or of another type.
        target.tvChannelT = Utils.findRequiredViewAsType(source, R.id.tv_channel_t, "field 'tvChannelT'", TextView.class);
        target.etChannelName = Utils.findRequiredViewAsType(source, R.id.et_channel_name, "field 'etChannelName'", EditText.class);
        target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", RadioButton.class);
        target.tvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tvClose'", RadioButton.class);
        target.rgPrice = Utils.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", RadioGroup.class);
        target.tvPreDeposit = Utils.findRequiredViewAsType(source, R.id.tv_pre_deposit, "field 'tvPreDeposit'", RadioButton.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", RadioButton.class);
        target.rgState = Utils.findRequiredViewAsType(source, R.id.rg_state, "field 'rgState'", RadioGroup.class);
        target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
        // Looked up untyped first, so the same view can be cast into the field and also given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_add_goods, "field 'tvAddGoods' and method 'onViewClicked'");
        target.tvAddGoods = Utils.castView(view, R.id.tv_add_goods, "field 'tvAddGoods'", TextView.class);
        view7f090605 = view;
        // The debouncing listener filters quick repeated clicks before calling onViewClicked,
        // which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view7f090956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // back is bound only for its click; no activity field holds it.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChannelDetailActivity target = this.target;
        // Guards against a second unbind on the same binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so any repeat call hits the guard above.
        this.target = null;

        // Dropping these references releases the views; activity code that touches them after
        // unbind would throw NullPointerException.
        target.tvChannelT = null;
        target.etChannelName = null;
        target.tvOpen = null;
        target.tvClose = null;
        target.rgPrice = null;
        target.tvPreDeposit = null;
        target.tvAction = null;
        target.rgState = null;
        target.etNote = null;
        target.tvAddGoods = null;
        target.tvSubmit = null;

        // Listeners are removed because each one captures the activity, and the stored view is
        // dropped afterwards.
        view7f090605.setOnClickListener(null);
        view7f090605 = null;
        view7f090956.setOnClickListener(null);
        view7f090956 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
