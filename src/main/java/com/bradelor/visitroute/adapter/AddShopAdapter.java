package com.bradelor.visitroute.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.shop.bean.ShopBean;

import java.util.List;

/**
 * Customers to add to a line; the check box shows isChosed.
 */
public class AddShopAdapter extends BaseQuickAdapter<ShopBean, BaseViewHolder> {
    public AddShopAdapter(List<ShopBean> data) {
        super(R.layout.item_visit_add_shop, data);
    }

    @Override
    public void convert(BaseViewHolder holder, ShopBean item) {
        holder.setText(R.id.tv_shop_name, item.cust_name)
                .setText(R.id.tv_boss, item.boss)
                .setText(R.id.tv_address, item.address);
        CheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setChecked(item.isChosed);
    }
}
