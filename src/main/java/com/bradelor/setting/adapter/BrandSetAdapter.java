/*
 * Renders a tree of BrandSetListBean.SubBean nodes for managing brands. Each row shows the name,
 * goods count and status text, plus a swipe menu with a delete action, and top-level rows also
 * have an editable sort field. Events reach the listener with a type code: 0 for a row tap, 1 for
 * a committed sort edit with inputSort filled, and 2 for delete. Taps and sort edits go through
 * the provider's listener, which the constructor wires to a lambda that forwards to mListener.
 * Delete reads mListener directly, and both paths read it when the event happens.
 */
package com.bradelor.setting.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.setting.bean.BrandSetListBean;

import java.util.List;

public class BrandSetAdapter extends BaseNodeAdapter {
    /**
     * May be null, in which case every event is dropped.
     */
    public OnNodeClickListener<BrandSetListBean.SubBean> mListener;

    public void setListener(OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener) {
        this.mListener = onNodeClickListener;
    }

    public BrandSetAdapter() {
        addNodeProvider(new BrandProvider((bean, position, type) -> {
            OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener = this.mListener;
            if (onNodeClickListener != null) {
                onNodeClickListener.onClick(bean, position, type);
            }
        }));
    }

    @Override
    public int getItemType(List<? extends BaseNode> data, int position) {
        // All rows are type 1 and rendered by BrandProvider.
        return 1;
    }

    public class BrandProvider extends BaseNodeProvider {
        public OnNodeClickListener<BrandSetListBean.SubBean> listener;

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_brand_set;
        }

        public BrandProvider(OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener) {
            this.listener = onNodeClickListener;
        }

        @Override
        public void convert(final BaseViewHolder holder, final BaseNode item) {
            int textGray3 = getContext().getResources().getColor(R.color.text_gray3);
            int textGray6 = getContext().getResources().getColor(R.color.st_text_gray6);
            int topRowBg = getContext().getResources().getColor(R.color.st_depart_bg1);
            int rowIndent = getContext().getResources().getDimensionPixelOffset(R.dimen.st_row_offset);
            int topRowHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.st_row_height);
            int rowHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.st_row_height2);
            EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) holder.getView(R.id.easy_delete);
            TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
            View llItem = holder.getView(R.id.ll_item);
            View llItemRoot = holder.getView(R.id.ll_item_root);
            View flSort = holder.getView(R.id.fl_sort);
            final EditText etSort = (EditText) holder.getView(R.id.et_sort);
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            TextView tvNum = (TextView) holder.getView(R.id.tv_num);
            TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
            // These row params are changed below by level and applied to llItem only once, after
            // the level branch.
            ViewGroup.LayoutParams layoutParams = llItem.getLayoutParams();
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so rows always span the full width.
            layoutParams.width = -1;
            final BrandSetListBean.SubBean subBean = (BrandSetListBean.SubBean) item;
            int level = subBean.level;
            // Rows below the top share one height and a white background, and hide flSort with
            // INVISIBLE so it keeps its space. They differ only in text color and indent: one
            // offset at level 1, two at any other level.
            if (level != 0) {
                if (level != 1) {
                    layoutParams.height = rowHeight;
                    llItemRoot.setBackgroundColor(-1);
                    tvName.setTextColor(textGray6);
                    tvName.setTypeface(Typeface.DEFAULT);
                    tvName.setPadding(rowIndent * 2, 0, 0, 0);
                    flSort.setVisibility(View.INVISIBLE);
                } else {
                    layoutParams.height = rowHeight;
                    llItemRoot.setBackgroundColor(-1);
                    tvName.setTextColor(textGray3);
                    tvName.setTypeface(Typeface.DEFAULT);
                    tvName.setPadding(rowIndent, 0, 0, 0);
                    flSort.setVisibility(View.INVISIBLE);
                }
            } else {
                // only top-level brands show and edit the sort value
                layoutParams.height = topRowHeight;
                llItemRoot.setBackgroundColor(topRowBg);
                tvName.setTextColor(textGray3);
                tvName.setTypeface(Typeface.DEFAULT_BOLD);
                tvName.setPadding(0, 0, 0, 0);
                flSort.setVisibility(View.VISIBLE);
                // The field shows the stored sort on each bind. What the user types is kept in
                // inputSort, never written back into sort here.
                etSort.setText(subBean.sort);
                etSort.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Only losing focus commits an edit, so typing alone sends nothing.
                        if (hasFocus) {
                            return;
                        }
                        // The input is trimmed before comparing, so " 5 " counts the same as "5".
                        String input = etSort.getText().toString().trim();
                        XLog.d("hasFocus=" + hasFocus + "==" + input + "==" + subBean.brand_name);
                        // A blank field is reset to the stored sort and no event is sent.
                        if (TextUtils.isEmpty(input)) {
                            etSort.setText(subBean.sort);
                            return;
                        }
                        // Nothing is recorded when there is no listener or the value is unchanged.
                        // For example, with sort "5", typing "5" does nothing, while typing "7"
                        // sets inputSort to "7" and sends type 1.
                        if (BrandProvider.this.listener == null || subBean.sort.equals(input)) {
                            return;
                        }
                        subBean.inputSort = input;
                        BrandProvider.this.listener.onClick(subBean, holder.getAdapterPosition(), 1);
                    }
                });
            }
            llItem.setLayoutParams(layoutParams);
            tvName.setText(subBean.brand_name);
            // Concatenation makes text of the count, so it is not treated as a resource id.
            tvNum.setText("" + subBean.goods_count);
            tvStatus.setText(subBean.is_close_txt);
            // active brands cannot be swiped
            if (subBean.is_close_txt.equals("正常")) {
                tvStatus.setTextColor(textGray3);
                swipeLayout.setCanLeftSwipe(false);
                swipeLayout.setCanRightSwipe(false);
            } else {
                tvStatus.setTextColor(textGray6);
                swipeLayout.setCanLeftSwipe(true);
                swipeLayout.setCanRightSwipe(true);
            }
            llItem.setOnClickListener(v -> {
                // Row taps go through the provider's listener, which forwards to the adapter's
                // mListener.
                OnNodeClickListener<BrandSetListBean.SubBean> onNodeClickListener = this.listener;
                if (onNodeClickListener != null) {
                    onNodeClickListener.onClick(subBean, holder.getAdapterPosition(), 0);
                }
            });
            tvDelete.setOnClickListener(v -> {
                if (BrandSetAdapter.this.mListener != null) {
                    // Delete skips the provider's listener and calls the adapter's mListener with
                    // type 2.
                    BrandSetAdapter.this.mListener.onClick(subBean, holder.getAdapterPosition(), 2);
                }
            });
        }
    }
}
