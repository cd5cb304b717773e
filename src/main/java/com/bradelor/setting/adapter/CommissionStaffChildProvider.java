/*
 * Binds one staff row: the name, a checkbox that mirrors bean.isCheck and, unless the row is
 * read-only, a row tap that flips the selection, reports it and redraws that row.
 * CommissionStaffAdapter creates it and sets isEdit and the listener before adding it.
 */
package com.bradelor.setting.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.bradelor.R;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.OnNodeClickListener;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.StaffChildNode;
import com.bradelor.setting.bean.UserDepartBean;

public class CommissionStaffChildProvider extends BaseNodeProvider {
    public OnNodeClickListener<UserDepartBean.UserBean> mListener;
    /**
     * isEdit is read at bind time, so changing it affects only rows bound afterwards.
     */
    public int isEdit;

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_commission_staff_child;
    }

    public void setListener(OnNodeClickListener<UserDepartBean.UserBean> listener) {
        mListener = listener;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BaseNode data) {
        StaffChildNode node = (StaffChildNode) data;
        UserDepartBean.UserBean bean = node.bean;

        View item = holder.getView(R.id.ll_item);
        CheckBox checkBox = holder.getView(R.id.check_sel);

        holder.setText(R.id.tv_name, bean.user_name);
        checkBox.setChecked(bean.isCheck);

        // isEdit == 1 means read-only
        if (isEdit != 1) {
            item.setOnClickListener(view -> {
                // The flag is flipped only when a listener exists, so with no listener a tap
                // changes nothing.
                if (mListener != null) {
                    bean.isCheck = !bean.isCheck;
                    // The selection is already flipped, so the listener sees the new isCheck; type
                    // 0 marks a row tap.
                    mListener.onClick(bean, holder.getAdapterPosition(), 0);
                    if (getAdapter() != null) {
                        // The row is redrawn at its layout position so the checkbox picks up the
                        // flipped isCheck.
                        ListUtils.notifyItemChanged(getAdapter().getRecyclerView(), getAdapter(), holder.getLayoutPosition());
                    }
                }
            });
        }
    }
}
