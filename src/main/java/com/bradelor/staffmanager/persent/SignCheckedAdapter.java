/*
 * Binds sign-in review rows to the item_sign_check layout, filling in name, role, phone and type,
 * and implements LoadMoreModule for paged loading.
 */
package com.bradelor.staffmanager.persent;

import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.staffmanager.bean.SignCheckBean;

public class SignCheckedAdapter extends SingleRecyclerAdapter<SignCheckBean.RowsBean> implements LoadMoreModule {
    public SignCheckedAdapter() {
        super(R.layout.item_sign_check);
    }

    @Override
    public void convert(MultipleViewHolder holder, SignCheckBean.RowsBean bean) {
        View checked = holder.getView(R.id.cb_checked);

        holder.setText(R.id.tv_name, bean.user_name);
        holder.setText(R.id.tv_role, bean.role);
        holder.setText(R.id.tv_phone, bean.mobile);
        holder.setText(R.id.tv_type, bean.type);

        // mListener is read when the tap happens, not when the row is bound, so a listener set
        // after binding still receives clicks. It gets the row, 0 and the holder's current adapter
        // position.
        checked.setOnClickListener(v -> {
            OnItemClick listener = mListener;
            if (listener != null) {
                listener.onClick(bean, 0, holder.getAdapterPosition());
            }
        });
    }
}
