/*
 * Lists paged staff rankings, numbering each row from its adapter position. Each figure column
 * holds two values on two lines, such as visit_count over create_count.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.UserRank;

public class PerformanceRankAdapter extends BaseQuickAdapter<UserRank, BaseViewHolder> implements LoadMoreModule {

    public PerformanceRankAdapter() {
        super(R.layout.item_performance_rank);
    }

    @Override
    public void convert(BaseViewHolder helper, UserRank item) {
        // The rank is the adapter position plus one, so the list must arrive already sorted.
        // Positions 0, 1 and 2 give ranks 1 to 3 in their own colours, and every later rank gets
        // #333333.
        int pos = helper.getAdapterPosition() + 1;
        int color;
        switch (pos) {
            case 1:
                color = Color.parseColor("#FF3841");
                break;
            case 2:
                color = Color.parseColor("#FF9C05");
                break;
            case 3:
                color = Color.parseColor("#349DFF");
                break;
            default:
                color = Color.parseColor("#333333");
                break;
        }
        helper.setText(R.id.order, pos + "")
                .setText(R.id.name, item.user_name)
                .setText(R.id.visit, item.visit_count + "\n" + item.create_count)
                .setText(R.id.sale, item.staff_amount + "\n" + item.staff_count)
                .setText(R.id.sold, item.deliver_amount + "\n" + item.deliver_count)
                .setTextColor(R.id.order, color);
    }
}
