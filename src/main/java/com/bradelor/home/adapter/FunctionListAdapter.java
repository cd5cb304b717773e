/*
 * Shows a flat grid of FunctionBean entries, each with a title and an icon. An entry whose id is 0
 * gets a bundled add icon in place of a downloaded image.
 */
package com.bradelor.home.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.home.bean.FunctionBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class FunctionListAdapter extends BaseQuickAdapter<FunctionBean, BaseViewHolder> {

    public FunctionListAdapter(@Nullable List<FunctionBean> data) {
        super(R.layout.item_function, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FunctionBean item) {
        // Every holder is kept out of the recycle pool, so a row's view is never handed to another
        // position.
        holder.setIsRecyclable(false);
        holder.setText(R.id.tv_name, item.title);
        // An id of 0 uses the local add-function drawable. Any other id sends item.icon to
        // GlideUtils, which fills functionImg.
        if (item.id == 0) {
            holder.setImageResource(R.id.functionImg, R.mipmap.icon_add_function);
        } else
            GlideUtils.load(getContext(), item.icon, (ImageView) holder.getView(R.id.functionImg));
    }
}
