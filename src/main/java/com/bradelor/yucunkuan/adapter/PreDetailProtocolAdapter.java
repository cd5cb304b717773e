/*
 * Binds a pre-deposit protocol detail list that registers five row layouts. convert fills the
 * header, gift lines with total and used quantities, the gift-condition remark and flow log
 * entries. Rows read their values through getField keys. The header checkboxes are kept in fields
 * so getEditPrice and getSaleMore can later report their state as 1 or 0, and mTag decides whether
 * they can be toggled. Flow rows of type 1 show a cancel action that passes the log and its
 * position to the adapter's listener.
 */
package com.bradelor.yucunkuan.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;

public class PreDetailProtocolAdapter extends MultipleRecyclerAdapter {
    /**
     * When true, the last data row, if it is a flow row, gets the taller footer style.
     */
    public boolean showBottom = true;
    /**
     * Hold the checkboxes from the latest header bind; both are null until a header row has been
     * bound.
     */
    public CheckBox mCbEditPrice, mCbSale;
    /**
     * Only the value 4 leaves the header checkboxes clickable.
     */
    public int mTag;

    public PreDetailProtocolAdapter() {
        addItemType(1, R.layout.predeposit_item_protocol_head);
        addItemType(2, R.layout.predeposit_item_gift);
        addItemType(3, R.layout.addcustomer_item_remark);
        addItemType(4, R.layout.predeposit_item_car);
        addItemType(5, R.layout.predeposit_item_flow);
    }

    public void setTag(int tag) {
        mTag = tag;
    }

    public void setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
    }

    @Override
    public void convert(@NonNull final MultipleViewHolder helper, MultipleItemEntity item) {
        int type = item.getItemType();
        switch (type) {
            case 1:
                // Each value is cast to CharSequence, so the entity must store these keys as
                // strings or other CharSequences.
                helper.setText(R.id.tv_protocol_code, (CharSequence) item.getField("bill_code"));
                helper.setText(R.id.tv_protocol_company, (CharSequence) item.getField("name"));
                helper.setText(R.id.tv_client, (CharSequence) item.getField("cust_name"));
                helper.setText(R.id.tv_start_date, (CharSequence) item.getField("create_at"));
                helper.setText(R.id.tv_operater, (CharSequence) item.getField("staff_name"));
                helper.setText(R.id.tv_protocol_money, (CharSequence) item.getField("total_amount"));
                helper.setText(R.id.tv_amount_receive, (CharSequence) item.getField("receive_amount"));
                helper.setText(R.id.tv_receive_gift, (CharSequence) item.getField("gift_amount"));
                helper.setText(R.id.tv_undo_money, (CharSequence) item.getField("wait_amount"));
                helper.setText(R.id.tv_amount_done, (CharSequence) item.getField("already_amount"));
                helper.setText(R.id.tv_amount_disable, (CharSequence) item.getField("disable_amount"));
                helper.setText(R.id.tv_check_status, (CharSequence) item.getField("check_status_text"));
                helper.setGone(R.id.layout_edit_price, true);
                mCbEditPrice = helper.getView(R.id.cb_edit_price);
                mCbSale = helper.getView(R.id.cb_sale);
                // Clickability is only switched off here, never back on, so mTag must be set
                // before the header is bound.
                if (mTag != 4) {
                    mCbEditPrice.setClickable(false);
                    mCbSale.setClickable(false);
                }
                PreDepositOrderDetailBean depositProtocolBean = item.getField("bean");
                if (depositProtocolBean != null) {
                    // A status of "1" checks the box; any other value leaves it unchecked.
                    mCbSale.setChecked(depositProtocolBean.exceed_status.equals("1"));
                    mCbEditPrice.setChecked(depositProtocolBean.price_status.equals("1"));
                }

                break;
            case 2:
                PreDepositOrderDetailBean.GiveListBean giftBean = item.getField("item");
                helper.setText(R.id.tv_name, giftBean.goods_name);
                // A null or empty total quantity shows "0"; the used quantity is shown as it is.
                helper.setText(R.id.tv_num_all, TextUtils.isEmpty(giftBean.goods_num) ? "0" : giftBean.goods_num);
                helper.setText(R.id.tv_num_used, giftBean.goods_num_use);
                break;
            case 3:
                helper.setText(R.id.tv_type, "赠送条件：" + getZsTj((String) item.getField("gift_goods_type")));
                helper.setText(R.id.tv_remark, (CharSequence) item.getField("note"));
                break;
            case 5:
                final PreDepositOrderDetailBean.LogListBean log = item.getField("item");
                View layout = helper.getView(R.id.layout);
                TextView tvInfo = helper.getView(R.id.tv_info);
                TextView tvCount = helper.getView(R.id.tv_count);
                TextView tvRemark = helper.getView(R.id.tv_remark);
                View layoutHandle = helper.getView(R.id.layout_handle);
                TextView tvCancel = helper.getView(R.id.tv_cancel);

                tvRemark.setText(log.remark);
                // Puts the log label above the creation time; e.g. type 2 shows the receive label,
                // then a newline, then create_at.
                tvInfo.setText(getType(log.type) + "\n" + log.create_at);
                tvCount.setText(log.total_amount);

                // Only type-1 logs show the cancel action instead of the remark. Other types clear
                // the listener so a recycled row cannot cancel a different log.
                if (log.type == 1) {
                    tvRemark.setVisibility(View.GONE);
                    layoutHandle.setVisibility(View.VISIBLE);
                    tvCancel.setOnClickListener(v -> {
                        if (mListener != null) {
                            // The position is read at click time so it reflects any moves since
                            // binding; the 0 argument is passed through unchanged.
                            mListener.onClick(log, 0, helper.getAdapterPosition());
                        }
                    });
                } else {
                    tvRemark.setVisibility(View.VISIBLE);
                    layoutHandle.setVisibility(View.GONE);
                    tvCancel.setOnClickListener(null);
                }

                ViewGroup.LayoutParams params = layout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The last data row gets the dp_25 height and the main_fa colour when showBottom
                // is set. Every other flow row becomes a dp_1 strip in main_eb; e.g. with 6 items,
                // only adapter position 5 is treated as last.
                if (showBottom && helper.getAdapterPosition() == getData().size() - 1) {
                    params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_25);
                    layout.setBackgroundColor(getContext().getResources().getColor(R.color.main_fa));
                } else {
                    params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.dp_1);
                    layout.setBackgroundColor(getContext().getResources().getColor(R.color.main_eb));
                }
                layout.setLayoutParams(params);

                break;
        }
    }

    /**
     * A null or empty code gives an empty string. Codes "1" and "2" have their own labels, and any
     * other code falls through to the third label.
     */
    public final String getZsTj(String code) {
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        switch (code) {
            case "1":
                return "签约即送";
            case "2":
                return "全额收款后赠送";
        }
        return "消费完后赠送";
    }

    /**
     * Returns 1 when the edit-price box is checked, and 0 when it is unchecked or no header has
     * been bound yet.
     */
    public int getEditPrice() {
        if (mCbEditPrice != null) {
            return mCbEditPrice.isChecked() ? 1 : 0;
        }
        return 0;
    }

    public int getSaleMore() {
        if (mCbSale != null) {
            return mCbSale.isChecked() ? 1 : 0;
        }
        return 0;
    }

    /**
     * Values 2 and 3 map to the receive and refund labels; every other value, including 1, gives
     * the order label.
     */
    public final String getType(int value) {
        switch (value) {
            case 2:
                return "收款";
            case 3:
                return "退款";
        }
        return "下单";
    }
}
