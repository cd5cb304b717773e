/*
 * Binds one cell per photo for the nested grid built by JbVisitAdapter: the type name goes in a
 * label and the image loads through GlideUtils with ic_visit_logo as its placeholder resource.
 */
package com.bradelor.jobbrief.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.jobbrief.bean.JbVisitBean;

public class JbVisitPicAdapter extends SingleRecyclerAdapter<JbVisitBean.RowsBean.PhotoListBean> {
    public JbVisitPicAdapter() {
        super(R.layout.item_job_visit_pic);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(MultipleViewHolder helper, JbVisitBean.RowsBean.PhotoListBean bean) {
        helper.setText(R.id.tvAjpType, bean.type_name);
        ImageView imageView = helper.getView(R.id.iv_photo);
        // The appended resize query asks the image host for a 75 by 100 fill-cropped version,
        // keeping grid thumbnails small.
        GlideUtils.load(getContext(), bean.img + "?x-oss-process=image/resize,m_fill,w_75,h_100", imageView, R.drawable.ic_visit_logo);
        imageView.setOnClickListener(v -> {
            // Only the image, not the whole cell, is clickable.
            if (mListener != null) mListener.onClick(bean, 0, helper.getAdapterPosition());
        });
    }
}
