/*
 * Renders summary rows as a key, a value and an optional operator icon, colors each row by its own
 * color, and suppresses the divider near the end of the list.
 */
package com.bradelor.reconciliation;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.summary.bean.HuizongBean;

public class ReconciliationTotalAdapter extends SingleRecyclerAdapter<HuizongBean.ListBean> {
    public ReconciliationTotalAdapter() {
        super(R.layout.item_reconiliation);

    }

    @Override
    public void convert(MultipleViewHolder holder, HuizongBean.ListBean listBean) {
        View divide  = holder.getView(R.id.divide);
        TextView tvKey   = holder.getView(R.id.tv_title_1and);
        TextView tvValue = holder.getView(R.id.tv_value);
        // Three-character keys get four leading spaces and other keys are used as they are; both
        // end with a full-width colon.
        if (listBean.key.length() == 3) {
            tvKey.setText("    " + listBean.key + "：");
        } else {
            tvKey.setText(listBean.key + "：");
        }
        tvValue.setText(listBean.value);
        // An empty or null sign hides the icon; "-" and "+" get their own icons, and any other
        // text gets the equals icon.
        if (!TextUtils.isEmpty(listBean.sign)) {
            holder.setGone(R.id.iv_extra_ref, false);
            if (listBean.sign.equals("-")) {
                holder.setImageResource(R.id.iv_extra_ref, R.drawable.icon_minus);
            } else if (listBean.sign.equals("+")) {
                holder.setImageResource(R.id.iv_extra_ref, R.drawable.icon_add);
            } else {
                holder.setImageResource(R.id.iv_extra_ref, R.drawable.icon_equal);
            }
        } else {
            holder.setGone(R.id.iv_extra_ref, true);
        }

        // color must be parseable by Color.parseColor, which throws IllegalArgumentException
        // otherwise.
        tvKey.setTextColor(Color.parseColor(listBean.color));
        tvValue.setTextColor(Color.parseColor(listBean.color));

        // no divider below the last two rows
        int data = getData().size() - 1;
        if (holder.getAdapterPosition() == data || holder.getAdapterPosition() == data - 1) {
            divide.setVisibility(View.GONE);
        } else {
            divide.setVisibility(View.VISIBLE);
        }
    }


}
