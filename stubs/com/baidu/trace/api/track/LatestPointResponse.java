// Stand-in for the Baidu track SDK's LatestPointResponse (not served): the latest point; none here.
package com.baidu.trace.api.track;

import com.baidu.trace.model.Point;

public class LatestPointResponse {

    public Point getLatestPoint() {
        return null;
    }
}
