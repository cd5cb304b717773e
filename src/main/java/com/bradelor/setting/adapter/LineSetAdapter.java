/*
 * Renders one row per BaseLineIndexBean with line name, customer and staff counts, a check box and
 * an editable sort field. Every user action goes to the inherited mListener with an action code: 0
 * check toggled, 1 row tapped, 2 delete tapped, 3 sort edited. The host decides what each code
 * means, while the check state and proposed sort are kept on the bean itself.
 */
package com.bradelor.setting.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.setting.bean.BaseLineIndexBean;

public class LineSetAdapter extends SingleRecyclerAdapter<BaseLineIndexBean> {
    public LineSetAdapter() {
        super(R.layout.item_line_set);
    }

    @Override
    public void convert(final MultipleViewHolder holder, final BaseLineIndexBean bean) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.ll);
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox);
        TextView tvCust = (TextView) holder.getView(R.id.tv_cust);
        TextView tvStaff = (TextView) holder.getView(R.id.tv_staff);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);

        holder.setText(R.id.tv_name, bean.line_name);
        // Appending an empty string makes setText get a CharSequence, not an int that TextView
        // would treat as a resource id.
        tvCust.setText(bean.cust_num + "");
        tvStaff.setText(bean.user_num + "");
        checkBox.setChecked(bean.isCheck);
        checkBox.setOnClickListener(view -> {
            // The bean is flipped before the listener runs, so code 0 always reports the new
            // state.
            bean.isCheck = !bean.isCheck;
            if (mListener != null) {
                mListener.onClick(bean, 0, holder.getAdapterPosition());
            }
        });
        layout.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(bean, 1, holder.getAdapterPosition());
            }
        });
        tvDelete.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(bean, 2, holder.getAdapterPosition());
            }
        });

        EditText editText = (EditText) holder.getView(R.id.et_sort);
        editText.setText(bean.sort + "");
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            // The sort is read only when focus leaves the field and goes into editSort, leaving
            // sort as it was. For example, sort 3 retyped as 5 sets editSort to 5 and fires code
            // 3, while retyping 3 fires nothing.
            if (!hasFocus) {
                int newSort = StringUtils.toInt(editText.getText().toString());
                if (newSort != bean.sort) {
                    bean.editSort = newSort;
                    if (mListener != null) {
                        mListener.onClick(bean, 3, holder.getLayoutPosition());
                    }
                }
            }
        });
    }


}
