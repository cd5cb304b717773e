/*
 * Renders a department header row, view type 1 in LinePlanAdapter's tree, and expands or collapses
 * its users when tapped. The full convert sets the department name, arrow image and divider. A tap
 * calls expandOrCollapse with payload 110, and the payload overload then updates only the arrow
 * and divider. In both paths an expanded department with users hides viewLine and shows the down
 * arrow, while a collapsed one shows viewLine and the up arrow.
 */
package com.bradelor.setting.lineplan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.setting.bean.LpListBean;
import com.bradelor.setting.bean.LpParentNode;

import java.util.Iterator;
import java.util.List;

public class LpParentProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        // Must match the 1 that LinePlanAdapter.getItemType returns for LpParentNode.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lp_parent;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item) {
        LpParentNode lpParentNode = (LpParentNode) item;
        LpListBean lpListBean = lpParentNode.bean;
        View viewLine = holder.getView(R.id.view_line);
        ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
        ((TextView) holder.getView(R.id.tv_depart)).setText(lpListBean.depart_name);
        // A department with no users keeps viewLine visible and leaves the arrow image unset.
        if (lpListBean.user_list == null || lpListBean.user_list.size() == 0) {
            viewLine.setVisibility(View.VISIBLE);
        } else if (lpParentNode.isExpanded()) {
            ivArrow.setImageResource(R.mipmap.st_arrow_down);
            viewLine.setVisibility(View.GONE);
        } else {
            ivArrow.setImageResource(R.mipmap.st_arrow_up);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles taps on the whole header row; the payload passed with the call is the value the
     * three-argument convert below looks for.
     */
    @Override
    public void onClick(BaseViewHolder holder, View view, BaseNode data, int position) {
        // payload 110 lets the partial convert refresh only the expand state
        getAdapter().expandOrCollapse(position, true, true, 110);
    }

    @Override
    public void convert(BaseViewHolder holder, BaseNode item, List<?> payloads) {
        LpParentNode lpParentNode = (LpParentNode) item;
        List<LpListBean.UserListBean> users = lpParentNode.bean.user_list;
        // A null user_list counts as zero users, the same as an empty one.
        int size = users == null ? 0 : users.size();
        View viewLine = holder.getView(R.id.view_line);
        ImageView ivArrow = (ImageView) holder.getView(R.id.iv_arrow);
        // Payloads other than the Integer 110 are ignored, so other partial updates leave this row
        // unchanged.
        Iterator<?> it = payloads.iterator();
        while (it.hasNext()) {
            Object payload = it.next();
            if ((payload instanceof Integer) && ((Integer) payload).intValue() == 110) {
                if (size == 0) {
                    viewLine.setVisibility(View.VISIBLE);
                } else if (lpParentNode.isExpanded()) {
                    viewLine.setVisibility(View.GONE);
                } else {
                    viewLine.setVisibility(View.VISIBLE);
                }
                // Unlike the full convert, this sets the arrow from isExpanded even for a
                // department with no users.
                if (lpParentNode.isExpanded()) {
                    ivArrow.setImageResource(R.mipmap.st_arrow_down);
                } else {
                    ivArrow.setImageResource(R.mipmap.st_arrow_up);
                }
            }
        }
    }
}
