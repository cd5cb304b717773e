/*
 * Detects the soft keyboard showing and hiding by checking the height of the window's visible
 * display frame on each global layout of the activity's decor view. The first reading becomes the
 * baseline. A drop of more than 200 pixels reports a show, a rise of more than 200 reports a hide,
 * and each report moves the baseline to the new height.
 */
package com.bradelor.commen.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

public class SoftKeyBoardListener {
    public View rootView;//activity的根视图
    public int rootViewVisibleHeight;//纪录根视图的显示高度
    public OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;//软键盘显示/隐藏的回调

    public SoftKeyBoardListener(Activity activity) {
        init(activity);
    }
    public final void init(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        //获取当前根视图在屏幕上显示的大小
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // Zero means no baseline exists yet, so the first layout only records one.
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //根视图显示高度没有变化
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // 根视图显示高度变小超过200，可以看做软键盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow();
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            // 根视图显示高度变大超过200，可以看做软键盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide();
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }
    public final void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener listener) {
        onSoftKeyBoardChangeListener = listener;
    }

    /**
     * The layout listener is registered in the constructor, before the callback is attached, so
     * any layout in between finds no callback and only updates the baseline.
     */
    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener);
    }
}
