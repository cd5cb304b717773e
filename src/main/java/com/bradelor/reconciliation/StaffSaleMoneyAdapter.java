/*
 * Binds payment name and amount rows for the pay_type footer list nested in StaffDetailAdapter's
 * summary cards. Only type 4 is registered, and convert reads every entity's "item" field as a
 * MxReceivBean.
 */
package com.bradelor.reconciliation;

import android.app.Activity;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.reconciliation.bean.ReconciliationDetailBean;

public class StaffSaleMoneyAdapter extends MultipleRecyclerAdapter {
	{
		addItemType(4,R.layout.item_reconciliation_4 );
	}

	public StaffSaleMoneyAdapter(Activity activity) {
	}

	@Override
	public void convert(MultipleViewHolder holder, MultipleItemEntity item){
		ReconciliationDetailBean.MxReceivBean mxReceivBean = item.getField("item");
		holder.setText(R.id.tv_payment_title, mxReceivBean.name);
		holder.setText(R.id.tv_pay_money, mxReceivBean.money);
	}
}
