/*
 * Draws department header rows (view type 1) with the name, a head count or a stop count, an arrow
 * and a body view. Tapping a header expands or collapses its staff children with payload 110. That
 * payload triggers the partial convert instead of a full rebind, so only the arrow and body
 * change. Both convert methods follow the same body rule: an empty department always shows the
 * body, otherwise the body is hidden when expanded and shown when collapsed.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.setting.bean.StaffParentNode;
import com.bradelor.setting.bean.UserDepartBean;

import java.util.List;

/**
 * 部门列表
 */
public class StaffSetParentProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_staff_set_parent;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        final StaffParentNode entity = (StaffParentNode) data;
        final UserDepartBean bean = entity.bean;
        View bodyView = helper.getView(R.id.view_body);
        ImageView iv_arrow = (ImageView) helper.getView(R.id.iv_arrow);
        TextView tv_depart_name = (TextView) helper.getView(R.id.tv_depart_name);
        TextView tv_num = (TextView) helper.getView(R.id.tv_stop_num);
        tv_depart_name.setText(bean.depart_txt);
        int num = bean.user.size();
        // If any staff are stopped, the stop count replaces the total, e.g. 5 users with 2 stopped
        // shows 停用：2人, while 5 with none stopped shows 共5人.
        if (bean.stopCount == 0) {
            tv_num.setText("共" + num + "人");
        } else {
            tv_num.setText("停用：" + bean.stopCount + "人");
        }
        // With no users the arrow is not touched in this bind, since there is nothing to expand.
        if (num == 0) { //是个空数组
            bodyView.setVisibility(View.VISIBLE);
        } else {

            if (entity.isExpanded()) { //展开的
                iv_arrow.setImageResource(R.mipmap.st_arrow_down);
                bodyView.setVisibility(View.GONE);
            } else {
                iv_arrow.setImageResource(R.mipmap.st_arrow_up);
                bodyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Animates the change and notifies with payload 110, which the payloads convert below
        // checks for.
        getAdapter().expandOrCollapse(position, true, true, 110);
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads) {
        StaffParentNode entity = (StaffParentNode) data;
        int num = entity.bean.user.size();
        View bodyView = helper.getView(R.id.view_body);
        ImageView iv_arrow = (ImageView) helper.getView(R.id.iv_arrow);
        for (Object payload : payloads) {
            // Other payloads are ignored, so this path refreshes the row only for the expand
            // toggle.
            if (payload instanceof Integer && (int) payload == 110) {
                if (num == 0) { //是个空数组
                    bodyView.setVisibility(View.VISIBLE);
                } else {

                    if (entity.isExpanded()) { //展开的
                        bodyView.setVisibility(View.GONE);
                    } else {
                        bodyView.setVisibility(View.VISIBLE);
                    }
                }
                // Unlike the full bind, the arrow is updated here even for an empty department.
                if (entity.isExpanded()) { //展开的
                    iv_arrow.setImageResource(R.mipmap.st_arrow_down);
                } else {
                    iv_arrow.setImageResource(R.mipmap.st_arrow_up);
                }
            }
        }
    }
}
