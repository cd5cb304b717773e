package com.bradelor.commen.recycler.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between rows, painted in one colour. In a grid the columns are gridHorizontalSpacing
 * apart and the rows gridVerticalSpacing; in a list each row has a line of thickness under it,
 * the last one only when lastLineVisible.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int thickness;
    private final int gridHorizontalSpacing;
    private final int gridVerticalSpacing;
    private final boolean lastLineVisible;

    private RecyclerViewItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        thickness = builder.thickness;
        gridHorizontalSpacing = builder.gridHorizontalSpacing;
        gridVerticalSpacing = builder.gridVerticalSpacing;
        lastLineVisible = builder.lastLineVisible;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int column = position % spanCount;
            outRect.left = column * gridHorizontalSpacing / spanCount;
            outRect.right = gridHorizontalSpacing - (column + 1) * gridHorizontalSpacing / spanCount;
            outRect.top = position >= spanCount ? gridVerticalSpacing : 0;
        } else if (lastLineVisible || position < state.getItemCount() - 1) {
            outRect.bottom = thickness;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getBottom(), bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private int color;
        private int thickness;
        private int gridHorizontalSpacing;
        private int gridVerticalSpacing;
        private boolean lastLineVisible;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder gridHorizontalSpacing(int spacing) {
            this.gridHorizontalSpacing = spacing;
            return this;
        }

        public Builder gridVerticalSpacing(int spacing) {
            this.gridVerticalSpacing = spacing;
            return this;
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        public RecyclerViewItemDecoration create() {
            return new RecyclerViewItemDecoration(this);
        }
    }
}
