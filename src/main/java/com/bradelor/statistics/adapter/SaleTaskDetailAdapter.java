/*
 * Renders a sales task detail screen from MultipleItemEntity rows of seven view types: a head with
 * task figures, two kinds of title, goods names, price cards, a total, and summary blocks. Each
 * summary block hosts a nested two-column grid of its list and a notice view that opens a
 * SummaryPopWindow. The constructor registers the layouts and computes the popup size and offset
 * once, so convert only reads those fields.
 */
package com.bradelor.statistics.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.statistics.bean.SaleTaskDetail;
import com.bradelor.summary.SummaryPopWindow;
import com.bradelor.summary.SummaryTotalAdapter;
import com.bradelor.summary.bean.HuizongBean;
import com.bradelor.summary.bean.SummaryGoodsBean;

public class SaleTaskDetailAdapter extends MultipleRecyclerAdapter {

	/**
	 * Needed to construct the popup when a notice is tapped. The adapter keeps the reference for
	 * as long as the adapter itself lives.
	 */
	public Activity mActivity;
	/**
	 * mPopWidth is the popup width, mOff its horizontal offset from the notice view, and mPadding
	 * the side and bottom inset of price cards.
	 */
	public int mPopWidth, mPadding, mOff;

	public SaleTaskDetailAdapter(Activity activity) {
		addItemType(0, R.layout.template_item_task_detail_sale_head);
		addItemType(1, R.layout.template_item_task_detail_sale_title);
		addItemType(6, R.layout.template_title);
		addItemType(2, R.layout.template_item_task_detail_sale_goods);
		addItemType(3, R.layout.template_item_task_detail_sale_brand);
		addItemType(4, R.layout.template_item_task_detail_sale_total);
		addItemType(5, R.layout.template_item_task_detail_sale_name);

		this.mActivity = activity;
		// The width is the screen width minus dimen_9, and the offset is half of the leftover. For
		// example, a 1080 px screen with a 60 px dimen gives width 1020 and offset 30.
		mPopWidth = DimenUtils.getScreenWidth(mActivity) - activity.getResources().getDimensionPixelSize(R.dimen.dimen_9);
		mOff = (DimenUtils.getScreenWidth(mActivity) - mPopWidth) / 2;
		mPadding = mActivity.getResources().getDimensionPixelOffset(R.dimen.dimen_5);
	}

	@Override
	public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
		switch (item.getItemType()) {
			case 0:
				SaleTaskDetail.InfoBean infoBean = item.getField("data");
				holder.setText(R.id.tv_time, infoBean.search_time)
						.setText(R.id.tv_value, infoBean.limit_info)
						.setText(R.id.tv_staff_amount, infoBean.staff_amount)
						.setText(R.id.tv_percent, infoBean.rate)
						.setText(R.id.tv_money, infoBean.money);


				break;
			case 1:
				holder.setText(R.id.tv_title, item.getField("title"));
				break;
			case 4:
				holder.setText(R.id.tv_total, item.getField("total"));
				break;
			case 2:
				SummaryGoodsBean.GoodsSummaryBean.GoodsListBean titleB = item.getField("itemH");
				holder.setText(R.id.tv_title, titleB.goods_name);
				break;
			case 3:
				SummaryGoodsBean.GoodsSummaryBean.GoodsListBean.PriceListBean priceListBean = item.getField("item");
				View view = holder.getView(R.id.cardView);
				holder.setText(R.id.tv_name, priceListBean.quantity);
				holder.setText(R.id.tv_amt, priceListBean.goods_price);
				holder.setText(R.id.tv_time, priceListBean.goods_money);
				// the last price row also gets bottom padding
				if ((Boolean) item.getField("last")) {
					view.setPadding(mPadding, 0, mPadding, mPadding);
				} else {
					// Padding is set in both branches because a recycled card may still carry the
					// bottom inset from an earlier last row.
					view.setPadding(mPadding, 0, mPadding, 0);
				}
				break;

			case 5:
				HuizongBean huizongBean = item.getField("item");
				View line = holder.getView(R.id.v_line2);
				View line2 = holder.getView(R.id.v_line3);
				View noticeView = holder.getView(R.id.tv_notice);
				TextView tv_name = holder.getView(R.id.tv_title);
				RecyclerView recyclerView = holder.getView(R.id.rv);

				// Computes the adapter position of the final data row: data size with a header, or
				// data size minus one without. For example, 5 items plus a header give 5. Only the
				// row at that position swaps v_line2 for v_line3.
				int size = hasHeaderLayout() ? getData().size() : getData().size() - 1;
				if (holder.getAdapterPosition() == size) {
					line.setVisibility(View.GONE);
					line2.setVisibility(View.VISIBLE);
				} else {
					line.setVisibility(View.VISIBLE);
					line2.setVisibility(View.GONE);
				}

				tv_name.setText(huizongBean.tile);

				// A new inner adapter and grid layout manager are created on every bind, replacing
				// whatever a recycled holder held before.
				BaseQuickAdapter<HuizongBean.ListBean, MultipleViewHolder> contentAdapter = new SummaryTotalAdapter();
				recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
				recyclerView.setAdapter(contentAdapter);
				contentAdapter.setList(huizongBean.list);

				// Each tap builds a new popup sized to mPopWidth, passes it this block's remak
				// text, and drops it below the notice view shifted right by mOff.
				noticeView.setOnClickListener(v -> {
					SummaryPopWindow summaryPopWindow = new SummaryPopWindow(mActivity);
					summaryPopWindow.setWidth(mPopWidth);
					summaryPopWindow.setType(huizongBean.remak);
					summaryPopWindow.showAsDropDown(noticeView, mOff, 0);
				});

				break;
			case 6:
				holder.setText(R.id.tv_title, item.getField("title"));
				break;
		}
	}
}
