/*
 * Binds each stock-change row into five text views: goods name with unit code, prior quantity,
 * total in, total out and current quantity.
 */
package com.bradelor.reconciliation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.reconciliation.bean.ReconciliationStockBean;

public class StaffStockChangeAdapter extends BaseQuickAdapter<ReconciliationStockBean.ResCarBean, BaseViewHolder> {
	public StaffStockChangeAdapter() {
		super(R.layout.item_staff_stock_change);
	}

	@Override
	public void convert(BaseViewHolder holder, ReconciliationStockBean.ResCarBean item) {
		// The name and unit code are joined by one space, so "Rice" and "kg" show as "Rice kg".
		holder.setText(R.id.goods_name, item.goods_name+" " + item.unit_code)
				.setText(R.id.before_left, item.last_num)
				.setText(R.id.increase, item.in_zong)
				.setText(R.id.decrease, item.out_zong)
				.setText(R.id.oss_left, item.now_num)
		;
	}

}
