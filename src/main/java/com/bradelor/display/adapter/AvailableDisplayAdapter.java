/*
 * Binds each available display to one row of a list that can load more pages, showing its name,
 * cash phase count and end time.
 */
package com.bradelor.display.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.display.bean.Display;

import java.util.List;

public class AvailableDisplayAdapter extends BaseQuickAdapter<Display, BaseViewHolder> implements LoadMoreModule {

    public AvailableDisplayAdapter(List<Display> data) {
        super(R.layout.item_avi_display, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Display item) {
        // All three fields go straight into their TextViews with no formatting or empty-value
        // fallback.
        helper.setText(R.id.title, item.name)
                .setText(R.id.tv_cash_phase, item.cash_phase_num)
                .setText(R.id.tv_next, item.end_time);
    }
}
