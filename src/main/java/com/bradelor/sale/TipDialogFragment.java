/*
 * Shows a centred tip dialog with a title, optional content text and one confirm button,
 * configured through chained setters and opened with show(). create stores the FragmentManager
 * that show() later uses, so it or setFragmentManager must come first. Setters only fill public
 * fields, and bindView reads them when the view is built. Height, dim amount and the
 * outside-cancel flag are written to the saved state and read back in onCreate. Title, texts,
 * colours and the listener are not saved.
 */
package com.bradelor.sale;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.bradelor.commen.view.BaseDialogFragment;

/**
 * 提示弹窗
 */
public class TipDialogFragment extends BaseDialogFragment {
    public FragmentManager mFragmentManager;
    public boolean mIsCancelOutside = false;
    public float mDimAmount;
    public int mHeight;
    public String mTag;
    public int okColor, okBackgroundColor;
    public String okContent, title;
    public View.OnClickListener okListener;
    public String content;
    public int contentGravity = 0;

    public static TipDialogFragment create(FragmentManager fragmentManager) {
        TipDialogFragment dialogFragment = new TipDialogFragment();
        dialogFragment.setFragmentManager(fragmentManager);
        return dialogFragment;
    }

    /**
     * Seeds tag, dim and height from the base class defaults, so the overrides below return these
     * fields in place of those defaults.
     */
    public TipDialogFragment() {
        mTag = super.getFragmentTag();
        mDimAmount = super.getDimAmount();
        mHeight = super.getHeight();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(BaseDialogFragment.Local.CENTER);
        super.onCreate(savedInstanceState);

        // Saved values replace the constructor defaults only on recreation. The keys must match
        // those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tips;
    }

    @Override
    public void bindView(View v) {
        // tvCancel is bound to the content view tv_content and shows the content text.
        TextView tvCancel = (TextView) v.findViewById(R.id.tv_content);
        TextView tvSure = (TextView) v.findViewById(R.id.tv_choose_sure);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);

        tvTitle.setText(title);
        //显示内容
        if (content != null && content.length() > 0) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(content);
            // A gravity of 0 keeps the layout's own gravity.
            if (contentGravity != 0)
                tvCancel.setGravity(contentGravity);
        } else
            tvCancel.setVisibility(View.GONE);

        // 0 counts as unset for both colours, so the layout defaults stay; a fully transparent
        // colour, whose value is 0, cannot be applied this way.
        if (okBackgroundColor != 0) {
            tvSure.setBackgroundColor(okBackgroundColor);
        }
        if (okColor != 0) {
            tvSure.setTextColor(okColor);
        }
        //确定
        if (okContent != null && okContent.length() > 0) {
            tvSure.setText(okContent);
        } else {
            tvSure.setText("确定");
        }
        if (okListener != null) {
            tvSure.setOnClickListener(okListener);
        } else {
            // Without a listener (none given, or lost on recreation) OK closes the dialog.
            tvSure.setOnClickListener(view -> dismissDialog());
        }

        //不可取消时拦截返回键
        if (!isCancel()) {
            // Consumes every Back key event, both press and release, so Back cannot close a dialog
            // that is not cancelable. Other keys pass through.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
        }
    }

    /**
     * Backed by mIsCancelOutside, which defaults to false, so the dialog blocks Back unless that
     * field is set to true before binding.
     */
    @Override
    public boolean isCancel() {
        return mIsCancelOutside;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    public TipDialogFragment setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    /**
     * Needs a FragmentManager from create or setFragmentManager, and returns this for chaining.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public TipDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public TipDialogFragment setOkColor(int okColor) {
        this.okColor = okColor;
        return this;
    }

    public TipDialogFragment setOkContent(String okContent) {
        this.okContent = okContent;
        return this;
    }

    public TipDialogFragment setOkListener(View.OnClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public TipDialogFragment setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public TipDialogFragment setTitle(String title) {
        this.title = title;
        return this;
    }

}
