/*
 * Lists stock records with an optional total row. Type 1 rows carry a DepotIOBean.RowsBean under
 * the "info" key, and type 2 rows carry the total value under the same key. convert picks the
 * binding by item type and forwards taps on a record's detail area to mListener.
 */
package com.bradelor.depot_search.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.depot_search.bean.DepotIOBean;

public class DepotInAdapter extends MultipleRecyclerAdapter implements LoadMoreModule {

    public DepotInAdapter() {
        addItemType(1, R.layout.item_deport_goods);
        addItemType(2, R.layout.item_sum);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        switch (entity.getItemType()) {
            case 1:
                DepotIOBean.RowsBean bean = (DepotIOBean.RowsBean) entity.getField("info");
                View detail = holder.getView(R.id.llDetail);
                holder.setText(R.id.tvGoodsName, bean.goods_name + "\n" + bean.goods_spec)
                        .setText(R.id.tvCount, bean.goods_num);
                // An empty bill type is replaced on the bean itself with a fixed fallback label,
                // so later binds of the same row see the label too.
                if (TextUtils.isEmpty(bean.bill_type_text)) {
                    bean.bill_type_text = "其它";
                }
                holder.setText(R.id.tvKuCun, bean.bill_type_text + "\n" + bean.add_time);
                detail.setOnClickListener(view -> {
                    if (mListener == null) {
                        return;
                    }
                    // The position is read at tap time, not bind time, so it follows rows that
                    // have moved since; the middle argument is always 0 here.
                    mListener.onClick(bean, 0, holder.getAdapterPosition());
                });
                break;
            case 2:
                holder.setText(R.id.tvGoodsName, "合计：" + entity.getField("info"));
                // The total row shows only its label and value, so the count view is hidden.
                holder.setGone(R.id.tvCount, true);
                break;
        }
    }
}
