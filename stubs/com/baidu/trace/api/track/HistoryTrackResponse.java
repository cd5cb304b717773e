// Stand-in for the Baidu track SDK's HistoryTrackResponse (not served): the points of a track; none
// here.
package com.baidu.trace.api.track;

import java.util.ArrayList;
import java.util.List;

public class HistoryTrackResponse {

    public List<TrackPoint> getTrackPoints() {
        return new ArrayList<>();
    }
}
