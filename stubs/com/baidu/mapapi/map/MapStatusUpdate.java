// Stand-in for the Baidu map SDK's MapStatusUpdate (not served): a change of the camera.
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {

    abstract MapStatus apply(MapStatus status);
}
