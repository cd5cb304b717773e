/*
 * Lists fund applications for review with paged loading through LoadMoreModule. Each row shows
 * applicant name, role, fund type with creation time, and amount, and both the action button's
 * look and the code sent to the listener depend on whether status equals "0".
 */
package com.bradelor.money.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.money.bean.ApplyMoneyAudit;

public class ApplyMoneyAuditAdapter extends SingleRecyclerAdapter<ApplyMoneyAudit.RowsBean> implements LoadMoreModule {

    public ApplyMoneyAuditAdapter() {
        super(R.layout.item_apply_money_audit);
    }

    @Override
    public void convert(MultipleViewHolder helper, ApplyMoneyAudit.RowsBean item) {
        View parent = helper.getView(R.id.fl_action);
        TextView tv_name = helper.getView(R.id.tv_user_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_check = helper.getView(R.id.tv_action);

        tv_name.setText(item.user_name);
        helper.setText(R.id.tv_role, item.user_role);
        // Fund type and creation time share one TextView, split onto two lines by the newline.
        tv_time.setText(item.funds_type + "\n" + item.create_time);
        tv_money.setText(item.money);

        // Status "0" gets the 审核 label in dark grey on bg_audit_wait; any other status gets 查看 in
        // blue on bg_audit_done.
        if (item.status.equals("0")) {
            tv_check.setText("审核");
            tv_check.setTextColor(Color.parseColor("#333333"));
            tv_check.setBackgroundResource(R.drawable.bg_audit_wait);
        } else {
            tv_check.setText("查看");
            tv_check.setTextColor(Color.parseColor("#349DFF"));
            tv_check.setBackgroundResource(R.drawable.bg_audit_done);
        }

        // The whole fl_action area takes the tap; the listener receives the item, 0 for status "0"
        // or 1 otherwise, and the adapter position read at click time rather than at bind time.
        parent.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, item.status.equals("0") ? 0 : 1, helper.getAdapterPosition());
        });

    }
}
