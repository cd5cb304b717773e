/*
 * Feeds a grid with the required display photos of a DisplayBean. Each cell shows a photo's title
 * with its upload progress and loads the photo's url into the cell image. The list is held by
 * reference and replaced through setData, which also refreshes the grid.
 */
package com.bradelor.display.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.imageloader.GlideUtils;
import com.bradelor.display.bean.DisplayBean;

import java.util.List;

public class DisplayPhotoGridViewAdapter extends BaseAdapter {
    public List<DisplayBean.ModelphotoBean> data;
    public Context context;
    public LayoutInflater inflater;


    public DisplayPhotoGridViewAdapter(Context context, List<DisplayBean.ModelphotoBean> data) {
        this.data = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<DisplayBean.ModelphotoBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<DisplayBean.ModelphotoBean> getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list reports zero cells, but getItem and getView index the list directly, so they
        // are only reached when it is non-null.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DisplayBean.ModelphotoBean bean = data.get(i);
        view = inflater.inflate(R.layout.adapter_grid_dis_photo, viewGroup, false);
        ImageView iv = view.findViewById(R.id.iv);
        TextView tv = view.findViewById(R.id.tv_title);
        // With upload_num 0 and num 3 the label reads "Shelf(3)"; after one upload of three it
        // reads "Shelf(1/3)".
        if (bean.upload_num == 0) { //未上传
            tv.setText(bean.title + "(" + bean.num + ")");
        } else { //已上传部分
            tv.setText(bean.title + "(" + bean.upload_num + "/" + bean.num + ")");
        }
        GlideUtils.load(context, data.get(i).url, iv);
        return view;
    }
}
