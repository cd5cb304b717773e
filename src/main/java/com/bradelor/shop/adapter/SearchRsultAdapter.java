/*
 * Lists map POI search results, with each row showing the PoiInfo name and address.
 */
package com.bradelor.shop.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;

public class SearchRsultAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public SearchRsultAdapter() {
        super(R.layout.item_search_result);
    }

    @Override
    public void convert(BaseViewHolder holder, PoiInfo item) {
        // Fields are shown as received, with no formatting applied.
        holder.setText(R.id.tv_place_name, item.name)
                .setText(R.id.tv_place_address, item.address);
    }
}
