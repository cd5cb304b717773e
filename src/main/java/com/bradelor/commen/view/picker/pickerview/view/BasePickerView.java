package com.bradelor.commen.view.picker.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bradelor.R;
import com.bradelor.commen.view.picker.pickerview.configure.PickerOptions;

/**
 * A picker shown in a dialog. The custom layout (options.layoutRes) is inflated into
 * contentContainer and must hold a LinearLayout with id timepicker, which receives the wheels.
 */
public class BasePickerView {
    public PickerOptions mPickerOptions;
    public Dialog mDialog;
    public FrameLayout contentContainer;
    /**
     * The view handed to show(View, boolean); it is passed back with the chosen value.
     */
    public View clickView;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        FrameLayout rootView = new FrameLayout(context);
        if (options.outSideColor != -1) rootView.setBackgroundColor(options.outSideColor);
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) dismiss();
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
        if (options.customListener != null) options.customListener.customLayout(contentContainer);

        mDialog = new Dialog(context, R.style.dialog_style);
        mDialog.setContentView(rootView);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public LinearLayout getWheelContainer() {
        return contentContainer.findViewById(R.id.timepicker);
    }

    public void show(View v, boolean withAnim) {
        clickView = v;
        show();
    }

    public void show() {
        if (!isShowing()) mDialog.show();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * With false the back key is swallowed; touching outside still follows options.cancelable.
     */
    public void setKeyBackCancelable(boolean isCancelable) {
        mDialog.setOnKeyListener((dialog, keyCode, event) -> !isCancelable && keyCode == KeyEvent.KEYCODE_BACK);
    }

    public void setDialogOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        mDialog.setCanceledOnTouchOutside(cancelable);
    }
}
