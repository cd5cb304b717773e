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
        // Striping goes on an inner container and uses adapter position. The click listener below
        // is attached to this same view, not itemView.
        View parent = helper.getView(2131297184);
        if (helper.getAdapterPosition() % 2 == 0) {
            parent.setBackgroundColor(Color.WHITE);
        } else {
            parent.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
        }
        helper.setText(2131298280, signBean.user_name)
                .setText(2131298568, signBean.normal)
                .setText(2131298199, signBean.late)
                .setText(2131298203, signBean.before)
                .setText(2131298262, signBean.absence)
                .setText(2131297836, signBean.leave);
        // Each bind replaces the previous listener, so a recycled view always reports its current
        // bean.
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) mListener.onClick(signBean, 0, helper.getAdapterPosition());

            }
        });
    }
}
