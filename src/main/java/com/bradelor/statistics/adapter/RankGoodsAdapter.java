/*
 * Lists paged goods in rank order, each row showing the goods name over its specs and a rank
 * number coloured as in the customer ranking.
 */
package com.bradelor.statistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.RankGoodsBean;

public class RankGoodsAdapter extends SingleRecyclerAdapter<RankGoodsBean.ListBean> implements LoadMoreModule {

    public RankGoodsAdapter() {
        super(R.layout.item_goods_rank_layout);
    }

    @Override
    public void convert(MultipleViewHolder helper, RankGoodsBean.ListBean item) {
        TextView ordTv = helper.getView(R.id.tv_sort);


        helper.setText(R.id.tv_code, item.goods_name + "\n" + item.specs);

        // Rank is the adapter position plus one; e.g. position 0 shows 1 in red and position 3
        // shows 4 in text_gray. Only the position sets the rank, so the data must be sorted before
        // it is set.
        int pos = helper.getAdapterPosition() + 1;
        ordTv.setText(pos + "");
        if (pos == 1) {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.red));
        } else if (pos == 2) {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.rg_btn_normal));
        } else if (pos == 3) {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.main_color));
        } else {
            ordTv.setTextColor(getContext().getResources().getColor(R.color.text_gray));
        }

    }
}
