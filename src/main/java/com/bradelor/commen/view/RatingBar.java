package com.bradelor.commen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of stars showing a whole-star mark (for example a customer grade). A tap, when the view is
 * clickable, sets the mark to the tapped star.
 */
public class RatingBar extends View {
    public int starCount = 5;
    public float starMark;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int starSize, starPadding;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = (int) (16 * density);
        starPadding = (int) (4 * density);
    }

    public void setStarMark(float mark) {
        starMark = Math.max(0, Math.min(starCount, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * Shows exactly count stars, all filled.
     */
    public void setStarCountAndMark(int count) {
        starCount = count;
        starMark = count;
        requestLayout();
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(starCount * (starSize + starPadding), widthMeasureSpec),
                resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            setStarMark((int) (event.getX() / (starSize + starPadding)) + 1);
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < starCount; i++) {
            paint.setColor(i < starMark ? Color.rgb(255, 187, 42) : Color.rgb(221, 221, 221));
            canvas.drawPath(star(i * (starSize + starPadding) + starSize / 2f, starSize / 2f, starSize / 2f), paint);
        }
    }

    public final Path star(float cx, float cy, float r) {
        Path path = new Path();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float radius = k % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle)), y = (float) (cy + radius * Math.sin(angle));
            if (k == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
