/*
 * Binds one staff ranking row per UserRank in a load-more list. Each row shows the name, three
 * two-line cells that each stack a pair of counts or amounts, and a rank number taken from the
 * row's adapter position. The top three ranks each get their own named color resource, and every
 * later rank shares the gray one.
 */
package com.bradelor.statistics.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.statistics.bean.UserRank;

public class RankStaffAdapter extends SingleRecyclerAdapter<UserRank> implements
		LoadMoreModule {
	public RankStaffAdapter() {
		super(R.layout.template_item_rank_two);
	}


	@Override
	public void convert(MultipleViewHolder holder, UserRank rank) {
		holder.setText(R.id.tv_name, rank.user_name)
				.setText(R.id.tv_cust, rank.visit_count + "\n" + rank.create_count)
				.setText(R.id.tv_sale, rank.staff_amount + "\n" + rank.staff_count)
				.setText(R.id.tv_deliver, rank.deliver_amount + "\n" + rank.deliver_count);

		TextView tv_no = holder.getView(R.id.tv_no);
		// Rank is 1-based: adapter position 0 shows 1, and position 3 shows 4, which falls to the
		// default gray.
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

	}
}
