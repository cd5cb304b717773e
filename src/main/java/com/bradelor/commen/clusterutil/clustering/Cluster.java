package com.bradelor.commen.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

/**
 * A collection of ClusterItems that are nearby each other.
 *
 */
public interface Cluster<T extends ClusterItem> {
    /**
     * Single map position standing for all grouped items.
     */
    LatLng getPosition();

    int getSize();

    Collection<T> getItems();
}
