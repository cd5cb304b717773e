package com.bradelor.commen.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bradelor.R;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of the app's dialogs. A subclass gives its layout (getLayoutRes), wires it (bindView) and
 * says whether touching outside closes it (isCancel). Placement (setLocal) and size flags are set
 * before super.onCreate and applied when the dialog starts.
 */
public abstract class BaseDialogFragment extends DialogFragment implements LifecycleProvider<FragmentEvent> {
    public enum Local {CENTER, BOTTOM, FULL}

    /**
     * The dialog shown last, closed by dismissSDialog.
     */
    public static BaseDialogFragment sDialog;

    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    public Local mLocal = Local.CENTER;
    public boolean mFullWidth, mFullHeight, mWrapWidth, mStopKeyBack;
    public float mBgAlpha = -1;
    /** Fixed dialog height in pixels (set by subclasses), -1 to wrap. */
    public int height = -1;
    /** Side margin of the dialog in dp, -1 for the default width. */
    public int mPadding = -1;
    public onFinishListener mFinishListener;

    public interface onFinishListener {
        void listener();
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public abstract boolean isCancel();

    public float getDimAmount() {
        return 0.5f;
    }

    /**
     * A positive value fixes the dialog height in pixels; otherwise it wraps its content.
     */
    public int getHeight() {
        return height;
    }

    /**
     * The dialog spans the screen width less padding dp on each side.
     */
    public void setPadding(int padding) {
        mPadding = padding;
    }

    public String getFragmentTag() {
        return "base_dialog_fragment";
    }

    public void setLocal(Local local) {
        mLocal = local;
    }

    public void setFullWidth(boolean fullWidth) {
        mFullWidth = fullWidth;
    }

    public void setFullHeight(boolean fullHeight) {
        mFullHeight = fullHeight;
    }

    public void setWrapWidth(boolean wrapWidth) {
        mWrapWidth = wrapWidth;
    }

    /**
     * Dims the screen behind the dialog by alpha instead of getDimAmount.
     */
    public void setBgAlpha(float alpha) {
        mBgAlpha = alpha;
    }

    /**
     * The back key no longer closes the dialog.
     */
    public void stopKeyBack() {
        mStopKeyBack = true;
    }

    public void setFinishListener(onFinishListener listener) {
        mFinishListener = listener;
    }

    /**
     * Height of the shown dialog window, 0 before it is laid out.
     */
    public int getDiaHeight() {
        return getDialog() == null || getDialog().getWindow() == null ? 0
                : getDialog().getWindow().getDecorView().getHeight();
    }

    public void show(FragmentManager fragmentManager) {
        if (fragmentManager == null || isAdded()) return;
        sDialog = this;
        show(fragmentManager, getFragmentTag());
    }

    public void dismissDialog() {
        if (isAdded()) dismissAllowingStateLoss();
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    public static void dismissSDialog() {
        if (sDialog != null) sDialog.dismissDialog();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = mBgAlpha >= 0 ? mBgAlpha : getDimAmount();
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        if (mFullWidth || mLocal == Local.FULL) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (mPadding >= 0) {
            params.width = getResources().getDisplayMetrics().widthPixels
                    - 2 * (int) (mPadding * getResources().getDisplayMetrics().density);
        } else if (mWrapWidth) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        }
        params.height = mFullHeight ? ViewGroup.LayoutParams.MATCH_PARENT
                : getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = mLocal == Local.BOTTOM ? Gravity.BOTTOM : mLocal == Local.FULL ? Gravity.TOP : Gravity.CENTER;
        window.setAttributes(params);
        if (mLocal == Local.BOTTOM) window.setWindowAnimations(R.style.dialog_bottom_anim);
        // isCancel runs first: a subclass may call stopKeyBack from it.
        getDialog().setCanceledOnTouchOutside(isCancel());
        if (mStopKeyBack) {
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (sDialog == this) sDialog = null;
        if (mFinishListener != null) mFinishListener.listener();
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
