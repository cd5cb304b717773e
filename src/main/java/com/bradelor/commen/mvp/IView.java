package com.bradelor.commen.mvp;

import android.os.Bundle;

/**
 * Hooks every screen of the MVP base classes fills in. P is the presenter type newP creates.
 */
public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    void initListener();

    P newP();

    boolean useEventBus();
}
