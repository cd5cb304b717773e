/*
 * Binds each photo type row, showing its sort value and name along with edit and delete actions.
 * Actions go out through mListener with code 1 for edit, 2 for delete and 3 for a changed sort
 * value. A sort change is detected only when the sort field loses focus.
 */
package com.bradelor.setting.phototype;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.PhotoTypeSetBean;

public class PhotoTypeSetAdapter extends SingleRecyclerAdapter<PhotoTypeSetBean> implements LoadMoreModule {

    public PhotoTypeSetAdapter() {
        super(R.layout.item_photo_type_set);
    }

    @Override
    public void convert(MultipleViewHolder holder, PhotoTypeSetBean bean) {
        EditText edSort = holder.getView(R.id.edSort);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvEdit = holder.getView(R.id.tvEdit);
        TextView tvDel = holder.getView(R.id.tvDel);

        edSort.setText(bean.sort);
        tvName.setText(bean.name);

        tvEdit.setOnClickListener(v -> {
            // The position is read when the click happens, not when the row is bound.
            if (mListener != null) mListener.onClick(bean, 1, holder.getAdapterPosition());
        });

        tvDel.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(bean, 2, holder.getAdapterPosition());
        });

        // Submit a changed sort value when the field loses focus; restore it if left empty
        edSort.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                return;
            }

            String sort = edSort.getText().toString().trim();

            // For a bean with sort "3": clearing the field restores "3", typing "3" sends nothing,
            // and typing "5" sets inputSort to "5" and sends code 3, while bean.sort itself stays
            // "3".
            if (TextUtils.isEmpty(sort)) {
                edSort.setText(bean.sort);
            } else {
                if (mListener != null && !bean.sort.equals(sort)) {
                    bean.inputSort = sort;
                    mListener.onClick(bean, 3, holder.getAdapterPosition());
                }
            }
        });
    }
}
