/*
 * Shows pre-sale bills as an expandable two-level list: a customer header row, followed by
 * checkable bill rows. getItemType returns 0 or 1, and these must equal the getItemViewType values
 * of ParentProvider and ChildProvider. Ticking a bill writes straight into that bean's isCheck, so
 * the selection lives in the data list itself.
 */
package com.bradelor.summary;

import com.bradelor.R;
import android.graphics.Color;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.summary.bean.PreSaleRowBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PreSaleDetailAdapter extends BaseNodeAdapter {

    public PreSaleDetailAdapter() {
        addNodeProvider(new ParentProvider());
        addNodeProvider(new ChildProvider());
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> list, int position) {
        BaseNode item = list.get(position);
        // Any expandable node is treated as a header, but ParentProvider only fills in
        // PreSaleRowBean items.
        if (item instanceof BaseExpandNode) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ChildProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pre_sale_sum_child_bill;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseNode item) {
            if (item instanceof PreSaleRowBean.ListBean) {
                PreSaleRowBean.ListBean listBean = (PreSaleRowBean.ListBean) item;
                // The amount cell shows the total amount and the paid amount on two lines.
                holder.setText(R.id.cb_bill, listBean.bill_code)
                        .setText(R.id.tv_amount, listBean.total_amount + "\n" + listBean.pay_amount)
                        .setText(R.id.tv_time, listBean.create_at)
                        .setText(R.id.tv_arrive, listBean.bill_status_text);

                CheckBox checkbox = holder.getView(R.id.cb_bill);
                // Detach the recycled row's listener so it does not update the previous bean
                checkbox.setOnCheckedChangeListener(null);
                // The checked state is set while no listener is attached, so restoring it does not
                // write back into any bean.
                checkbox.setChecked(listBean.isCheck);

                // Status text containing "待" is drawn green; all other status text is grey.
                if (listBean.bill_status_text.contains("待")) {
                    holder.setTextColor(R.id.tv_arrive, Color.parseColor("#00C82A"));
                } else {
                    holder.setTextColor(R.id.tv_arrive, Color.parseColor("#666666"));
                }

                // The new listener is bound to this row's own bean.
                checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> listBean.isCheck = isChecked);

            }
        }
    }

    public class ParentProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pre_sale_sum_parent_bill;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, BaseNode item) {
            if (item instanceof PreSaleRowBean) {
                PreSaleRowBean parent = (PreSaleRowBean) item;
                holder.setText(R.id.tv_name, parent.cust_name);
            }
        }
    }
}
