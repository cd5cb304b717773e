/*
 * Shows one summary row per SignInfoBean, with user_name in tv_month followed by the normal, late,
 * before, absence and leave counts, and it reports taps to the base adapter's listener.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.SignInfoBean;

public class StaffSignSumAdapter extends SingleRecyclerAdapter<SignInfoBean> {
    public StaffSignSumAdapter() {
        super(R.layout.item_staff_sign_sum);
    }

    @Override
    public void convert(MultipleViewHolder helper, SignInfoBean signBean) {
        View parent = helper.getView(R.id.ll_item);
        // Color alternates by adapter position on the ll_item view: even positions are white and
        // odd ones st_depart_bg2.
        if (helper.getAdapterPosition() % 2 == 0) {
            parent.setBackgroundColor(Color.WHITE);
        } else {
            parent.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
        }
        helper.setText(R.id.tv_month, signBean.user_name)
                .setText(R.id.tv_sign_day, signBean.normal)
                .setText(R.id.tv_late_day, signBean.late)
                .setText(R.id.tv_leave_day, signBean.before)
                .setText(R.id.tv_miss_day, signBean.absence)
                .setText(R.id.tv_ask_shop, signBean.leave);
        // Only ll_item is made clickable. A tap passes the bean, 0 and the position read at tap
        // time, and it is dropped when no listener is set.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onClick(signBean, 0, helper.getAdapterPosition());

            }
        });
    }
}
