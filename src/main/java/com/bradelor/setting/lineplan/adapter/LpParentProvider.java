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

/**
 * Department header row. View type 1 must match LinePlanAdapter.getItemType for LpParentNode.
 */
public class LpParentProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_lp_parent;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        LpParentNode lpParentNode = (LpParentNode) baseNode;
        LpListBean lpListBean = lpParentNode.bean;
        View view = baseViewHolder.getView(R.id.view_line);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_arrow);
        ((TextView) baseViewHolder.getView(R.id.tv_depart)).setText(lpListBean.depart_name);
        // A department with no users keeps the view visible and leaves the arrow image unset.
        if (lpListBean.user_list == null || lpListBean.user_list.size() == 0) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            view.setVisibility(0);
        } else if (lpParentNode.isExpanded()) {
            imageView.setImageResource(R.mipmap.st_arrow_down);
            view.setVisibility(8);
        } else {
            imageView.setImageResource(R.mipmap.st_arrow_up);
            view.setVisibility(0);
        }
    }

    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, BaseNode baseNode, int i) {
        // payload 110 lets the partial convert refresh only the expand state
        getAdapter().expandOrCollapse(i, true, true, 110);
    }

    /**
     * Partial rebind. Only a 110 payload updates the view and icon; any other payload changes
     * nothing, and the text stays as last bound.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode, List<?> list) {
        LpParentNode lpParentNode = (LpParentNode) baseNode;
        List<LpListBean.UserListBean> list2 = lpParentNode.bean.user_list;
        // A null user_list counts as zero users, the same as in the full convert.
        int size = list2 == null ? 0 : list2.size();
        View view = baseViewHolder.getView(R.id.view_line);
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_arrow);
        Iterator<?> it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if ((next instanceof Integer) && ((Integer) next).intValue() == 110) {
                // Same visibility rule as the full convert. Here, though, the icon is set even
                // when there are no users.
                if (size == 0) {
                    view.setVisibility(0);
                } else if (lpParentNode.isExpanded()) {
                    view.setVisibility(8);
                } else {
                    view.setVisibility(0);
                }
                if (lpParentNode.isExpanded()) {
                    imageView.setImageResource(R.mipmap.st_arrow_down);
                } else {
                    imageView.setImageResource(R.mipmap.st_arrow_up);
                }
            }
        }
    }
}
