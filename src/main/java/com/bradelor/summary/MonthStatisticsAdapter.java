/*
 * Draws one row per month or staff member with two horizontal bars: one for the current value,
 * zong, and one for the previous value, zong_last. Both bars are scaled against a shared max set
 * through setOption. Each row also shows a trend arrow from status and hides its connector lines
 * at the list ends. Bar widths are worked out in a posted runnable after the bar container has
 * been measured. Each label goes in tv_left when its bar is under half the width, and in tv_right
 * otherwise. setOption should supply max before rows are bound.
 */
package com.bradelor.summary;

import com.bradelor.R;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.summary.bean.MonthSummaryBean;

import java.math.BigDecimal;

public class MonthStatisticsAdapter extends BaseQuickAdapter<MonthSummaryBean.ListBean, BaseViewHolder> {

    /**
     * A decimal string that sets the full-width scale for both bars in every row. When it compares
     * equal to zero, every bar is drawn with zero width.
     */
    public String max = "";
    /**
     * A value of 2 switches both labels to arrived and in-transit quantities. Any other value
     * shows the amount followed by 元.
     */
    public int type;

    public MonthStatisticsAdapter() {
        super(R.layout.item_month_statistics);
    }

    public void setOption(String max, int type) {
        this.max = max;
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder holder, MonthSummaryBean.ListBean data) {

        // The first row hides v_top and the last row hides v_bottom, so the connector lines do not
        // run past the list ends.
        int position = holder.getLayoutPosition();

        // A positive month shows as, for example, "3月". Otherwise the staff name fills the name
        // cell.
        holder.setVisible(R.id.v_top, position != 0)
                .setVisible(R.id.v_bottom, position != getItemCount() - 1)
                .setText(R.id.tv_name, data.month > 0 ? data.month + "月" : data.staff_name)
                .setText(R.id.tv_rate, data.rate);

        LinearLayout ll = ((LinearLayout) holder.getView(R.id.ll_root));

        // A status of -1 shows arrow_up and 1 shows red_arrow_down, both left-aligned. A status of
        // 0 hides the icon and centers the row. Any other value leaves the gravity and icon as the
        // recycled row had them.
        switch (data.status) {
            case -1:
                ll.setGravity(Gravity.LEFT);
                holder.setVisible(R.id.iv, true).setImageResource(R.id.iv, R.drawable.arrow_up);
                break;
            case 0:
                ll.setGravity(Gravity.CENTER);
                holder.setGone(R.id.iv, true);
                break;
            case 1:
                ll.setGravity(Gravity.LEFT);
                holder.setVisible(R.id.iv, true).setImageResource(R.id.iv, R.drawable.red_arrow_down);
                break;
        }

        View llBar = holder.getView(R.id.ll_bar);

        // Bar widths depend on the measured width, so they are set after layout
        llBar.post(new Runnable() {
            @Override
            public void run() {

                // The width is read inside the posted runnable, after layout, so the bar container
                // has its measured size.
                int llBarWidth = llBar.getWidth();

                View viewBar1 = holder.getView(R.id.view_bar);

                // A value is treated as negative when its string contains "-". It then gets dark
                // grey text and goodhour_bg instead of white text and ziying_bg.
                if (data.zong.contains("-")) {
                    holder.setTextColor(R.id.tv_right, Color.parseColor("#333333"));
                    viewBar1.setBackgroundResource(R.drawable.goodhour_bg);
                } else {
                    holder.setTextColor(R.id.tv_right, Color.WHITE);
                    viewBar1.setBackgroundResource(R.drawable.ziying_bg);
                }

                ViewGroup.LayoutParams param1 = viewBar1.getLayoutParams();
                String label1;

                if (type == 2) {
                    label1 = "已到货:" + data.sale + "\n在途:" + data.order;
                } else {
                    label1 = data.zong + "元";
                }

                // This branch handles values whose magnitude is below max. Example: zong "300",
                // max "1200", container 800px gives 0.25, a 200px bar, and the label in tv_left.
                if (BigDecimalUtil.compareAbs(data.zong, max) < 0) {

                    // The value is divided to 4 decimal places, and abs keeps negative values from
                    // producing a negative width.
                    float percent1 = BigDecimalUtil.div(data.zong, max, 4).abs().floatValue();

                    param1.width = (int) (llBarWidth * percent1);

                    if (percent1 < 0.5) {
                        holder.setVisible(R.id.tv_left, true)
                                .setVisible(R.id.tv_right, false)
                                .setText(R.id.tv_left, label1)
                                .setText(R.id.tv_right, label1);
                    } else {
                        holder.setVisible(R.id.tv_left, false)
                                .setVisible(R.id.tv_right, true)
                                .setText(R.id.tv_right, label1)
                                .setText(R.id.tv_left, label1);
                    }

                } else {
                    // Here the value reaches or passes max. When max is zero, every value lands
                    // here, so the division above never runs with a zero divisor and the bar is
                    // left empty.
                    if (BigDecimalUtil.compare(BigDecimal.ZERO, max) == 0) {
                        param1.width = 0;
                        holder.setVisible(R.id.tv_left, true)
                                .setVisible(R.id.tv_right, false)
                                .setText(R.id.tv_left, label1)
                                .setText(R.id.tv_right, label1);

                    } else {
                        // Values at or above max are clamped to the full container width, with the
                        // label on the right.
                        param1.width = llBarWidth;

                        holder.setVisible(R.id.tv_left, false)
                                .setVisible(R.id.tv_right, true)
                                .setText(R.id.tv_right, label1)
                                .setText(R.id.tv_left, label1);
                    }
                }
                // Assigning the params back applies the new width.
                viewBar1.setLayoutParams(param1);


                // The previous-period bar follows the same rules, using the *_last fields and
                // red_bg for non-negative values.
                View viewBar2 = holder.getView(R.id.view_bar2);

                if (data.zong_last.contains("-")) {
                    holder.setTextColor(R.id.tv_right2, Color.parseColor("#333333"));
                    viewBar2.setBackgroundResource(R.drawable.goodhour_bg);
                } else {
                    holder.setTextColor(R.id.tv_right2, Color.WHITE);
                    viewBar2.setBackgroundResource(R.drawable.red_bg);
                }

                ViewGroup.LayoutParams param2 = viewBar2.getLayoutParams();
                String label2;

                if (type == 2) {
                    label2 = "已到货:" + data.sale_last + "\n在途:" + data.order_last;
                } else {
                    label2 = data.zong_last + "元";
                }

                if (BigDecimalUtil.compareAbs(data.zong_last, max) < 0) {

                    // Example: zong_last "-900", max "1200" gives 0.75 after abs, so the bar is
                    // three quarters wide and the label goes in tv_right2.
                    float percent2 = BigDecimalUtil.div(data.zong_last, max, 4).abs().floatValue();

                    param2.width = (int) (llBarWidth * percent2);

                    if (percent2 < 0.5) {
                        holder.setVisible(R.id.tv_left2, true)
                                .setVisible(R.id.tv_right2, false)
                                .setText(R.id.tv_left2, label2)
                                .setText(R.id.tv_right2, label2);
                    } else {
                        holder.setVisible(R.id.tv_left2, false)
                                .setVisible(R.id.tv_right2, true)
                                .setText(R.id.tv_right2, label2)
                                .setText(R.id.tv_left2, label2);
                    }

                } else {
                    if (BigDecimalUtil.compare(BigDecimal.ZERO, max) == 0) {
                        param2.width = 0;
                        holder.setVisible(R.id.tv_left2, true)
                                .setVisible(R.id.tv_right2, false)
                                .setText(R.id.tv_left2, label2)
                                .setText(R.id.tv_right2, label2);

                    } else {
                        param2.width = llBarWidth;

                        holder.setVisible(R.id.tv_left2, false)
                                .setVisible(R.id.tv_right2, true)
                                .setText(R.id.tv_right2, label2)
                                .setText(R.id.tv_left2, label2);
                    }

                }

                viewBar2.setLayoutParams(param2);

                XLog.e("MSG", "设置==" + param2.width);
            }
        });


    }
}
