/*
 * Binds each goods row of an allocation card to its name, quantity and a bottom divider, hiding
 * the divider on the last row. With the list built by AllocatedinfoAdapter, that last row is the
 * appended totals row.
 */
package com.bradelor.completethedelivery.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.completethedelivery.bean.AllotInfoBean;

public class AllocatedinfoItemAdapter
        extends BaseQuickAdapter<AllotInfoBean.ListBean.GoodsListBean, BaseViewHolder> {


    public AllocatedinfoItemAdapter() {
        super(R.layout.item_allocateditem);
    }

    @Override
    public void convert(BaseViewHolder helper, AllotInfoBean.ListBean.GoodsListBean item) {

        helper.setText(R.id.tvGoodsName, item.getGoods_name());
        helper.setText(R.id.tvGoodsNum, item.getGoods_num());
        View viewline = helper.getView(R.id.viewline);

        // With three rows, positions 0 and 1 show the divider and position 2 hides it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            //最后一项不显示
            viewline.setVisibility(View.GONE);
        } else {
            viewline.setVisibility(View.VISIBLE);
        }
    }
}
