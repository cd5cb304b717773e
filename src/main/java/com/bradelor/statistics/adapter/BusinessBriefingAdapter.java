/*
 * Builds a briefing list from nodes: BusinessBriefing nodes become full-width title rows and any
 * other node is drawn by the item provider. getItemType maps node classes to view types 0 and 1,
 * which must match what each provider returns from getItemViewType. Item cells sit in pairs, and
 * the cell at an odd pos stretches itself or its partner so both share the taller height.
 */
package com.bradelor.statistics.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.statistics.bean.BusinessBriefing;

import java.util.List;

public class BusinessBriefingAdapter extends BaseNodeAdapter {
    public BusinessBriefingAdapter() {
        super();
        //设置全行样式，若不设置，则默认为小item样式
        addFullSpanNodeProvider(new TitleProvider());
        addNodeProvider(new ItemProvider());
    }

    @Override
    public int getItemType(List<? extends BaseNode> list, int position) {
        BaseNode node = list.get(position);
        //可以添加更多的类型判断
        if (node instanceof BusinessBriefing) {
            return 0;
        }
        // Any node that is not a BusinessBriefing, including a BusinessBriefing.Item, falls
        // through to type 1 and is bound by ItemProvider.
        return 1;
    }

    public class TitleProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_business_title;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode node) {
            if (node instanceof BusinessBriefing) {
                BusinessBriefing title = ((BusinessBriefing) node);
                // An empty name hides the title and shows the recycler_view block; a non-empty
                // name shows the title and hides that block, so only one of the two is visible.
                if (TextUtils.isEmpty(title.name)) {
                    holder.setGone(R.id.tv_title, true).setGone(R.id.recycler_view, false);
                } else {
                    holder.setText(R.id.tv_title, title.name).setGone(R.id.tv_title, false).setGone(R.id.recycler_view, true);
                }
                // Only the visibility of tv_desc is set here, not its text; it is shown just when
                // remerk is non-empty.
                if (TextUtils.isEmpty(title.remerk)) {
                    holder.setGone(R.id.tv_desc, true);
                } else {
                    holder.setVisible(R.id.tv_desc, true);
                }
            }
        }
    }

    public class ItemProvider extends BaseNodeProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_business_item;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode node) {
            if (node instanceof BusinessBriefing.Item) {
                final BusinessBriefing.Item item = ((BusinessBriefing.Item) node);
                View cellView = holder.getView(R.id.recycler_view);
                ViewGroup.LayoutParams cellParams = cellView.getLayoutParams();
                // A recycled cell may still carry a fixed height from an earlier pairing, so it is
                // reset to wrap its content before the new text is measured.
                if (cellParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    cellParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    cellView.setLayoutParams(cellParams);
                }

                holder.setText(R.id.tv_title, item.name).setText(R.id.tv_desc, item.count)
                        .setBackgroundColor(R.id.tv_title, TextUtils.isEmpty(item.parent) ? Color.parseColor("#FFF3E1") : Color.parseColor("#ffffff"));
                // Odd positions are the right cell of a row: match its height with the left cell
                if (item.pos % 2 == 1) {
                    View holderView = holder.getView(R.id.recycler_view);
                    // The left partner is the previous adapter position; getViewByPosition gives
                    // null when no bound view exists there, and then no matching is done. Heights
                    // come from the last layout pass, e.g. a right cell of 120 px beside a left
                    // cell of 80 px sets the left cell to 120.
                    View oldView = getViewByPosition(holder.getAdapterPosition() - 1, R.id.recycler_view);
                    if (oldView != null) {
                        int holderH = holderView.getHeight();
                        int oldH = oldView.getHeight();
                        if (holderH > oldH) {
                            ViewGroup.LayoutParams params = oldView.getLayoutParams();
                            params.height = holderH;
                            oldView.setLayoutParams(params);
                        } else if (holderH < oldH) {
                            ViewGroup.LayoutParams params = holderView.getLayoutParams();
                            params.height = oldH;
                            holderView.setLayoutParams(params);
                        }
                    }
                }
            }
        }
    }
}
