/*
 * Binds each channel settings row: name, editable sort order, price-flag text and status. It
 * reports row taps, delete taps and sort edits to mListener with type codes 0, 1 and 2, and
 * ChannelSetActivity turns these into navigation or requests. Swiping to reveal the delete button
 * is allowed only for closed channels. Implementing LoadMoreModule gives the adapter the load-more
 * support that the activity configures.
 */
package com.bradelor.setting.channel;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.setting.bean.ChannelSetBean;

//渠道设置
public class ChannelSetAdapter extends SingleRecyclerAdapter<ChannelSetBean> implements LoadMoreModule {

    public ChannelSetAdapter() {
        super(R.layout.item_channel_set);
    }

    @Override
    public void convert(MultipleViewHolder holder, ChannelSetBean bean) {
        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.swipeLayout);
        View content = holder.getView(R.id.content);
        EditText etSort = holder.getView(R.id.et_sort);
        TextView tvValue = holder.getView(R.id.tv_value);
        TextView tvHangLrd = holder.getView(R.id.tv_hang_lrd);
        TextView tvDelete = holder.getView(R.id.tv_delete);
        etSort.setText(bean.sort_order);
        holder.setText(R.id.tv_name, bean.channel_name);
        // is_channel_price 0 shows "开" and any other value shows "关".
        if (bean.is_channel_price==0){
            tvValue.setText("开");
        }else {
            tvValue.setText("关");
        }
        // is_closed 0 is a normal channel: swiping is locked both ways, so delete cannot be
        // reached. Any other value is shown in red as stopped and can be swiped open.
        if (bean.is_closed == 0) {
            tvHangLrd.setText("正常");
            swipeMenuLayout.setCanLeftSwipe(false);
            swipeMenuLayout.setCanRightSwipe(false);
            tvHangLrd.setTextColor(getContext().getResources().getColor(R.color.colorTheme));
        } else {
            tvHangLrd.setText("已停用");
            swipeMenuLayout.setCanLeftSwipe(true);
            swipeMenuLayout.setCanRightSwipe(true);
            tvHangLrd.setTextColor(getContext().getResources().getColor(R.color.red));
        }
        // The sort value is committed only when the field loses focus. Empty input restores the
        // old value without a callback, and an unchanged value sends nothing. For example, if
        // sort_order is "5" and the user types "2", inputSort becomes "2" and onClick(bean, 2,
        // position) fires.
        etSort.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) return;
            String sort = etSort.getText().toString().trim();
            if (TextUtils.isEmpty(sort)){
                etSort.setText(bean.sort_order);
                return;
            }
            // sort_order must not be null, because equals is called on it.
            if (mListener != null&&!bean.sort_order.equals(sort)) {
                bean.inputSort=sort;
                // getAdapterPosition is read when the event happens, so the position stays correct
                // if rows have moved since binding.
                mListener.onClick(bean, 2, holder.getAdapterPosition());
            }
        });
        content.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(bean, 0, holder.getAdapterPosition());
            }
        });
        tvDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(bean, 1, holder.getAdapterPosition());
            }
        });
    }
}
