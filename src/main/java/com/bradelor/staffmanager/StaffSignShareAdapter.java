/*
 * Binds each SignInfoBean to one item_staff_sign_share row, putting the name and all six
 * attendance counts together; this adapter sets no click listener.
 */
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
        View parent = helper.getView(R.id.ll_info);
        // Striping is applied to the ll_info child view rather than to the row itself, and it uses
        // the adapter position: position 0 is white, 1 is st_depart_bg2, and 2 is white again.
        if (helper.getAdapterPosition() % 2 == 0) {
            parent.setBackgroundColor(Color.WHITE);
        } else {
            parent.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
        }
        helper.setText(R.id.tv_name, item.user_name)
                .setText(R.id.tv_should_day, item.should)
                .setText(R.id.tv_cd, item.late)
                .setText(R.id.tv_zt, item.before)
                .setText(R.id.tv_diss_day, item.absence)
                .setText(R.id.tv_day, item.normal)
                .setText(R.id.tv_live_day, item.leave);

    }
}
