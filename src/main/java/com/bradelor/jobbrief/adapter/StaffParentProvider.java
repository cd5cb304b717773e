/*
 * Binds department parent rows of JobBriefAdapter's tree. The full convert sets the v_vertical
 * divider by expand state and fills the same metric labels as StaffChildProvider. The payload
 * convert touches only the divider, so notifying the item with Integer payload 110 after a toggle
 * updates it without rebinding the labels. It is registered under view type 1, matching the
 * adapter's type for JbParentNode.
 */
package com.bradelor.jobbrief.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.jobbrief.bean.JbListBean;
import com.bradelor.jobbrief.bean.JbParentNode;

import java.util.List;

public class StaffParentProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_staff_one;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode node) {
        JbParentNode entity = (JbParentNode) node;
        JbListBean.RowsBean bean = entity.bean;
        View view = helper.getView(R.id.v_vertical);
        // bean.list must be non-null. With 0 children the divider stays visible; with 4 children
        // it is hidden when expanded and shown when collapsed.
        int childCount = bean.list.size();
        if (childCount == 0) {
            view.setVisibility(View.VISIBLE);
        } else if (entity.isExpanded()) {
            //展开 - 状态
            view.setVisibility(View.GONE);
        } else {
            //收起 + 状态
            view.setVisibility(View.VISIBLE);
        }

        // Same view ids and formatting as StaffChildProvider; for example, visit_count 2 and
        // cust_count 5 give "2/5家".
        helper.setText(R.id.tvsMember, bean.visit_count + "/" + bean.cust_count + "家")
                .setText(R.id.tvs1, bean.staff_count + "单")
                .setText(R.id.tvs2, bean.staff_amount)
                .setText(R.id.tvs4, bean.gross_profit_amount)
                .setText(R.id.tvs5, bean.rate)
                .setText(R.id.tvs6, bean.gdp)
                .setText(R.id.tvs8, bean.money)
                .setText(R.id.tvs9, bean.arrears_money)
                .setText(R.id.tvs10, bean.cash_amount)
                .setText(R.id.tvs12, bean.deliver_count + "家") //派送店数
                .setText(R.id.tvs13, bean.out_count + "家"); //外带
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode node, @NonNull List<?> payloads) {
        JbParentNode entity = (JbParentNode) node;
        int childCount = entity.bean.list.size();
        View view = helper.getView(R.id.v_vertical);
        // Only an Integer payload equal to 110 reapplies the divider rule; other payloads change
        // nothing, and the labels keep their last full bind.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                if ((int) payload == 110) {
                    if (childCount == 0) {
                        view.setVisibility(View.VISIBLE);
                    } else if (entity.isExpanded()) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
