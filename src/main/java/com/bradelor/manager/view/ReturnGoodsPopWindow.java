/*
 * Popup window that inflates the return-option layout at wrap-content size and dims the host
 * activity while it is open. showAtLocation lowers the window alpha to 0.65, and the dismiss
 * listener set in init restores it to 1. The popup is focusable and has a transparent background
 * drawable.
 */
package com.bradelor.manager.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bradelor.R;

public class ReturnGoodsPopWindow extends PopupWindow {
    public LayoutInflater inflater;
    public Activity context;

    public ReturnGoodsPopWindow(Activity context) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.context = context;
        init();
    }

    public final void init() {
        View inflate = inflater.inflate(R.layout.pop_return_option, null);
        initView(inflate);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> bgAlpha(1f));
    }

    public final void initView(View contentView) {
    }

    /**
     * Changes the alpha of the host activity's whole window, not of the popup.
     */
    public final void bgAlpha(float alpha) {
        WindowManager.LayoutParams window = context.getWindow().getAttributes();
        window.alpha = alpha;
        context.getWindow().setAttributes(window);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        bgAlpha(0.65f);
    }

}
