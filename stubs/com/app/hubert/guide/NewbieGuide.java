// Stand-in for NewbieGuide (com.app.hubert.guide, first-run overlay guides; not served): builds a guide
// that shows nothing, so the screen goes on as if the user had passed it.
package com.app.hubert.guide;

import android.app.Activity;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public static class Builder {

        public Builder setLabel(String label) {
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            return this;
        }

        public Controller build() {
            return new Controller();
        }
    }
}
