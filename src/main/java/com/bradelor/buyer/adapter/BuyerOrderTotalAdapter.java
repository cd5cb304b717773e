/*
 * Binds a purchase summary list of goods-name rows (type 1), unit rows (type 2) and a total row
 * (type 3). Types 2 and 3 share the units layout, and type 3 reshapes its holder into a padded
 * total line. Divider visibility depends on adapter position, so the caller's item order decides
 * which rows show dividers.
 */
package com.bradelor.buyer.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.buyer.bean.BOTotalBean;
import com.bradelor.commen.recycler.MultipleItemEntity;
import com.bradelor.commen.recycler.MultipleRecyclerAdapter;
import com.bradelor.commen.recycler.MultipleViewHolder;

public class BuyerOrderTotalAdapter extends MultipleRecyclerAdapter {
    public BuyerOrderTotalAdapter() {
        addItemType(1, R.layout.item_buyer_order_detail_goods);
        addItemType(2, R.layout.item_buyer_order_detail_goods_units);
        addItemType(3, R.layout.item_buyer_order_detail_goods_units);
    }

    @Override
    public void convert(MultipleViewHolder holder, MultipleItemEntity item) {
        switch (item.getItemType()) {
            case 1: {
                View view = holder.getView(R.id.line);
                // Only the very first row hides its top divider. Here the goods name is a plain
                // string stored under item.
                if (holder.getAdapterPosition() == 0) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                holder.setText(R.id.sku_tv, item.getField("item"));
            }
            break;
            case 2: {
                View view = holder.getView(R.id.line);
                // The unit row at getData().size() - 2 shows its divider; in a five-item list that
                // is position 3.
                if (holder.getAdapterPosition() == getData().size() - 2) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                BOTotalBean.ListBean.UnitsBean bean = item.getField("item");
                holder.setText(R.id.name_tv, bean.goods_price);
                holder.setText(R.id.num_tv, bean.goods_num + bean.goods_unit_name);
                holder.setText(R.id.amount_tv, bean.sum_money);
                break;
            }
            // Types 2 and 3 are separate view types, and RecyclerView pools their holders apart.
            // The padding and weight changes made here therefore never reach a unit row's holder.
            case 3: {
                TextView title_tv = (TextView) holder.getView(R.id.name_tv);
                TextView amount_tv = (TextView) holder.getView(R.id.amount_tv);
                TextView num_tv = (TextView) holder.getView(R.id.num_tv);
                LinearLayout rowLayout = (LinearLayout) holder.getView(R.id.ll);
                // Equal top and bottom padding of xml_line_height is applied. The weights then
                // give the count column a 1.5 share and the label a 1 share of the row width.
                int pt = getContext().getResources().getDimensionPixelSize(R.dimen.xml_line_height);
                rowLayout.setPadding(rowLayout.getPaddingLeft(), pt, rowLayout.getPaddingRight(), pt);
                ((LinearLayout.LayoutParams) num_tv.getLayoutParams()).weight = 1.5f;
                ((LinearLayout.LayoutParams) title_tv.getLayoutParams()).weight = 1.f;
                // The amount comes from item as a String and the count from num. Both casts fail
                // at bind time if those fields hold another type.
                title_tv.setText("合计：");
                amount_tv.setText((String) item.getField("item"));
                num_tv.setText((CharSequence) item.getField("num"));
                break;
            }
        }
    }
}
