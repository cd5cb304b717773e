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
        super(R.layout.item_display_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayBean.ModelgoodsBean item) {
        // Read-only row showing goods name, display type text and unit string.
        helper.setText(2131298127, item.goods_name)
                .setText(2131298040, item.display_type_text)
                .setText(2131298128, item.str_unit);
    }
}
