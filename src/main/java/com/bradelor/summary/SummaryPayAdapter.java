/*
 * Fills one cell of the two-column payment grid for each PayHistoryBean, showing the pay type and
 * amount in gray and blanking both texts when the pay type is empty.
 */
package com.bradelor.summary;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.summary.bean.PayHistoryBean;

public class SummaryPayAdapter extends BaseQuickAdapter<PayHistoryBean, BaseViewHolder> {

    public int color = Color.parseColor("#666666");

    public SummaryPayAdapter() {
        super(R.layout.item_goodm_bottom);
    }

    @Override
    public void convert(BaseViewHolder holder, PayHistoryBean item) {
        TextView tvname = holder.getView(R.id.tv_item_name);
        TextView tvnum = holder.getView(R.id.tv_item_num);
        View view = holder.getView(R.id.view);

        if (!TextUtils.isEmpty(item.pay_type)) {
            tvname.setText(item.pay_type + "：");
            tvnum.setText(item.money);
            tvname.setTextColor(color);
            tvnum.setTextColor(color);
        } else {
            tvname.setText("");
            tvnum.setText("");
        }

        // hide the divider on the last row of the two-column grid
        if (holder.getAdapterPosition() == getData().size() - 1 || (holder.getAdapterPosition() == getData().size() - 2 && getData().size() % 2 == 0)) {
            // With four items, positions 2 and 3 form the last row and both lose the divider; with
            // three items only position 2 does, since position 1 shares a row with 0.
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

}
