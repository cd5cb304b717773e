/*
 * Callbacks for moving from an Activity to a target class: a before hook, an error hook with its
 * cause, and a next hook.
 */
package com.bradelor.commen.router;

import android.app.Activity;

public interface RouterCallback {

    void onBefore(final Activity activity, final Class<?> target);

    void onError(final Activity activity, Class<?> target, final Throwable error);

    void onNext(Activity activity, Class<?> target);
}
