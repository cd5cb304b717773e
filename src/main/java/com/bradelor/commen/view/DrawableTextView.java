/*
 * Reads up to four compound drawables and one shared width and height from XML attributes, gives
 * each present drawable those same bounds, and places them around the text. setDrawableLeft later
 * swaps in a single left drawable at a caller-given size.
 */
package com.bradelor.commen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bradelor.R;

/**
 * 可设置大小的Drawable的TextView
 */
public class DrawableTextView extends AppCompatTextView {
    public int drawableHeight;
    public int drawableWidth;
    public Drawable drawableLeft = null;
    public Drawable drawableTop = null;
    public Drawable drawableRight = null;
    public Drawable drawableBottom = null;

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The loop visits only attributes actually set in XML, so a field whose attribute is
        // absent keeps its default: null for drawables and 0 for the sizes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableTextView);
        int N = ta.getIndexCount();
        for (int i = 0; i < N; i++) {

            int index = ta.getIndex(i);
            // 下标对应 R.styleable.DrawableTextView 中属性的顺序
            switch (index) {
                case 2:
                    drawableLeft = ta.getDrawable(index);
                    break;
                case 4:
                    drawableTop = ta.getDrawable(index);
                    break;
                case 3:
                    drawableRight = ta.getDrawable(index);
                    break;
                case 0:
                    drawableBottom = ta.getDrawable(index);
                    break;
                case 1:
                    drawableHeight = ta.getDimensionPixelSize(index, 0);
                    break;
                case 5:
                    drawableWidth = ta.getDimensionPixelSize(index, 0);
                    break;
            }
        }
        ta.recycle();
        // Bounds come only from the parsed width and height, so if either attribute is missing
        // that dimension is 0 and the drawable gets zero size.
        if (drawableLeft != null)
            drawableLeft.setBounds(0, 0, drawableWidth, drawableHeight);
        if (drawableRight != null)
            drawableRight.setBounds(0, 0, drawableWidth, drawableHeight);
        if (drawableTop != null)
            drawableTop.setBounds(0, 0, drawableWidth, drawableHeight);
        if (drawableBottom != null)
            drawableBottom.setBounds(0, 0, drawableWidth, drawableHeight);
        // The bounds set above decide the drawn size, because this call does not apply intrinsic
        // sizes.
        setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    public void setDrawableLeft(int resId, int width, int height) {
        drawableLeft = getResources().getDrawable(resId);
        drawableLeft.setBounds(0, 0, width, height);
        // Passing null for the other sides removes any top, right or bottom drawable from the
        // view, though those fields keep their old values.
        setCompoundDrawables(drawableLeft, null, null, null);
    }
}
