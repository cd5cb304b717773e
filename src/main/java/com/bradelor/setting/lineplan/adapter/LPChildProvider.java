/*
 * Renders a user row beneath a department in LinePlanAdapter's node tree, for nodes of view type
 * 2. It shows user_name and line_num, stripes rows by adapter position, and passes taps to a
 * listener that the adapter sets and forwards to its own.
 */
package com.bradelor.setting.lineplan.adapter;

import android.view.View;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.setting.bean.LpChildNode;
import com.bradelor.setting.bean.LpListBean;

public class LPChildProvider extends BaseNodeProvider {
    public OnNodeClickListener<LpListBean.UserListBean> mListener;

    @Override
    public int getItemViewType() {
        // Must equal the value LinePlanAdapter.getItemType returns for LpChildNode, or child rows
        // would not be routed here.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lp_child;
    }

    public void setListener(OnNodeClickListener<LpListBean.UserListBean> onNodeClickListener) {
        this.mListener = onNodeClickListener;
    }

    @Override
    public void convert(final BaseViewHolder holder, BaseNode item) {
        // The cast relies on getItemType returning 2 only for LpChildNode.
        final LpListBean.UserListBean user = ((LpChildNode) item).bean;
        View llItem = holder.getView(R.id.ll_item);
        TextView tvRight = (TextView) holder.getView(R.id.tv_right);
        holder.setText(R.id.tv_name, user.user_name);
        tvRight.setText(user.line_num);
        // alternate row background
        if (holder.getAdapterPosition() % 2 == 0) {
            // Even adapter positions get the gray row color and odd ones get -1, opaque white.
            // Department rows also take positions, so the stripes follow the flat list, not the
            // index within a department.
            llItem.setBackgroundColor(getContext().getResources().getColor(R.color.st_row_gray));
        } else {
            llItem.setBackgroundColor(-1);
        }
        llItem.setOnClickListener(v -> {
            OnNodeClickListener<LpListBean.UserListBean> onNodeClickListener = this.mListener;
            if (onNodeClickListener != null) {
                // The position is read at click time, not bind time, so it stays correct after
                // rows above are expanded or collapsed; the type passed is 0.
                onNodeClickListener.onClick(user, holder.getAdapterPosition(), 0);
            }
        });
    }
}
