// Stand-in for the Baidu track SDK's track requests (not served): the entity and time span asked for.
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

public abstract class TrackRequest {

    protected TrackRequest(int tag, long serviceId, String entityName) {
    }

    public void setStartTime(long startTime) {
    }

    public void setEndTime(long endTime) {
    }

    public void setProcessed(boolean processed) {
    }

    public void setProcessOption(ProcessOption option) {
    }

    public void setSupplementMode(SupplementMode mode) {
    }
}
