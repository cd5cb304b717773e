/*
 * Binds TransferListBean rows, showing the title, creation time and amount, with a status text and
 * colour taken from getStatus.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.TransferListBean;

public class TransferListAdapter extends BaseQuickAdapter<TransferListBean, BaseViewHolder> implements LoadMoreModule {
    public TransferListAdapter() {
        super(R.layout.item_transfer_list);
    }

    @Override
    public void convert(BaseViewHolder helper, TransferListBean item) {
        helper.setText(R.id.title, item.title)
                .setText(R.id.time, item.create_at)
                .setText(R.id.money, item.money)
                .setText(R.id.status, getStatus(item.status, helper));
    }

    /**
     * Status 1 returns "待审核" in #FF9C00 and status 3 returns "已作废" in #999999. Any other status
     * returns an empty string and does not touch the colour, so a recycled view keeps its previous
     * colour.
     */
    public final String getStatus(int status, BaseViewHolder helper) {
        switch (status) {
            case 1:
                helper.setTextColor(R.id.status, Color.parseColor("#FF9C00"));
                return "待审核";
            case 3:
                helper.setTextColor(R.id.status, Color.parseColor("#999999"));
                return "已作废";
        }
        return "";
    }
}
