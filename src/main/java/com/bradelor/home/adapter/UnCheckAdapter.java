/*
 * Lists unchecked categories with their pending counts. A count of zero hides its badge.
 */
package com.bradelor.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.home.bean.UnCheckBean;

import org.jetbrains.annotations.NotNull;

public class UnCheckAdapter extends BaseQuickAdapter<UnCheckBean, BaseViewHolder> {
    public UnCheckAdapter() {
        super(R.layout.layout_item_uncheck);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, UnCheckBean bean) {
        // For num 3 the badge shows "3". For num 0 it is gone.
        holder.setText(R.id.tv_name,bean.name)
                .setText(R.id.tv_num,bean.num + "").setGone(R.id.tv_num,bean.num == 0);
    }
}
