// Stand-in for the Baidu track SDK's LatestPointRequest (not served).
package com.baidu.trace.api.track;

public class LatestPointRequest extends TrackRequest {

    public LatestPointRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId, entityName);
    }
}
