package com.bradelor.staffmanager;

import android.graphics.Color;
import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.SignInfoBean;

public class StaffSignShareAdapter extends SingleRecyclerAdapter<SignInfoBean> {


    public StaffSignShareAdapter() {
        super(R.layout.item_staff_sign_share);
    }
    @Override
    public void convert(MultipleViewHolder helper, SignInfoBean item) {
        // Striping goes on an inner view, not itemView, and is keyed on adapter position rather
        // than layout position.
        View parent = helper.getView(2131297183);
        if (helper.getAdapterPosition() % 2 == 0) {
            parent.setBackgroundColor(Color.WHITE);
        } else {
            parent.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
        }
        // Name and all six counts share one row here, unlike the header/right pair, which splits
        // them across two lists.
        helper.setText(2131298287, item.user_name)
                .setText(2131298560, item.should)
                .setText(2131297917, item.late)
                .setText(2131298818, item.before)
                .setText(2131298041, item.absence)
                .setText(2131297995, item.normal)
                .setText(2131298224, item.leave);

    }
}
