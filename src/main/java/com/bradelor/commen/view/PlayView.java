/*
 * Draws a waiting indicator of three nested right-facing quarter arcs, showing one more arc on
 * each redraw while playing and all three when stopped. setPlaying starts a one-second loop of
 * invalidate calls. Each redraw runs onDraw, which advances the shared shouldExistSinalSize
 * counter and uses it to choose the arcs. The loop stops reposting once isPlaying is false or
 * isExit is set.
 */
package com.bradelor.commen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

/**
 * 由三段弧形组成、逐段显示的播放等待动画
 */
public class PlayView extends View {

    public  Paint paint;

    public  int baseLength;

    /**
     * Once true, the repeating runnable from setPlaying stops reposting itself.
     */
    public boolean isExit;

    /**
     * Number of arcs to show, from 1 to 3, compared against 3 - i in onDraw.
     */
    public float shouldExistSinalSize = 1;

    public Handler handler = new Handler();

    public boolean isPlaying = true;

    public PlayView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        paint = new Paint();
        paint.setColor(Color.parseColor("#1A70FB"));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(4);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        baseLength = Math.min(w, h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isPlaying) {
            // Each redraw while playing steps the count 2, 3, then wraps to 1, so any extra
            // invalidate also advances the animation.
            if (++shouldExistSinalSize > 3)
                shouldExistSinalSize = 1;
        } else {
            shouldExistSinalSize = 3;
        }
        canvas.save();
        canvas.translate(-baseLength / 3.0F, 0);
        // baseLength / 2 is integer division before the float divide; with baseLength 90, deta is
        // 15 and arcs 0, 1 and 2 sit in squares 0..90, 15..75 and 30..60, and a count of 1 draws
        // only arc 2.
        float deta = baseLength / 2 / 3.0F;
        for (int i = 0; i < 3; i++) {
            if (i >= 3 - shouldExistSinalSize) {
                RectF rectF = new RectF(i * deta, i * deta, baseLength - i * deta, baseLength - i * deta);
                if (i < 2) {
                    paint.setStyle(Paint.Style.STROKE);
                    canvas.drawArc(rectF, -45, 90, false, paint);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // Using the centre closes the innermost arc into a filled wedge instead of a
                    // stroke.
                    canvas.drawArc(rectF, -45, 90, true, paint);
                }
            }
        }

        canvas.restore();
    }

    public void setPlaying(boolean isPlaying){
        this.isPlaying = isPlaying;
        if (!this.isPlaying){
            invalidate();
        }else {
            // Restarting at one arc makes each play begin from the innermost wedge.
            shouldExistSinalSize = 1;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isExit&&PlayView.this.isPlaying) {
                        PlayView.this.invalidate();
                        handler.postDelayed(this,1000);
                    }
                }
            },1000);
        }
    }

}
