/*
 * Binds each prize goods entry of a cash-out history record to one row, showing its name and its
 * quantity with unit. The history adapter builds one of these for each record's nested list.
 */
package com.bradelor.prize.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.prize.bean.CashPrizeBean;

import java.util.List;

public class CashHistoryGoodsAdapter extends BaseQuickAdapter<CashPrizeBean, BaseViewHolder> {
    public CashHistoryGoodsAdapter(List<CashPrizeBean> list) {
        super(R.layout.item_cash_prize_history_goods, list);
    }

    @Override
    public void convert(BaseViewHolder helper, CashPrizeBean item) {
        // The quantity goes through deleteAllDotZero before the unit is appended. The divider line
        // is hidden only on the last row, where the adapter position equals getItemCount() minus
        // one.
        helper.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_num, StringUtils.deleteAllDotZero(item.goods_num) + item.goods_unit)
                .setGone(R.id.line, helper.getAdapterPosition() == getItemCount() - 1);
    }
}
