/*
 * Renders a mixed list of MultipleItemEntity rows, each carrying an item type and a bean stored
 * under the "item" field. The constructor maps types 1 to 4 to layouts, and convert casts the bean
 * by that same type. Taps go to the inherited mListener, and the second argument tells them apart:
 * 2 for a type 2 row, 1 for a type 4 row, 0 for a photo in a type 3 row.
 */
package com.bradelor.jobbrief.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.jobbrief.bean.JbVisitBean;

public class JbVisitAdapter extends MultipleRecyclerAdapter implements LoadMoreModule {
    public JbVisitAdapter() {
        addItemType(1, R.layout.item_jb_visit_parent);
        addItemType(2, R.layout.item_jb_visit_child);
        addItemType(3, R.layout.item_home_visit_three);
        addItemType(4, R.layout.item_home_visit_two);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(MultipleViewHolder helper, MultipleItemEntity item) {
        // Each entity's bean class must match its type; for example, a type 2 entity holding a
        // RowsBean would throw ClassCastException at the cast.
        switch (item.getItemType()) {
            case 1:
                JbVisitBean.VisitParent vpBean = (JbVisitBean.VisitParent) item.getField("item");
                helper.setText(R.id.tvAjviTime, vpBean.create_at_format);
                break;
            case 2:
                JbVisitBean.SunBean bean = (JbVisitBean.SunBean) item.getField("item");
                helper.setText(R.id.tvAjviCust, bean.position + "." + bean.cust_name) //name
                        .setGone(R.id.ajviLine, bean.position == 1);
                // A null or empty user name hides the view; the else branch must unhide it because
                // recycled holders may come from a row that hid it.
                if (TextUtils.isEmpty(bean.user_name)) {
                    helper.setGone(R.id.tvAjviWork, true);
                } else {
                    helper.setText(R.id.tvAjviWork, bean.user_name)
                            .setGone(R.id.tvAjviWork, false);
                }

                helper.itemView.setOnClickListener(v -> {
                    if (mListener != null)
                        mListener.onClick(bean, 2, helper.getAdapterPosition());
                });
                break;
            case 3:
                JbVisitBean.RowsBean gBean = (JbVisitBean.RowsBean) item.getField("item");
                helper.setText(R.id.tvHviTime, gBean.create_at);
                helper.setText(R.id.tvHviDo, gBean.action_type_text);

                RecyclerView recyclerView = helper.getView(R.id.rv_photo);
                // A new photo adapter and four-column grid are built on every bind, so the nested
                // list always shows this row's photo_list.
                JbVisitPicAdapter adapter = new JbVisitPicAdapter();
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView.setAdapter(adapter);
                adapter.setList(gBean.photo_list);
                // A photo tap forwards the whole photo_list rather than the single photo, with
                // type 0 and the index within the grid; the third photo gives 2.
                adapter.setClickListener((photo, type, position) -> {
                    if (mListener != null)
                        mListener.onClick(gBean.photo_list, 0, position);
                });
                break;
            case 4:
                JbVisitBean.RowsBean rBean = (JbVisitBean.RowsBean) item.getField("item");
                TextView tvHvCash = helper.getView(R.id.tvHvCash);
                // A null or empty drawableList falls back to plain order_code text.
                if (rBean.drawableList != null && rBean.drawableList.size() > 0) {
                    StringUtils.setTextStyle(rBean.order_code, tvHvCash, rBean.drawableList);
                } else {
                    tvHvCash.setText(rBean.order_code);
                }
                helper.setText(R.id.tvHvDate, rBean.create_at)
                        .setText(R.id.tvHvDo, rBean.action_type_text) //do
                        .setText(R.id.tvHvMoney, rBean.order_money); //money

                helper.itemView.setOnClickListener(v -> {
                    if (mListener != null)
                        mListener.onClick(rBean, 1, helper.getAdapterPosition());
                });
                break;

        }
    }


}
