/*
 * Binds transfer detail rows in a load-more list with subject, status label, amount and note.
 * getStatus returns the status text and also sets that label's color and the amount caption on the
 * same holder. It must therefore run during convert, with the holder being bound.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.TransferDetailBean;

public class TransferDetailAdapter extends BaseQuickAdapter<TransferDetailBean.ChildDataBean, BaseViewHolder> implements
		LoadMoreModule {

	public TransferDetailAdapter() {
		super(R.layout.template_item_transfer_child);
	}

	@Override
	public void convert(BaseViewHolder holder, TransferDetailBean.ChildDataBean item) {

		holder.setText(R.id.tv_subject, item.subject_name)
				.setText(R.id.tv_status, getStatus(item.type, holder))
				.setText(R.id.tv_amt, item.money)
				.setText(R.id.tv_note, item.note)
		;
	}

	public final String getStatus(int type, BaseViewHolder holder) {
		switch (type) {
			case 1:
				//转出
				holder.setTextColor(R.id.tv_status, Color.parseColor("#333333"));
				holder.setText(R.id.textView10, "转出金额：");
				return "转出账户：";
			case 2:
				//转入
				holder.setTextColor(R.id.tv_status, Color.parseColor("#FF9C00"));
				holder.setText(R.id.textView10, "转入金额：");
				return "转入账户：";
		}
		// Types other than 1 and 2 get the transfer-out text but keep whatever color and caption
		// the recycled view last had.
		return "转出账户：";
	}
}
