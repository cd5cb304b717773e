package com.bradelor.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradelor.R;
import com.bradelor.setting.bean.CommRoleBean;

import java.util.List;

/**
 * Role rows for the staff list's role drop-down; each row shows the role's title.
 */
public class RoleAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<CommRoleBean> list;

    public RoleAdapter(Context context, List<CommRoleBean> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_role, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).title);
        return convertView;
    }
}
