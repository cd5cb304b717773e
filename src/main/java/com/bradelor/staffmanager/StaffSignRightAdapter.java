/*
 * Fills the figure columns of the striped attendance table for each SignInfoBean with the should,
 * late, before, absence, normal and leave counts. It implements LoadMoreModule so the adapter
 * library can append further pages at the end of the list.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;
import android.view.View;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.SignInfoBean;

public class StaffSignRightAdapter extends SingleRecyclerAdapter<SignInfoBean> implements LoadMoreModule {
    public StaffSignRightAdapter() {
        super(R.layout.item_staff_sign_right);
    }

    @Override
    public void convert(MultipleViewHolder holder, SignInfoBean signBean) {
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
        }
        holder.setText(R.id.tv_should_day, signBean.should)
                .setText(R.id.tv_cd, signBean.late)
                .setText(R.id.tv_zt, signBean.before)
                .setText(R.id.tv_diss_day, signBean.absence)
                .setText(R.id.tv_day, signBean.normal)
                .setText(R.id.tv_live_day, signBean.leave);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens rather than captured at bind time, so
                // it reflects the row's current place. The listener gets the bean, 0 and that
                // position, just as in StaffSignHeaderAdapter, and nothing happens when no
                // listener is set.
                if (mListener != null) mListener.onClick(signBean, 0, holder.getAdapterPosition());

            }
        });
    }
}
