/*
 * Fills each customer grade row with an editable sort value, name and status text, and sets the
 * status colour and whether the row can swipe. Row taps, delete taps and edited sort values go to
 * the listener as actions 0, 1 and 2, with the row's current position. Load-more support comes
 * from implementing LoadMoreModule.
 */
package com.bradelor.setting.grade;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.commen.view.EasySwipeMenuLayout;
import com.bradelor.setting.bean.GradeBean;

public class GradeSetAdapter extends SingleRecyclerAdapter<GradeBean> implements LoadMoreModule {
    public int mGray9;
    public int mGray3;

    public GradeSetAdapter() {
        super(R.layout.grade_set_item);
    }

    /**
     * Resolves both colours once when attached, before any row is bound, so convert only reads the
     * cached ints.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        Context context = recyclerView.getContext();
        mGray9 = context.getResources().getColor(R.color.commen_gray9);
        mGray3 = context.getResources().getColor(R.color.commen_gray3);
    }

    @Override
    public void convert(MultipleViewHolder helper, GradeBean bean) {
        EasySwipeMenuLayout swipeMenuLayout = (EasySwipeMenuLayout) helper.getView(R.id.swipeMenu);
        View item = helper.getView(R.id.item);
        EditText et = (EditText) helper.getView(R.id.et);
        TextView tvName = (TextView) helper.getView(R.id.tv_name);
        TextView tvStatus = (TextView) helper.getView(R.id.tv_status);
        TextView tvDelete = (TextView) helper.getView(R.id.tv_delete);

        et.setText(bean.sort_order);
        tvName.setText(bean.class_name);
        tvStatus.setText(bean.is_closed_text);

        // is_closed 0 uses mGray3 and locks swiping in both directions. Any other value uses
        // mGray9 and allows swiping.
        if (bean.is_closed == 0) {
            tvStatus.setTextColor(mGray3);
            swipeMenuLayout.setCanRightSwipe(false);
            swipeMenuLayout.setCanLeftSwipe(false);
        } else {
            tvStatus.setTextColor(mGray9);
            swipeMenuLayout.setCanRightSwipe(true);
            swipeMenuLayout.setCanLeftSwipe(true);
        }
        item.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time, so it reflects where the row is now rather
                // than where it was when bound.
                mListener.onClick(bean, 0, helper.getAdapterPosition());
            }
        });
        tvDelete.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(bean, 1, helper.getAdapterPosition());
            }
        });

        // Acts only when focus leaves the field. A blank entry restores sort_order, an unchanged
        // value is ignored, and a new value is stored in inputSort and reported. For example, with
        // sort_order "3", typing " 5 " trims to "5", sets inputSort to "5" and sends action 2.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {

            } else {//改排序
                String sort = et.getText().toString().trim();
                if (TextUtils.isEmpty(sort)) {
                    et.setText(bean.sort_order);
                } else {
                    if(mListener != null && !bean.sort_order.equals(sort)) {
                        bean.inputSort = sort;
                        mListener.onClick(bean, 2, helper.getAdapterPosition());
                    }
                }
            }
        });
    }
}
