// Stand-in for the Baidu map SDK's TraceOverlay (not served): an animated track on the map; no
// animation runs here.
package com.baidu.mapapi.map.track;

public class TraceOverlay {

    public TraceOverlay(TraceOptions options) {
    }

    public void clear() {
    }

    public void remove() {
    }
}
