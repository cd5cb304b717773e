/*
 * Binds goods rows of RateShopBean in a load-more list with a 1-based rank, goods name, specs,
 * count and rate. Ranks 1 to 3 are colored distinctly and the rest gray. Tapping a row's card
 * forwards its bean to the inherited mListener.
 */
package com.bradelor.statistics.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.RateShopBean;

public class RateShopAdapter extends SingleRecyclerAdapter<RateShopBean> implements
		LoadMoreModule {
	public RateShopAdapter() {
		super(R.layout.template_item_rate_shop);
	}

	@Override
	public void convert(MultipleViewHolder holder, RateShopBean bean) {
		View view = holder.getView(R.id.cardView);

		holder.setText(R.id.tv_rank, (holder.getAdapterPosition() + 1) + "");

		TextView tv_no = holder.getView(R.id.tv_rank);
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

		holder.setText(R.id.tv_name, bean.goods_name)
				.setText(R.id.tv_specs, bean.specs)
				.setText(R.id.tv_num, bean.num)
				.setText(R.id.tv_rate, bean.rate);

		// The position is read when the tap happens, not when the row is bound, so the listener
		// gets the row's current position. The second argument is always 0, and a tap does nothing
		// while no listener is set.
		view.setOnClickListener(v -> {
			if (mListener != null) {
				mListener.onClick(bean, 0, holder.getAdapterPosition());
			}
		});
	}
}
