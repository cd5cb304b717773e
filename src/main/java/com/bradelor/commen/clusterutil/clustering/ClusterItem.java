package com.bradelor.commen.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * A marker on the map that can be grouped into a Cluster.
 */
public interface ClusterItem {
    /**
     * The position of this marker. This must always return the same value.
     */
    LatLng getPosition();

    /**
     * Icon used for this item's marker on the map.
     */
    BitmapDescriptor getBitmapDescriptor();
}
