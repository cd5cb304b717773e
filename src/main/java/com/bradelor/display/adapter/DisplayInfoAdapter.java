/*
 * Binds display goods rows of DisplayBean.ModelgoodsBean: the goods name, its display type text
 * and its unit string go into the three text views of item_display_info.
 */
package com.bradelor.display.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.display.bean.DisplayBean;

import java.util.List;

/**
 * 陈列商品列表
 */

public class DisplayInfoAdapter extends BaseQuickAdapter<DisplayBean.ModelgoodsBean, BaseViewHolder> {

    public DisplayInfoAdapter(List<DisplayBean.ModelgoodsBean> data) {
        // DisplayInfoPhotoAdapter uses the same layout but fills it with other fields.
        super(R.layout.item_display_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayBean.ModelgoodsBean item) {
        helper.setText(R.id.tv_goods_name, item.goods_name)
                .setText(R.id.tv_display_type, item.display_type_text)
                .setText(R.id.tv_goods_num, item.str_unit);
    }
}
