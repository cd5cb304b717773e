// Stand-in for the Baidu track SDK's HistoryTrackRequest (not served).
package com.baidu.trace.api.track;

public class HistoryTrackRequest extends TrackRequest {

    public HistoryTrackRequest(int tag, long serviceId, String entityName) {
        super(tag, serviceId, entityName);
    }

    public void setPageSize(int pageSize) {
    }

    public void setSupplementContent(SupplementContent content) {
    }
}
