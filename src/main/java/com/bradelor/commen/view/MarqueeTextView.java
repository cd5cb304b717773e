/*
 * Makes a TextView always report itself as focused, so marquee scrolling can run even when the
 * view does not hold real focus.
 */
package com.bradelor.commen.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯
 * 始终视为获得焦点，使文字可以滚动的TextView
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
