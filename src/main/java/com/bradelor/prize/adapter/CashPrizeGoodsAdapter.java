/*
 * Lists cash-out goods with load-more support and marks one row as selected by its position.
 * setCurrPosition moves the mark and refreshes the list. convert applies the mark and shows the
 * add icon only for items with isAdd set.
 */
package com.bradelor.prize.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.prize.bean.CashBean;

public class CashPrizeGoodsAdapter extends BaseQuickAdapter<CashBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts at 0, so the first row is selected before any call to setCurrPosition.
     */
    public int currPosition = 0;

    public CashPrizeGoodsAdapter() {
        super(R.layout.item_cash_prize_goods);
    }

    @Override
    public void convert(BaseViewHolder helper, CashBean item) {
        if (helper.getAdapterPosition() == currPosition) {
            helper.itemView.setSelected(true);
        } else {
            helper.itemView.setSelected(false);
        }
        helper.setText(R.id.tv_class_name, item.goods_name);

        helper.setGone(R.id.img_add, !item.isAdd);
    }

    public int getCurrPosition() {
        return currPosition;
    }

    public void setCurrPosition(int currPosition) {
        // Passing the current position again skips the refresh. A new position refreshes the whole
        // list so that both the old and new rows rebind with the right selected state.
        if (this.currPosition != currPosition) {
            this.currPosition = currPosition;

            ListUtils.notifyDataSetChanged(getRecyclerView(), this);
        }
    }
}
