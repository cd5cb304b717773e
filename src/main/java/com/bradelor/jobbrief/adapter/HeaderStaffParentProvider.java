/*
 * Binds department parent rows of the header tree. The full convert sets the department name, an
 * expand-state icon and the v_vertical divider. The payload convert redraws only the icon and
 * divider, so a caller that notifies the item with Integer payload 110 after toggling expansion
 * avoids a full rebind. Both read the child count from bean.list and the expanded flag from the
 * node. It is registered under view type 1, matching JobBriefHeaderAdapter's type for
 * JbParentNode.
 */
package com.bradelor.jobbrief.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.jobbrief.bean.JbListBean;
import com.bradelor.jobbrief.bean.JbParentNode;

import java.util.List;

public class HeaderStaffParentProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_header_staff_one;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode node) {
        JbParentNode entity = (JbParentNode) node;
        JbListBean.RowsBean bean = entity.bean;
        View view = helper.getView(R.id.v_vertical);
        ImageView imageView = helper.getView(R.id.ivhsIcon);
        // bean.list must be non-null. With 0 children the icon is cleared and the divider shown;
        // with 3 children expanded it shows icon_location and hides the divider; collapsed it
        // shows icon_brief with the divider.
        int childCount = bean.list.size();
        if (childCount == 0) {
            imageView.setImageDrawable(null);
            view.setVisibility(View.VISIBLE);
        } else if (entity.isExpanded()) {
            //展开 - 状态
            imageView.setImageResource(R.drawable.icon_location);
            view.setVisibility(View.GONE);
        } else {
            //收起 + 状态
            imageView.setImageResource(R.drawable.icon_brief);
            view.setVisibility(View.VISIBLE);
        }

        //部门名称
        helper.setText(R.id.tvhsName, bean.depart_name);
    }

    /**
     * 更新部分布局
     * @param helper
     * @param node
     * @param payloads
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, @NonNull BaseNode node, @NonNull List<?> payloads) {
        JbParentNode entity = (JbParentNode) node;
        int childCount = entity.bean.list.size();
        View view = helper.getView(R.id.v_vertical);
        ImageView imageView = helper.getView(R.id.ivhsIcon);

        // Only Integer payloads equal to 110 act, repeating the same three cases as the full bind;
        // other payloads leave the row unchanged, and the name is never rebound here.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                if ((int) payload == 110) {
                    if (childCount == 0) {
                        imageView.setImageDrawable(null);
                        view.setVisibility(View.VISIBLE);
                    } else if (entity.isExpanded()) {
                        imageView.setImageResource(R.drawable.icon_location);
                        view.setVisibility(View.GONE);
                    } else {
                        imageView.setImageResource(R.drawable.icon_brief);
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
