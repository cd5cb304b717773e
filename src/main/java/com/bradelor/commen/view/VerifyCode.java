package com.bradelor.commen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Picture of a verification code: the characters in varying colours and tilts over a few noise
 * lines. Tapping it is how the screen asks for a new code.
 */
public class VerifyCode extends View {
    public String code = "";
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Random random = new Random();

    public VerifyCode(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCodeText(String code) {
        this.code = code == null ? "" : code;
        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (90 * density), widthMeasureSpec),
                resolveSize((int) (36 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        canvas.drawColor(Color.rgb(238, 238, 238));
        for (int i = 0; i < 4; i++) {
            paint.setColor(randomColor());
            paint.setStrokeWidth(2);
            canvas.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), paint);
        }
        if (code.isEmpty()) return;
        paint.setTextSize(h * 0.6f);
        float step = (float) w / (code.length() + 1);
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            canvas.save();
            float x = step * (i + 0.5f), y = h * 0.7f;
            canvas.rotate(random.nextInt(30) - 15, x, y);
            canvas.drawText(String.valueOf(code.charAt(i)), x, y, paint);
            canvas.restore();
        }
    }

    public final int randomColor() {
        return Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150));
    }
}
