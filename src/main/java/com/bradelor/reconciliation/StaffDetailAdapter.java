/*
 * Renders a staff reconciliation detail screen as one list holding seven row kinds. Each
 * MultipleItemEntity carries a type from 1 to 7 and its bean under the key "item". The constructor
 * precomputes popup sizes, divider heights and colors once from the activity, and convert reuses
 * them. Type 2 is a collapsible summary card with a nested two-column grid, an optional pay_type
 * footer and an optional popup. Type 4 is a payment row whose divider marks the end of the list.
 */
package com.bradelor.reconciliation;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.reconciliation.bean.ReconciliationDetailBean;
import com.bradelor.reconciliation.bean.StaffLogBean;
import com.bradelor.summary.SummaryPopWindow;
import com.bradelor.summary.bean.HuizongBean;

import java.util.List;

public class StaffDetailAdapter extends MultipleRecyclerAdapter {
	{
		// These type numbers are the ones convert switches on; each picks the layout inflated for
		// that row.
		addItemType(1, R.layout.item_reconciliation_1);
		addItemType(2, R.layout.item_summary_1);
		addItemType(3, R.layout.item_reconciliation_2);
		addItemType(4, R.layout.item_reconciliation_4);
		addItemType(5, R.layout.item_reconciliation_5);
		addItemType(6, R.layout.item_reconciliation_6);
		addItemType(7, R.layout.item_cheliang_log);
	}

	public int mPopWidth;
	public int mOff;
	public int mHeight1;
	public int mHeight30;
	public int mGrayF7;
	public int mGray;
	public Activity mActivity;

