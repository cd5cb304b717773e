/*
 * Shows a focusable drop-down popup that holds a list built from the caller's adapter and
 * item-click listener, and dims the owning activity while the popup is open. The constructor
 * inflates the layout and wires the list through init. The one-argument showAsDropDown lowers the
 * activity window alpha, and the dismiss listener set in init puts it back to 1.
 */
package com.bradelor.setting;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bradelor.R;

public class CommPopWindow extends PopupWindow {
    public LayoutInflater inflater;
    public Activity context;
    public BaseAdapter mAdapter;
    public ListView mListView;
    public int width;

    public CommPopWindow(Activity context, BaseAdapter adapter, AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.mAdapter = adapter;
        init(onItemClickListener);
    }

    public final void init(AdapterView.OnItemClickListener onItemClickListener) {
        View inflate = inflater.inflate(R.layout.layout_popuwindow, null);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mListView = inflate.findViewById(R.id.listview);
        inflate.findViewById(R.id.tv_close).setVisibility(View.GONE);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(onItemClickListener);
        // Calling setOnDismissListener again later would replace this listener, so the activity
        // would stay dimmed after the popup closes.
        setOnDismissListener(() -> bgAlpha(1f));
    }

    /**
     * Replaces the WRAP_CONTENT width set in init. The width field stays 0 unless this method is
     * called.
     */
    public void setCustomWidth(int ww) {
        this.width = ww;
        setWidth(width);
    }

    /**
     * Only this overload dims the background. The offset variants of showAsDropDown are not
     * overridden, so they show the popup without changing the alpha.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor, 0, 0);
        bgAlpha(0.618f);
    }

    /**
     * Changes the alpha of the whole activity window, where 1 is fully opaque, not just the popup.
     */
    public final void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }
}
