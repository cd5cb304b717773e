package com.bradelor.commen.clusterutil.clustering;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Groups the items that lie close together at the current zoom into one numbered marker. A tap on
 * a single item's marker goes to the item click listener; a tap on a group zooms in on it. The
 * grouping is redone when the zoom changes and on cluster().
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {
    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public Context context;
    public BaiduMap map;
    public final List<T> items = new ArrayList<>();
    public final List<StaticCluster<T>> clusters = new ArrayList<>();
    public final List<Overlay> markers = new ArrayList<>();
    public OnClusterItemClickListener<T> itemClickListener;
    public float lastZoom = -1;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
        for (Overlay marker : markers) marker.remove();
        markers.clear();
        clusters.clear();
    }

    public void cluster() {
        for (Overlay marker : markers) marker.remove();
        markers.clear();
        clusters.clear();
        lastZoom = map.getMapStatus().zoom;
        // Items closer than about 60 pixels at this zoom (level 21 is about 0.5 m a pixel) share a group.
        double radius = 30 * Math.pow(2, 21 - lastZoom);
        List<T> left = new ArrayList<>(items);
        while (!left.isEmpty()) {
            StaticCluster<T> cluster = new StaticCluster<>(left.remove(0));
            for (int i = left.size() - 1; i >= 0; i--) {
                if (DistanceUtil.getDistance(cluster.getPosition(), left.get(i).getPosition()) < radius) {
                    cluster.items.add(left.remove(i));
                }
            }
            clusters.add(cluster);
        }
        for (int i = 0; i < clusters.size(); i++) {
            StaticCluster<T> cluster = clusters.get(i);
            Bundle extra = new Bundle();
            extra.putInt("cluster", i);
            MarkerOptions options = new MarkerOptions().position(cluster.getPosition()).extraInfo(extra)
                    .icon(cluster.getSize() == 1 ? cluster.items.get(0).getBitmapDescriptor()
                            : BitmapDescriptorFactory.fromView(countView(cluster.getSize())));
            markers.add(map.addOverlay(options));
        }
    }

    public final TextView countView(int count) {
        TextView tv = new TextView(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        tv.setWidth(size);
        tv.setHeight(size);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.WHITE);
        tv.setText(String.valueOf(count));
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        bg.setColor(0xE61A70FB);
        tv.setBackground(bg);
        return tv;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Bundle extra = marker.getExtraInfo();
        if (extra == null || !extra.containsKey("cluster")) return false;
        int index = extra.getInt("cluster");
        if (index >= clusters.size()) return false;
        StaticCluster<T> cluster = clusters.get(index);
        if (cluster.getSize() == 1) {
            return itemClickListener != null && itemClickListener.onClusterItemClick(cluster.items.get(0));
        }
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(cluster.getPosition()).zoom(map.getMapStatus().zoom + 2).build()));
        return true;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        if (status.zoom != lastZoom) cluster();
    }

    /**
     * A group placed at its first item.
     */
    public static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        public final List<T> items = new ArrayList<>();

        public StaticCluster(T first) {
            items.add(first);
        }

        @Override
        public LatLng getPosition() {
            return items.get(0).getPosition();
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }
    }
}
