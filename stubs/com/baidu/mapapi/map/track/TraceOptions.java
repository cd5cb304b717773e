// Stand-in for the Baidu map SDK's TraceOptions (not served): an animated track line.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class TraceOptions {

    public enum TraceAnimateType {
        TraceOverlayAnimationEasingCurveLinear
    }

    public TraceOptions animationTime(int time) {
        return this;
    }

    public TraceOptions animate(boolean animate) {
        return this;
    }

    public TraceOptions animationType(TraceAnimateType type) {
        return this;
    }

    public TraceOptions color(int color) {
        return this;
    }

    public TraceOptions width(int width) {
        return this;
    }

    public TraceOptions points(List<LatLng> points) {
        return this;
    }

    public TraceOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public TraceOptions setPointMove(boolean move) {
        return this;
    }

    public TraceOptions setTrackBloom(boolean bloom) {
        return this;
    }

    public TraceOptions setRotateWhenTrack(boolean rotate) {
        return this;
    }

    public TraceOptions setTrackMove(boolean move) {
        return this;
    }
}
