/*
 * Adapter that binds each PaymentMethodBean to a row with a sort box, name, status and swipe-out
 * delete button. It reports user actions through mListener as types 0 (row tap), 1 (delete) and 2
 * (sort changed). Rows with status 1 cannot be swiped, so delete can be reached only for other
 * statuses. A sort edit is committed when the box loses focus.
 */
package com.bradelor.setting.pmmethod;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.setting.bean.PaymentMethodBean;

public class PaymentMethodSetAdapter extends SingleRecyclerAdapter<PaymentMethodBean> {

    /**
     * Text colors read when the adapter is attached to a RecyclerView; they stay 0 until
     * onAttachedToRecyclerView runs.
     */
    public int mGray9;
    public int mGray3;

    public PaymentMethodSetAdapter() {
        super(R.layout.item_payment_method_set);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        mGray9 = context.getResources().getColor(R.color.gray_9);
        mGray3 = context.getResources().getColor(R.color.gray_3);
    }

    @Override
    public void convert(MultipleViewHolder holder, PaymentMethodBean bean) {
        EasySwipeMenuLayout swipeMenu = holder.getView(R.id.swipeMenu);
        View cl_content = holder.getView(R.id.cl_content);
        EditText etSort = holder.getView(R.id.et_sort);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView tvDelete = holder.getView(R.id.tv_delete);


        etSort.setText(bean.sort);
        tvName.setText(bean.name);
        // Status 1 turns off swiping in both directions, which keeps the delete button hidden; any
        // other status turns swiping on.
        if (bean.status == 1) {
            swipeMenu.setCanRightSwipe(false);
            swipeMenu.setCanLeftSwipe(false);

            tvStatus.setText("正常");
            tvStatus.setTextColor(mGray3);
        } else {
            tvStatus.setText("已停用");
            tvStatus.setTextColor(mGray9);

            swipeMenu.setCanRightSwipe(true);
            swipeMenu.setCanLeftSwipe(true);
        }

        // The listeners are set again on every bind, so each one holds the bean now in this
        // holder; the position is read at click time.
        cl_content.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(bean, 0, holder.getAdapterPosition());
            }
        });

        tvDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(bean, 1, holder.getAdapterPosition());
            }
        });

        etSort.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) { }else {
                String content = etSort.getText().toString().trim();
                // Example: with sort "3", clearing the box and leaving it puts "3" back and sends
                // nothing. Changing it to "5" sets inputSort to "5" and reports type 2. Leaving
                // "3" unchanged reports nothing.
                if(TextUtils.isEmpty(content)){//复原数据
                    etSort.setText(bean.sort);
                    return;
                }
                if(mListener != null && !bean.sort.equals(content)){
                    bean.inputSort = content;
                    mListener.onClick(bean, 2, holder.getAdapterPosition());
                }
            }
        });

    }
}
