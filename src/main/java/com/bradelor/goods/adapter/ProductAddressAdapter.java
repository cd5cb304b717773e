/*
 * Keeps a mutable list of strings for a list view, inflating item_product_address rows that each
 * have a text and a close icon; tapping the icon removes that entry and refreshes. setData,
 * addData and the close action all change the list that getData returns, so callers read back the
 * user's edits through it.
 */
package com.bradelor.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.commen.view.CustomAdapter;

import java.util.ArrayList;
import java.util.List;

public class ProductAddressAdapter extends CustomAdapter {
    public List<String> list;
    public Context con;
    public LayoutInflater inflater;

    public ProductAddressAdapter(Context con, List<String> list) {
        this.con = con;
        // A null list becomes an empty one so getCount and addData work at once; setData has no
        // such guard and must get a non-null list.
        this.list = list == null ? new ArrayList<String>() : list;
        inflater = LayoutInflater.from(this.con);
    }

    @Override
    public int getCount() {
        return list.size();
    }


    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(String str) {
        // Appends to the held list itself, which may be a caller's list passed in earlier, so that
        // caller's list changes too.
        this.list.add(str);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup arg2) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_product_address, null);
            holder.tv = (TextView) view.findViewById(R.id.tv);
            holder.ivClose = (ImageView) view.findViewById(R.id.iv_close);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv.setText(list.get(position));
        holder.ivClose.setOnClickListener(null);
        holder.ivClose.setOnClickListener(v -> {
            // Removes by the position captured at bind time; notifyDataSetChanged rebinds every
            // row so the captured positions match the shifted list again.
            list.remove(position);
            notifyDataSetChanged();
        });

        return view;
    }


    public class ViewHolder {
        public TextView tv;
        public ImageView ivClose;
    }

    public List<String> getData() {
        return list;
    }

}
