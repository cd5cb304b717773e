/*
 * Renders each cash-out cart entry: the item being exchanged with its quantity, the cash and goods
 * totals from its info block, and a nested list of prize goods. The chooser callback set on this
 * adapter is handed to each nested CashPrizeCarGoodsAdapter, so clicks in nested rows reach the
 * same listener. The delete icon is registered as a child click view, so deletions arrive through
 * the base adapter's child click listener.
 */
package com.bradelor.prize.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.prize.OnChoseProduct;
import com.bradelor.prize.bean.CashInfo;
import com.bradelor.prize.bean.CashInfoBean;
import com.bradelor.prize.bean.CashPrizeBean;

import java.util.List;

public class CashPrizeCarAdapter extends BaseQuickAdapter<CashInfo, BaseViewHolder> {

    /**
     * Copied into each nested adapter during convert, so rows bound before it is set keep the old
     * value until they are bound again.
     */
    public OnChoseProduct onChoseProduct;

    public CashPrizeCarAdapter() {
        super(R.layout.item_cash_prize_car);

        addChildClickViewIds(R.id.img_del);
    }

    public void setOnChoseProduct(OnChoseProduct onChoseProduct) {
        this.onChoseProduct = onChoseProduct;
    }

    @Override
    public void convert(BaseViewHolder helper, CashInfo item) {
        // item.info and item.cash_jiezhi are dereferenced without checks, so every entry must
        // carry both.
        CashInfoBean info = item.info;

        String total_cash_money = info.total_cash_money;
        String total_goods_money = info.total_goods_money;

        // 应付现金:total_cash_money/赠送商品:total_goods_money

        helper.setText(R.id.tv_in_name, item.cash_jiezhi.goods_name)
                .setText(R.id.tv_in_num, item.cash_jiezhi.goods_num + item.cash_jiezhi.goods_unit);

        // A total is shown only when it is non-empty and BigDecimalUtil.isZero does not report it
        // as zero. Otherwise both the number and its caption are hidden.
        if (!TextUtils.isEmpty(total_cash_money) && !BigDecimalUtil.isZero(total_cash_money)) {
            helper.setGone(R.id.tv_total_cash, false)
                    .setGone(R.id.tv_total_cash_txt, false)
                    .setText(R.id.tv_total_cash, total_cash_money);
        } else {
            helper.setGone(R.id.tv_total_cash, true)
                    .setGone(R.id.tv_total_cash_txt, true);
        }
        // Follows the same rule as the cash total: an empty or zero goods total hides both the
        // value and its caption.
        if (!TextUtils.isEmpty(total_goods_money) && !BigDecimalUtil.isZero(total_goods_money)) {
            helper.setGone(R.id.tv_total_goods, false)
                    .setGone(R.id.tv_total_goods_txt, false)
                    .setText(R.id.tv_total_goods, total_goods_money);
        } else {
            helper.setGone(R.id.tv_total_goods, true)
                    .setGone(R.id.tv_total_goods_txt, true);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycler);
        List<CashPrizeBean> prizeBeanList = item.cash_prize;
        // Each bind creates a fresh layout manager and nested adapter, so a recycled row never
        // shows another entry's goods. A null or empty cash_prize hides the list instead.
        if (prizeBeanList != null && prizeBeanList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            CashPrizeCarGoodsAdapter goodsAdapter = new CashPrizeCarGoodsAdapter();
            goodsAdapter.setOnChoseProduct(onChoseProduct);
            recyclerView.setAdapter(goodsAdapter);
            goodsAdapter.setNewInstance(item.cash_prize);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
