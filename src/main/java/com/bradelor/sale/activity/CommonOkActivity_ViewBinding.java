/*
 * Connects the views of a CommonOkActivity layout to the activity's fields and sends their clicks
 * to one handler. The constructor looks up each id under the given root view and stores it in a
 * field of the activity. For the clickable views it also keeps the view in a field of its own and
 * attaches a click listener that calls target.onViewClicked. unbind reverses this: it clears the
 * activity's fields and removes each listener. It must run at most once after construction,
 * because a second call throws.
 */
package com.bradelor.sale.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.bradelor.commen.view.DrawableTextView;

public class CommonOkActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Once it is null, unbind treats the binding as already
     * cleared.
     */
    public CommonOkActivity target;

    /**
     * Each view given a listener is kept here so unbind can detach the listener later. Views
     * without listeners are reached only through the activity's own fields.
     */
    public View view7f090866;
    public View view7f09063c;
    public View view7f09063e;
    public View view7f090978;
    public View view7f090979;
    public View view7f09097a;
    public View view7f090075;
    public View view7f0902e7;
    public View view7f0902e8;
    public View view7f0902e9;
    public View view7f0905c2;

    /**
     * Every lookup searches source and throws IllegalStateException if the id is missing; the
     * error includes the description string. The typed lookups also throw if the view has another
     * class. A layout that lacks any of these views therefore fails during binding, not at first
     * use.
     */
    public CommonOkActivity_ViewBinding(final CommonOkActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", DrawableTextView.class);
        target.tvTopT = Utils.findRequiredViewAsType(source, R.id.tvTopT, "field 'tvTopT'", TextView.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tvTop, "field 'tvTop'", TextView.class);
        // viewTop, viewMiddle, viewBottom, twoView, llPhoto and tvTip are taken as plain View,
        // with no class check.
        target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
        target.tvMiddleT = Utils.findRequiredViewAsType(source, R.id.tvMiddleT, "field 'tvMiddleT'", TextView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.tvMiddle, "field 'tvMiddle'", TextView.class);
        target.viewMiddle = Utils.findRequiredView(source, R.id.viewMiddle, "field 'viewMiddle'");
        target.tvBottomT = Utils.findRequiredViewAsType(source, R.id.tvBottomT, "field 'tvBottomT'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
        // The same View object is cast for the field and given the listener, so tvPrint and the
        // click source are one view.
        view7f090866 = Utils.findRequiredView(source, R.id.tvPrint, "field 'tvPrint' and method 'onViewClicked'");
        target.tvPrint = Utils.castView(view7f090866, R.id.tvPrint, "field 'tvPrint'", DrawableTextView.class);
        // DebouncingOnClickListener disables all of its instances through one shared flag. It
        // turns the flag back on by posting to the main thread, so a second tap on any listed view
        // that arrives before that post runs is dropped.
        view7f090866.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same onViewClicked, so that method can
                // only tell the buttons apart by looking at v.
                target.onViewClicked(v);
            }
        });
        target.twoView = Utils.findRequiredView(source, R.id.twoView, "field 'twoView'");
        // The field is named tvLeft, but the id is btn_left. Renaming either one means editing
        // both the id reference and the description string used in the error message.
        view7f09063c = Utils.findRequiredView(source, R.id.btn_left, "field 'tvLeft' and method 'onViewClicked'");
        target.tvLeft = Utils.castView(view7f09063c, R.id.btn_left, "field 'tvLeft'", TextView.class);
        view7f09063c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The field tvRight is bound to the id btnRight. The three tvThree* fields below are bound
        // to the ids btn3_left, btn3_middle and btn3_right in the same way.
        view7f09063e = Utils.findRequiredView(source, R.id.btnRight, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view7f09063e, R.id.btnRight, "field 'tvRight'", TextView.class);
        view7f09063e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.threeView = Utils.findRequiredView(source, R.id.threeView, "field 'threeView'");
        view7f090978 = Utils.findRequiredView(source, R.id.btn3_left, "field 'tvThreeLeft' and method 'onViewClicked'");
        target.tvThreeLeft = Utils.castView(view7f090978, R.id.btn3_left, "field 'tvThreeLeft'", TextView.class);
        view7f090978.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f090979 = Utils.findRequiredView(source, R.id.btn3_middle, "field 'tvThreeMiddle' and method 'onViewClicked'");
        target.tvThreeMiddle = Utils.castView(view7f090979, R.id.btn3_middle, "field 'tvThreeMiddle'", TextView.class);
        view7f090979.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f09097a = Utils.findRequiredView(source, R.id.btn3_right, "field 'tvThreeRight' and method 'onViewClicked'");
        target.tvThreeRight = Utils.castView(view7f09097a, R.id.btn3_right, "field 'tvThreeRight'", TextView.class);
        view7f09097a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // btn is cast to Button, which is stricter than the TextView casts above. If the layout
        // puts another widget under this id, binding throws.
        view7f090075 = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
        target.btn = Utils.castView(view7f090075, R.id.btn, "field 'btn'", Button.class);
        view7f090075.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // flBtn is checked as a FrameLayout, while llPhoto is only looked up as a plain View.
        target.flBtn = Utils.findRequiredViewAsType(source, R.id.flBtn, "field 'flBtn'", FrameLayout.class);
        target.llPhoto = Utils.findRequiredView(source, R.id.llPhoto, "field 'llPhoto'");
        // The three photo views share the click handler with the buttons. The handler must tell
        // them apart by v, just as it does for the buttons.
        view7f0902e7 = Utils.findRequiredView(source, R.id.ivPhoto1, "field 'ivPhoto1' and method 'onViewClicked'");
        target.ivPhoto1 = Utils.castView(view7f0902e7, R.id.ivPhoto1, "field 'ivPhoto1'", ImageView.class);
        view7f0902e7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0902e8 = Utils.findRequiredView(source, R.id.ivPhoto2, "field 'ivPhoto2' and method 'onViewClicked'");
        target.ivPhoto2 = Utils.castView(view7f0902e8, R.id.ivPhoto2, "field 'ivPhoto2'", ImageView.class);
        view7f0902e8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0902e9 = Utils.findRequiredView(source, R.id.ivPhoto3, "field 'ivPhoto3' and method 'onViewClicked'");
        target.ivPhoto3 = Utils.castView(view7f0902e9, R.id.ivPhoto3, "field 'ivPhoto3'", ImageView.class);
        view7f0902e9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTip = Utils.findRequiredView(source, R.id.tvTip, "field 'tvTip'");
        // btn_back has no field on the activity. It is bound only for its click.
        view7f0905c2 = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0905c2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Nulls the activity's view fields, then detaches and drops each kept view. Calling this on a
     * binding that is already cleared throws instead of doing nothing.
     */
    @Override
    public void unbind() {
        CommonOkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so any later call fails at the check above while this
        // call finishes using its local copy.
        this.target = null;

        target.tvTitle = null;
        target.tvTopT = null;
        target.tvTop = null;
        target.viewTop = null;
        target.tvMiddleT = null;
        target.tvMiddle = null;
        target.viewMiddle = null;
        target.tvBottomT = null;
        target.tvBottom = null;
        target.viewBottom = null;
        target.tvPrint = null;
        target.twoView = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.threeView = null;
        target.tvThreeLeft = null;
        target.tvThreeMiddle = null;
        target.tvThreeRight = null;
        target.btn = null;
        target.flBtn = null;
        target.llPhoto = null;
        target.ivPhoto1 = null;
        target.ivPhoto2 = null;
        target.ivPhoto3 = null;
        target.tvTip = null;

        // Each anonymous listener captures the activity. A view that outlives the activity would
        // keep it reachable if its listener were not removed here.
        view7f090866.setOnClickListener(null);
        view7f090866 = null;
        view7f09063c.setOnClickListener(null);
        view7f09063c = null;
        view7f09063e.setOnClickListener(null);
        view7f09063e = null;
        view7f090978.setOnClickListener(null);
        view7f090978 = null;
        view7f090979.setOnClickListener(null);
        view7f090979 = null;
        view7f09097a.setOnClickListener(null);
        view7f09097a = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0902e7.setOnClickListener(null);
        view7f0902e7 = null;
        view7f0902e8.setOnClickListener(null);
        view7f0902e8 = null;
        view7f0902e9.setOnClickListener(null);
        view7f0902e9 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
