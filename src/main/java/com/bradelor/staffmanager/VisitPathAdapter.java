/*
 * Shows each VisitPath as a card holding the customer and staff names and a nested list of its
 * detail actions rendered by VisitActionAdapter. It implements LoadMoreModule for paging at the
 * end of the list.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.staffmanager.bean.VisitPath;

public class VisitPathAdapter extends BaseQuickAdapter<VisitPath, BaseViewHolder> implements LoadMoreModule {

    public VisitPathAdapter() {
        super(R.layout.item_visit_path);
    }

    @Override
    public void convert(BaseViewHolder holder, VisitPath visitPath) {
        CardView cardView = holder.getView(R.id.content);
        // Cards alternate by layout position: even positions get #E8FAEE and odd ones white.
        if (holder.getLayoutPosition() % 2 == 0) {
            cardView.setCardBackgroundColor(Color.parseColor("#E8FAEE"));
        } else {
            cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.setText(R.id.tv_title, visitPath.cust_name)
                .setText(R.id.tv_staff_name, visitPath.user_name);
        RecyclerView visitRecycler = holder.getView(R.id.rcv);
        // Each bind gives the inner RecyclerView a new layout manager and a new VisitActionAdapter
        // filled from visitPath.detail, so a recycled card never shows the previous path's
        // actions.
        visitRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        VisitActionAdapter actionAdapter = new VisitActionAdapter();
        visitRecycler.setAdapter(actionAdapter);
        actionAdapter.setNewInstance(visitPath.detail);
    }
}
