/*
 * Shows a map centred on the device and lets the user look up where a chosen employee was last
 * seen. initMap starts a one-shot device fix that places the "my location" icon. The search button
 * or name field opens a dropdown of users, fetching the list through the presenter when none is
 * cached. Picking a user takes one of two paths, chosen by the saved "eye_flag" setting. Either
 * the presenter's search supplies an address through updateLocaation, or getLastPosition queries
 * the trace client and reverse-geocodes the point into text. Both paths redraw the map with a
 * single marker and show the fix time.
 */
package com.bradelor.staffmanager.activity;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.LatestPointRequest;
import com.baidu.trace.api.track.LatestPointResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.model.Point;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.location.LocationUtil;
import com.bradelor.staffmanager.bean.UserLocation;
import com.bradelor.staffmanager.persent.CurrentLocationPresent;
import com.bradelor.transfer.bean.User;

import java.util.ArrayList;

public class CurrentLocationActivity extends XActivity<CurrentLocationPresent> {

    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.tv_now_pos)
    public TextView mTvNowPos;
    /**
     * Despite its name this is the tv_name text view; it shows the chosen user and anchors the
     * dropdown.
     */
    @BindView(R.id.tv_name)
    public TextView mEtSearch;
    @BindView(R.id.tv_note)
    public TextView mTvNote;


    /**
     * Started in initMap, stopped after the first fix, and stopped again in onDestroy if still
     * running.
     */
    public LocationClient locationClient;
    public SpinerPopWindow<User> spinerPopWindow;
    public LBSTraceClient mTraceClient;
    /**
     * Holds the first non-empty user list given to initUsers, so later taps reopen the dropdown
     * without a new request.
     */
    public ArrayList<User> userArrayList;
    /**
     * Recreated for each trace lookup and destroyed in onDestroy.
     */
    private GeoCoder mGeoCoder;


    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.mipmap.back_aaa);
        toolbar_title.setText("员工位置");
        initMap(savedInstanceState);
    }


    public final void initMap(Bundle savedInstanceState) {
        // The map view's lifecycle is driven by hand here and in onResume, onPause and onDestroy,
        // so getMap is only used after this call.
        mapView.onCreate(context, savedInstanceState);
        BaiduMap baiduMap = mapView.getMap();

        baiduMap.setMyLocationEnabled(true);

        // Following mode keeps the camera on the location data, so each setMyLocationData call
        // also recentres the map.
        MyLocationConfiguration.LocationMode locationMode = MyLocationConfiguration.LocationMode.FOLLOWING;

        baiduMap.setMyLocationConfiguration(new MyLocationConfiguration(locationMode, true,
                BitmapDescriptorFactory.fromResource(R.drawable.aaa2)));

        locationClient = LocationUtil.startLocation(getApplicationContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    return;
                }

                // onDestroy sets mapView to null, so a fix that arrives after the screen is gone
                // is ignored here.
                if (mapView == null) {
                    return;
                }

                // Stopping on the first usable fix makes the device position a one-time placement
                // rather than continuous tracking.
                locationClient.stop();

                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())

                        .direction(bdLocation.getDirection()).
                                latitude(bdLocation.getLatitude()).
                                longitude(bdLocation.getLongitude()).
                                build();

                baiduMap.setMyLocationData(myLocationData);
            }
        });
    }


    @OnClick({R.id.toolbar_left, R.id.btn_search, R.id.tv_name})
    public void click(View view) {
        // The search button and the name field act the same way: both open the user picker.
        switch (view.getId()) {
            case R.id.btn_search:
            case R.id.tv_name:
                // With a cached list the dropdown opens at once; otherwise the presenter is asked
                // for the users, with a null argument.
                if (userArrayList != null && userArrayList.size() > 0) {
                    initUsers(userArrayList);
                } else {
                    getP().getUserList(null);
                }
                break;
            case R.id.toolbar_left:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_staff_location;
    }

    @Override
    public void onResume() {
        // The map is resumed before the superclass, and paused before it in onPause.
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }


    @Override
    public void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        // Nulling mapView is what the null checks in the location and trace callbacks rely on to
        // stop work after destruction.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        super.onDestroy();
    }

    @Override
    public CurrentLocationPresent newP() {
        return new CurrentLocationPresent();
    }


    /**
     * Presenter-side result for a picked user; a null location clears the map and texts and shows
     * a toast instead of drawing.
     */
    public void updateLocaation(UserLocation location) {

        if (location != null) {

            mTvNowPos.setText("最近位置：" + location.address);

            // create_at is in seconds and is multiplied as a decimal string by 1000 to get
            // milliseconds, e.g. "60" becomes 60000, before formatting.
            String time = Kits.Date.getYmdhms(StringUtils.toLong(
                    BigDecimalUtil.toString(BigDecimalUtil.mul(location.create_at, "1000"))));
            mTvNote.setText("获取时间：" + time);

            // Latitude and longitude arrive as strings and are parsed here; setting this data
            // moves the followed location to the employee.
            MyLocationData myLocationData = new MyLocationData.Builder()
                    .latitude(StringUtils.toDouble(location.latitude))
                    .longitude(StringUtils.toDouble(location.longitude))
                    .build();

            // The location data is set before clear, so only the overlays are removed and the new
            // marker is the single one shown.
            mapView.getMap().setMyLocationData(myLocationData);

            //先移除marker
            mapView.getMap().clear();

            //定义Maker坐标点
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.to_pos);

            LatLng point = new LatLng(myLocationData.latitude, myLocationData.longitude);

            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);

            //在地图上添加Marker，并显示
            mapView.getMap().addOverlay(option);

        } else {
            mapView.getMap().clear();
            mTvNowPos.setText("");
            mTvNote.setText("");
            ToastUtils.showToast("未获取相关位置信息");
        }
    }

    /**
     * Only the first non-empty list is cached, but the list passed on each call is the one shown
     * in the dropdown.
     */
    public void initUsers(ArrayList<User> list) {

        if (userArrayList == null || userArrayList.size() == 0) {
            userArrayList = list;

        }

        // This value is captured by the item listener when the popup is first created, so later
        // calls do not change which lookup path a pick uses.
        int eyeFlag = SharedPref.getInstance(context).getInt("eye_flag", 0);

        // The popup is built once and reused, and its width is fixed to the name field's width at
        // that moment.
        if (spinerPopWindow == null) {
            spinerPopWindow = new SpinerPopWindow<>(context, list, ((parent, view, position, id) -> {
                // The user is read from the popup's current list, which setList updates on each
                // call, not from the list captured at creation.
                User user = spinerPopWindow.getList().get(position);

                mEtSearch.setText(user.user_name + "  " + user.account);
                if (eyeFlag == 1) {
                    getLastPosition(user.id);
                } else {
                    getP().search(user.id);
                }

                spinerPopWindow.dismiss();
            }));


            spinerPopWindow.setWidth(mEtSearch.getWidth());
        }
        spinerPopWindow.setList(list);
        spinerPopWindow.showAsDropDown(mEtSearch);


    }


    //获取员工最新的定位信息
    public final void getLastPosition(String user_id) {

        // The numeric form of user_id is the request's first argument and the string form names
        // the tracked entity.
        int key = StringUtils.toInt(user_id);
        LatestPointRequest request = new LatestPointRequest(key, 0L /* trace service id */, user_id);

        // Asks the service to denoise, thin out, and map-match the point with a radius threshold
        // of 100 and automatic transport mode before returning it.
        ProcessOption processOption = new ProcessOption();
        processOption.setNeedDenoise(true);
        processOption.setDenoiseStrength(1);
        processOption.setNeedVacuate(true);
        processOption.setVacuateStrength(1);
        processOption.setNeedMapMatch(true);
        processOption.setRadiusThreshold(100);
        processOption.setTransportMode(TransportMode.auto);

        request.setProcessOption(processOption);

        OnTrackListener listener = new OnTrackListener() {

            // 获取最新定位点回调
            @Override
            public void onLatestPointCallback(LatestPointResponse response) {

                super.onLatestPointCallback(response);
                if (mapView == null) {
                    return;
                }
                if (response != null) {

                    Point point = response.getLatestPoint();

                    // A missing point or a latitude at or below 0.01 is treated as no position and
                    // handled like a null response.
                    if (point == null || point.getLocation().latitude <= 0.01) {

                        mapView.getMap().clear();
                        mTvNowPos.setText("");
                        mTvNote.setText("");
                        ToastUtils.showToast("未获取相关位置信息");
                        return;
                    }

                    //设置当前位置
                    com.baidu.trace.model.LatLng location = point.getLocation();

                    // Cleared here and filled in later by the reverse-geocode listener; if that
                    // yields no text the field stays empty.
                    mTvNowPos.setText("");

                    // getLocTime is in seconds, and the long literal 1000L keeps the millisecond
                    // product in long arithmetic.
                    String time = Kits.Date.getYmdhms(point.getLocTime() * 1000L);
                    mTvNote.setText("获取时间：" + time);

                    // The previous GeoCoder is destroyed before a new one is made, so only one is
                    // held at a time.
                    if (mGeoCoder != null) {
                        mGeoCoder.destroy();
                    }
                    mGeoCoder = GeoCoder.newInstance();
                    MyOnGetGeoCoderResultListener resultListener = new MyOnGetGeoCoderResultListener();
                    mGeoCoder.setOnGetGeoCodeResultListener(resultListener);
                    ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption()
                            .location(new LatLng(location.latitude, location.longitude))
                            .newVersion(1);
                    mGeoCoder.reverseGeoCode(geoCodeOption);

                    MyLocationData myLocationData = new MyLocationData.Builder()
                            .latitude(location.latitude)
                            .longitude(location.longitude)
                            .build();
                    mapView.getMap().setMyLocationData(myLocationData);

                    //先移除marker
                    mapView.getMap().clear();

                    //定义Maker坐标点
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.to_pos);

                    LatLng point1 = new LatLng(myLocationData.latitude, myLocationData.longitude);

                    //构建MarkerOption，用于在地图上添加Marker
                    OverlayOptions option = new MarkerOptions()
                            .position(point1)
                            .icon(bitmap);

                    //在地图上添加Marker，并显示
                    mapView.getMap().addOverlay(option);

                } else {
                    mapView.getMap().clear();
                    mTvNowPos.setText("");
                    mTvNote.setText("");
                    ToastUtils.showToast("未获取相关位置信息");
                }
            }
        };

        // The trace client is built on first use; if building it throws, the client stays null and
        // the query is skipped without any message.
        initTraceClient();
        if (mTraceClient != null) {
            mTraceClient.queryLatestPoint(request, listener);
        }
    }

    public final void initTraceClient() {
        if (mTraceClient == null) {
            try {
                // Privacy consent is set on the application context before the client is
                // constructed.
                LBSTraceClient.setAgreePrivacy(getApplicationContext(), true);
                mTraceClient = new LBSTraceClient(getApplicationContext());
            } catch (Exception e) {

            }

        }

    }


    /**
     * Receives reverse-geocode results for getLastPosition and writes the address into mTvNowPos;
     * forward-geocode results are received and ignored.
     */
    public class MyOnGetGeoCoderResultListener implements OnGetGeoCoderResultListener {

        //正向搜索结果
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            if (geoCodeResult == null ||
                    geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            } else {
            }
        }

        //反向搜索结果
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {


            // A null result or any error code shows the "no address" text in place of an address.
            if (reverseGeoCodeResult == null ||
                    reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                mTvNowPos.setText("暂无地址信息");
            } else {
                String res = reverseGeoCodeResult.getSematicDescription();
                ReverseGeoCodeResult.AddressComponent desc = reverseGeoCodeResult.getAddressDetail();
                // The structured address from StringUtils.getAddress is followed by the semantic
                // description when one is present, e.g. street text plus a nearby landmark.
                String address = StringUtils.getAddress(desc) + (TextUtils.isEmpty(res) ? "" : res);
                // An empty combined address leaves mTvNowPos as cleared in the trace callback.
                if (!TextUtils.isEmpty(address)) {
                    mTvNowPos.setText(address);
                }
            }
        }
    }
}
