/*
 * Lists sign-in requests, each with its start date and time, day and status text. Rows are
 * coloured green when the status text contains "通过" and red otherwise. The last row gets extra
 * bottom padding.
 */
package com.bradelor.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.SignAskBean;

public class SignAskAdapter extends SingleRecyclerAdapter<SignAskBean>
{
    public SignAskAdapter()
    {
        super(R.layout.layout_item_sing_ask);
    }

    @Override
    public void convert(MultipleViewHolder holder, SignAskBean bean)
    {
        // These resource values are read again on every bind. The padding is dp_12 converted to
        // whole pixels.
        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_12);
        int red = getContext().getResources().getColor(R.color.red_ff4b4b);
        int green = getContext().getResources().getColor(R.color.green_3AAF0A);
        int gray = getContext().getResources().getColor(R.color.gray_f7);

        View parent = holder.getView(R.id.parent);
        View line = holder.getView(R.id.view7);
        TextView status = holder.getView(R.id.status);

        // start_date and start_time are joined with nothing between them.
        holder.setText(R.id.time, bean.start_date + bean.start_time);
        holder.setText(R.id.day, bean.day);
        status.setText(bean.status_text);

        // Only the last row keeps bottom padding. The others get 0 so that stacked rows butt
        // together; in a list of 3, only position 2 is padded on all four sides.
        if (getData().size() - 1 == holder.getAdapterPosition()){
            parent.setPadding(padding , padding, padding, padding);
        }else {
            parent.setPadding(padding , padding, padding, 0);
        }

        // If the text contains "通过", the status is green and the divider white; any other text
        // gives a red status and a gray divider.
        if (bean.status_text.contains("通过")){
            status.setTextColor(green);
            line.setBackgroundColor(0xffffffff);
        }else {
            status.setTextColor(red);
            line.setBackgroundColor(gray);
        }
    }
}
