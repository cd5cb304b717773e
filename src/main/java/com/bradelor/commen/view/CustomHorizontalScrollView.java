package com.bradelor.commen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroller that drags a second view along: every scroll is repeated on the view given
 * to setScrollView (e.g. a table header following its body).
 */
public class CustomHorizontalScrollView extends HorizontalScrollView {
    public View mScrollView;

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(View view) {
        mScrollView = view;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollView != null) mScrollView.scrollTo(l, mScrollView.getScrollY());
    }
}
