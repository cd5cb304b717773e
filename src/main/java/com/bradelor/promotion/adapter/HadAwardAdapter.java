/*
 * Binds each already-awarded promotion history entry to one item_promotion_little row.
 * Implementing LoadMoreModule lets the quick-adapter library attach paging to the list.
 */
package com.bradelor.promotion.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.promotion.bean.PromotionHistoryResult;

public class HadAwardAdapter extends BaseQuickAdapter<PromotionHistoryResult.ListBean, BaseViewHolder> implements LoadMoreModule {
    public HadAwardAdapter() {//已领奖
        super(R.layout.item_promotion_little);
    }

    @Override
    public void convert(BaseViewHolder helper, PromotionHistoryResult.ListBean item) {
        // The limit and status cells each stack two values with a newline: goods amount over prize
        // amount, and creation time over status text.
        helper.setText(R.id.tv_title, item.activity_name)
                .setText(R.id.tv_num, item.bill_code)
                .setText(R.id.tv_people, item.staff_name)
                .setText(R.id.tv_limit, item.goods_amount + "\n" + item.prize_amount)
                .setText(R.id.tv_status_date, item.create_at + "\n" + item.bill_status_txt);
    }

}
