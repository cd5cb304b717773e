/*
 * Binds the image viewer. The photo view and the bottom bar are set on the activity, and the share
 * text, delete text and toolbar back icon get debounced listeners that all call the activity's
 * click(View). The three clickable views are also kept in this binder so unbind can remove their
 * listeners. The back icon has no activity field, so this is its only reference.
 */
package com.bradelor.shop.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageShowActivity_ViewBinding implements Unbinder {
    public ImageShowActivity target;
    public View view7f090605;
    public View view7f090956;
    public View view7f0905c2;

    public ImageShowActivity_ViewBinding(ImageShowActivity imageShowActivity, View view) {
        this.target = imageShowActivity;
        // A missing id, or an iv_photo that is not a PhotoView, throws at bind time with the
        // quoted description.
        imageShowActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.iv_photo, "field 'recyclerView'", PhotoView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_add_goods, "field 'tvLeft' and method 'click'");
        imageShowActivity.tvLeft = Utils.castView(findRequiredView, R.id.tv_add_goods, "field 'tvLeft'", TextView.class);
        this.view7f090605 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                imageShowActivity.click(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_submit, "field 'tvRight' and method 'click'");
        imageShowActivity.tvRight = Utils.castView(findRequiredView2, R.id.tv_submit, "field 'tvRight'", TextView.class);
        this.view7f090956 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                imageShowActivity.click(view2);
            }
        });
        // bottom is left uncast, since the activity only hides it.
        imageShowActivity.bottom = Utils.findRequiredView(view, R.id.footer_btn, "field 'bottom'");
        View findRequiredView3 = Utils.findRequiredView(view, R.id.toolbar_left, "method 'click'");
        this.view7f0905c2 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                imageShowActivity.click(view2);
            }
        });
    }

    @Override
    public void unbind() {
        ImageShowActivity imageShowActivity = this.target;
        // target is nulled first, so a repeated unbind throws. Clearing the listeners releases the
        // activity that each anonymous listener captured.
        if (imageShowActivity != null) {
            this.target = null;
            imageShowActivity.recyclerView = null;
            imageShowActivity.tvLeft = null;
            imageShowActivity.tvRight = null;
            imageShowActivity.bottom = null;
            this.view7f090605.setOnClickListener(null);
            this.view7f090605 = null;
            this.view7f090956.setOnClickListener(null);
            this.view7f090956 = null;
            this.view7f0905c2.setOnClickListener(null);
            this.view7f0905c2 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
