/*
 * Shows one row per SaleManagerBean with a name, a goods description, a user count and an on/off
 * switch icon.
 */
package com.bradelor.setting.adapter;

import android.text.Html;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.setting.bean.SaleManagerBean;

public class SaleManagerAdapter extends BaseQuickAdapter<SaleManagerBean, BaseViewHolder> {
    public SaleManagerAdapter() {
        super(R.layout.item_sale_manager);
        // Registering these ids sends their taps to the adapter's child-click listener, where the
        // host handles the switch, goods and user taps.
        addChildClickViewIds(R.id.iv_switch, R.id.tv_goods_desc, R.id.tv_user);
    }

    @Override
    public void convert(BaseViewHolder holder, SaleManagerBean item) {
        // The goods text is underlined when is_goods_edit is 1, and is_close 0 shows the switch as
        // on.
        holder.setText(R.id.tv_name, item.link_name)
                .setText(R.id.tv_goods_desc, item.is_goods_edit == 1 ? Html.fromHtml("<u>" + item.goods_desc + "</u>") : item.goods_desc)
                .setText(R.id.tv_user, item.num_user)
                .setImageResource(R.id.iv_switch, item.is_close == 0 ? R.mipmap.st_switch_on : R.mipmap.st_switch_off);
    }
}
