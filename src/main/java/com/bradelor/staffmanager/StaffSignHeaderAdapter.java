/*
 * Draws the name column of a striped attendance table, one SignInfoBean per row, and forwards row
 * taps to the base adapter's listener.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.SignInfoBean;

public class StaffSignHeaderAdapter extends SingleRecyclerAdapter<SignInfoBean> {
    public StaffSignHeaderAdapter() {
        super(R.layout.item_staff_sign_header);
    }

    @Override
    public void convert(MultipleViewHolder holder, SignInfoBean signBean) {
        // Even layout positions are white and odd ones st_depart_bg2, the same rule
        // StaffSignRightAdapter uses, so rows at equal positions in the two lists share a color.
        if (holder.getLayoutPosition() % 2 == 0) {
            holder.itemView.setBackgroundColor(Color.WHITE);
        } else {
            holder.itemView.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
        }
        holder.setText(R.id.tv_name, signBean.user_name);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onClick(signBean, 0, holder.getAdapterPosition());

            }
        });

    }
}
