/*
 * A full-width pop-up that shows one text below an anchor view and dims the host activity's window
 * while it is open. The dimming is applied in showAsDropDown and undone by the dismiss listener
 * registered in init, both through bgAlpha on the activity window's attributes.
 */
package com.bradelor.money.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.bradelor.R;

public class TipPopWindow extends PopupWindow {

    public TextView tvContent;
    public Activity context;
    public LayoutInflater inflater;

    public TipPopWindow(Activity context) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        init();
    }

    /**
     * Focus plus a non-null transparent background let touches outside the window and the back key
     * dismiss it. Either way of dismissing triggers the listener that restores full alpha.
     */
    public final void init() {
        View root = inflater.inflate(R.layout.tip_pop_window_sec, null);
        initView(root);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setOnDismissListener(() -> {
            bgAlpha(1f);//弹窗隐藏时恢复背景透明度
        });
    }

    public final void initView(View root) {
        tvContent = (TextView) root.findViewById(R.id.tv_content);
    }

    /**
     * tvContent is looked up in init, which the constructor always runs, so this can be called
     * right after construction.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        bgAlpha(0.516f);//弹窗显示时背景变暗
    }

    /**
     * Sets the alpha of the whole activity window: 1f is fully opaque and 0.516f dims it to about
     * half.
     */
    public final void bgAlpha(float alpa) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpa;
        context.getWindow().setAttributes(lp);
    }
}
