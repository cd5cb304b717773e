/*
 * Binds AttendDisplay records into rows of a paged review list, with step_status choosing between
 * an audit look and a view look. Taps on the row's button go to the base adapter's child-click
 * handling.
 */
package com.bradelor.display.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.display.bean.AttendDisplay;

//陈列 review list
public class DisplayManagerAdapter extends SingleRecyclerAdapter<AttendDisplay> implements LoadMoreModule {
    public DisplayManagerAdapter() {
        super(R.layout.adapter_display_manager);
    }

    @Override
    public void convert(MultipleViewHolder helper, AttendDisplay item) {
        // Only step_status 1 gives "审核" with a green stroke and green text; any other value gives
        // "查看" in gray. With now_phase_num 2 and cash_phase_num 5 the day cell shows "2" above
        // "5期".
        helper.setText(R.id.tv_no, item.no)
                .setText(R.id.tv_name, item.display_name)
                .setText(R.id.tv_day, item.now_phase_num + "\n" + item.cash_phase_num + "期")
                .setText(R.id.tv_status, item.step_status_text)
                .setText(R.id.btn_audit, item.step_status == 1 ? "审核" : "查看")
                .setBackgroundResource(R.id.btn_audit, item.step_status == 1 ? R.drawable.sd_stroke_green_0 : R.drawable.sd_stroke_gray_5)
                .setTextColor(R.id.tv_status, item.step_status == 1 ? Color.parseColor("#00C82A") : Color.parseColor("#333333"))
                .setTextColor(R.id.btn_audit, item.step_status == 1 ? Color.parseColor("#00C82A") : Color.parseColor("#333333"))
                .setText(R.id.tv_time, item.create_at);
        // The position is read when the tap happens, so it reflects rows inserted or removed after
        // this row was bound.
        helper.getView(R.id.btn_audit).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
    }
}
