/*
 * Connects PrivacyAgreementActivity to its layout. The constructor looks up the WebView and
 * progress bar and stores them in the activity's fields, and it sends debounced taps on
 * toolbar_left to onClick. unbind undoes all of this and may run only once: a second call throws,
 * because target is already null.
 */
package com.bradelor.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelor.R;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
    public PrivacyAgreementActivity target;

    /**
     * Kept so that unbind can take the click listener off the toolbar_left view.
     */
    public View view2131297730;

    public PrivacyAgreementActivity_ViewBinding(final PrivacyAgreementActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.mPb, "field 'mPb'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.toolbar_left, "method 'onClick'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyAgreementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.mPb = null;

        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
