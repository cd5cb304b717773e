/*
 * Shows display photos with their titles, loading each file into the image view through
 * GlideUtils. Implementing LoadMoreModule gives the adapter the library's load-more support.
 */
package com.bradelor.display.adapter;

import android.widget.ImageView;

import com.bradelor.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.display.bean.DisplayImage;

import java.util.List;

public class DisplayImageAdapter extends BaseQuickAdapter<DisplayImage, BaseViewHolder> implements LoadMoreModule {

    public DisplayImageAdapter(List<DisplayImage> data) {
        super(R.layout.item_display_image, data);
    }

    @Override
    public void convert(BaseViewHolder helper, DisplayImage item) {
        // Rows alternate by position: even positions hide the left view and show the right one,
        // and odd positions do the opposite. For example, position 0 shows the right view and
        // position 1 shows the left view.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setGone(R.id.left, true).setGone(R.id.right, false);
        } else {
            helper.setGone(R.id.left, false).setGone(R.id.right, true);
        }
        GlideUtils.load(getContext(), item.file, (ImageView) helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_image_info, item.photo_title);
    }
}
