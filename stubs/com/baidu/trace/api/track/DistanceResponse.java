// Stand-in for the Baidu track SDK's DistanceResponse (not served): the distance of a track in metres;
// none here.
package com.baidu.trace.api.track;

public class DistanceResponse {

    public double getDistance() {
        return 0;
    }
}
