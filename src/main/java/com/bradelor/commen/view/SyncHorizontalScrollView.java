/*
 * Horizontal scroll view that reports every user or system scroll to a single listener, but can
 * also scroll programmatically without reporting, so two views can mirror each other without
 * feeding scroll events back and forth.
 */
package com.bradelor.commen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class SyncHorizontalScrollView extends HorizontalScrollView {

    public OnScrollChangeListener scrollChangeListener;
    public boolean isUpdating;

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!isUpdating && scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(l, t);
        }
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    // 滚动时不通知监听器
    public void setScrollWithoutNotify(int x, int y) {
        // The flag is set only for the duration of scrollTo, so the onScrollChanged calls made
        // during that scroll are not passed to the listener.
        isUpdating = true;
        scrollTo(x, y);
        isUpdating = false;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(int scrollX, int scrollY);
    }
}
