package com.bradelor.summary;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.summary.bean.HuizongBean;

/**
 * Fills one cell of the two-column totals grid for each HuizongBean.ListBean, colouring both texts
 * with the item's own color string, which must parse with Color.parseColor or binding throws.
 */
public class SummaryTotalAdapter extends SingleRecyclerAdapter<HuizongBean.ListBean> {

    public SummaryTotalAdapter() {
        super(R.layout.item_goodm_bottom);
    }

    @Override
    public void convert(MultipleViewHolder holder, HuizongBean.ListBean item) {
        TextView tvname = holder.getView(R.id.tv_item_name);
        TextView tvnum = holder.getView(R.id.tv_item_num);
        View view = holder.getView(R.id.view);

        if (!TextUtils.isEmpty(item.key)) {
            if (item.key.length() > 4) {
                tvname.setText(item.key + "：");
            } else {
                tvname.setText(item.key + "：");
            }
            tvnum.setText(item.value);
            tvname.setTextColor(Color.parseColor(item.color));
            tvnum.setTextColor(Color.parseColor(item.color));
        } else {
            tvname.setText("");
            tvnum.setText("");
        }

        // hide the divider on the last row of the two-column grid
        if (holder.getAdapterPosition() >= ((getData().size() - 1) / 2) * 2) {
            // ((n - 1) / 2) * 2 is the first position of the last row. For 5 items it is 4, so
            // only position 4 hides the divider; for 4 items it is 2, so positions 2 and 3 do.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

}
