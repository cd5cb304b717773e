/*
 * Lists selectable displays by id and name in a paged list, striping rows by position so that even
 * rows are white and odd rows are #F7F7F7.
 */
package com.bradelor.display.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.display.bean.DisplaySBean;

//选择陈列 列表
public class DisplayScreenAdapter extends BaseQuickAdapter<DisplaySBean, BaseViewHolder> implements LoadMoreModule {
    public DisplayScreenAdapter() {
        super(R.layout.adapter_display);
    }

    @Override
    public void convert(BaseViewHolder helper, DisplaySBean item) {
        helper.setText(R.id.tv_no, item.id)
                .setText(R.id.tv_name, item.name);
        // Layout position 0 is white, 1 is tinted and 2 is white again. The color is set on every
        // bind, so a recycled row does not keep its old stripe.
        boolean singular = helper.getLayoutPosition() % 2 == 0;
        helper.itemView.setBackgroundColor(singular ? Color.WHITE : Color.parseColor("#F7F7F7"));
    }
}
