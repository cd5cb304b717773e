package com.bradelor.commen.view;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * In-screen number keyboard; the screen gives it the key layout and the key listener.
 */
public class NumKeyBoardView extends KeyboardView {
    public NumKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
