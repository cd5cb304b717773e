/*
 * Backs a ListView of line choices. Each row shows a line name and a selected state read from its
 * CommenBean, and a tap reports the row position to the OnCallBack given at construction. The
 * adapter changes no selection itself, and listLine is the list passed in, read again on every
 * getView.
 */
package com.bradelor.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.shop.bean.CommenBean;

import java.util.List;

public class ShopLineAdapter extends BaseAdapter {
    public LayoutInflater mInflater;
    public List<CommenBean> listLine;
    public OnCallBack mCallBack;

    public ShopLineAdapter(Context context, List<CommenBean> mlist, OnCallBack mOnCallBack) {
        mInflater = LayoutInflater.from(context);
        listLine = mlist;
        mCallBack = mOnCallBack;
    }

    @Override
    public int getCount() {
        return listLine.size();
    }

    @Override
    public Object getItem(int position) {
        return listLine.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when the ListView offers no recycled view, and caches the two child views
        // in a ViewHolder tag so reused rows skip findViewById.
        if (view == null) {
            view = mInflater.inflate(R.layout.dialog_item_line, null);
            holder = new ViewHolder();
            holder.tv_activity_line = view.findViewById(R.id.line_name);
            holder.select = view.findViewById(R.id.yes_select_linear);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_activity_line.setText(listLine.get(position).getLine_name());
        // An isSelect value of "0" marks an unselected row, and any other value selects it. The
        // state is set on every bind because the view may be recycled.
        if (listLine.get(position).getIsSelect().equals("0")) {
            holder.select.setSelected(false);
        } else {
            holder.select.setSelected(true);
        }
        // The listener is set again on every bind, so a recycled view reports its current
        // position.
        view.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.onSelectedListener(position);
            }
        });
        return view;
    }

    public final class ViewHolder {
        public TextView tv_activity_line;
        public LinearLayout select;

        private ViewHolder() {}
    }
    public interface OnCallBack {
        void onSelectedListener(int position);
    }
}
