/*
 * Binds each VisitLogBean into a list row and supports load-more. Text entries (type 1) show the
 * text in black and hide the play indicator. Every other type shows the audio duration in blue and
 * passes isPlaying to the PlayView.
 */
package com.bradelor.visitlog.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bradelor.R;
import com.bradelor.commen.view.PlayView;
import com.bradelor.visitlog.bean.VisitLogBean;

public class VisitLogAdapter extends BaseQuickAdapter<VisitLogBean, BaseViewHolder> implements LoadMoreModule {
    public VisitLogAdapter() {
        super(R.layout.link_visit_log);
    }

    @Override
    public void convert(BaseViewHolder holder, VisitLogBean item) {
        holder.setText(R.id.tv_desc, item.create_at + " " + item.user_name);

        // Both branches set the color and visibility explicitly because rows are recycled and
        // would otherwise keep the other type's look.
        if (item.type == 1) {
            holder.setText(R.id.tv_time, item.text).setTextColor(R.id.tv_time, Color.parseColor("#000000"))
                    .setGone(R.id.gif_record, true);
        } else {
            holder.setText(R.id.tv_time, item.audio_time).setTextColor(R.id.tv_time, Color.parseColor("#1A70FB"))
                    .setGone(R.id.gif_record, false);
            PlayView playView = holder.getView(R.id.gif_record);
            playView.setPlaying(item.isPlaying);
        }
    }
}
