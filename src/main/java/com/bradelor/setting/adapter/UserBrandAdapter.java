/*
 * Shows a brand tree with one provider for every node. Each row alternates white and light gray by
 * layout position, shows an arrow only when the node has children (down when expanded, right when
 * collapsed), and draws a check box from is_rel. Tapping the box flips is_rel, sets is_all_no to 2
 * when checked or 3 when cleared, passes the node to the listener, then redraws the box. The
 * adapter also holds a currentBrand that callers set and read; nothing here uses it.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.setting.bean.UserBrand;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class UserBrandAdapter extends BaseNodeAdapter {

    /**
     * Kept so that setOnItemClick can reach the provider after construction; the constructor
     * assigns and registers it in one expression.
     */
    public BrandProvider provider;
    public UserBrand.TreeBean currentBrand;

    public UserBrandAdapter() {
        addNodeProvider(provider = new BrandProvider());
    }

    /**
     * Stores the listener on the provider. A later call replaces an earlier one, and null turns
     * callbacks off.
     */
    public void setOnItemClick(OnItemClick<UserBrand.TreeBean> onItemClick) {
        if (provider != null)
            provider.setOnItemClick(onItemClick);
    }

    public static class BrandProvider extends BaseNodeProvider {

        public OnItemClick<UserBrand.TreeBean> onItemClick;

        @Override
        public int getItemViewType() {
            // Type 0 matches getItemType, so every node in the tree uses this provider.
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_user_brand;
        }

        public void setOnItemClick(OnItemClick<UserBrand.TreeBean> onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, @NotNull final BaseNode item) {
            // Striping is recomputed from the layout position on each bind, so it stays right
            // after expand, collapse or recycling.
            if (holder.getLayoutPosition() % 2 == 0) {
                holder.itemView.setBackgroundColor(Color.WHITE);
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#F7F7F7"));
            }

            // Nodes of any other type get only the stripe; their text and boxes keep whatever a
            // previous bind set.
            if (item instanceof UserBrand.TreeBean) {
                UserBrand.TreeBean treeBean = (UserBrand.TreeBean) item;
                holder.setText(R.id.tv_name, treeBean.text);
                // A null or empty child list hides the arrow, so leaf nodes show none.
                List<BaseNode> childNode = treeBean.child;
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

                if (treeBean.is_rel == 1) {
                    holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_green);
                } else {
                    holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_normal);
                }

                holder.getView(R.id.iv_check).setOnClickListener(v -> {
                    treeBean.is_rel = (treeBean.is_rel == 1 ? 0 : 1);
                    // The listener runs after both fields change, so it sees the new is_rel and
                    // is_all_no. The two positions passed are always 0.
                    treeBean.is_all_no = treeBean.is_rel == 1 ? 2 : 3;
                    if (onItemClick != null) {
                        onItemClick.onClick(treeBean, 0, 0);
                    }
                    // The box is redrawn directly instead of through a list refresh, so only this
                    // row changes.
                    if (treeBean.is_rel == 1) {
                        holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_green);
                    } else {
                        holder.setImageResource(R.id.iv_check, R.mipmap.icon_checkbox_normal);
                    }
                });
            }
        }
    }

    @Override
    public int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        return 0;
    }

    public void setCurrentBrand(UserBrand.TreeBean currentBrand) {
        this.currentBrand = currentBrand;
    }

    public UserBrand.TreeBean getCurrentBrand() {
        return currentBrand;
    }
}
