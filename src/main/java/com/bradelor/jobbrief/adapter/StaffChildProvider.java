/*
 * Binds a staff child row of JobBriefAdapter's tree. Its metric labels share their view ids and
 * formatting with StaffParentProvider; the background is striped by adapter position, and taps
 * reach an optional listener. It is registered under view type 2, which must match
 * JobBriefAdapter's type for JbChildNode.
 */
package com.bradelor.jobbrief.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.jobbrief.bean.JbChildNode;
import com.bradelor.jobbrief.bean.JbListBean;

public class StaffChildProvider extends BaseNodeProvider {

    /**
     * Set by JobBriefAdapter's constructor; while null, taps are ignored.
     */
    public OnNodeClickListener<JbListBean.RowsBean.ListBean> mListener;

    public void setListener(OnNodeClickListener<JbListBean.RowsBean.ListBean> mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_staff_two;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode node) {
        JbChildNode entity = (JbChildNode) node;
        JbListBean.RowsBean.ListBean bean = entity.bean;
        View view = helper.getView(R.id.llsRoot);
        // Counts get a unit suffix and amounts, rate and gdp are shown as given; visit_count 3
        // with cust_count 10 yields "3/10家".
        helper.setText(R.id.tvsMember, bean.visit_count + "/" + bean.cust_count + "家")
                .setText(R.id.tvs1, bean.staff_count + "单")
                .setText(R.id.tvs2, bean.staff_amount)
                .setText(R.id.tvs4, bean.gross_profit_amount)
                .setText(R.id.tvs5, bean.rate)
                .setText(R.id.tvs6, bean.gdp)
                .setText(R.id.tvs8, bean.money)
                .setText(R.id.tvs9, bean.arrears_money)
                .setText(R.id.tvs10, bean.cash_amount)
                .setText(R.id.tvs12, bean.deliver_count + "家") //派送店数
                .setText(R.id.tvs13, bean.out_count + "家"); //外带

        // Striping follows the position among all rows, parents included: position 6 gets
        // color_f5f5f5, 7 gets white. The explicit white resets recycled holders.
        if (helper.getAdapterPosition() % 2 == 0) {
            view.setBackgroundColor(getContext().getResources().getColor(R.color.color_f5f5f5));
        } else {
            view.setBackgroundColor(Color.WHITE);
        }

        view.setOnClickListener(v -> {
            // The adapter position is read at tap time and passed second, with 0 third.
            if (mListener != null) mListener.onClick(bean, helper.getAdapterPosition(), 0);
        });
    }
}
