package com.bradelor.commen.mvp;

/**
 * Fragment for pager pages: onStartLazy runs each time the page becomes the one shown (resumed
 * and visible to the user), onResumeLazy with it, and onPauseLazy when the page is left.
 */
public abstract class XLazyFragment<P> extends XFragment<P> {
    /** 1 while the page is the one shown, else 0. */
    public int isVisibleToUserState;
    /** Views bound and initData run. */
    public boolean isInitReady;
    private boolean started;

    @Override
    public void onViewCreated(@androidx.annotation.NonNull android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInitReady = true;
    }

    public void onStartLazy() {
    }

    public void onResumeLazy() {
    }

    public void onPauseLazy() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            show();
        } else if (!isVisibleToUser) {
            hide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            show();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hide();
    }

    private void show() {
        if (!started) {
            started = true;
            isVisibleToUserState = 1;
            onStartLazy();
            onResumeLazy();
        }
    }

    private void hide() {
        if (started) {
            started = false;
            isVisibleToUserState = 0;
            onPauseLazy();
        }
    }
}
