/*
 * Renders each phase of a promotion detail as a row with the phase plan, goods value, bonus and
 * main product, plus a nested list of gift goods. Each bind fills the header texts, falling back
 * to blanks or zero amounts when a sub-object is null. It then hands the phase's give_list to a
 * fresh PromotionDetailGiftAdapter on the row's inner RecyclerView.
 */
package com.bradelor.promotion.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.promotion.bean.DetailInfo;

public class PromotionDetailAdapter extends BaseQuickAdapter<DetailInfo.PhaseDataBean, BaseViewHolder> {

    public PromotionDetailAdapter() {
        super(R.layout.item_promotion_detail);
    }

    @Override
    public void convert(BaseViewHolder helper, DetailInfo.PhaseDataBean item) {
        if (item.phase_info != null) {
            DetailInfo.PhaseDataBean.PhaseInfoBean phase_info = item.phase_info;
            helper.setText(R.id.tv_stage, "累计方案" + phase_info.phase)
                    .setText(R.id.tv_amount, "货值：" + phase_info.goods_amount_money)
                    .setText(R.id.tv_award_money, "奖金：" + phase_info.gift_money);
        } else {
            // With no phase info the labels show 0 and the stage is cleared, so a recycled row
            // does not keep another phase's values.
            helper.setText(R.id.tv_stage, "").setText(R.id.tv_amount, "货值：0").setText(R.id.tv_award_money, "奖金：0");
        }
        if (item.goods_list != null) {
            DetailInfo.PhaseDataBean.GoodsListBean goods_list = item.goods_list;
            helper.setText(R.id.tv_product_name, goods_list.main_name)
                    .setText(R.id.tv_product_num, goods_list.main_num);
        } else {
            helper.setText(R.id.tv_product_name, "").setText(R.id.tv_product_num, "");
        }
        // A new gift adapter and layout manager are built on every bind, so the inner list holds
        // this phase's give_list rather than a recycled row's.
        PromotionDetailGiftAdapter giftAdapter = new PromotionDetailGiftAdapter();
        RecyclerView recyclerView = helper.getView(R.id.rv_gift);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(giftAdapter);
        giftAdapter.setNewInstance(item.give_list);
    }
}