	public StaffDetailAdapter(Activity activity) {
		mActivity = activity;
		int screen = DimenUtils.getScreenWidth(activity);
		// The popup width is the screen width minus a dimension, and mOff is half the gap, which
		// centers the popup. For example, a 1080px screen and a 80px dimension give a width of
		// 1000 and an offset of 40.
		mPopWidth = screen - activity.getResources().getDimensionPixelSize(R.dimen.warehouse_search_right);

		mOff = (screen - mPopWidth) / 2;
		mHeight1 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_1);
		mHeight30 = activity.getResources().getDimensionPixelOffset(R.dimen.dp_30);
		mGrayF7 = activity.getResources().getColor(R.color.grey_f7f7f7);
		mGray = activity.getResources().getColor(R.color.gray);
	}

	@Override
	public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
		switch (item.getItemType()) {
			case 1:
				ReconciliationDetailBean.ResInfoBean resInfoBean = item.getField("item");
				holder.setText(R.id.tv_staff_name, resInfoBean.name);
				holder.setText(R.id.tv_staff_role, resInfoBean.roles);
				holder.setText(R.id.tv_date, resInfoBean.times);
				break;
			case 2:
				HuizongBean itemType2 = item.getField("item");

				View view = holder.getView(R.id.ll_parent);
				// The separator line is always hidden on summary cards.
				holder.setGone(R.id.view_line, true);
				// The arrow and the popup only exist when remak has entries. A null or empty list
				// hides the icon and clears the click listener.
				if (itemType2.remak == null || itemType2.remak.size() == 0) {
					holder.setGone(R.id.iv, true);
					view.setOnClickListener(null);
				} else {
					holder.setGone(R.id.iv, false);
					view.setOnClickListener(v -> {
						// A new popup is built on each click, filled with the remak entries and
						// dropped below the card.
						SummaryPopWindow popWindow = new SummaryPopWindow(mActivity);
						popWindow.setWidth(mPopWidth);
						popWindow.setType(itemType2.remak);
						popWindow.showAsDropDown(view, mOff, 0);
					});
				}

				TextView tvTitle = holder.getView(R.id.tv_title);
				RecyclerView rvItem2 = holder.getView(R.id.rView);
				ImageView iv = holder.getView(R.id.iv_select_type);
				// The shouqi icon means expanded and zhankai means collapsed; the same mapping is
				// applied again after a toggle.
				iv.setImageResource(itemType2.showAll ? R.mipmap.shouqi : R.mipmap.zhankai);
				tvTitle.setText(itemType2.tile);
				// A fresh grid adapter is created on every bind. Expanded cards show list, and
				// collapsed cards show sml.
				BaseQuickAdapter<HuizongBean.ListBean, MultipleViewHolder> adapter = new ReconciliationTotalAdapter();
				rvItem2.setLayoutManager(new GridLayoutManager(getContext(), 2));
				rvItem2.setAdapter(adapter);
				if(itemType2.showAll){
					adapter.setList(itemType2.list);
					// A non-null pay_type adds the footer even when the list is empty. A null
					// pay_type leaves the grid without a footer.
					if (itemType2.pay_type!=null){
						View inflate = View.inflate(getContext(), R.layout.eb_list_small, null);
						RecyclerView rvFooter = inflate.findViewById(R.id.recycler_view);
						rvFooter.setLayoutManager(new LinearLayoutManager(getContext()));
						BaseQuickAdapter<MultipleItemEntity, MultipleViewHolder> footerAdapter = new StaffSaleMoneyAdapter(mActivity);
						rvFooter.setAdapter(footerAdapter);
						footerAdapter.setList(itemType2.pay_type);
						adapter.addFooterView(inflate);
					}
				}else {
					adapter.removeAllFooterView();
					adapter.setList(itemType2.sml);
				}

				holder.getView(R.id.item_container).setOnClickListener(v -> {
					// showAll is flipped on the bean itself, so the expanded state survives
					// rebinding and recycling. The whole list is then refreshed so the card is
					// rebound with the other data set.
					itemType2.showAll = !itemType2.showAll;
					iv.setImageResource(itemType2.showAll ? R.mipmap.shouqi : R.mipmap.zhankai);
					notifyDataSetChanged();

					ListUtils.notifyDataSetChanged(getRecyclerView(),this);
				});
				break;
			case 3:
				break;
			case 4:
				ReconciliationDetailBean.MxReceivBean mxReceivBean = item.getField("item");
				holder.setText(R.id.tv_payment_title, mxReceivBean.name);
				holder.setText(R.id.tv_pay_money, mxReceivBean.money);

				View paypicContainer = holder.getView(R.id.view_line);
				ViewGroup.LayoutParams layoutParams = paypicContainer.getLayoutParams();
				// Only the row at the last data position gets the 30dp F7-gray band; every other
				// row gets a 1dp gray line. For example, with 5 items, position 4 gets the band.
				// The height is reset on each bind because holders are recycled.
				if (holder.getAdapterPosition() == getData().size() - 1) {
					layoutParams.height = mHeight30;
					paypicContainer.setBackgroundColor(mGrayF7);
				} else {
					layoutParams.height = mHeight1;
					paypicContainer.setBackgroundColor(mGray);
				}
				paypicContainer.setLayoutParams(layoutParams);
				break;
			case 5:
				ReconciliationDetailBean.ResAccount resPpaging = item.getField("item");
				holder.setText(R.id.tv_should_pay, resPpaging.account_payable);
				holder.setText(R.id.tv_real_pay, resPpaging.account_paid);
				holder.setText(R.id.tv_wait_pay, resPpaging.account_unpaid);
				break;
			case 6:
				// Type 6 only hides the help title, and type 3 binds nothing.
				holder.setGone(R.id.tv_title_help, true);

				break;
			case 7:
				StaffLogBean.RowsBean rowsBean = item.getField("item");
				holder.setText(R.id.tv_left, rowsBean.money);
				holder.setText(R.id.tv_name, rowsBean.name);
				holder.setText(R.id.tv_time, rowsBean.add_time);

				// isEmpty treats a null remark as empty, so that row is hidden even though its
				// text is set with the prefix.
				holder.setGone(R.id.tv_remark, TextUtils.isEmpty(rowsBean.remark)).setText(R.id.tv_remark, "备注：" + rowsBean.remark);
				break;
		}
	}
}
