/*
 * Shows NameValueBean entries as name and value rows in item_goods_profile_info; it starts with no
 * data, so entries have to be supplied later through the base adapter.
 */
package com.bradelor.goods.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.goods.bean.NameValueBean;

public class GoodsProfileInfoAdapter extends BaseQuickAdapter<NameValueBean, BaseViewHolder> {

    public GoodsProfileInfoAdapter() {
        super(R.layout.item_goods_profile_info, null);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, NameValueBean item) {
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_value, item.value);


    }
}
