/*
 * Wires PreGoodsJoinActivity's view fields to the views found under source and routes clicks on
 * four of them to its click method. The constructor must run before the activity uses those
 * fields. unbind undoes both steps once and throws if it is called again.
 */
package com.bradelor.yuncunhuo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PreGoodsJoinActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; it also serves as the already-unbound check.
     */
    public PreGoodsJoinActivity target;

    /**
     * These view references are kept so that unbind can detach the click listeners set on them.
     */
    public View view7f090853;
    public View view7f090075;
    public View view7f0905c2;
    public View view7f0905fd;

    public PreGoodsJoinActivity_ViewBinding(PreGoodsJoinActivity target, View source) {
        this.target = target;

        target.mTvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'mTvActionName'", TextView.class);
        target.mTvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'mTvActionTime'", TextView.class);
        target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
        View view;
        // This view is both the mTvPlan field and a click source, so it is looked up once, cast,
        // and stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_plan, "field 'mTvPlan' and method 'click'");
        target.mTvPlan = Utils.castView(view, R.id.tv_plan, "field 'mTvPlan'", TextView.class);
        view7f090853 = view;
        // Each click accepted by DebouncingOnClickListener goes to target.click, which branches on
        // the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.mRViewGoods = Utils.findRequiredViewAsType(source, R.id.r_view_goods, "field 'mRViewGoods'", RecyclerView.class);
        target.mRViewGift = Utils.findRequiredViewAsType(source, R.id.r_view_gift, "field 'mRViewGift'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'click'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        view7f090075 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // btnView is kept as a plain View because the activity only changes its visibility.
        target.btnView = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView'");
        target.tvTj = Utils.findRequiredViewAsType(source, R.id.tv_t_j, "field 'tvTj'", TextView.class);
        // iv_back and iv_add have no field; they are looked up only so a click listener can be
        // attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'click'");
        view7f0905fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PreGoodsJoinActivity target = this.target;
        // A second call finds target already null and fails here instead of touching released
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvActionName = null;
        target.mTvActionTime = null;
        target.mEtDesc = null;
        target.mEtRemark = null;
        target.mTvPlan = null;
        target.mRViewGoods = null;
        target.mRViewGift = null;
        target.mBtn = null;
        target.btnView = null;
        target.tvTj = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        view7f090853.setOnClickListener(null);
        view7f090853 = null;
        view7f090075.setOnClickListener(null);
        view7f090075 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
        view7f0905fd.setOnClickListener(null);
        view7f0905fd = null;
    }
}
