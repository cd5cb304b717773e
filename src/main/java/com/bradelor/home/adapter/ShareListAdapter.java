/*
 * Shows paged share records, each with contact, company, time, industry and location text. A tap
 * on the call button is reported as a child click to whoever listens on the adapter.
 * LoadMoreModule lets the list attach a load-more footer for further pages.
 */
package com.bradelor.home.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.home.bean.ShareBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ShareListAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> implements LoadMoreModule {
    public ShareListAdapter() {
        super(R.layout.layout_item_share);
        // Registering the call view id makes taps on it reach the adapter's child-click listener
        // rather than the row's click listener.
        addChildClickViewIds(R.id.call);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ShareBean shareBean) {
        // The address joins province and city with one space, so "P" and "C" give "P C".
        holder.setText(R.id.tvContactName,shareBean.dealer_name)
                .setText(R.id.tvPhone,shareBean.phone)
                .setText(R.id.tvDealerName,shareBean.comapny)
                .setText(R.id.time,shareBean.create_at)
                .setText(R.id.industry,shareBean.industy_name)
                .setText(R.id.tvAddress,shareBean.province + " " + shareBean.city);

        List<Drawable> drawableList = shareBean.drawables;

        // With one or more drawables, StringUtils.setTextStyle restyles the industry text with
        // them, on top of the plain text set above. A null or empty list leaves the plain text.
        if (drawableList != null && drawableList.size() > 0) {
            TextView tvIndustry = holder.getView(R.id.industry);
            StringUtils.setTextStyle(shareBean.industy_name,tvIndustry, shareBean.drawables);
        }
    }
}
