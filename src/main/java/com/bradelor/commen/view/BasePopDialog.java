package com.bradelor.commen.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: inflates getViewResId, hands it to initData and, unless isChangeBg
 * says otherwise, dims the activity behind while shown.
 */
public abstract class BasePopDialog extends PopupWindow {
    public Context mContext;

    public BasePopDialog(Context context) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(getViewResId(), null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(() -> {
            if (isChangeBg()) setBgAlpha(1f);
        });
        initData(view);
    }

    public abstract int getViewResId();

    public abstract void initData(View view);

    public boolean isChangeBg() {
        return true;
    }

    /**
     * Sets the alpha of the host activity's window (1 is fully visible).
     */
    public void setBgAlpha(float alpha) {
        if (!(mContext instanceof Activity)) return;
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (isChangeBg()) setBgAlpha(0.5f);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (isChangeBg()) setBgAlpha(0.5f);
    }
}
