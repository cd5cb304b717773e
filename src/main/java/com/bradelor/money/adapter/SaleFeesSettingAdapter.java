package com.bradelor.money.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.money.bean.FeesTypeBean;

/**
 * 销售费用设置列表
 */
public abstract class SaleFeesSettingAdapter extends BaseQuickAdapter<FeesTypeBean, BaseViewHolder> {

    /**
     * Subclasses supply editSort to save a changed sort order. The two registered ids report
     * through the library's child-click listener.
     */
    public SaleFeesSettingAdapter() {
        super(R.layout.item_sale_fees_setting);

        addChildClickViewIds(2131297151, 2131297184);
    }

    @Override
    public void convert(BaseViewHolder holder, FeesTypeBean item) {
        holder.setText(2131298159, "" + item.id)
                .setText(2131298287, item.name)
                .setText(2131298562, item.app_display == 1 ? "是" : "否");

        EditText et_sort = holder.getView(2131296771);
        et_sort.setText("" + item.sort_order);
        // The sort order is saved only when focus leaves and the value has changed. The item is
        // updated first, so editSort receives the new order.
        et_sort.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                int sort = StringUtils.toInt(et_sort.getText().toString());
                if (item.sort_order != sort) {
                    item.sort_order = sort;
                    editSort(item);
                }
            }
        });

        //过滤条目设置不同背景色
        View bg = holder.getView(2131297184);
        // Rows alternate by layout position. Even rows are white and odd rows light blue.
        bg.setBackgroundColor(holder.getLayoutPosition() % 2 == 0 ? Color.WHITE : Color.parseColor("#F9FBFF"));
    }

    public abstract void editSort(FeesTypeBean bean);

}
