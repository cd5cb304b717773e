// Stand-in for the Baidu track SDK's LBSTraceClient (Baidu's online track service, not served): there is
// no track service here, so queries answer with empty results and a started track gathers nothing.
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.OnTraceListener;

public class LBSTraceClient {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
    }

    public void queryLatestPoint(LatestPointRequest request, OnTrackListener listener) {
        handler.post(() -> listener.onLatestPointCallback(new LatestPointResponse()));
    }

    public void queryHistoryTrack(HistoryTrackRequest request, OnTrackListener listener) {
        handler.post(() -> listener.onHistoryTrackCallback(new HistoryTrackResponse()));
    }

    public void queryDistance(DistanceRequest request, OnTrackListener listener) {
        handler.post(() -> listener.onDistanceCallback(new DistanceResponse()));
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> listener.onStartTraceCallback(0, "success"));
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> listener.onStopTraceCallback(0, "success"));
    }

    public void startGather(OnTraceListener listener) {
    }

    public void stopGather(OnTraceListener listener) {
    }
}
