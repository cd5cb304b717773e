// Stand-in for NewbieGuide's HighlightOptions (not served): accepts a highlight's settings; the guide
// shows nothing.
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

public class HighlightOptions {

    public static class Builder {

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            return this;
        }

        public Builder isFetchLocationEveryTime(boolean everyTime) {
            return this;
        }

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions();
        }
    }
}
