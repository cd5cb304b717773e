package com.bradelor.commen.mvp;

import java.lang.ref.WeakReference;

/**
 * Presenter base. The view is held weakly so a finished screen can be collected.
 */
public class XPresent<V> {
    private WeakReference<V> v;

    public void attachV(V view) {
        v = new WeakReference<>(view);
    }

    public void detachV() {
        if (v != null) {
            v.clear();
            v = null;
        }
    }

    public V getV() {
        if (v == null || v.get() == null) {
            throw new IllegalStateException("v can not be null");
        }
        return v.get();
    }
}
