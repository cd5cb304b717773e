// Stand-in for the Baidu track SDK's TrackPoint (not served): a point of a queried track.
package com.baidu.trace.api.track;

import com.baidu.trace.model.Point;

public class TrackPoint extends Point {

    private String createTime;

    public String getCreateTime() {
        return createTime;
    }
}
