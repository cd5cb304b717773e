/*
 * Shows paged account entries with date, note, type and a signed amount; LoadMoreModule lets the
 * list request more pages as it scrolls. Tapping a row passes the item and its current adapter
 * position to the listener, if set.
 */
package com.bradelor.statistics.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.AccountListBean;

public class AccountListAdapter extends SingleRecyclerAdapter<AccountListBean.RowsBean> implements LoadMoreModule {

    public AccountListAdapter() {
        super(R.layout.recycler_item_account_list);
    }

    @Override
    public void convert(MultipleViewHolder helper, AccountListBean.RowsBean item) {
        final TextView money = helper.getView(R.id.tv_money);
        View contentview = helper.getView(R.id.item_content);

        helper.setText(R.id.tv_date, item.dpd_create_at);
        helper.setText(R.id.tv_note, item.type_text);
        helper.setText(R.id.tv_type_name, item.dp_type_text);

        String text;
        // A dpd_type of "2" gets a red plus and any other value a green minus. The sign is HTML
        // markup, so Html.fromHtml renders it in colour before the raw amount, e.g. "2" with
        // "15.00" shows a red "+15.00".
        if (item.dpd_type.equals("2")) {
            text = "<font color='#FF3841'>+</font>";
        } else {
            text = "<font color='#26C19A'>-</font>";
        }
        money.setText(Html.fromHtml(text + item.money));

        contentview.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onClick(item, 0, helper.getAdapterPosition());
        });
    }
}
