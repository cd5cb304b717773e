/*
 * Renders one node of an expandable area tree inside an area-picking dialog and handles taps on
 * it. convert indents each row by its grade, picks icons from whether the node has a sub list and
 * is expanded, and wires a checkbox toggle that spreads through the adapter's flat data list, with
 * row 0 acting as the all-areas row. onClick either commits a leaf or expands and collapses a
 * branch. To commit a leaf, it stores the leaf's id and name in SharedPref, fires
 * AreaInShopDialog's static callback and dismisses the dialog. setAllChosed and isAllChosed are
 * the recursive helpers the toggle shares.
 */
package com.bradelor.shop.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.shop.bean.ShopAreaBean;
import com.bradelor.shop.fragment.AreaInShopDialog;

import java.util.List;

public class ShopAreaOProvider extends BaseNodeProvider {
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
        // area_grade is text converted to an int, and each grade level adds four spaces to
        // tv_grade, so grade 2 pushes the name right by eight spaces.
        int grade = StringUtils.toInt(entity.area_grade);
        for (int j = 0; j < grade; j++) {
            indent.append("    ");
        }

        helper.setText(R.id.name, entity.area_name)
                .setText(R.id.tv_grade, indent.toString())
                .setImageResource(R.id.iv_chosed, entity.isChosed ? R.mipmap.icon_address_3 : R.mipmap.icon_address_4);

        // The checkbox image is set above, but the view is then hidden, so rows in this provider
        // show no checkbox and a row tap through onClick is what picks an area.
        helper.setVisible(R.id.iv_chosed, false);

        // A node with no sub list is a leaf and gets no arrow and the leaf icon. A leaf whose id
        // is empty or "0" takes the branch icon instead, like the all-areas row.
        if (entity.sub == null || entity.sub.size() == 0) {
            helper.setGone(R.id.iv_jt, true)
                    .setImageResource(R.id.iv_select, R.mipmap.img_my_candy);
            if (TextUtils.isEmpty(entity.id) || entity.id.equals("0")) {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_address_1);
            }
        } else {
            helper.setGone(R.id.iv_jt, false)
                    .setImageResource(R.id.iv_select, R.mipmap.icon_address_1);
            // The arrow image follows the node's current expanded flag, so the refresh after
            // expand or collapse redraws it.
            if (entity.isExpanded()) {
                helper.setImageResource(R.id.iv_jt, R.mipmap.rankin_5);
            } else {
                helper.setImageResource(R.id.iv_jt, R.mipmap.rankin_3);
            }
        }

        helper.getView(R.id.iv_chosed).setOnClickListener((new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                entity.isChosed = !entity.isChosed;
                List<BaseNode> baseNodeList = getAdapter().getData();
                // Adapter position 0 is treated as the all-areas row: toggling it sets every node
                // in the data list and, recursively, every sub list.
                if (helper.getAdapterPosition() == 0) {
                    setAllChosed(baseNodeList, entity.isChosed);
                } else {
                    // Any other node pushes its new state into its sub list, then row 0 is kept
                    // consistent: it is cleared on any uncheck and set only when isAllChosed finds
                    // nothing else unchecked.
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
                // Every row is refreshed, since one toggle can change row 0 and a whole subtree,
                // not just this row.
                ListUtils.notifyDataSetChanged(getAdapter().getRecyclerView(), getAdapter());
            }
        }));
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        ShopAreaBean lv0Node = (ShopAreaBean) data;
        super.onClick(helper, view, data, position);
        // A leaf tap commits the choice. The id and area_name go to SharedPref under the keys "id"
        // and "area_name", then the static callback fires if one is set, and the dialog is
        // dismissed.
        if (lv0Node.sub == null || lv0Node.sub.size() == 0) {
            System.out.println("-----------------" + lv0Node.area_name);
            System.out.println("-----------id-----" + lv0Node.id);
            // Concatenating with an empty string stores a null id as the text "null" rather than
            // as null.
            SharedPref.getInstance(context).putString("id", lv0Node.id + "");
            SharedPref.getInstance(context).putString("area_name", lv0Node.area_name);
            AreaInShopDialog.OnCallBack mCallBack = AreaInShopDialog.mCallBack;
            if (mCallBack != null) {
                mCallBack.onCallBackListener();
            }
            AreaInShopDialog.dismissSDialogFragment();
        } else {
            // A branch tap toggles at this adapter position, which inserts or removes the node's
            // children in the flat data list.
            if (lv0Node.isExpanded()) {
                getAdapter().collapse(position);
            } else {
                getAdapter().expand(position);
            }
        }
    }

    /**
     * Sets isChosed on each ShopAreaBean in the list and recurses into its sub list, so a whole
     * subtree flips at once. A null or empty list ends the recursion, and nodes of other types are
     * skipped along with their children.
     */
    public final void setAllChosed(List<BaseNode> baseNodeList, boolean isChosed) {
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
     * Returns false at the first unchecked node whose id is not "0", so rows with id "0" never
     * block the result. Only collapsed nodes are descended into, because an expanded node's
     * children already sit in the flat adapter list and are visited there. Null or empty input
     * counts as all chosen.
     */
    public final boolean isAllChosed(List<BaseNode> baseNodeList) {
        if (baseNodeList != null && baseNodeList.size() > 0) {
            int size = baseNodeList.size();
            for (int k = 0; k < size; k++) {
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
