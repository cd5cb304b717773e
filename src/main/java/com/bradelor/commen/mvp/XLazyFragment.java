package com.bradelor.commen.mvp;

/**
 * Fragment for pager pages: onStartLazy runs each time the page becomes the one shown (resumed
 * and visible to the user), onResumeLazy with it, and onPauseLazy when the page is left.
 */
public abstract class XLazyFragment<P> extends XFragment<P> {
    private boolean started;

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
            onStartLazy();
            onResumeLazy();
        }
    }

    private void hide() {
        if (started) {
            started = false;
            onPauseLazy();
        }
    }
}
