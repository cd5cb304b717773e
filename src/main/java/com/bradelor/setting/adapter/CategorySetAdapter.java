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

/**
 * Paged category settings list. The listener receives (bean, code, position): code 0 is a row tap,
 * 1 a committed sort edit and 2 a tap on the action view.
 */
public class CategorySetAdapter extends SingleRecyclerAdapter<CategorySetListBean.RowsBean> implements LoadMoreModule {
    public int gray3;
    public int gray9;

    public CategorySetAdapter(List<CategorySetListBean.RowsBean> list) {
        super(R.layout.item_category_set, list);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        // Both colors are read when the adapter is attached. Until then the fields stay 0.
        this.gray3 = context.getResources().getColor(R.color.text_gray3);
        this.gray9 = context.getResources().getColor(R.color.text_gray_c);
    }

    @Override
    public void convert(final MultipleViewHolder multipleViewHolder, final CategorySetListBean.RowsBean rowsBean) {
        EasySwipeMenuLayout easySwipeMenuLayout = (EasySwipeMenuLayout) multipleViewHolder.getView(R.id.easy_delete);
        TextView textView = (TextView) multipleViewHolder.getView(R.id.tv_status);
        View view = multipleViewHolder.getView(R.id.ll_item);
        final EditText editText = (EditText) multipleViewHolder.getView(R.id.et_sort);
        TextView textView2 = (TextView) multipleViewHolder.getView(R.id.tv_name);
        TextView textView3 = (TextView) multipleViewHolder.getView(R.id.tv_num);
        TextView textView4 = (TextView) multipleViewHolder.getView(R.id.tv_delete);
        textView2.setText(rowsBean.class_name);
        textView3.setText("" + rowsBean.goods_count);
        editText.setText(rowsBean.sort);
        // open categories cannot be swiped
        if (rowsBean.is_close == 0) {
            textView.setTextColor(this.gray3);
            easySwipeMenuLayout.setCanLeftSwipe(false);
            easySwipeMenuLayout.setCanRightSwipe(false);
        } else {
            textView.setTextColor(this.gray9);
            easySwipeMenuLayout.setCanLeftSwipe(true);
            easySwipeMenuLayout.setCanRightSwipe(true);
        }
        textView.setText(rowsBean.is_close_txt);
        // The sort value is committed only when focus leaves the field. Empty input restores the
        // stored sort. If the input is unchanged or no listener is set, nothing happens.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view2, boolean z) {
                if (z) {
                    return;
                }
                String trim = editText.getText().toString().trim();
                XLog.d("hasFocus=" + z + "==" + trim + "==" + rowsBean.class_name);
                if (TextUtils.isEmpty(trim)) {
                    editText.setText(rowsBean.sort);
                } else if (CategorySetAdapter.this.mListener == null || rowsBean.sort.equals(trim)) {
                } else {
                    // The new value goes into inputSort only. sort keeps the old value until the
                    // caller updates it.
                    rowsBean.inputSort = trim;
                    CategorySetAdapter.this.mListener.onClick(rowsBean, 1, multipleViewHolder.getAdapterPosition());
                }
            }
        });
        view.setOnClickListener(view2 -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(rowsBean, 0, multipleViewHolder.getAdapterPosition());
            }
        });
        textView4.setOnClickListener(view2 -> {
            OnItemClick onItemClick = this.mListener;
            if (onItemClick != null) {
                onItemClick.onClick(rowsBean, 2, multipleViewHolder.getAdapterPosition());
            }
        });
    }
}
