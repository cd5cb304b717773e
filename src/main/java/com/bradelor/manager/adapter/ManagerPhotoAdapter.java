/*
 * Grid cell adapter for FlagBean photo options: each shows its text and a check image that is
 * ic_no only when value is "0". Taps on the image go to the child-click listener that
 * ManagerAdapter sets for type 4.
 */
package com.bradelor.manager.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.manager.bean.ManagerConfig;

public class ManagerPhotoAdapter extends BaseQuickAdapter<ManagerConfig.FlagBean, BaseViewHolder> {
    public ManagerPhotoAdapter() {
        super(R.layout.item_manager_photo_photo);
        addChildClickViewIds(R.id.iv_img);
    }

    @Override
    public void convert(BaseViewHolder helper, ManagerConfig.FlagBean item) {
        helper.setImageResource(R.id.iv_img, item.value.equals("0") ? R.mipmap.ic_no : R.mipmap.ic_yes)
                .setText(R.id.tv_title, item.text);
    }
}
