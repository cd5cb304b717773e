/*
 * Renders a detail list of two row kinds from MultipleItemEntity items. Type 1 is a summary header
 * built from named string fields, and type 2 is a customer row wrapping a
 * RateShopDetailBean.ListBean. The mIsNo flag is fixed at construction and only changes one header
 * label.
 */
package com.bradelor.statistics.adapter;

import android.text.TextUtils;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.statistics.bean.RateShopDetailBean;

public class RateShopDetailAdapter extends MultipleRecyclerAdapter {

	/**
	 * When true, the header's tv_no_shop text is replaced with the label for outlets not yet
	 * stocked. When false, the text from the layout stays.
	 */
	public boolean mIsNo = false;

	public RateShopDetailAdapter(boolean isNo) {
		mIsNo = isNo;
		addItemType(1, R.layout.template_item_rate_shop_head);
		addItemType(2, R.layout.template_item_rate_shop_cust);
	}

	@Override
	public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
		int itemType = item.getItemType();
		switch (itemType) {
			case 1:
				String area = item.getField("area_name");
				String staff = item.getField("user_name");

				// The field may arrive as an empty string or as the literal text "null", and both
				// fall back to the all-areas label. The staff name falls back the same way to the
				// all-salespeople label, and the two are shown joined by a plus sign.
				if (TextUtils.isEmpty(area) || area.equals("null")) {
					area = "全部区域";
				}

				if (TextUtils.isEmpty(staff) || staff.equals("null")) {
					staff = "全部业务员";
				}
				holder.setText(R.id.tv_name, item.getField("name"))
						.setText(R.id.tv_brand, item.getField("brand"))
						.setText(R.id.tv_user, area + "  +  " + staff)
						.setText(R.id.tv_time, item.getField("time"))
						.setText(R.id.tv_num, item.getField("area"))
						.setText(R.id.tv_total, item.getField("total"))
						.setText(R.id.tv_rate, item.getField("rate"));

				if (mIsNo) {
					holder.setText(R.id.tv_no_shop, "未铺市网点：");
				}


				break;
			case 2:
				RateShopDetailBean.ListBean listBean = item.getField("item");
				// This is the raw adapter position, not position plus one, so if a single header
				// row sits at position 0, the first customer row shows 1.
				holder.setText(R.id.tv_no, holder.getAdapterPosition() + "");
				holder.setText(R.id.tv_cust, listBean.cust_name + "\n联系人：" + listBean.boss)
						.setText(R.id.tv_deliver, listBean.address + "\n电话：" + listBean.mobile);
				break;
		}
	}
}
