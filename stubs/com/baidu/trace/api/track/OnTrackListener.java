// Stand-in for the Baidu track SDK's OnTrackListener (not served): answers to track queries; each
// answer the caller does not override is ignored.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {

    public void onLatestPointCallback(LatestPointResponse response) {
    }

    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }
}
