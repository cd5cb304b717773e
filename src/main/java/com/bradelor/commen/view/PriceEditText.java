/*
 * Shrinks an EditText's text size until the content fits its width, or its line count fits its
 * height. initialise derives the size bounds in sp from the starting text size and the screen's
 * font scale. refitText runs on each text change and each width change, stepping down by 2 from
 * the maximum until a fit is found or the minimum is reached.
 */
package com.bradelor.commen.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.NumInputFilter;

/**
 * 可以自动适应文字大小的输入框
 *
 * 最大最小值,根据经验给大给小
 */
@SuppressLint("AppCompatCustomView")
public class PriceEditText extends EditText {
    public Paint testPaint;
    public float maxTextSize, minTextSize;
    public int m15=15,m12=12;

    public PriceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new NumInputFilter(4)});
        initialise();
    }

    //获得EditText相关属性
    public final void initialise() {
        testPaint = new Paint();
        // testPaint copies the view's paint so sizes can be measured without changing the
        // displayed text.
        testPaint.set(getPaint());
        //获取字体缩放密度
        float scale=getContext().getResources().getDisplayMetrics().scaledDensity;
        m15=(int)(m15/scale);
        m12=(int)(m12/scale);
        // getTextSize() is in pixels, so dividing by scaledDensity gives sp; at scale 3 a 48px
        // size gives 16, while m15 and m12 become 5 and 4.
        maxTextSize=(getTextSize()/scale);
        if(maxTextSize<=m12)
            maxTextSize=m15;
        minTextSize =m12;
        XLog.d("PriceEditText","scaled= "+scale+"，maxTextSize="+maxTextSize+"，minTextSize= "+minTextSize,new Object[0]);
    }

    //重设字体大小，使字体显示在同一个框内
    public final void refitText(String text, int textWidth) {
        if (textWidth > 0) {
            // A width of 0, as before the first layout, skips fitting and leaves the size as it
            // is.
            int availableWidth = textWidth - getPaddingLeft() - getPaddingRight();//得到可以接纳的宽度
            float trySize = maxTextSize;
            //设置传递进来字符时的字体大小
            float scale = getContext().getResources().getDisplayMetrics().scaledDensity;
            testPaint.setTextSize(trySize*scale);

            //缩减操作
            while ((trySize > minTextSize) && (testPaint.measureText(text) > availableWidth)) {
                trySize -= 2;
                //消除掉框中默认Textview 字体显示设置的 Padding值
                Paint.FontMetrics fontMetrics =testPaint.getFontMetrics();
                int LineHeight = (int) Math.ceil(fontMetrics.descent -fontMetrics.top)+2;
                //输入框的行高需要大于等于1.75倍的字体行高
                boolean HeightOk = ((float) getHeight() / LineHeight) >= 1.75f;
                float Lineset= testPaint.measureText(text)/availableWidth;
                //输入框当前占用的行数大于需要的文字占用的行数，控制用户根据需要设置文字宽度小于显示框宽度
                boolean LineOk = (((float) getHeight() / LineHeight) >= Lineset);
                // When both checks pass, the already reduced size is kept; for example, height 120
                // with line height 40 gives a ratio of 3, so text up to three times the available
                // width passes.
                if (HeightOk & LineOk) {
                    break;
                }
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                testPaint.setTextSize(trySize*scale);
            }
            // setTextSize(float) takes sp, the same unit as trySize.
            setTextSize(trySize);
        }
    }

    /**
     * Resize the text size with default width and height
     */
    @Override
    public void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        super.onTextChanged(text, start, before, after);

        refitText(text.toString(), this.getWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change refits; a height-only change keeps the current size.
        if (w != oldw) {
            refitText(getText().toString(), w);
        }
    }
}
