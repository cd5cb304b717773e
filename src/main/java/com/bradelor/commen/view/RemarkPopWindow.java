/*
 * Shows items of any type in a popup placed just above an anchor view, with each row displaying
 * the item's toString. setList replaces the list that the inner adapter reads in getCount and
 * getView, and setOnItemClick forwards row taps from the ListView. The adapter is an inner class
 * so it can share the popup's inflater and list.
 */
package com.bradelor.commen.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradelor.R;

import java.util.ArrayList;
import java.util.List;

public class RemarkPopWindow<T> extends PopupWindow {
    public LayoutInflater mInflater;
    public ListView mListView;
    public List<T> list;
    public MyAdapter mAdapter;

    public RemarkPopWindow(Context context) {
        super(context);
        mInflater=LayoutInflater.from(context);
        View view=mInflater.inflate(R.layout.pop_remark,null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a non-null transparent background set, a tap outside the popup dismisses it.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAdapter=new MyAdapter();
        mListView=view.findViewById(R.id.lv);
        mListView.setAdapter(mAdapter);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener){
        mListView.setOnItemClickListener(listener);
    }

    public void setList(List<T> list) {
        // null becomes an empty list, so the adapter shows no rows.
        this.list = list==null?new ArrayList<T>():list;
        // Notifying makes the ListView ask for getCount again and rebind its visible rows.
        if (mAdapter!=null)
            mAdapter.notifyDataSetChanged();
    }

    public void showAtTop(View anchor){
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Places the popup at the anchor's on-screen position, with y adjusted by the content's
        // measured height.
        View root=anchor.getRootView();
        // The content must be measured before showing, because its height sets the y offset;
        // AT_MOST limits it to the root view's size.
        getContentView().measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
        // The popup's bottom lands at the anchor's top: an anchor at screen y 800 with content 240
        // tall shows at y 560, and x matches the anchor's left edge.
        super.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1]-getContentView().getMeasuredHeight());
    }

    public class MyAdapter extends BaseAdapter {

        private MyAdapter() {
        }

        @Override
        public int getCount() {
            // A list that was never set counts as zero rows, so getItem and getView are not
            // reached for it.
            return list==null?0:list.size();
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
            ViewHolder holder;
            // Each row is inflated once, then reused through the ViewHolder stored as its tag.
            if (convertView==null){
                convertView=mInflater.inflate(R.layout.item_remark,null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            Object o=getItem(position);
            holder.tvName.setText(o.toString());
            return convertView;
        }
    }

    public static class ViewHolder {
        public TextView tvName;

        public ViewHolder(View v) {
            tvName=v.findViewById(R.id.tv_name);
        }
    }
}
