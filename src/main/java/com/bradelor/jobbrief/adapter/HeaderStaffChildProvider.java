/*
 * Binds each child node of the header tree: the node is cast to JbChildNode, its user name is
 * shown, the row background is striped by adapter position, and taps go to an optional listener.
 * JobBriefHeaderAdapter registers it under view type 2, which must equal what that adapter's
 * getItemType returns for JbChildNode.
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

public class HeaderStaffChildProvider extends BaseNodeProvider {

    /**
     * Wired by JobBriefHeaderAdapter's constructor; while null, taps do nothing.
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
        return R.layout.item_header_staff_two;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode node) {
        JbChildNode entity = (JbChildNode) node;
        JbListBean.RowsBean.ListBean bean = entity.bean;
        View view = helper.getView(R.id.llhsRoot);
        //姓名
        helper.setText(R.id.tvhsName, bean.user_name);

        // Position counts every row, parents included, so position 4 gets color_f5f5f5 and 5 gets
        // white; the else branch is needed so recycled holders lose the old colour.
        if (helper.getAdapterPosition() % 2 == 0) {
            view.setBackgroundColor(getContext().getResources().getColor(R.color.color_f5f5f5));
        } else {
            view.setBackgroundColor(Color.WHITE);
        }

        view.setOnClickListener(v -> {
            // Position is read at tap time and passed as the second argument, with 0 as the third.
            if (mListener != null) mListener.onClick(bean, helper.getAdapterPosition(), 0);
        });
    }
}
