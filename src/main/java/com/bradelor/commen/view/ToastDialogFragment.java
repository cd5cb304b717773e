/*
 * Shows a centered message dialog that closes itself three seconds after it becomes visible. A
 * Handler created with the fragment holds the pending dismiss: show() posts it, onStart() clears
 * and reposts it, and onStop() clears it, so the countdown restarts each time the dialog starts.
 * Height, dim, the cancel flag and the text go through the saved state bundle, and bindView writes
 * the text into the layout.
 */
package com.bradelor.commen.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bradelor.R;

public class ToastDialogFragment extends BaseDialogFragment {


    public FragmentManager        mFragmentManager;
    public boolean                mIsCancelOutside = false;
    /**
     * Calls super so the base value is read, not the override that returns this still unset field.
     * The next two fields follow the same pattern.
     */
    public String                 mTag             = super.getFragmentTag();
    public float                  mDimAmount       = super.getDimAmount();
    public int                    mHeight          = super.getHeight();
    public String                 content;
    /**
     * Created along with the fragment, so it is bound to the looper of the constructing thread,
     * and the delayed dismiss runs there.
     */
    public Handler                mHandler         = new Handler();

    public static ToastDialogFragment create(FragmentManager fm) {
        ToastDialogFragment bottomFragment = new ToastDialogFragment();
        bottomFragment.setFragmentManager(fm);
        return bottomFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setLocal(Local.CENTER);
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Height, dim, the cancel flag and the content are restored.
            mHeight = savedInstanceState.getInt("bottom_height");
            mDimAmount = savedInstanceState.getFloat("bottom_dim");
            mIsCancelOutside = savedInstanceState.getBoolean("bottom_cancel_outside");
            content = savedInstanceState.getString("toast_content");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("bottom_height", mHeight);
        outState.putFloat("bottom_dim", mDimAmount);
        outState.putBoolean("bottom_cancel_outside", mIsCancelOutside);
        outState.putString("toast_content", content);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void bindView(View view) {
        view.<TextView>findViewById(R.id.tv_content).setText(content);
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_toast_fragment;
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

    public ToastDialogFragment setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
        return this;
    }

    /**
     * The height is saved and restored with the rest of the state, so a recreated dialog keeps it.
     */
    public ToastDialogFragment setHeight(int height) {
        mHeight = height;
        return this;
    }

    public ToastDialogFragment setContent(String content) {
        this.content = content;
        return this;
    }


    /**
     * One bound instance is reused by every post of the auto-dismiss.
     */
    private final Runnable mAutoDismiss = this::dismissDialogFragment;

    public BaseDialogFragment show() {
        show(mFragmentManager);
        // If onStart() runs after this post, it clears it and posts again, so the 3000 ms then
        // count from the start.
        mHandler.postDelayed(mAutoDismiss, 3000);
        return this;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the pending dismiss so it never fires after stop. onStart() posts it again when
        // the dialog becomes visible.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clearing first keeps at most one dismiss queued. After a stop and restart the dialog
        // gets a fresh 3000 ms instead of two overlapping timers.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(mAutoDismiss, 3000);
    }

    public void dismissDialogFragment() {
        //fragment关闭方法
        dismissDialog();
    }

}
