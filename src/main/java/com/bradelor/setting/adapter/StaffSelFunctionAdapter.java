/*
 * Shows CommRoleBean titles as a checkable list in which tapping the whole row toggles isChose.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.CommRoleBean;

public class StaffSelFunctionAdapter extends SingleRecyclerAdapter<CommRoleBean> {

    public StaffSelFunctionAdapter() {
        super(R.layout.item_check_name);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final CommRoleBean bean) {
        View view = holder.getView(R.id.ll);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        // With the box neither focusable nor clickable, taps fall through to the row, so the row
        // listener is the only place the state changes.
        checkBox.setFocusable(false);
        checkBox.setClickable(false);
        holder.setText(R.id.tv_name, bean.title);
        checkBox.setChecked(bean.isChose);
        view.setOnClickListener(v -> {
            bean.isChose = !bean.isChose;
            // Rebinding just this item makes the check box show the flipped isChose.
            ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
        });
    }

}
