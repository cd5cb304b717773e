/*
 * Lists display photo entries in the same item_display_info layout as DisplayInfoAdapter, reusing
 * its three text views for a photo title and two counts.
 */
package com.bradelor.display.adapter;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.display.bean.DisplayBean;

import java.util.List;

/**
 * 陈列图片
 */

public class DisplayInfoPhotoAdapter extends BaseQuickAdapter<DisplayBean.ModelphotoBean, BaseViewHolder> {

    public DisplayInfoPhotoAdapter(List<DisplayBean.ModelphotoBean> data) {
        super(R.layout.item_display_info, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayBean.ModelphotoBean item) {
        // num and upload_num are turned into strings first, so setText shows them as text rather
        // than treating them as string resource ids.
        helper.setText(R.id.tv_goods_name, item.title)
                .setText(R.id.tv_display_type, item.num + "")
                .setText(R.id.tv_goods_num, item.upload_num + "");
    }
}
