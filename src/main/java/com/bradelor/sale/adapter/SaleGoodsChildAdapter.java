/*
 * Binds each MoreTasteBean to a row whose content text is the bean's attr and which is marked
 * selected when isChosed is set.
 */
package com.bradelor.sale.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.goods.bean.MoreTasteBean;

public class SaleGoodsChildAdapter extends BaseQuickAdapter<MoreTasteBean, BaseViewHolder> {
    public SaleGoodsChildAdapter() {
        // The no-argument form uses the taste stock row layout; the other constructor accepts any
        // layout that has a content view.
        super(R.layout.item_taste_stock);
    }

    public SaleGoodsChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, MoreTasteBean item) {
        helper.setText(R.id.content, item.attr);
        TextView tvValue = helper.getView(R.id.content);
        // The selected state lets the row's drawables show the chosen look, so it must be reset on
        // every bind for recycled rows.
        tvValue.setSelected(item.isChosed);
    }
}
