/*
 * Binds each SloganSetBean to a list row and turns taps into OnItemClick calls with a type code
 * that SloganSetActivity's switch interprets. Implementing LoadMoreModule enables the library's
 * load-more support, which SloganSetActivity drives through getLoadMoreModule.
 */
package com.bradelor.setting.slogan;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.setting.bean.SloganSetBean;

public class SloganSetAdapter extends SingleRecyclerAdapter<SloganSetBean> implements LoadMoreModule {


    public SloganSetAdapter() {
        super(R.layout.slogan_set_item);
    }

    @Override
    public void convert(MultipleViewHolder helper, SloganSetBean bean) {

        View view = helper.getView(R.id.lin);

        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvEdit = helper.getView(R.id.tv_edit);
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvDelete = helper.getView(R.id.tv_delete);

        tvTitle.setText(bean.title);
        tvTime.setText(bean.create_at);
        // When is_hide is 0, the row shows the stop label and the edit view and hides delete.
        // Otherwise it shows the enable label and delete and hides edit. Both branches set all
        // three visibilities because rows are reused, so a recycled row would otherwise keep the
        // previous bean's state.
        if (bean.is_hide == 0) {//默认显示
            tvStatus.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
            tvStatus.setText("停用");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.yellow3));
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            tvStatus.setText("启用");
            tvDelete.setText("删除");
            tvStatus.setTextColor(getContext().getResources().getColor(R.color.blue1));
            tvDelete.setTextColor(getContext().getResources().getColor(R.color.red2));
        }

        // Sends type 0 for a tap anywhere on the row container, whatever is_hide is.
        view.setOnClickListener(v -> {//编辑
            // The listener is read at click time, so one set after binding still receives clicks.
            OnItemClick mListener = this.mListener;
            if (mListener != null) {
                // The position is read when the tap happens, not when the row was bound.
                mListener.onClick(bean, 0, helper.getAdapterPosition());
            }
        });

        tvStatus.setOnClickListener(v -> {
            OnItemClick mListener = this.mListener;
            if (mListener != null) {//对应的type
                // The code comes from the bean at bind time: is_hide 0 sends 1, and any other
                // value, for example 1, sends 2.
                mListener.onClick(bean, bean.is_hide == 0 ? 1 : 2, helper.getAdapterPosition());
            }
        });
        tvDelete.setOnClickListener(v -> {//删除
            OnItemClick mListener = this.mListener;
            if (mListener != null) {//对应的type
                // Type 3 goes to the delete request. This view is only visible when is_hide is not
                // 0.
                mListener.onClick(bean, 3, helper.getAdapterPosition());
            }
        });
    }
}
