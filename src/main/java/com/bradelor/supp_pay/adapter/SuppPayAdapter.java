/*
 * Binds each supplier arrears summary row to the item_supp_pay layout and reports taps on the row
 * content to the inherited listener with action code 0.
 */
package com.bradelor.supp_pay.adapter;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.supp_pay.bean.SuppPayBean;

public class SuppPayAdapter extends SingleRecyclerAdapter<SuppPayBean.RowsBean> implements LoadMoreModule {

    public SuppPayAdapter() {
        super(R.layout.item_supp_pay);
    }

    @Override
    public void convert(MultipleViewHolder helper, final SuppPayBean.RowsBean item) {
        View itemContent = helper.getView(R.id.item_content);
        helper.setText(R.id.tatv_name, item.supp_name);
        helper.setText(R.id.tatv_bill_manager, item.num);
        helper.setText(R.id.tatv_pay_money, item.arrears_total);

        itemContent.setOnClickListener(view -> {
            // The position is read when the click happens, not when the row is bound, so it still
            // matches the row after items are inserted or removed.
            if (mListener != null) mListener.onClick(item, 0, helper.getAdapterPosition());
        });
    }
}
