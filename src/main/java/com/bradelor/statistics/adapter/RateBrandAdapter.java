/*
 * Binds brand rows of RateBrandBean in a load-more list, showing a 1-based rank from the adapter
 * position, the brand name, a count and a rate string. Ranks 1 to 3 each get a named color
 * resource, and any other rank uses the gray one.
 */
package com.bradelor.statistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.RateBrandBean;

public class RateBrandAdapter extends SingleRecyclerAdapter<RateBrandBean> implements
		LoadMoreModule {
	public RateBrandAdapter() {
		super(R.layout.template_item_rate_brand);
	}

	@Override
	public void convert(MultipleViewHolder holder, RateBrandBean bean) {
		holder.getView(R.id.cardView);

		holder.setText(R.id.tv_rank, (holder.getAdapterPosition() + 1) + "");

		TextView tv_no = holder.getView(R.id.tv_rank);
		// The color depends only on this 1-based value, so the order of the list set on the
		// adapter decides which brands are highlighted.
		int i = holder.getAdapterPosition() + 1;
		tv_no.setText(i + "");
		if (i == 1) {
			tv_no.setTextColor(getContext().getResources().getColor(R.color.red));
		} else if (i == 2) {
			tv_no.setTextColor(getContext().getResources().getColor(R.color.orange));
		} else if (i == 3) {
			tv_no.setTextColor(getContext().getResources().getColor(R.color.colorPrimary5));
		} else {
			tv_no.setTextColor(getContext().getResources().getColor(R.color.gray5));
		}

		holder.setText(R.id.tv_name, bean.brand_name)
				.setText(R.id.tv_num, bean.num)
				.setText(R.id.tv_rate, bean.rate);
	}
}
