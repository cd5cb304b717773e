/*
 * Shows a pageable list of CategorySetListBean.RowsBean categories. Each row has status text,
 * goods count, an editable sort field and a swipe menu with delete. Events reach mListener as the
 * item, a code and the adapter position: 0 for a row tap, 1 for a committed sort edit with
 * inputSort set, and 2 for delete. Status colors are read in onAttachedToRecyclerView, so binding
 * relies on the adapter being attached first.
 */
package com.bradelor.setting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.setting.bean.CategorySetListBean;

import java.util.List;

public class CategorySetAdapter extends SingleRecyclerAdapter<CategorySetListBean.RowsBean> implements LoadMoreModule {
    /**
     * This color and gray9 stay 0 until the adapter is attached to a RecyclerView.
     */
    public int gray3;
    public int gray9;

    public CategorySetAdapter(List<CategorySetListBean.RowsBean> list) {
        super(R.layout.item_category_set, list);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        this.gray3 = context.getResources().getColor(R.color.text_gray3);
        this.gray9 = context.getResources().getColor(R.color.text_gray_c);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final CategorySetListBean.RowsBean item) {
        EasySwipeMenuLayout swipeLayout = (EasySwipeMenuLayout) holder.getView(R.id.easy_delete);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        View llItem = holder.getView(R.id.ll_item);
        final EditText etSort = (EditText) holder.getView(R.id.et_sort);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
        tvName.setText(item.class_name);
        // Concatenation makes text of the count, so it is not taken as a resource id.
        tvNum.setText("" + item.goods_count);
        etSort.setText(item.sort);
        // open categories cannot be swiped
        if (item.is_close == 0) {
            tvStatus.setTextColor(this.gray3);
            swipeLayout.setCanLeftSwipe(false);
            swipeLayout.setCanRightSwipe(false);
        } else {
            tvStatus.setTextColor(this.gray9);
            swipeLayout.setCanLeftSwipe(true);
            swipeLayout.setCanRightSwipe(true);
        }
        tvStatus.setText(item.is_close_txt);
        etSort.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus commits an edit.
                if (hasFocus) {
                    return;
                }
                String input = etSort.getText().toString().trim();
                XLog.d("hasFocus=" + hasFocus + "==" + input + "==" + item.class_name);
                // Blank input is reset to the stored sort, and no event is sent.
                if (TextUtils.isEmpty(input)) {
                    etSort.setText(item.sort);
                } else if (CategorySetAdapter.this.mListener == null || item.sort.equals(input)) {
                } else {
                    // For example, with sort "3", entering "10" sets inputSort to "10" and sends
                    // code 1. The sort field itself is left unchanged.
                    item.inputSort = input;
                    CategorySetAdapter.this.mListener.onClick(item, 1, holder.getAdapterPosition());
                }
            }
        });
        llItem.setOnClickListener(v -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(item, 0, holder.getAdapterPosition());
            }
        });
        tvDelete.setOnClickListener(v -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                // Delete comes from the swipe menu's tv_delete and is reported with code 2.
                onItemClick.onClick(item, 2, holder.getAdapterPosition());
            }
        });
    }
}
