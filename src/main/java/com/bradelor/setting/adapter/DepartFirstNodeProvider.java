/*
 * Draws one department row for DepartListAdapter. The icon, left indent, height and background are
 * picked from depart_grade 1 to 4, and the row shows the department name and a status text.
 * Tapping the status reports the bean with type 1 to the listener, except on rows with pid 0,
 * which show a toast instead. Tapping the row expands or collapses the node with payload 110.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.setting.bean.DepartBean;

public class DepartFirstNodeProvider extends BaseNodeProvider {
    /**
     * The view type comes from the creator and must equal what the owning adapter's getItemType
     * returns; DepartListAdapter passes 1.
     */
    public int mItemType;

    public OnNodeClickListener<DepartBean> mListener;

    public DepartFirstNodeProvider(int itemType, OnNodeClickListener<DepartBean> listener) {
        mItemType = itemType;
        mListener = listener;
    }

    @Override
    public int getItemViewType() {
        return mItemType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_depart_first_node;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
        LinearLayout item = holder.getView(R.id.ll_item);
        ImageView icon = holder.getView(R.id.iv_icon);
        TextView departTxt = holder.getView(R.id.tv_depart);
        TextView state = holder.getView(R.id.tv_edit);
        LinearLayout linear = holder.getView(R.id.ll_depart_name);
        // These are pixel sizes; padding is one indent step, and grades 1 and 2 to 4 use different
        // row heights.
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.st_depart_indent);
        int topRowHeight = getContext().getResources().getDimensionPixelSize(R.dimen.st_row_height);
        int rowHeight = getContext().getResources().getDimensionPixelSize(R.dimen.st_row_height2);

        // The view's existing layout params are changed in place and written back with
        // setLayoutParams after the grade branch, so the new height takes effect.
        ViewGroup.LayoutParams linearParams = item.getLayoutParams();
        linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        DepartBean bean = (DepartBean) data;
        // indent and style by department level
        if (bean.depart_grade == 1) {
            icon.setImageResource(R.mipmap.st_depart_1);
            linear.setPadding(0, 0, 0, 0);
            linearParams.height = topRowHeight;
            item.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg1));
        } else if (bean.depart_grade == 2) {
            icon.setImageResource(R.mipmap.st_depart_2);
            linear.setPadding(padding, 0, 0, 0);
            linearParams.height = rowHeight;
            item.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
        } else if (bean.depart_grade == 3) {
            icon.setImageResource(R.mipmap.st_depart_3);
            // The indent grows by one step per grade; with a 20px step, grade 2 indents 20px,
            // grade 3 40px and grade 4 60px. Grade 4 reuses the grade 3 icon.
            linear.setPadding(padding * 2, 0, 0, 0);
            linearParams.height = rowHeight;
            item.setBackgroundColor(Color.WHITE);
        } else if (bean.depart_grade == 4) {
            icon.setImageResource(R.mipmap.st_depart_3);
            linear.setPadding(padding * 3, 0, 0, 0);
            linearParams.height = rowHeight;
            item.setBackgroundColor(Color.WHITE);
        }
        item.setLayoutParams(linearParams);

        departTxt.setText(bean.depart_name);
        // is_close 0 shows the server's is_close_text in gray3; any other value shows a fixed
        // label in gray6.
        if (bean.is_close == 0) {
            state.setText(bean.is_close_text);
            state.setTextColor(getContext().getResources().getColor(R.color.text_gray3));
        } else {
            state.setText("停用");
            state.setTextColor(getContext().getResources().getColor(R.color.st_text_gray6));
        }

        // pid 0 marks a top-level department. Both branches set a listener, so a recycled row
        // never keeps the other branch's action.
        if (bean.pid != 0) {
            state.setOnClickListener(view -> {
                if (mListener != null) {
                    // The position is read when the tap happens, not when the row is bound; type 1
                    // tells the listener this was a status tap.
                    mListener.onClick(bean, holder.getAdapterPosition(), 1);
                }
            });
        } else {
            state.setOnClickListener(v -> ToastUtils.showToast("顶级部门不能修改"));
        }
    }

    /**
     * Row taps toggle the node's children with animation and pass payload 110.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        getAdapter().expandOrCollapse(position, true, true, 110);
    }
}
