/*
 * Binds the order-summary list. The constructor registers eight item types, and types 2 to 5 share
 * the item_summary_order layout; they differ only in which bean convert reads and how it fills the
 * same views. Sale, deposit, goods and paid rows each pick a white or tinted background from their
 * bean's isW flag, and status text colour is derived from the status value. Sale rows forward taps
 * to the base adapter's listener. Type 6 rows embed a SummaryTotalAdapter grid with a popup
 * button, type 7 rows embed a SummaryPayAdapter grid, and both grids are rebuilt on every bind.
 */
package com.bradelor.summary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.summary.bean.HuizongBean;
import com.bradelor.summary.bean.PayHistoryBean;
import com.bradelor.summary.bean.SummaryOrderBean;
import com.bradelor.summary.fragment.SummaryOrderFragment;

import java.util.List;

public class SummaryOrderAdapter extends MultipleRecyclerAdapter {
    public Activity mActivity;
    public int mPopWidth;
    public int mOff;
    public int mGray9;
    public int mRed;

    public SummaryOrderAdapter(Activity activity, SummaryOrderFragment fragment) {
        mActivity = activity;

        addItemType(0, R.layout.item_summary_time);//时间
        addItemType(1, R.layout.item_rcv_title1);
        addItemType(2, R.layout.item_summary_order);
        addItemType(3, R.layout.item_summary_order);
        addItemType(4, R.layout.item_summary_order);
        addItemType(5, R.layout.item_summary_order);
        addItemType(6, R.layout.item_rcv_summary);
        addItemType(7, R.layout.layout_summary_pay);

        // Same centring as the money summary: the popup is narrower than the screen by
        // default_m150, and mOff is half that gap.
        mPopWidth = DimenUtils.getScreenWidth(activity) - activity.getResources().getDimensionPixelSize(R.dimen.default_m150);
        mOff = (DimenUtils.getScreenWidth(activity) - mPopWidth) / 2;
        // Resolved once so that binding does not look up these two status colours for every row.
        mGray9 = activity.getResources().getColor(R.color.dn_color_0099);
        mRed = activity.getResources().getColor(R.color.dn_color_d3);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        switch (entity.getItemType()) {
            case 0:
                String time = (String) entity.getField("time");
                String order = (String) entity.getField("order");
                holder.setText(R.id.tv_date, time);
                holder.setText(R.id.tv_order_num, order);
                break;
            case 1:
                String title1 = (String) entity.getField("title");
                holder.setText(R.id.name, title1);
                break;
            case 2:
                SummaryOrderBean.SaleListBean sale = (SummaryOrderBean.SaleListBean) entity.getField("saleList");
                View root = holder.getView(R.id.root);
                TextView tvname = holder.getView(R.id.tv_order);
                holder.setText(R.id.tv_left, sale.cust_name);
                // The labels read order amount and amount received, joined by a newline so
                // tv_right shows two lines.
                holder.setText(R.id.tv_right, "订单金额：" + sale.total_amount + "\n" + "实收金额：" + sale.pay_amount);
                holder.setText(R.id.tv_date, sale.create_at);
                TextView tvStatus = holder.getView(R.id.tv_status);
                holder.setText(R.id.tv_status, sale.bill_status_txt);

                // The tint is chosen per bean, so alternating rows depend on how isW was set when
                // the list was built.
                holder.itemView.setBackgroundColor(sale.isW ? Color.WHITE : Color.parseColor("#FFFCF2"));

                // bill_status is compared as a string: a status of "1" gets dn_color_63 and
                // anything else gets gray, and a null bill_status throws.
                if (sale.bill_status.equals("1")) {
                    tvStatus.setTextColor(getContext().getResources().getColor(R.color.dn_color_63));
                } else {
                    tvStatus.setTextColor(mGray9);
                }

                List<Drawable> drawableList = sale.drawableList;

                // Without drawables the order code is plain text; with them,
                // StringUtils.setTextStyle lays out the code together with the drawables.
                if (drawableList == null) {
                    tvname.setText(sale.bill_code);
                } else {
                    StringUtils.setTextStyle(sale.bill_code, tvname, drawableList);
                }

                // A tap passes the sale bean and two zero arguments to the listener set on the
                // base adapter, and does nothing if none is set.
                root.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(sale, 0, 0);
                    }
                });

                break;
            case 3:
                SummaryOrderBean.DepositResBean deposit = (SummaryOrderBean.DepositResBean) entity.getField("deposit");
                holder.setText(R.id.tv_order, deposit.name);
                holder.setText(R.id.tv_left, deposit.cust_name);
                holder.setText(R.id.tv_right, "应收：" + deposit.total_amount + "\n" + "实收：" + deposit.receive_amount);
                holder.setText(R.id.tv_date, deposit.create_at);
                holder.setText(R.id.tv_status, deposit.order_status);
                TextView tvstatus = holder.getView(R.id.tv_status);
                tvstatus.setText(deposit.order_status);
                holder.itemView.setBackgroundColor(deposit.isW ? Color.WHITE : Color.parseColor("#FFFCF2"));

                // Deposit rows, like goods rows below, colour the status gray when its text
                // contains 已 and red otherwise.
                if (deposit.order_status.contains("已")) {
                    tvstatus.setTextColor(mGray9);
                } else {
                    tvstatus.setTextColor(mRed);
                }
                break;
            case 4:
                SummaryOrderBean.GoodsResBean goods = (SummaryOrderBean.GoodsResBean) entity.getField("goods");
                holder.setText(R.id.tv_order, goods.name);
                holder.setText(R.id.tv_left, goods.cust_name);
                holder.setText(R.id.tv_right, "应收：" + goods.total_amount + "\n" + "实收：" + goods.receive_amount);
                holder.setText(R.id.tv_date, goods.create_at);

                TextView status = holder.getView(R.id.tv_status);
                holder.itemView.setBackgroundColor(goods.isW ? Color.WHITE : Color.parseColor("#FFFCF2"));

                status.setText(goods.order_status);
                if (goods.order_status.contains("已")) {
                    status.setTextColor(mGray9);
                } else {
                    status.setTextColor(mRed);
                }
                break;
            case 5:
                // Paid rows put the customer name in the order slot and the name plus number on
                // the left, and show the cash phase count on the right.
                SummaryOrderBean.PaidResBean paid = (SummaryOrderBean.PaidResBean) entity.getField("paid");
                holder.setText(R.id.tv_order, paid.cust_name);
                holder.setText(R.id.tv_left, paid.name + " " + paid.no);
                holder.setText(R.id.tv_right, "兑付期数：" + paid.cash_phase_num);
                holder.setText(R.id.tv_date, paid.create_at);
                holder.setText(R.id.tv_status, paid.step_status_text);
                holder.itemView.setBackgroundColor(paid.isW ? Color.WHITE : Color.parseColor("#FFFCF2"));
                break;
            case 7:
                // The pay grid gets a new adapter on each bind, and setNewInstance takes the list
                // straight from the entity.
                SummaryPayAdapter adapterpay = new SummaryPayAdapter();
                RecyclerView rvpay = holder.getView(R.id.rcv_pay);
                rvpay.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rvpay.setAdapter(adapterpay);
                List<PayHistoryBean> list = (List<PayHistoryBean>) entity.getField("item");
                adapterpay.setNewInstance(list);
                break;
            case 6:
                HuizongBean bean = (HuizongBean) entity.getField("item");
                View vTop = holder.getView(R.id.view_top);
                View more = holder.getView(R.id.tv_more);
                TextView message = holder.getView(R.id.name);
                RecyclerView rv = holder.getView(R.id.rv);

                View vbottom = holder.getView(R.id.view_bottom);
                // No header adjustment here: the last row is taken to be at getData().size() - 1,
                // so with 5 items only position 4 shows the bottom view and hides the top one.
                int size = getData().size();
                if (holder.getAdapterPosition() == size - 1) {
                    vTop.setVisibility(View.GONE);
                    vbottom.setVisibility(View.VISIBLE);
                } else {
                    vTop.setVisibility(View.VISIBLE);
                    vbottom.setVisibility(View.GONE);
                }

                message.setText(bean.tile);
                // Rebuilt on each bind, as with the pay grid, so a recycled holder shows only this
                // bean's list.
                SummaryTotalAdapter adapter = new SummaryTotalAdapter();
                rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                rv.setAdapter(adapter);
                adapter.setList(bean.list);

                // The popup is created on each tap with the precomputed width and offset, and it
                // lists this row's remak entries under the more button.
                more.setOnClickListener(v -> {
                    SummaryPopWindow pop = new SummaryPopWindow(mActivity);
                    pop.setWidth(mPopWidth);
                    pop.setType(bean.remak);
                    pop.showAsDropDown(more, mOff, 0);
                });
                break;
        }

    }
}
