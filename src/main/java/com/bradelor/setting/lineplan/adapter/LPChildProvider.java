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

/**
 * Draws a user row under a department. View type 2 must match what LinePlanAdapter.getItemType
 * returns for LpChildNode.
 */
public class LPChildProvider extends BaseNodeProvider {
    public OnNodeClickListener<LpListBean.UserListBean> mListener;

    @Override
    public int getItemViewType() {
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
    public void convert(final BaseViewHolder baseViewHolder, BaseNode baseNode) {
        final LpListBean.UserListBean userListBean = ((LpChildNode) baseNode).bean;
        View view = baseViewHolder.getView(R.id.ll_item);
        TextView textView = (TextView) baseViewHolder.getView(R.id.tv_right);
        baseViewHolder.setText(R.id.tv_name, userListBean.user_name);
        textView.setText(userListBean.line_num);
        // alternate row background
        if (baseViewHolder.getAdapterPosition() % 2 == 0) {
            view.setBackgroundColor(getContext().getResources().getColor(R.color.st_row_gray));
        } else {
            // -1 is opaque white as an ARGB int.
            view.setBackgroundColor(-1);
        }
        view.setOnClickListener(view2 -> {
            OnNodeClickListener<LpListBean.UserListBean> onNodeClickListener = this.mListener;
            if (onNodeClickListener != null) {
                // The position is read at click time, not bind time, so it reflects later moves.
                // The third argument is always 0.
                onNodeClickListener.onClick(userListBean, baseViewHolder.getAdapterPosition(), 0);
            }
        });
    }
}
