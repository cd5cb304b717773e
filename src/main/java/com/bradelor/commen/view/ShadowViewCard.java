/*
 * A FrameLayout that paints a white rounded rectangle with a coloured shadow behind its children.
 * initView reads the corner radius, shadow colour, per-side margins, offset and blur from styled
 * attributes. It then pads the layout by those margins, so children sit inside the rectangle that
 * dispatchDraw paints before drawing them.
 */
package com.bradelor.commen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bradelor.R;

/**
 *
 * 带阴影背景层的控件
 */
public class ShadowViewCard extends FrameLayout {

    public static final int DEFAULT_VALUE_SHADOW_COLOR=Color.parseColor("#E9EEF4");
    public static final int DEFAULT_VALUE_SHADOW_CARD_COLOR=Color.parseColor("#E9EEF4");
    public int shadowColor;
    public int shadowRadius;
    public int shadowOffsetX;

    public int shadowLeftHeight;
    public int shadowTopHeight;
    public int shadowRightHeight;
    public int shadowBottomHeight;

    public int shadowRound;

    public ShadowViewCard(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public ShadowViewCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Attributes are read by index into the ShadowViewCard styleable array, so each index here
        // must match that array's declared order.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ShadowViewCard);
        //圆角角度
        shadowRound=attributes.getDimensionPixelSize(8,0);
        //阴影颜色
        shadowColor=attributes.getColor(2,DEFAULT_VALUE_SHADOW_COLOR);
        //内部填充颜色
        attributes.getColor(1,DEFAULT_VALUE_SHADOW_CARD_COLOR);
        //外边距
        shadowTopHeight=attributes.getDimensionPixelSize(9,dp2px(getContext(),5));
        shadowRightHeight=attributes.getDimensionPixelSize(7,dp2px(getContext(),5));
        shadowLeftHeight=attributes.getDimensionPixelSize(3,dp2px(getContext(),5));
        shadowBottomHeight=attributes.getDimensionPixelSize(0,dp2px(getContext(),5));

        attributes.getDimensionPixelSize(5,dp2px(getContext(),0));
        shadowOffsetX=attributes.getDimensionPixelSize(4,dp2px(getContext(),1));//横向阴影

        shadowRadius=attributes.getInteger(6,10);
        attributes.recycle();
        // Padding equals the shadow margins, which leaves room around the card for the shadow to
        // show.
        setPadding(shadowLeftHeight,shadowTopHeight,shadowRightHeight,shadowBottomHeight);
        // Paint shadow layers on shapes need software rendering on older Android versions, so the
        // view uses a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE,null);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 5dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Drawing happens here rather than in onDraw, which a ViewGroup skips by default when it
        // has no background; painting before super places the card under the children.
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        float left = shadowLeftHeight;
        float top = shadowTopHeight;
        // Right and bottom edges sit inset from the view's current size, so the card follows each
        // layout.
        float right = getWidth() - shadowRightHeight;
        float bottom = getHeight() - shadowBottomHeight;

        // shadowOffsetX moves the shadow right and down by the same amount.
        paint.setShadowLayer(shadowRadius, shadowOffsetX, shadowOffsetX, shadowColor);
        RectF rectF = new RectF(left, top, right, bottom);
        canvas.drawRoundRect(rectF, shadowRound, shadowRound, paint);
        canvas.save();
        super.dispatchDraw(canvas);
    }
}
