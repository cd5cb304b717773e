/*
 * Binds the VisitInfoActivity layout's header texts, detail button, list and refresh layout onto
 * the activity's fields, including two lists of four TextViews, and registers no click listeners.
 * unbind clears every bound field and throws if an earlier unbind already ran.
 */
package com.bradelor.jobbrief.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelor.R;

public class VisitInfoActivity_ViewBinding implements Unbinder {
    public VisitInfoActivity target;

    public VisitInfoActivity_ViewBinding(VisitInfoActivity target, View source) {
        this.target = target;

        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
        target.tvDepartT = Utils.findRequiredViewAsType(source, R.id.tv_depart_t, "field 'tvDepartT'", TextView.class);
        target.tvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
        target.tvStaffT = Utils.findRequiredViewAsType(source, R.id.tv_staff_t, "field 'tvStaffT'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // rlHead is bound as a plain View, with no class check.
        target.rlHead = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
        target.ivDetailBtn = Utils.findRequiredViewAsType(source, R.id.iv_detail_btn, "field 'ivDetailBtn'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // Each slot is required, so a missing id throws before the list is built. Both lists
        // therefore always hold four views in id order 1 to 4, and VisitInfoActivity relies on
        // that order when it keeps index 0 and hides 1 to 3.
        target.tvTextTitleList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_text_title_1, "field 'tvTextTitleList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_title_2, "field 'tvTextTitleList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_title_3, "field 'tvTextTitleList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_title_4, "field 'tvTextTitleList'", TextView.class));
        target.tvTextList = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tvTextList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'tvTextList'", TextView.class));
    }

    @Override
    public void unbind() {
        VisitInfoActivity target = this.target;
        // The activity reference is nulled by the first unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        // No listeners were attached by this binding, so clearing the fields is all unbind has to
        // do.
        target.tvDepart = null;
        target.tvDepartT = null;
        target.tvStaff = null;
        target.tvStaffT = null;
        target.tvTime = null;
        target.rlHead = null;
        target.ivDetailBtn = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.tvTextTitleList = null;
        target.tvTextList = null;
    }
}
