/*
 * Shows a centered tip dialog with an optional message and one confirm button. Callers get an
 * instance from create(), which stores the FragmentManager, chain the setters, and then call
 * show(), which shows the dialog through that stored manager. Its settings and texts go into the
 * saved state bundle and are read back in onCreate. bindView then applies them to the inflated
 * views, keeping the layout's defaults for any value left at zero or empty. When cancelling is
 * off, the back key is swallowed.
 */
package com.bradelor.commen.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;

public class TipDialogFragment extends BaseDialogFragment {


    /**
     * Used only by show(), and set by create() or setFragmentManager().
     */
    public FragmentManager        mFragmentManager;
    /**
     * Returned by isCancel(). When it is false, bindView consumes the back key.
     */
    public boolean                mIsCancelOutside = false;
    /**
     * Calls super explicitly because the overridden getFragmentTag() returns mTag itself, which is
     * still unset while this initializer runs, so the base value is captured instead.
     */
    public String                 mTag             = super.getFragmentTag();
    /**
     * Same pattern as mTag: the base class values seed these fields, and the overrides below
     * return them.
     */
    public float                  mDimAmount       = super.getDimAmount();
    public int                    mHeight          = super.getHeight();
    public String                 content;
    public String                 okContent;
    public View.OnClickListener   okListener;
    /**
     * Zero keeps the layout's gravity. Any other value is passed to setGravity.
     */
    public int                    contentGravity   = 0;
    /**
     * Zero means the layout's color is kept, so a fully transparent color (0) cannot be applied
     * through this field or okBackgroundColor.
     */
    public int                    okColor;
    public int                    okBackgroundColor;

    public static TipDialogFragment create(FragmentManager fm) {
        TipDialogFragment bottomFragment = new TipDialogFragment();
        bottomFragment.setFragmentManager(fm);
        return bottomFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the position is already set when the base class creation
        // runs.
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        // Height, dim, the cancel flag, content, labels and colors survive recreation. The listener
        // cannot be saved, so a restored dialog without one closes itself when OK is tapped.
        if (null != savedInstanceState) {
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
            content = savedInstanceState.getString("tip_content");
            okContent = savedInstanceState.getString("tip_ok_content");
            contentGravity = savedInstanceState.getInt("tip_content_gravity");
            okColor = savedInstanceState.getInt("tip_ok_color");
            okBackgroundColor = savedInstanceState.getInt("tip_ok_background_color");
            if (okListener == null) {
                okListener = v -> dismissDialog();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match those read in onCreate. A missing key comes back as zero, false or
        // null.
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        outState.putString("tip_content", content);
        outState.putString("tip_ok_content", okContent);
        outState.putInt("tip_content_gravity", contentGravity);
        outState.putInt("tip_ok_color", okColor);
        outState.putInt("tip_ok_background_color", okBackgroundColor);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        View leftView = view.findViewById(R.id.left_view);
        View topView = view.findViewById(R.id.top_view);
        // Null or empty content hides the text view entirely instead of showing a blank line.
        if (content != null && content.length() > 0) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
            if (contentGravity != 0) {
                tvContent.setGravity(contentGravity);
            }
        } else {
            tvContent.setVisibility(View.GONE);
        }

        if (okBackgroundColor != 0) {
            tvOk.setBackgroundColor(okBackgroundColor);
        }
        if (okColor != 0) {
            tvOk.setTextColor(okColor);
        }


        // A null or empty label falls back to a fixed default text.
        if (okContent != null && okContent.length() > 0) {
            tvOk.setText(okContent);
        } else {
            tvOk.setText("确定");
        }
        // Without a listener, tapping OK does nothing. Only a restored dialog dismisses on its own.
        if (okListener != null) {
            tvOk.setOnClickListener(okListener);
        }
        // The key listener returns true only for the back key, which consumes it. Every other key
        // returns false and is handled normally.
        if (!isCancel()) {//不能取消 防止返回取消
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_tip_fragment;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public boolean isCancel() {
        return mIsCancelOutside;
    }

    public TipDialogFragment setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
        return this;
    }

    public TipDialogFragment setContent(String content) {
        this.content = content;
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

    /**
     * The return type is the base class, so a setter chain ends here.
     */
    public BaseDialogFragment show() {
        show(mFragmentManager);
        return this;
    }

    public void dismissDialogFragment() {
        //fragment关闭方法
        dismissDialog();
    }

}
