/*
 * Shows CategorySetListBean.RowsBean categories as a multi-select checklist driven by isCheck.
 * While isEdit is not 1, tapping a row toggles the flag and redraws that row. No listener is told,
 * so callers read the isCheck flags from the items.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.CategorySetListBean;

public class CLimitClassAdapter extends SingleRecyclerAdapter<CategorySetListBean.RowsBean> {
    /**
     * Read in convert, so a change affects only rows bound afterwards unless the list is
     * refreshed.
     */
    public int isEdit;

    public CLimitClassAdapter() {
        super(R.layout.item_climit_sel);
    }

    public void setIsEdit(int i) {
        this.isEdit = i;
    }

    @Override
    public void convert(final MultipleViewHolder holder, final CategorySetListBean.RowsBean item) {
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_sel);
        View llItem = holder.getView(R.id.ll_item);
        holder.setText(R.id.tv_name, item.class_name);
        // A non-clickable checkbox lets the row take the tap and keeps the shown state tied to
        // item.isCheck.
        checkBox.setClickable(false);
        checkBox.setChecked(item.isCheck);
        // isEdit == 1 means read-only
        if (this.isEdit != 1) {
            llItem.setOnClickListener(v -> {
                item.isCheck = !item.isCheck;
                ListUtils.notifyItemChanged(getRecyclerView(), this, holder.getLayoutPosition());
            });
        }
    }
}
