/*
 * Binds VisitBean stops into item_staff_path. Each row shows a numbered customer name, entry, exit
 * and stay times, and a card background picked by color. It also shows a note icon only for
 * abnormal visits and a multi-line list of actions. A tap on the note icon goes to the adapter's
 * item-child click listener with the current position.
 */
package com.bradelor.staffmanager;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.staffmanager.bean.VisitBean;

import java.util.List;

public class StaffPathAdapter extends BaseQuickAdapter<VisitBean, BaseViewHolder> {

    public StaffPathAdapter() {
        super(R.layout.item_staff_path);
    }

    @Override
    public void convert(final BaseViewHolder helper, VisitBean item) {
        // A num of 0 or less shows the bare name; for example, num 3 with name "A" gives "3.A".
        // setGone hides ivNote when abnormal is 0.
        helper.setText(R.id.tvName, item.num > 0 ? item.num + "." + item.cust_name : item.cust_name)
                .setText(R.id.tvIn, item.join_time)
                .setText(R.id.tvOut, item.out_time)
                .setGone(R.id.ivNote, item.abnormal == 0)
                .setText(R.id.tvStay, item.stay_time);

        CardView cardView = helper.getView(R.id.content);
        // Only colors 0, 1 and 2 set a background; any other value leaves whatever colour the
        // recycled card already had.
        switch (item.color) {
            case 0:
                cardView.setCardBackgroundColor(Color.parseColor("#E8FAEE"));
                break;
            case 1:
                cardView.setCardBackgroundColor(Color.parseColor("#FFEFEF"));
                break;
            case 2:
                cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
        }
        helper.getView(R.id.ivNote).setOnClickListener(view -> {
            OnItemChildClickListener listener = getOnItemChildClickListener();
            if (listener != null) {
                listener.onItemChildClick(StaffPathAdapter.this, view, helper.getAdapterPosition());
            }
        });
        TextView tvPhoto = helper.getView(R.id.photo_list);
        List<String> strings = item.action_list;
        // Each action is added with a leading newline, and substring(1) drops the first one. For
        // example, ["a","b"] gives "a\nb", and ["a"] gets an extra newline, giving "a\n". A null
        // or empty list shows "\n\n".
        if (strings != null && strings.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (String s : item.action_list) {
                sb.append("\n");
                sb.append(s);
            }
            if (item.action_list.size() == 1) {
                sb.append("\n");
            }
            tvPhoto.setText(sb.substring(1));
        } else {
            tvPhoto.setText("\n\n");
        }
    }
}
