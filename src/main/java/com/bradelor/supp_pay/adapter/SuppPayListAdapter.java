/*
 * Shows one supplier's bills as checkable rows, one row for each bill. The checkbox state lives in
 * each bean's isCheck flag. Action code 0 reports a selection toggle and action code 1 reports a
 * tap on the row body.
 */
package com.bradelor.supp_pay.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.supp_pay.bean.SuppPayListBean;

public class SuppPayListAdapter extends SingleRecyclerAdapter<SuppPayListBean.RowsBean> implements LoadMoreModule {

    public SuppPayListAdapter() {
        super(R.layout.item_pay_list);
    }

    @Override
    public void convert(MultipleViewHolder helper, final SuppPayListBean.RowsBean item) {
        View item_content = helper.getView(R.id.item_content);
        final CheckBox cb = (CheckBox) helper.getView(R.id.cb_open);
        // The checkbox label has two lines: the bill code, then the creation time. Likewise the
        // payment view shows final_money above pay_money.
        cb.setText(item.bill_code + "\n" + item.create_at);
        helper.setText(R.id.tatv_payment, item.final_money + "\n" + item.pay_money);
        helper.setText(R.id.tatv_pay_amount, item.arrears);

        // Views are recycled, so the check state is restored from the bean on every bind.
        cb.setChecked(item.isCheck);

        cb.setOnClickListener(v -> {
            // Fully paid bills cannot be selected
            if (BigDecimalUtil.isZero(item.arrears)) {
                item.isCheck = false;
                cb.setChecked(false);
                return;
            }

            // The bean is flipped first and the row is then rebound, so the checkbox always shows
            // isCheck rather than its own toggled state.
            item.isCheck = !item.isCheck;
            ListUtils.notifyItemChanged(getRecyclerView(), SuppPayListAdapter.this, helper.getLayoutPosition());
            if (mListener != null) mListener.onClick(item, 0, helper.getAdapterPosition());
        });

        item_content.setOnClickListener(view -> {
            if (mListener != null) mListener.onClick(item, 1, helper.getAdapterPosition());
        });
    }
}
