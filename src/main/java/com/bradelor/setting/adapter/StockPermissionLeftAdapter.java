/*
 * Renders one row per depot with its name and, only for rows whose depot_type is 1, a tappable box
 * that marks the depot as the default. A tap flips is_default on the bound bean and redraws the
 * box. setImage then clears is_default on another row that still holds it and refreshes the whole
 * list, so a tap leaves at most one other default behind. Rows with any other depot_type hide the
 * box.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.setting.bean.StockPerissionBean;

import org.jetbrains.annotations.NotNull;

public class StockPermissionLeftAdapter extends BaseQuickAdapter<StockPerissionBean.ListBean, BaseViewHolder> {

    public StockPermissionLeftAdapter() {
        super(R.layout.item_stock_permission);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final StockPerissionBean.ListBean listBean) {
        helper.setText(R.id.tv_name, listBean.depot_name);
        // The listener is set again on each bind because the holder is recycled; it captures this
        // row's bean, so a tap always edits the bean on screen.
        if (listBean.depot_type == 1) {
            helper.setVisible(R.id.iv_check, true);
            ImageView ivCheck = helper.getView(R.id.iv_check);
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listBean.is_default = (listBean.is_default == 1 ? 0 : 1);
                    setImage(ivCheck, listBean, true);
                }
            });
            // Passing false only draws the box from the current value, without touching other
            // rows.
            setImage(ivCheck, listBean, false);
        } else {
            helper.setVisible(R.id.iv_check, false);
        }
    }

    /**
     * When isClick is true and is_default is now 1, the loop stops at the first other row with
     * is_default 1, sets it to 0 and refreshes. For rows A(1) and B(0), tapping B gives A(0) and
     * B(1). Turning a box off changes no other row.
     */
    public final void setImage(ImageView ivCheck, StockPerissionBean.ListBean listBean, boolean isClick) {
        if (listBean.is_default == 1) {
            ivCheck.setImageResource(R.mipmap.icon_checkbox_green);
            if (isClick) {
                for (StockPerissionBean.ListBean data : getData()) {
                    if (data.depot_id != listBean.depot_id && data.is_default == 1) {
                        data.is_default = 0;
                        notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else {
            ivCheck.setImageResource(R.mipmap.icon_checkbox_normal);
        }
    }

}
