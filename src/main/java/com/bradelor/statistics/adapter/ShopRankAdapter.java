/*
 * Binds ShopRank rows in a load-more list with a 1-based rank from the adapter position, the
 * customer name and three amounts. Ranks 1, 2 and 3 each get a fixed color, and every later rank
 * gets a shared default.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.ShopRank;

import org.jetbrains.annotations.NotNull;

public class ShopRankAdapter extends BaseQuickAdapter<ShopRank, BaseViewHolder> implements
		LoadMoreModule {
	public ShopRankAdapter() {
		super(R.layout.template_item_rank);
	}


	@Override
	public void convert(@NotNull BaseViewHolder holder, ShopRank shopRank) {
		int i = holder.getAdapterPosition() + 1;
		int color;
		// The color is chosen first so the chained setters below can apply it with the rank text.
		// For example, position 2 gives rank 3 and the third color.
		switch (i) {
			case 1:
				color = Color.parseColor("#FF3841");
				break;
			case 2:
				color = Color.parseColor("#FF9C05");
				break;
			case 3:
				color = Color.parseColor("#349DFF");
				break;
			default:
				color = Color.parseColor("#333333");
				break;
		}

		holder.setText(R.id.tv_rank, i + "")
				.setText(R.id.tv_cust_name, shopRank.cust_name)
				.setText(R.id.tv_sale_amount, shopRank.sale_amount)
				.setText(R.id.tv_type, shopRank.investment_amount)
				.setText(R.id.tv_count, shopRank.gross_profit_amount)
				.setTextColor(R.id.tv_rank, color);
	}
}
