/*
 * Renders one node of an expandable area tree with a visible checkbox for multi-selection, and a
 * row tap only expands or collapses. convert indents rows by grade and chooses the leaf or branch
 * icon and the arrow from the expansion state. It also attaches a checkbox listener that flips the
 * node, spreads the new state into its subtree and keeps the all-areas row at position 0 in line
 * through setAllChosed and isAllChosed. Selection state is held only in the isChosed flags of the
 * ShopAreaBean objects.
 */
package com.bradelor.shop.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.shop.bean.ShopAreaBean;

import java.util.List;

public class ShopAreaProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_shop_filter;
    }


    @Override
    public void convert(BaseViewHolder helper, BaseNode baseNode) {
        ShopAreaBean entity = (ShopAreaBean) baseNode;

        StringBuilder indent = new StringBuilder("");
        // Each grade level adds four spaces, so grade 3 gives twelve spaces in tv_grade.
        int grade = StringUtils.toInt(entity.area_grade);
        for (int j = 0; j < grade; j++) {
            indent.append("    ");
        }

        helper.setText(R.id.name, entity.area_name)
                .setText(R.id.tv_grade, indent.toString())
                .setImageResource(R.id.iv_chosed, entity.isChosed ? R.mipmap.icon_address_3 : R.mipmap.icon_address_4);

        if (entity.sub == null || entity.sub.size() == 0) {
            helper.setGone(R.id.iv_jt, true)
                    .setImageResource(R.id.iv_select, R.mipmap.img_my_candy);
            // A leaf with a null or "0" id takes the branch icon, matching the all-areas row.
            if (entity.id == null || entity.id.equals("0")) {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_address_1);
            }
        } else {
            helper.setGone(R.id.iv_jt, false)
                    .setImageResource(R.id.iv_select, R.mipmap.icon_address_1);
            if (entity.isExpanded()) {
                helper.setImageResource(R.id.iv_jt, R.mipmap.rankin_5);
            } else {
                helper.setImageResource(R.id.iv_jt, R.mipmap.rankin_3);
            }
        }

        helper.getView(R.id.iv_chosed).setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entity.isChosed = !entity.isChosed;
                List<BaseNode> baseNodeList = getAdapter().getData();
                // Row 0 counts as the all-areas row only when its id is "0". A real area at
                // position 0 is toggled like any other row.
                if (helper.getAdapterPosition() == 0 && entity.id.equals("0")) {
                    setAllChosed(baseNodeList, entity.isChosed);
                } else {
                    // Other rows push their new state into their sub list. Row 0 is then cleared
                    // on an uncheck, or set once isAllChosed reports every relevant node chosen.
                    if (entity.child != null && entity.child.size() > 0) {
                        setAllChosed(entity.sub,entity.isChosed);
                    }
                    if (!entity.isChosed) {
                        ((ShopAreaBean) getAdapter().getData().get(0)).isChosed = false;
                    } else {
                        if (isAllChosed(baseNodeList)) {
                            ((ShopAreaBean) baseNodeList.get(0)).isChosed = true;
                        }
                    }
                }
                ListUtils.notifyDataSetChanged(getAdapter().getRecyclerView(), getAdapter());
            }
        }));
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        ShopAreaBean lv0Node = (ShopAreaBean) data;
        super.onClick(helper, view, data, position);
        // Only nodes with a non-empty sub list react to a row tap, expanding or collapsing their
        // children at this position. Leaves are selected through the checkbox alone.
        if (lv0Node.sub != null && lv0Node.sub.size() != 0) {
            if (lv0Node.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expand(position);
            }
        }
    }

    /**
     * Recursive setter that writes isChosed across a list and every nested sub list, skipping
     * nodes that are not ShopAreaBean.
     */
    public void setAllChosed(List<BaseNode> baseNodeList, boolean isChosed) {
        if (baseNodeList != null && baseNodeList.size() > 0) {
            for (BaseNode cursorNode : baseNodeList) {
                if (cursorNode instanceof ShopAreaBean) {
                    ((ShopAreaBean) cursorNode).isChosed = isChosed;
                    setAllChosed(((ShopAreaBean) cursorNode).sub, isChosed);
                }
            }
        }
    }

    /**
     * Rows with id "0" are exempt from the unchecked test, and expanded nodes are not descended
     * into, because their children appear in the adapter list itself. For example, for an expanded
     * province whose cities are all checked, the cities pass at top level, while the province's
     * own flag must still be set or its id be "0".
     */
    public final boolean isAllChosed(List<BaseNode> baseNodeList) {
        if (baseNodeList != null && baseNodeList.size() > 0) {
            for (int k = 0, size = baseNodeList.size(); k < size; k++) {
                BaseNode cursorNode = baseNodeList.get(k);
                if (cursorNode instanceof ShopAreaBean) {
                    if (!((ShopAreaBean) cursorNode).isChosed && !(((ShopAreaBean) cursorNode).id.equals("0"))) {
                        return false;
                    }
                    if (!((ShopAreaBean) cursorNode).isExpanded()) {
                        if (!isAllChosed(((ShopAreaBean) cursorNode).sub)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }
}
