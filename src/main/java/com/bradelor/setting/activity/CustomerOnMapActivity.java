/*
 * Shows customer shops as markers on a Baidu map together with the device's own location, and
 * opens a popup with a shop's name, boss, phone and address when its marker is tapped. initData
 * inflates the popup, reads the "shop" list and calls initMap. initMap creates the map, starts
 * location updates and draws the markers through setShopDistance. initListener registers tap
 * handlers on the mBaiduMap that initMap set, so it relies on initMap having run first. Map
 * lifecycle calls are forwarded from onResume, onPause and onDestroy.
 */
package com.bradelor.setting.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.location.LocationUtil;
import com.bradelor.visitroute.bean.LineInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomerOnMapActivity extends XActivity {
    @BindView(R.id.bmapView)
    public MapView mapView;
    /**
     * Assigned in initMap and set to null in onDestroy once the map is cleared.
     */
    public BaiduMap mBaiduMap;
    public MyLocationData locData;
    /**
     * One popup window is reused for every marker; it is created on the first tap.
     */
    public InfoWindow mInfoWindow;
    public LocationClient locationClient;
    /**
     * A single inflated popup view whose three text views are rewritten on each marker tap.
     */
    public View popView;
    public TextView tvShopName, tvShopAddress, tvShopInfo;
    public Gson mGson;
    public List<LineInfo> mLineList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("客户分布");
        toolbar_left.setImageResource(R.drawable.back);

        popView = LayoutInflater.from(context).inflate(R.layout.layout_pop_customer, null);
        tvShopName = popView.findViewById(R.id.tvShopName);
        tvShopInfo = popView.findViewById(R.id.tvShopInfo);
        tvShopAddress = popView.findViewById(R.id.tvShopAddress);
        // Gson carries each LineInfo inside its marker's extra bundle as JSON and reads it back on
        // tap.
        mGson = GsonFactory.getSingletonGson();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLineList = bundle.getParcelableArrayList("shop");
        }
        initMap(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            // Location is stopped first so no further fixes try to update the map while it is
            // being released.
            locationClient.stop();
        }
        if (mapView != null) {
            // The location layer is turned off and overlays are cleared before mapView.onDestroy
            // releases the map.
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap.clear();
            //已释放，后面不能用
            mBaiduMap = null;
            mapView.removeAllViews();
            mapView.onDestroy();
        }
    }

    public final void initMap(Bundle savedInstanceState) {
        // onCreate has to come before getMap, or there is no map to configure.
        mapView.onCreate(context, savedInstanceState);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        // FOLLOWING mode keeps the map centred on the user's position as fixes arrive, drawn with
        // the icon_location image and with direction shown.
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration
                (MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.drawable.icon_location));
        mBaiduMap.setMyLocationConfiguration(myLocationConfiguration);

        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Fixes that arrive after the binding has cleared mapView are dropped.
                if (bdLocation != null && mapView != null) {

                    // stop locating once the fix is accurate enough
                    if (bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                        locationClient.stop();
                    }

                    // The fix's radius becomes the accuracy circle and its direction turns the
                    // location icon.
                    locData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .direction(bdLocation.getDirection())
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();

                    mBaiduMap.setMyLocationData(locData);

                }
            }
        });

        setShopDistance();
    }

    public void setShopDistance() {
        // Clearing first prevents duplicate markers if this runs again. The fixed zoom of 15 sets
        // scale only; centring comes from the location-following mode.
        mBaiduMap.clear();

        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(15);
        mBaiduMap.setMapStatus(update);

        List<OverlayOptions> options = new ArrayList<>();
        for (LineInfo info : mLineList) {
            LatLng point = new LatLng(StringUtils.toDouble(info.latitude), StringUtils.toDouble(info.longitude));
            BitmapDescriptor marker = BitmapDescriptorFactory.fromResource(R.drawable.pic_customer_map_head);

            Bundle extra = new Bundle();
            // The whole LineInfo rides along with its marker, so the tap handler can rebuild it
            // without searching mLineList.
            extra.putString("shop", mGson.toJson(info));
            OverlayOptions option = new MarkerOptions()
                    .extraInfo(extra)
                    .position(point)
                    .perspective(true)
                    .icon(marker);
            options.add(option);
        }
        // All markers are added in one batch.
        mBaiduMap.addOverlays(options);
    }

    @Override
    public void initListener() {
        //点击marker显示该门店信息
        mBaiduMap.setOnMarkerClickListener(marker -> {
            Bundle extraInfo = marker.getExtraInfo();
            String shopJson = extraInfo.getString("shop");
            // Rebuilds the shop from the JSON stored when the marker was drawn.
            LineInfo info = mGson.fromJson(shopJson, LineInfo.class);

            tvShopName.setText(info.cust_name);
            // getBoss appends two spaces as a separator; an empty or null boss yields only the
            // mobile number.
            tvShopInfo.setText(getBoss(info.boss) + info.getMobile());
            tvShopAddress.setText(info.address);

            // The first tap creates the window with popView, offset -100 on the y axis; later taps
            // only move it to the new marker.
            if (mInfoWindow == null) {
                mInfoWindow = new InfoWindow(popView, marker.getPosition(), -100);
            } else {
                mInfoWindow.setPosition(marker.getPosition());
            }
            // The window is tagged with the tapped shop's cust_id as a string.
            mInfoWindow.setTag("" + info.cust_id);
            marker.showInfoWindow(mInfoWindow);
            return false;
        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on the map outside a marker hides the popup; taps on POIs do nothing.
                mapView.getMap().hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
    }

    /**
     * Returns the boss name followed by two spaces, or "" when it is empty, so the phone number
     * that follows stays separated.
     */
    public final String getBoss(String boss) {
        if (TextUtils.isEmpty(boss)) return "";
        return boss + "  ";
    }

    @OnClick({R.id.btnBack})
    public void click(View view) {
        finish();
    }
}
