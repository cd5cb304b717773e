/*
 * Binds AbnormalDetail.ListBean rows into item_statistic_abnormal_item. Each row shows a time, a
 * type text and an underlined remark, colours the type by its code, and makes the remark clickable
 * only for alert rows.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;
import android.text.Html;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.statistics.bean.AbnormalDetail;

public class AbNormalInfoAdapter extends BaseQuickAdapter<AbnormalDetail.ListBean, BaseViewHolder> {
    public AbNormalInfoAdapter() {
        super(R.layout.item_statistic_abnormal_item);
    }

    @Override
    public void convert(final BaseViewHolder helper, AbnormalDetail.ListBean item) {
        helper.setText(R.id.tvDate, item.on_time)
                .setText(R.id.tvType, item.type_text)
                .setText(R.id.tvInfo, Html.fromHtml("<u>" + item.remark + "<u/>"));

        // Type 1 and type 2 each get their own colour; any other type falls back to a third.
        helper.setTextColor(R.id.tvType, item.type == 1 ? Color.parseColor("#FF9C05") : item.type == 2 ?
                Color.parseColor("#FF3841") : Color.parseColor("#999999"));

        // A click is reported through setOnItemChildClick with the position read at click time;
        // the else branch clears the listener so a recycled holder does not keep one from an alert
        // row.
        if (item.is_alert == 1) {
            helper.getView(R.id.tvInfo).setOnClickListener(v -> setOnItemChildClick(v, helper.getAdapterPosition()));
        } else {
            helper.getView(R.id.tvInfo).setOnClickListener(null);
        }
    }
}
