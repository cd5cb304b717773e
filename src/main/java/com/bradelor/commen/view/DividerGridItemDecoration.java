package com.bradelor.commen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines drawn with the given drawable on the right and bottom of every item.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    public Drawable mDivider;

    public DividerGridItemDecoration(Context context, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, mDivider.getIntrinsicWidth(), mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = child.getRight(), bottom = child.getBottom();
            mDivider.setBounds(child.getLeft(), bottom, right + mDivider.getIntrinsicWidth(), bottom + mDivider.getIntrinsicHeight());
            mDivider.draw(c);
            mDivider.setBounds(right, child.getTop(), right + mDivider.getIntrinsicWidth(), bottom);
            mDivider.draw(c);
        }
    }
}
