/*
 * List adapter with load-more support for order rows, whose layout depends on the type given at
 * construction. Type 1 shows the order type name and staff name with no checkbox. Any other type
 * shows the depot name and a checkbox whose state lives on the row's isChosed flag. Subclasses
 * implement changeStatus to react to each toggle.
 */
package com.bradelor.completethedelivery.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.completethedelivery.bean.OrderPreIndexBeen;

import org.jetbrains.annotations.NotNull;

public abstract class HasBeenAllocatedAdapter extends BaseQuickAdapter<OrderPreIndexBeen.RowBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed per instance: 1 selects the read-only layout, and any other value the selectable one.
     */
    public int type = 0;

    public HasBeenAllocatedAdapter(int type) {
        super(R.layout.item_has_been_part);
        this.type = type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(@NotNull BaseViewHolder helper, OrderPreIndexBeen.RowBean item) {

        if (type == 1) {
            helper.setGone(R.id.check_box, true);
            helper.setVisible(R.id.tv_office, true);
            helper.setText(R.id.tv_num, item.order_type_name);
            helper.setText(R.id.tv_office, item.staff_name);
        } else {
            helper.setGone(R.id.tv_office, true);
            helper.setVisible(R.id.check_box, true);
            helper.setText(R.id.tv_num, item.depot_name);
            CheckBox checkBox = helper.getView(R.id.check_box);

            checkBox.setChecked(item.isChosed);

            // The click flips isChosed on the row, refreshes only this row through ListUtils so
            // the checkbox redraws from that flag, then notifies the subclass. The position is
            // read at click time, so it stays correct after rows move.
            checkBox.setOnClickListener(v -> {
                item.isChosed = !item.isChosed;
                ListUtils.notifyItemChanged(getRecyclerView(), HasBeenAllocatedAdapter.this, helper.getLayoutPosition());
                changeStatus(item);
            });
        }


        helper.setText(R.id.tv_freight, item.bill_code);
        TextView tv_type = helper.getView(R.id.tv_type);
        // Delivery ask 3 hides the tag; any other value shows delivery_ask_text.
        if (item.delivery_ask == 3) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_type.setText(item.delivery_ask_text);
        }

        helper.setText(R.id.tv_customer_name, item.cust_name);
        helper.setText(R.id.tv_2, item.distance);
        helper.setText(R.id.tv_time, item.create_at);
    }

    /**
     * Called after every checkbox toggle, with isChosed already flipped.
     */
    public abstract void changeStatus(OrderPreIndexBeen.RowBean rowBean);
}
