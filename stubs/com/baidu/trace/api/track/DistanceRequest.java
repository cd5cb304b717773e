// Stand-in for the Baidu track SDK's DistanceRequest (not served).
package com.baidu.trace.api.track;

public class DistanceRequest extends TrackRequest {

    public DistanceRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId, entityName);
    }
}
