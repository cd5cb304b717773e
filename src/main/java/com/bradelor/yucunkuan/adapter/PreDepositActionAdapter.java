/*
 * Binds each pre-deposit activity to a row showing its name and join end time, and passes taps on
 * the whole row to the listener held by the base adapter. Implementing LoadMoreModule lets the
 * list load further pages.
 */
package com.bradelor.yucunkuan.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.OnItemClick;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.yucunkuan.bean.ActionBean;

/**
 * 预存款活动列表
 */
public class PreDepositActionAdapter extends SingleRecyclerAdapter<ActionBean> implements LoadMoreModule {
    public PreDepositActionAdapter() {
        super(R.layout.item_pre_deposit_action);
    }

    @Override
    public void convert(MultipleViewHolder helper, ActionBean bean) {
        View actionLayout = helper.getView(R.id.all_layout);

        TextView goodName = helper.getView(R.id.tv_name);
        TextView activeJK = helper.getView(R.id.tv_deadline_time);
        goodName.setText(bean.getName());
        activeJK.setText(bean.getJoin_end_at());

        actionLayout.setOnClickListener(view -> {
            // The listener is read at tap time, so one set after binding still gets the tap. The
            // action code is always 0, and the position is also taken at tap time.
            OnItemClick listener = mListener;
            if (listener != null){
                listener.onClick(bean,0,helper.getAdapterPosition());
            }
        });
    }


}
