package com.bradelor.promotion.adapter;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.promotion.bean.ProDetailNoBean;

/**
 * Suppresses the lint warning on setText; no text is concatenated in this adapter.
 */
@SuppressLint("SetTextI18n")
public class PromotionDetailGoodsAdapter extends SingleRecyclerAdapter<ProDetailNoBean.DataBean.AccumGoodsBean> {

    public boolean isSum;
    public String mTiaojian;
    public String mCurBuy;

    public PromotionDetailGoodsAdapter(boolean isSum, String tiaojian, String curBuy) {
        super(R.layout.item_promotion_detail_goods);
        this.isSum = isSum;
        this.mTiaojian = tiaojian;
        this.mCurBuy = curBuy;
    }

    @Override
    public void convert(MultipleViewHolder helper, ProDetailNoBean.DataBean.AccumGoodsBean item) {
        TextView name = helper.getView(R.id.item_pro_goods_name);
        TextView sum = helper.getView(R.id.item_pro_num);

        // Only the goods name changes from row to row.
        name.setText(item.goods_name);
        // Summed promotions show the current purchase, others show the condition
        if (isSum)
            sum.setText(mCurBuy);
        else
            sum.setText(mTiaojian);
    }
}
