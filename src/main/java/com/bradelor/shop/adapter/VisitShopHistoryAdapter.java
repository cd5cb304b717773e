/*
 * Visit history rows, each holding a nested three-column image grid. The grid is sized by the
 * row's own position, and the "more" icon is hidden on the final row.
 */
package com.bradelor.shop.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;

import java.util.ArrayList;
import java.util.List;

public class VisitShopHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VisitShopHistoryAdapter(List<String> data) {
        super(R.layout.item_visit_shop_history, data);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        RecyclerView recyclerView =  holder.getView(R.id.rcv_img);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));

        // Row n gets n null entries. Row 0 has an empty grid and row 2 has two cells; the string
        // item itself is not used.
        ArrayList<String> list = new ArrayList<>();
        int position = holder.getAdapterPosition();
        for (int i = 0; i < position; i++) {
            list.add(null);
        }
        VisitShopImageAdapter adapter = new VisitShopImageAdapter(list);
        recyclerView.setAdapter(adapter);

        // The icon is gone only when this is the last position in the adapter.
        holder.setGone(R.id.iv_more,position == getItemCount() -1);
    }
}
