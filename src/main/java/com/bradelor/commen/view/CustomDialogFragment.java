package com.bradelor.commen.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;

/**
 * Centred confirm dialog built fluently: create(fm).setTitle(..).setContent(..).setOkListener(..)
 * .show(). Cancel and Other buttons appear only when given a text; a button without a listener
 * closes the dialog.
 */
public class CustomDialogFragment extends BaseDialogFragment {
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = true;
    public String title, content, okContent, cancelContent, otherContent;
    public View.OnClickListener okListener, cancelListener, otherListener;
    public int okColor, cancelColor, otherColor, okBackgroundColor, cancelBackgroundColor;
    public float okWeight = 1, cancelWeight = 1, otherWeight = 1;
    public boolean showOk = true;
    public int contentGravity;

    public static CustomDialogFragment create(FragmentManager fm) {
        CustomDialogFragment fragment = new CustomDialogFragment();
        fragment.mFragmentManager = fm;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_custom_fragment;
    }

    @Override
    public boolean isCancel() {
        return mIsCancelOutside;
    }

    @Override
    public void bindView(View v) {
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        setText(tvTitle, title, null);
        setText(tvContent, content, null);
        if (contentGravity != 0) tvContent.setGravity(contentGravity);
        setButton(v.findViewById(R.id.tv_cancel), cancelContent, null, cancelListener, cancelColor, cancelBackgroundColor, cancelWeight);
        setButton(v.findViewById(R.id.tv_other), otherContent, null, otherListener, otherColor, 0, otherWeight);
        setButton(v.findViewById(R.id.tv_ok), showOk ? okContent : null, showOk ? "确定" : null, okListener, okColor, okBackgroundColor, okWeight);
    }

    public final void setText(TextView tv, String text, String defText) {
        String shown = TextUtils.isEmpty(text) ? defText : text;
        tv.setVisibility(shown == null ? View.GONE : View.VISIBLE);
        tv.setText(shown);
    }

    public final void setButton(TextView tv, String text, String defText, View.OnClickListener listener,
                                int color, int bgColor, float weight) {
        setText(tv, text, defText);
        if (color != 0) tv.setTextColor(color);
        if (bgColor != 0) tv.setBackgroundColor(bgColor);
        ((LinearLayout.LayoutParams) tv.getLayoutParams()).weight = weight;
        tv.setOnClickListener(listener != null ? listener : view -> dismissDialog());
    }

    public CustomDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public CustomDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public CustomDialogFragment setOkContent(String okContent) {
        this.okContent = okContent;
        return this;
    }

    public CustomDialogFragment setCancelContent(String cancelContent) {
        this.cancelContent = cancelContent;
        return this;
    }

    public CustomDialogFragment setOtherContent(String otherContent) {
        this.otherContent = otherContent;
        return this;
    }

    public CustomDialogFragment setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public CustomDialogFragment setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    public CustomDialogFragment setOtherListener(View.OnClickListener otherListener) {
        this.otherListener = otherListener;
        return this;
    }

    public CustomDialogFragment setOkColor(int okColor) {
        this.okColor = okColor;
        return this;
    }

    public CustomDialogFragment setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public CustomDialogFragment setOtherColor(int otherColor) {
        this.otherColor = otherColor;
        return this;
    }

    public CustomDialogFragment setOkBackgroundColor(int okBackgroundColor) {
        this.okBackgroundColor = okBackgroundColor;
        return this;
    }

    public CustomDialogFragment setCancelBackgroundColor(int cancelBackgroundColor) {
        this.cancelBackgroundColor = cancelBackgroundColor;
        return this;
    }

    public CustomDialogFragment setOkWeight(float okWeight) {
        this.okWeight = okWeight;
        return this;
    }

    public CustomDialogFragment setCancelWeight(float cancelWeight) {
        this.cancelWeight = cancelWeight;
        return this;
    }

    public CustomDialogFragment setOtherWeight(float otherWeight) {
        this.otherWeight = otherWeight;
        return this;
    }

    public CustomDialogFragment setShowOk(boolean showOk) {
        this.showOk = showOk;
        return this;
    }

    public CustomDialogFragment setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public CustomDialogFragment setCancelOutside(boolean cancelOutside) {
        this.mIsCancelOutside = cancelOutside;
        return this;
    }

    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        dismissDialog();
    }
}
