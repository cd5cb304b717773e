/*
 * Single-choice department picker. Each DepartBean node is drawn by DepartProvider with an icon,
 * indent, height and background chosen by grade, and a checkbox showing isCheck. Tapping a row
 * clears isCheck on every node in the adapter's data, checks the tapped one, redraws the whole
 * list, and then reports the bean with type 0. Reports go through the relay listener to mListener,
 * so setListener may come after construction.
 */
package com.bradelor.setting.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.DepartBean;

import java.util.List;

public class DepartSelAdapter extends BaseNodeAdapter {
    public OnNodeClickListener<DepartBean> mListener;
    /**
     * Relay held by DepartProvider; it forwards to mListener when one is set.
     */
    public OnNodeClickListener<DepartBean> listener;

    public DepartSelAdapter() {
        listener = new OnNodeClickListener<DepartBean>() {
            @Override
            public void onClick(DepartBean bean, int position, int type) {
                if (mListener != null) {
                    mListener.onClick(bean, position, type);
                }
            }
        };
        addNodeProvider(new DepartProvider(listener));
    }

    public void setListener(OnNodeClickListener<DepartBean> listener) {
        mListener = listener;
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        // Always 1, the type of the only provider.
        return 1;
    }

    public static class DepartProvider extends BaseNodeProvider {
        public OnNodeClickListener<DepartBean> mListener;

        public DepartProvider(OnNodeClickListener<DepartBean> listener) {
            mListener = listener;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_depart_sel;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
            LinearLayout item = holder.getView(R.id.ll_item);
            ImageView icon = holder.getView(R.id.iv_icon);
            TextView departTxt = holder.getView(R.id.tv_name);
            CheckBox checkBox = holder.getView(R.id.checkbox);
            // The checkbox ignores taps and focus, so the row's click listener gets the tap and
            // the box changes only through isCheck.
            checkBox.setClickable(false);
            checkBox.setFocusable(false);

            // padding is applied on both sides and indent is added on the left once per level
            // below the top; with padding 10 and indent 20, grade 3 gets a left padding of 50.
            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.st_depart_padding);
            int indent = getContext().getResources().getDimensionPixelSize(R.dimen.st_depart_indent);
            int topRowHeight = getContext().getResources().getDimensionPixelSize(R.dimen.st_row_height);
            int rowHeight = getContext().getResources().getDimensionPixelSize(R.dimen.st_row_height2);

            ViewGroup.LayoutParams linearParams = item.getLayoutParams();
            linearParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            DepartBean bean = (DepartBean) data;
            // indent and style by department level
            if (bean.depart_grade == 1) {
                icon.setImageResource(R.mipmap.st_depart_1);
                item.setPadding(padding, 0, padding, 0);
                linearParams.height = topRowHeight;
                item.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg1));
            } else if (bean.depart_grade == 2) {
                icon.setImageResource(R.mipmap.st_depart_2);
                item.setPadding(indent + padding, 0, padding, 0);
                linearParams.height = rowHeight;
                item.setBackgroundColor(getContext().getResources().getColor(R.color.st_depart_bg2));
            } else if (bean.depart_grade == 3) {
                icon.setImageResource(R.mipmap.st_depart_3);
                item.setPadding(indent * 2 + padding, 0, padding, 0);
                linearParams.height = rowHeight;
                item.setBackgroundColor(Color.WHITE);
            } else if (bean.depart_grade == 4) {
                icon.setImageResource(R.mipmap.st_depart_3);
                item.setPadding(indent * 3 + padding, 0, padding, 0);
                linearParams.height = rowHeight;
                item.setBackgroundColor(Color.WHITE);
            } else {
                icon.setImageResource(R.mipmap.st_depart_2);
                item.setPadding(padding, 0, padding, 0);
                linearParams.height = rowHeight;
                item.setBackgroundColor(Color.WHITE);
            }
            item.setLayoutParams(linearParams);

            departTxt.setText(bean.depart_name);
            checkBox.setChecked(bean.isCheck);

            // single selection: clear all, then check this one
            item.setOnClickListener(v -> {
                if (getAdapter() != null) {
                    // Every node in the data list is cast to DepartBean, so the list must hold
                    // only departments.
                    for (BaseNode node : getAdapter().getData()) {
                        DepartBean depart = (DepartBean) node;
                        depart.isCheck = false;
                    }
                    bean.isCheck = true;
                    // The whole list is redrawn because the row that was checked before may be
                    // anywhere in it.
                    ListUtils.notifyDataSetChanged(getAdapter().getRecyclerView(), getAdapter());
                    if (mListener != null)
                        mListener.onClick(bean, holder.getAdapterPosition(), 0);
                }
            });
        }

        /**
         * Toggles the node's children with animation and passes payload 110.
         */
        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position, true, true, 110);
        }
    }
}
