/*
 * Shows customer rows with name, order count, distance and a checkbox drawn from isChosed. Clicks
 * are not applied to the flag here but passed to the subclass's changeStatus, so a row keeps its
 * new state on rebind only if changeStatus updates isChosed.
 */
package com.bradelor.completethedelivery.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.completethedelivery.bean.OrderGuideBean;

import org.jetbrains.annotations.NotNull;

public abstract class OrderGuideAdapter extends BaseQuickAdapter<OrderGuideBean, BaseViewHolder> {

    public OrderGuideAdapter() {
        super(R.layout.item_order_guide);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OrderGuideBean item) {
        helper.setText(R.id.tv_cust_name, item.cust_name)
                .setText(R.id.tv_order_count, item.order_count)
                .setText(R.id.tv_distance, item.distance)
        ;

        CheckBox checkBox = helper.getView(R.id.check_box);
        checkBox.setChecked(item.isChosed);

        checkBox.setOnClickListener(v -> {
            changeStatus(item, helper.getLayoutPosition());
        });
    }

    /**
     * Receives the row and its layout position as read at click time.
     */
    public abstract void changeStatus(OrderGuideBean rowBean, int layoutPosition);
}
