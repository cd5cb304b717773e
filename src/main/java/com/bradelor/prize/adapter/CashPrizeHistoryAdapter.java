/*
 * Shows paged cash-out history records: the exchanged item with its quantity and unit, the gift
 * amount, the order code and the time. Below these sits a nested list of the record's prize goods,
 * rendered by CashHistoryGoodsAdapter.
 */
package com.bradelor.prize.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.prize.bean.CashOrderBean;
import com.bradelor.prize.bean.CashPrizeBean;

import java.util.List;

public class CashPrizeHistoryAdapter extends BaseQuickAdapter<CashOrderBean, BaseViewHolder> implements LoadMoreModule {
    public CashPrizeHistoryAdapter(List<CashOrderBean> list) {
        super(R.layout.item_prize_cash_history, list);
    }

    @Override
    public void convert(BaseViewHolder helper, CashOrderBean item) {
        // jiezhi_goods is read without a null check, so every record must carry one.
        CashPrizeBean bean = item.jiezhi_goods;
        helper.setText(R.id.tv_medium_name, bean.goods_name)
                .setText(R.id.tv_medium_num, StringUtils.deleteAllDotZero(bean.goods_num) + bean.goods_unit)
                .setText(R.id.tv_cash, item.gift_amount)
                .setText(R.id.tv_code, item.order_code)
                .setText(R.id.tv_time, item.add_time);

        RecyclerView rcvGoods = helper.getView(R.id.rcv_goods);
        // Each bind builds a new nested adapter over this record's prize_goods and a new layout
        // manager, replacing whatever a recycled view held before.
        CashHistoryGoodsAdapter goodsAdapter = new CashHistoryGoodsAdapter(item.prize_goods);
        rcvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvGoods.setAdapter(goodsAdapter);
    }
}
