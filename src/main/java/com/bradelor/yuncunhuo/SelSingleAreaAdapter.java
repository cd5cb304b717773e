/*
 * Shows an area tree as a single-select list of rows and pre-checks areas named in a
 * comma-separated id string. The caller sets areaIds before setList; setList then walks the loaded
 * nodes, flags matching areas as checked, and also checks the descendants of matches through
 * upDate. Each row is drawn by the nested provider, which indents by grade and shows an expand
 * arrow for nodes with sub-items. On a tap the provider clears the chosen flag across the whole
 * tree, marks the tapped area chosen and reports it through the callback given to the constructor.
 */
package com.bradelor.yuncunhuo;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.shop.bean.Area;
import com.bradelor.shop.bean.ShopAreaBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SelSingleAreaAdapter extends BaseNodeAdapter {

    /**
     * Comma-separated ids of areas to pre-check. It must be assigned before setList, because
     * setList reads it right after storing the data; an empty value means nothing is pre-checked.
     */
    public String areaIds = "";

    public SelSingleAreaAdapter(ISelAreaCallBack back) {
        SelProvider selProvider = new SelProvider();
        // The provider's callback forwards to the caller's callback, so every row tap hands the
        // tapped bean back to the caller.
        selProvider.setISelAreaCallBack(bean -> back.onSelArea(bean));
        addNodeProvider(selProvider);
    }

    @Override
    public void setList(Collection<? extends BaseNode> list) {
        super.setList(list);
        // Example paths: "" returns here, "12" takes the single-id branch below, and "12,15" takes
        // the split branch.
        if (TextUtils.isEmpty(areaIds)) {
            XLog.d( "areaIds === null");
            return;
        }

        // With a single id, only top-level nodes of getData are compared. The first match is
        // checked together with all its descendants, and the loop stops there.
        if (!areaIds.contains(",")) {
            for (BaseNode node : getData()) {
                Area area = (Area) node;
                if (areaIds.equals("" + area.id)) {
                    area.isChecked = true;
                    upDate(area);
                    break;
                }
            }
            return;
        }
        // With several ids, each id is tried against every top-level node. Leaf nodes match on
        // their own id, and nodes with children are searched recursively by setChild.
        String[] ids = areaIds.split(",");
        for (String id : ids) {
            for (BaseNode node : getData()) {
                Area area = (Area) node;
                if (area.child == null) {
                    if (id.equals("" + area.id)) {
                        area.isChecked = true;
                    }
                } else {
                    setChild(area, id);
                }
            }
        }

    }
    /**
     * Returns at once for a node without children, so a leaf is matched only by its parent's loop.
     * A matching child has its whole subtree checked through upDate, and the recursion then
     * continues into each child to find deeper matches.
     */
    public final void setChild(Area area, String id) {
        if (area.child == null) {
            return;
        }
        if (id.equals("" + area.id)) {
            area.isChecked = true;
        }
        for (Area child : area.child) {
            if (id.equals("" + child.id)) {
                child.isChecked = true;
            }
            if (id.equals("" + child.id)) {
                child.isChecked = true;
                upDate(child);
            }
            setChild(child, id);
        }
    }

    /**
     * Checks every descendant of parent, but not parent itself.
     */
    public final void upDate(Area parent) {
        ArrayList<Area> child = parent.child;
        if (child != null) {
            for (Area area : child) {
                area.isChecked = true;
                upDate(area);
            }
        }
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        // Every position reports type 1, which is the type the single provider declares, so all
        // rows are drawn by that provider.
        return 1;
    }

    public static class SelProvider extends BaseNodeProvider {
        public ISelAreaCallBack mCallBack;

        private SelProvider() {}

        public void setISelAreaCallBack(ISelAreaCallBack callBack) {
            mCallBack = callBack;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.sel_area_item_layout;
        }

        @Override
        public void convert(BaseViewHolder helper, BaseNode item) {
            ShopAreaBean area = (ShopAreaBean) item;

            View mViewCheck = helper.getView(R.id.name_area);
            ImageView mIvArea = helper.getView(R.id.iv_area);

            ImageView mIvCheckBox = helper.getView(R.id.checkbox);
            ImageView mIvArrowRight = helper.getView(R.id.arrow_right);
            helper.setText(R.id.tv_shop_name, area.area_name);
            StringBuilder indent = new StringBuilder("");
            // area_grade must be a numeric string, since Integer.parseInt throws
            // NumberFormatException otherwise. For example, grade 2 puts eight spaces into
            // tv_name_2.
            int leftMargin = Integer.parseInt(area.area_grade);
            for (int i = 0; i < leftMargin; i++) {
                indent.append("    ");
            }

            helper.setText(R.id.tv_name_2, indent.toString());
            mIvCheckBox.setImageResource(area.isChosed ? R.drawable.product_tree_select : R.drawable.product_tree_no);
            mIvCheckBox.setVisibility(View.VISIBLE);

            ArrayList<BaseNode> area_list = area.sub;
            // A row without sub-items hides the arrow and gets the node icon, except that id "0"
            // switches to the parent icon.
            if (area_list == null || area_list.size() == 0) {
                mIvArrowRight.setVisibility(View.GONE);

                mIvArea.setImageResource(R.drawable.product_tree_node);
                if (area.id.equals("0")) {     // 是最顶级区域
                    mIvArea.setImageResource(R.drawable.product_tree_parent);
                }
            } else {
                mIvArrowRight.setVisibility(View.VISIBLE);
                mIvArea.setImageResource(R.drawable.product_tree_parent);
                // 设置Icon
                if (area.isExpanded()) {
                    mIvArrowRight.setImageResource(R.drawable.icon_arrow_down);
                } else {
                    mIvArrowRight.setImageResource(R.drawable.icon_arrow_right);
                }
            }

            // The toggle is overwritten straight away: every node in the adapter data and in their
            // sub lists is cleared, then the tapped area is set chosen. The whole list is redrawn
            // before the callback fires, so only one area shows as chosen.
            mViewCheck.setOnClickListener(v -> {
                area.isChosed = !area.isChosed;
                setAllChosed(getAdapter().getData(), false);

                area.isChosed = true;
                getAdapter().notifyDataSetChanged();
                if (mCallBack != null) {
                    mCallBack.onSelArea(area);
                }
            });
        }

        /**
         * Recursively sets the flag on every ShopAreaBean in the list and in its sub lists. Other
         * node types and their children are skipped, and a null or empty list does nothing.
         */
        public final void setAllChosed(List<BaseNode> area_list, boolean isChosed) {
            if (area_list != null && area_list.size() > 0) {
                for (BaseNode da : area_list) {
                    if (da instanceof ShopAreaBean) {
                        ((ShopAreaBean) da).isChosed = isChosed;
                        setAllChosed(((ShopAreaBean) da).sub, isChosed);
                    }
                }
            }
        }
    }

    /**
     * Receives the area the user tapped in a row.
     */
    public interface ISelAreaCallBack {
        void onSelArea(ShopAreaBean bean);
    }
}
