/*
 * Binds one prize goods row inside a cash-out cart entry, showing the name, the quantity with unit
 * and the production date. When the item's showProduct flag is set, the user can pick a production
 * date through the shared chooser callback.
 */
package com.bradelor.prize.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.prize.OnChoseProduct;
import com.bradelor.prize.bean.CashPrizeBean;

public class CashPrizeCarGoodsAdapter extends BaseQuickAdapter<CashPrizeBean, BaseViewHolder> {

    public OnChoseProduct onChoseProduct;

    public CashPrizeCarGoodsAdapter() {
        super(R.layout.item_cash_prize_car_goods);
    }

    public void setOnChoseProduct(OnChoseProduct onChoseProduct) {
        this.onChoseProduct = onChoseProduct;
    }

    @Override
    public void convert(BaseViewHolder helper, CashPrizeBean item) {
        // The tv_txt caption is visible only at layout position 0, so it appears once above the
        // first row.
        helper.setText(R.id.tv_name, item.goods_name)
                .setText(R.id.tv_num, item.goods_num + item.goods_unit)
                .setVisible(R.id.tv_txt, helper.getLayoutPosition() == 0);
        TextView tvPos = helper.getView(R.id.tv_pos);
        tvPos.setText(item.goods_production_date);
        // Both listeners pass the same tvPos view. Mode 0 comes from tapping the date text and
        // mode 1 from the select icon. When showProduct is false, the date click is cleared so a
        // recycled view does not keep an earlier item's listener.
        if (item.showProduct) {
            helper.setGone(R.id.ll_goods_product, false);
            tvPos.setOnClickListener(v -> {
                if (onChoseProduct != null)
                    onChoseProduct.onChoseProduct(item, 0, tvPos);
            });
            helper.getView(R.id.iv_select_product).setOnClickListener(v -> {
                if (onChoseProduct != null)
                    onChoseProduct.onChoseProduct(item, 1, tvPos);
            });
        } else {
            helper.setGone(R.id.ll_goods_product, true);
            tvPos.setOnClickListener(null);
        }
    }
}
