/*
 * Shows each selectable line with a checkbox, tints rows whose name contains the current keyword,
 * and toggles an item's isChecked when its row is tapped. setKeyword stores the keyword before
 * replacing the list, so rows bound from the new list use the new keyword. LinePlanDialog reads
 * the same item objects to work out the select-all state and the confirmed result.
 */
package com.bradelor.setting.lineplan.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.LpLineSelBean;

import java.util.List;

public class LpDialogAdapter extends SingleRecyclerAdapter<LpLineSelBean> {
    /**
     * Null or empty means no row is highlighted.
     */
    public String keyword;

    public LpDialogAdapter() {
        super(R.layout.item_lp_dialog);
    }

    public void setKeyword(String keyword, List<LpLineSelBean> list) {
        this.keyword = keyword;
        setList(list);
    }

    @Override
    public void convert(MultipleViewHolder holder, final LpLineSelBean item) {
        View checkView = holder.getView(R.id.check_view);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_item);
        holder.setText(R.id.tv_line_name, item.line_name);
        // highlight lines that match the search keyword
        if (!TextUtils.isEmpty(this.keyword) && item.line_name.contains(this.keyword)) {
            checkView.setBackgroundColor(Color.parseColor("#FFF8E8"));
        } else {
            checkView.setBackgroundColor(-1);
        }
        // The checkbox ignores direct taps; the whole row is the touch target and the box only
        // mirrors isChecked.
        checkBox.setClickable(false);
        checkBox.setChecked(item.isChecked);
        checkView.setOnClickListener(v -> {
            // The bean is flipped before the row refresh and before the listener runs, so the
            // dialog's checkSel sees the new value.
            item.isChecked = !item.isChecked;
            ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(item, 0, holder.getAdapterPosition());
            }
        });
    }
}
