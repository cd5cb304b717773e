/*
 * Shows monthly attendance totals, one row per month, with alternating row backgrounds. A tap on a
 * row is passed to the base adapter's listener along with its position.
 */
package com.bradelor.home.adapter;

import android.view.View;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.SignInfoBean;

public class SignStatisticsAdapter extends SingleRecyclerAdapter<SignInfoBean>
{
    public SignStatisticsAdapter()
    {
        super(R.layout.layout_item_sing_statistics);
    }

    @Override
    public void convert(MultipleViewHolder holder, SignInfoBean bean)
    {
        View line = holder.getView(R.id.view7);
        // Even adapter positions get a white divider and odd ones gray: 0 is white, 1 gray, 2
        // white.
        if (holder.getAdapterPosition() % 2 == 0){
            line.setBackgroundColor(0xffffffff);
        }else {
            line.setBackgroundColor(getContext().getResources().getColor(R.color.gray_f7));
        }

        holder.setText(R.id.monthTime, bean.month);
        // Appending "" turns each count into a string, so the number is shown as text.
        holder.setText(R.id.normal, bean.normal + "");
        holder.setText(R.id.late, bean.late + "");
        holder.setText(R.id.early, bean.before + "");
        holder.setText(R.id.absenteeism, bean.absence + "");
        holder.setText(R.id.out, bean.leave + "").setText(R.id.forget, bean.miss_card);

        // The position is read when the tap happens, so it reflects any shifts made after binding.
        line.setOnClickListener(v -> {
            if (mListener != null)
            {
                mListener.onClick(bean, 0, holder.getAdapterPosition());
            }
        });
    }

}
