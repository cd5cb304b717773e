/*
 * Displays a department tree. Each row shows the node text on a background that alternates white
 * and light gray by layout position, plus an arrow that appears only when the node's children list
 * is non-empty. The arrow points down when the node is expanded and right when it is collapsed.
 * One provider with type 0 handles every node, matching getItemType, and no clicks or selection
 * state are handled here.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.setting.bean.UserDepart;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserDepartAdapter extends BaseNodeAdapter {
    public UserDepartAdapter() {
        addNodeProvider(new DepartProvider());
    }

    public static class DepartProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_depart;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, @NotNull final BaseNode item) {
            if (holder.getLayoutPosition() % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.WHITE);
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            }

            // Nodes of another class get only the background; their text and arrow keep earlier
            // values.
            if (item instanceof UserDepart.TreeBean) {
                UserDepart.TreeBean treeBean = (UserDepart.TreeBean) item;
                holder.setText(R.id.tv_name, treeBean.text);

                // The arrow depends on children, a list of TreeBean; a null or empty list hides
                // it.
                List<UserDepart.TreeBean> childNode = treeBean.children;
                if (childNode != null && childNode.size() > 0) {
                    holder.setVisible(R.id.iv_select, true);
                    if (treeBean.isExpanded()) {
                        holder.setImageResource(R.id.iv_select, R.mipmap.icon_gray_arrow_down);
                    } else {
                        holder.setImageResource(R.id.iv_select, R.mipmap.icon_gray_arrow_right);
                    }
                } else {
                    holder.setVisible(R.id.iv_select, false);
                }
            }
        }

    }

    /**
     * Always 0, so that DepartProvider, registered with view type 0, binds every node.
     */
    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        return 0;
    }


}
