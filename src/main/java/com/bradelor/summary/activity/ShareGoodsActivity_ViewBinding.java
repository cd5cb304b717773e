/*
 * Connects ShareGoodsActivity's annotated fields and its onClick handler to views found under a
 * source view. The constructor looks up each required id, stores the view in the activity's field
 * where one is declared, and gives each of the eight clickable ids a debounced listener that
 * forwards to target.onClick. The clickable views are also kept in this object's fields so that
 * unbind can detach their listeners. unbind clears the activity's view fields and works once; a
 * second call throws.
 */
package com.bradelor.summary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bradelor.R;


public class ShareGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * cleared.
     */
    public ShareGoodsActivity target;

    /**
     * One field per clickable id, kept only so unbind can remove its listener.
     */
    public View view7f0908ee;
    public View view7f090303;
    public View view7f090304;
    public View view7f090668;
    public View view7f090300;
    public View view7f0908f3;
    public View view7f0908f4;
    public View view7f0908ef;

    /**
     * A required lookup that finds no view, or a view of the wrong type, fails here with an
     * exception whose message uses the description string, such as "field 'tvTitle'".
     */
    public ShareGoodsActivity_ViewBinding(final ShareGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.hb = Utils.findRequiredViewAsType(source, R.id.hb, "field 'hb'", ConstraintLayout.class);
        // tv_share is both a field and a click source, so it is found once, then cast into the
        // field and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        view7f0908ee = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach onClick, so a
        // quick double tap does not start the same share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", ConstraintLayout.class);
        // wx_share has no field in the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.wx_share, "method 'onClick'");
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_timeline, "method 'onClick'");
        view7f090304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        view7f090668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
        view7f090300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The text labels get the same handler as their icons, and onClick handles both ids in the
        // same case.
        view = Utils.findRequiredView(source, R.id.wx_share_text, "method 'onClick'");
        view7f0908f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_timeline_text, "method 'onClick'");
        view7f0908f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save_text, "method 'onClick'");
        view7f0908ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareGoodsActivity target = this.target;
        // Guards against a second unbind; the target is cleared before any field is touched, so a
        // repeat call reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, including tvShare and tvTag, which the activity code never
        // reads.
        target.tvTitle = null;
        target.tvContent = null;
        target.ivCode = null;
        target.ivGoods = null;
        target.hb = null;
        target.tvShare = null;
        target.tvTag = null;
        target.bottom = null;

        // Removing each listener drops the anonymous listener's reference to the activity before
        // the view reference is cleared.
        view7f0908ee.setOnClickListener(null);
        view7f0908ee = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f090304.setOnClickListener(null);
        view7f090304 = null;
        view7f090668.setOnClickListener(null);
        view7f090668 = null;
        view7f090300.setOnClickListener(null);
        view7f090300 = null;
        view7f0908f3.setOnClickListener(null);
        view7f0908f3 = null;
        view7f0908f4.setOnClickListener(null);
        view7f0908f4 = null;
        view7f0908ef.setOnClickListener(null);
        view7f0908ef = null;
    }
}
