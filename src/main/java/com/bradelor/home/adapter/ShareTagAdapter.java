/*
 * Draws selectable tags whose colours depend on the tag's type and on whether it is chosen.
 */
package com.bradelor.home.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.bean.BaseBean;

import org.jetbrains.annotations.NotNull;

public class ShareTagAdapter extends BaseQuickAdapter<BaseBean, BaseViewHolder> {

    public ShareTagAdapter() {
        super(R.layout.layout_item_share_detial);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BaseBean bean) {
        holder.setText(R.id.tag,bean.name);
        TextView tv = holder.getView(R.id.tag);

        // Type 1 uses the yellow border, type 2 the blue border, and any other value the gray
        // selector background. A chosen yellow or blue tag turns its text white; otherwise the
        // text keeps the border's colour.
        switch (bean.type) {
            case 1:
                holder.setBackgroundResource(R.id.tag, R.drawable.shape_yellow_border_solid)
                        .setTextColor(R.id.tag, bean.isChosed ? 0xffffffff : Color.parseColor("#FFBB2A"));
                break;
            case 2:
                holder.setBackgroundResource(R.id.tag, R.drawable.shape_blue_border_solid)
                        .setTextColor(R.id.tag, bean.isChosed ? 0xffffffff : Color.parseColor("#5495FF"));
                break;
            default:
                holder.setBackgroundResource(R.id.tag, R.drawable.shape_gray_border_selector)
                        .setTextColor(R.id.tag, Color.parseColor(bean.isChosed ? "#666666" : "#555555"));
                break;
        }
        // The selected state is set after the background so that state-based drawables such as the
        // gray selector show the chosen look.
        tv.setSelected(bean.isChosed);
    }
}
