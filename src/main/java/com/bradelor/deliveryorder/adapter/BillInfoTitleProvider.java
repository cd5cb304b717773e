/*
 * Renders each OrderDetailInfoBean title node as its category text with a count in parentheses. It
 * adds the refund type text for cate_type 8 and hides the bottom line on the row at adapter
 * position 1.
 */
package com.bradelor.deliveryorder.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.deliveryorder.bean.OrderDetailInfoBean;

import org.jetbrains.annotations.NotNull;

public class BillInfoTitleProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must match the 0 that BillInfoAdapter returns for BaseExpandNode items.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_bill_info_title;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item) {
        if (item instanceof OrderDetailInfoBean) {
            OrderDetailInfoBean bean = (OrderDetailInfoBean) item;

            TextView tv = (TextView) helper.getView(R.id.tv_title);
            // Example: cate_type_text "A" and cate_num 3 give "A(3种)". getRefund_type_text() is
            // appended only when cate_type is 8.
            if (bean.cate_type == 8) {
                tv.setText(bean.cate_type_text + "(" + bean.cate_num + "种)" + bean.getRefund_type_text());
            } else {
                tv.setText(bean.cate_type_text + "(" + bean.cate_num + "种)");
            }

            // Only the row at adapter position 1 hides its bottom line. Every other title row
            // shows it.
            helper.setGone(R.id.view_last, helper.getAdapterPosition() == 1);//底线
        }
    }
}
