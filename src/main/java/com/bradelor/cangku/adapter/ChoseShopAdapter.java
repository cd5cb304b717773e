package com.bradelor.cangku.adapter;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.shop.bean.ShopBean;

/**
 * Shops to pick from: name and address, the chosen one checked. A tap on a row goes to mListener.
 */
public class ChoseShopAdapter extends SingleRecyclerAdapter<ShopBean> {

    public ChoseShopAdapter() {
        super(R.layout.item_chose_shop);
    }

    @Override
    public void convert(MultipleViewHolder holder, ShopBean item) {
        holder.setText(R.id.tv_name, item.cust_name)
                .setText(R.id.tv_address, item.address);
        holder.<android.widget.CheckBox>getView(R.id.checkbox).setChecked(item.isChosed);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onClick(item, 0, holder.getLayoutPosition());
        });
    }
}
