/*
 * Binds each quick-add channel row to its name and checkbox, and flips the bean's isCheck flag
 * when the row content is tapped. Because the selection lives in the beans themselves, code that
 * later reads the same list, such as buildIds in ChannelFastPresent, sees every tap.
 */
package com.bradelor.setting.channel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.setting.bean.ChannelFastBean;

//选择渠道
public class ChannelFastAdapter extends SingleRecyclerAdapter<ChannelFastBean> {

    public ChannelFastAdapter() {
        super(R.layout.item_send_car_search);
    }

    @Override
    public void convert(MultipleViewHolder holder, ChannelFastBean bean) {
        View content = holder.getView(R.id.content);
        TextView tvTitle = holder.getView(R.id.tv_name);
        CheckBox checkbox = holder.getView(R.id.checkbox);

        tvTitle.setText(bean.channel_name);
        checkbox.setChecked(bean.isCheck);
        // The checkbox has no listener of its own, so a tap anywhere on the content flips the flag
        // and notifyItemChanged re-binds just this row to show it.
        content.setOnClickListener(v -> {
            bean.isCheck=!bean.isCheck;
            ListUtils.notifyItemChanged(getRecyclerView(), ChannelFastAdapter.this,holder.getLayoutPosition());
        });
    }
}
