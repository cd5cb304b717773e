/*
 * Renders an arrears detail list built from MultipleItemEntity rows: a head card for the debt,
 * refund rows and ZeroInfo log rows, each chosen by item type. mForm selects one of two
 * arrangements; when it is 1, the name and time values swap places in both the head and the refund
 * rows. Clicks go out through mListener with the clicked bean: action 1 for the head's order code
 * and action 0 for a refund row's detail link, both at position 0.
 */
package com.bradelor.saledebt;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.saledebt.bean.CustomerDebtBean;
import com.bradelor.saledebt.bean.CustomerDebtListBean;
import com.bradelor.saledebt.bean.ZeroInfo;

public class CustomerArrearsDetailAdapter extends MultipleRecyclerAdapter {
    /**
     * Display mode set by the caller; only the value 1 is tested, and every other value takes the
     * default arrangement.
     */
    public int mForm;

    public CustomerArrearsDetailAdapter(int form) {
        mForm = form;
        // Each entity's item type picks one of these layouts; convert reads the bean under the key
        // head for type 0 and under the key item for types 1 and 3.
        addItemType(0, R.layout.item_arrears_detail_head);
        addItemType(1, R.layout.item_arrears_detail_refund);
        addItemType(2, R.layout.item_arrears_detail_good);
        addItemType(3, R.layout.item_custom_zerolog);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        int itemType = item.getItemType();
        switch (itemType) {
            case 0: {
                CustomerDebtBean debtBean = item.getField("head");
                // The divider above the remark shows only when a remark exists.
                holder.setGone(R.id.view_top_line, TextUtils.isEmpty(debtBean.order_remake))
                        .setText(R.id.tv_remake, debtBean.order_remake);

                // The orange block with zero_money appears only when that amount is non-zero;
                // otherwise it is removed from the layout.
                if (!BigDecimalUtil.isZero(debtBean.zero_money)){
                    holder.setVisible(R.id.ll_orange, true);
                    holder.setText(R.id.tv_zero_money,debtBean.zero_money);
                }else {
                    holder.setGone(R.id.ll_orange, true);
                }

                TextView tvTitCl = holder.getView(R.id.tv_title_cl);
                TextView tvTitSk = holder.getView(R.id.tv_title_sk);
                TextView tvTitT = holder.getView(R.id.tv_title_t);
                TextView tvOrderCode = holder.getView(R.id.tv_order_code);

                tvOrderCode.setText(debtBean.order_ori_code);
                tvTitT.setText("欠款时间：");
                // The titles and the add_name and add_time values swap together, so each value
                // sits under its matching label.
                if (mForm == 1){
                    tvTitCl.setText("清欠时间");
                    tvTitSk.setText("收款人");
                }else {
                    tvTitCl.setText("收款人");
                    tvTitSk.setText("清欠时间");
                }
                holder.setText(R.id.tv_kh, debtBean.cust_name);
                holder.setText(R.id.tv_linkman, debtBean.boss + "  " + debtBean.mobile);
                // With mForm 1, tv_qk_time gets add_time and tv_skr gets add_name; any other form
                // reverses them, matching the title swap above.
                holder.setText(R.id.tv_qk_time, mForm == 1 ? debtBean.add_time : debtBean.add_name);
                holder.setText(R.id.tv_skr, mForm == 1 ? debtBean.add_name : debtBean.add_time);
                holder.setText(R.id.money, debtBean.ori_qian_money);
                holder.setText(R.id.money_2, debtBean.qing_money);
                holder.setText(R.id.money_3, debtBean.qian_money);
                // The listener receives the whole head bean with action 1 so it can open that
                // order.
                tvOrderCode.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(debtBean, 1, 0);
                    }
                });
                break;
            }
            case 1: {
                CustomerDebtListBean.RowsBean refundInfo = item.getField("item");

                // These two locals point at the tv_cust_name and tv_time views. mForm 1 puts
                // add_time in the first and add_name in the second, and any other form does the
                // reverse.
                TextView tvTitCl = holder.getView(R.id.tv_cust_name);
                TextView tvTitSk = holder.getView(R.id.tv_time);

                View viewDetail = holder.getView(R.id.tv_detail);

                holder.setText(R.id.tv_qk_money, refundInfo.bill_amount)
                      .setText(R.id.tv_remark, refundInfo.remark);

                if (mForm == 1){
                    tvTitCl.setText(refundInfo.add_time);
                    tvTitSk.setText(refundInfo.add_name);
                }else {
                    tvTitCl.setText(refundInfo.add_name);
                    tvTitSk.setText(refundInfo.add_time);
                }
                // Reports the refund bean with action 0 and position 0, so the listener tells this
                // tap from the head's order-code tap by the action code alone.
                viewDetail.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onClick(refundInfo, 0, 0);
                    }
                });
                break;
            }
            case 3: {
                ZeroInfo zeroInfo = item.getField("item");

                // ZeroInfo rows show the amount, user and creation time, with no click handling.
                holder.setText(R.id.tv_qk_money,zeroInfo.zero_amount).setText(R.id.tv_user_name,zeroInfo.user_name)
                        .setText(R.id.tv_time,zeroInfo.create_at);

                break;
            }
        }
    }
}
