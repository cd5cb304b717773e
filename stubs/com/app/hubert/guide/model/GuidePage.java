// Stand-in for NewbieGuide's GuidePage (not served): accepts a page's settings; the guide shows nothing.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

public class GuidePage {

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        return this;
    }

    public GuidePage setLayoutRes(int resId, int... clickToDismissIds) {
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        return this;
    }
}
