/*
 * Binds each attended-display record to one row of a list that can load more pages. The row shows
 * the name, the phase progress, the record number, the step status text and the next phase time.
 */
package com.bradelor.display.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.display.bean.AttendDisplay;

import java.util.List;

public class AttendedDisplayAdapter extends BaseQuickAdapter<AttendDisplay, BaseViewHolder> implements LoadMoreModule {

    public AttendedDisplayAdapter(List<AttendDisplay> data) {
        super(R.layout.item_attend_display, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AttendDisplay item) {
        // The phase text joins the current and cash phase counts, so now_phase_num 3 and
        // cash_phase_num 12 show as "3期/12期".
        helper.setText(R.id.title, item.display_name)
                .setText(R.id.tv_phase, item.now_phase_num + "期/" + item.cash_phase_num + "期")
                .setText(R.id.tv_no, item.no)
                .setText(R.id.tv_git, item.step_status_text)
                .setText(R.id.tv_next, item.next_phase_time);
    }
}
