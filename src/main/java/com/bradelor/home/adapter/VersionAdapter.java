/*
 * Lists app release notes, one row per version, showing the version and publish time under label
 * prefixes.
 */
package com.bradelor.home.adapter;

import android.text.TextUtils;

import com.bradelor.R;
import com.bradelor.commen.recycler.MultipleViewHolder;
import com.bradelor.commen.recycler.SingleRecyclerAdapter;
import com.bradelor.home.bean.VersionBean;

public class VersionAdapter extends SingleRecyclerAdapter<VersionBean>
{
    public VersionAdapter()
    {
        super(R.layout.layout_item_update_information);
    }

    @Override
    public void convert(MultipleViewHolder holder, VersionBean bean)
    {
        holder.setText(R.id.version, "版本号：" + bean.version);
        holder.setText(R.id.time, "发布时间：" + bean.create_at);
        holder.setText(R.id.content, bean.note);
        // TextUtils.isEmpty treats both null and "" as empty, so a version with no note has its
        // content view hidden.
        holder.setGone(R.id.content, TextUtils.isEmpty(bean.note));
    }
}
