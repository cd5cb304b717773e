/*
 * Shows one staff member's route for one day on a Baidu map, with markers for the shops visited.
 * setUser or the lazy start calls getData, which asks the presenter for the route of that user and
 * date. setUserPath takes a reply only if the user and date still match the request; it draws the
 * shop markers, then getPath queries the Baidu trace service for the day's history track and draws
 * it as dotted polylines coloured by speed. The drawn points are kept in allPos, which the replay
 * button animates. Tapping a shop marker toggles an info window, and clicking that window opens
 * the shop's detail screen.
 */
package com.bradelor.staffmanager.fragment;

import android.os.Bundle;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.SupplementContent;
import com.baidu.trace.api.track.SupplementMode;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.ProcessOption;
import com.baidu.trace.model.TransportMode;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.MainApplication;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.location.LocationUtil;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.persent.StaffVisitPathPresent;

import java.util.ArrayList;
import java.util.List;

/**
 * mLoadData, mUserId and mTime hold the load state: once a reply for a user and date is taken, no
 * further request is sent until setUser clears the flag.
 */
public class StaffVisitPathFragment extends XLazyFragment<StaffVisitPathPresent> {
    @BindView(R.id.mapView)
    public MapView mapView;

    /**
     * Info window content, inflated once in initListener and reused for every shop marker; its
     * four text views are refilled on each marker tap.
     */
    public View mapWindown;

    public TextView tvShopName;
    public TextView tvShopInfo;
    public TextView tvShopAddress;
    public TextView tvAction;
    /**
     * Created on the first shop marker tap and afterwards only moved, so every tap shares one
     * window.
     */
    public InfoWindow mInfoWindow;
    public Gson mGson;
    //是否已加载过数据
    public boolean mLoadData = false;

    /**
     * User and time of the last request sent. A reply is taken only while they are still the
     * current ones, so a late reply for an earlier user cannot set mLoadData for the new one.
     */
    private String mAskedUserId = "";
    private String mAskedTime = "";

    /**
     * getPath appends a time of day to mTime, so it must hold a date only.
     */
    public String mUserId = "";
    public String mTime = "";
    /**
     * Shop whose info window is open, or null when none is; the marker listener uses it to toggle
     * the window and the window click uses its id.
     */
    public ShopVisitBean mShop;
    public LocationClient locationClient;

    @BindView(R.id.iv_to_show)
    public View ivToShow;
    @BindView(R.id.iv_to_miss)
    public View ivToMiss;
    @BindView(R.id.tv_green)
    public TextView tvGreen;
    @BindView(R.id.tv_red)
    public TextView tvRed;
    @BindView(R.id.tv_yellow)
    public TextView tvYellow;

    //轨迹
    public LBSTraceClient mTraceClient;
    /**
     * Overlay of the replay animation; it is removed before each new route and each replay, so
     * only one exists at a time.
     */
    public TraceOverlay traceOverlay;
    /**
     * Every kept track point of the last history reply, in order across all segments; it is reset
     * on each reply and feeds the start and end markers, the camera bounds and the replay.
     */
    public ArrayList<LatLng> allPos;

    public StaffVisitPathFragment() {
        // One shared Gson turns ShopVisitBean into the JSON stored in each shop marker's extra
        // Bundle and back.
        mGson = GsonFactory.getSingletonGson();
    }

    public static StaffVisitPathFragment newInstance() {
        Bundle args = new Bundle();
        StaffVisitPathFragment fragment = new StaffVisitPathFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sign_map;
    }

    @Override
    public StaffVisitPathPresent newP() {
        return new StaffVisitPathPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMap(savedInstanceState);

        SharedPref sharedPref = SharedPref.getInstance(MainApplication.getApplicationContext());
        sharedPref.getInt("baidu_speed_max", 41);
        sharedPref.getInt("baidu_speed_min", 0);
    }

    @Override
    public void initListener() {
        mapWindown = LayoutInflater.from(context).inflate(R.layout.map_shop_infowindow, null);
        tvShopName = mapWindown.findViewById(R.id.tv_shop_name);
        tvShopInfo = mapWindown.findViewById(R.id.tv_shop_info);
        tvShopAddress = mapWindown.findViewById(R.id.tv_shop_address);
        tvAction = mapWindown.findViewById(R.id.tv_action);

        // Shop markers carry their shop as JSON under "shop"; start and end markers have no extra
        // Bundle, so tapping them does nothing. Returning true consumes the tap.
        mapView.getMap().setOnMarkerClickListener(marker -> {
            int showId = mShop != null ? mShop.id : 0;
            Bundle bundle = marker.getExtraInfo();
            if (bundle != null) {
                String shopJson = bundle.getString("shop");
                if (shopJson != null) {
                    mShop = mGson.fromJson(shopJson, ShopVisitBean.class);
                    // showId is the id of the previously shown shop, or 0 when none was shown,
                    // because mShop has just been overwritten; tapping the same shop again hides
                    // the window and clears mShop.
                    if (showId == mShop.id) {
                        mShop = null;
                        mapView.getMap().hideInfoWindow(mInfoWindow);
                    } else {
                        tvShopName.setText(mShop.cust_name);
                        tvShopInfo.setText(mShop.boss + "  " + mShop.mobile);
                        tvShopAddress.setText(mShop.address);
                        ArrayList<ShopVisitBean.ActionBean> action = mShop.action;
                        if (action != null && action.size() > 0) {
                            tvAction.setVisibility(View.VISIBLE);
                            // One line per action, the first after the heading and each later one
                            // after a newline plus the same indent; two actions give the heading,
                            // then "t1  a1", then "t2  a2".
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < action.size(); i++) {
                                if (i == 0) {
                                    sb.append("拜访动作：\n         ");
                                } else {
                                    sb.append("\n         ");
                                }
                                sb.append(action.get(i).create_at);
                                sb.append("  ");
                                sb.append(action.get(i).action_name);
                            }

                            tvAction.setText(sb.toString());
                        } else {
                            tvAction.setVisibility(View.GONE);
                        }

                        if (mInfoWindow == null) {
                            mInfoWindow = new InfoWindow(mapWindown, marker.getPosition(), -100);
                        } else {
                            mInfoWindow.setPosition(marker.getPosition());
                        }

                        marker.showInfoWindow(mInfoWindow);
                    }
                }
            }
            return true;
        });

        // Opening the details also clears mShop, so the next tap on the same marker shows the
        // window again instead of hiding it.
        mapWindown.setOnClickListener(v -> {
            if (mShop != null) {
                Router.newIntent(context)
                        .to(ShopInfoActivity.class)
                        .putInt("shop_id", mShop.id)
                        .launch();
                mShop = null;
            }
            // The window is hidden whether or not a shop was set.
            mapView.getMap().hideInfoWindow(mInfoWindow);
        });
    }

    /**
     * Enables the my-location layer in following mode with a custom icon and starts a location
     * request through LocationUtil; the returned client is kept so the listener and onDestroy can
     * stop it.
     */
    public final void initMap(Bundle savedInstanceState) {
        mapView.onCreate(context, savedInstanceState);
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        MyLocationConfiguration.LocationMode mode = MyLocationConfiguration.LocationMode.FOLLOWING;
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(mode, true, BitmapDescriptorFactory.fromResource(R.mipmap.location));
        baiduMap.setMyLocationConfiguration(myLocationConfiguration);

        //定位
        locationClient = LocationUtil.startLocation(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A fix can arrive after the view is gone, so a null mapView ends the callback.
                if (bdLocation == null || mapView == null) {
                    return;
                }

                // Further updates stop once a fix has an accuracy radius under 100 and a latitude
                // above 0.01; rougher fixes are still shown but keep the client running.
                if (bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01)
                    locationClient.stop();

                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection())
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                baiduMap.setMyLocationData(locationData);
                baiduMap.setMyLocationEnabled(false);
            }
        });

    }

    @Override
    public void onStartLazy() {
        // Each lazy start retries the load; getData returns at once after data has been taken.
        getData("onStartLazy");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        // The location client is stopped only if it is still running, since the listener may
        // already have stopped it.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
    }

    /**
     * Clearing mLoadData first lets getData send a new request even when another user's route is
     * already shown.
     */
    public void setUser(String userId, String time) {
        mLoadData = false;
        mUserId = userId;
        mTime = time;
        getData("setUser");
    }

    /**
     * The request goes out only while nothing has been taken yet and the base fragment reports
     * visibility state 1 and readiness; otherwise a later onStartLazy or setUser call retries. The
     * from argument only labels the log line.
     */
    public final void getData(String from) {
        XLog.d(TAG + from);

        if (mLoadData) return;
        if (isVisibleToUserState != 1 || !isInitReady) return;

        // The requested pair is recorded before the call so setUserPath can match the reply
        // against it.
        mAskedUserId = mUserId;
        mAskedTime = mTime;
        getP().userPathLine(mUserId, mTime);
    }

    /**
     * Shop markers carry the shop JSON and zIndex 10, so they sit above the start and end markers
     * at zIndex 5, which carry no data and are ignored by the click listener.
     */
    public final void setMark(ShopVisitBean shop, LatLng latLng, int res) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(res);
        MarkerOptions markerOptions;
        if (shop != null) {
            //在地图上添加Marker，并显示
            Bundle bundle = new Bundle();
            bundle.putString("shop", mGson.toJson(shop));
            markerOptions = new MarkerOptions().extraInfo(bundle).zIndex(10).position(latLng).icon(bitmap);
        } else {
            markerOptions = new MarkerOptions().zIndex(5).position(latLng).icon(bitmap);
        }
        mapView.getMap().addOverlay(markerOptions);
    }

    /**
     * Same as the three-argument form, but the icon is rendered from map_mark_num with res as
     * background and num as its text, so num 3 shows "3" on the given badge.
     */
    public final void setMark(ShopVisitBean shop, LatLng latLng, int res, int num) {
        View view = LayoutInflater.from(context).inflate(R.layout.map_mark_num, null);
        TextView numShop = view.findViewById(R.id.num_shop);
        numShop.setBackgroundResource(res);
        numShop.setText(num + "");

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        //在地图上添加Marker，并显示
        MarkerOptions markerOptions;
        if (shop != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shop", mGson.toJson(shop));
            markerOptions = new MarkerOptions().extraInfo(bundle).zIndex(10).position(latLng).icon(bitmapDescriptor);
        } else {
            markerOptions = new MarkerOptions().zIndex(5).position(latLng).icon(bitmapDescriptor);
        }
        mapView.getMap().addOverlay(markerOptions);
    }

    /**
     * status is parsed to an int for the request's first argument and is also passed as its third.
     * The query covers mTime from 00:00:00 to 23:59:59, and the reply is handled in trackListener.
     */
    public final void getPath(String status) {
        int userId = StringUtils.toInt(status);

        HistoryTrackRequest historyTrackRequest = new HistoryTrackRequest(userId, 238878, status);

        // Both bounds are divided by 1000 below, so the request receives whole seconds.
        long st = TimeUtils.convertTimeToLong(mTime + " 00:00:00");
        long et = TimeUtils.convertTimeToLong(mTime + " 23:59:59");

//设置开始时间
        historyTrackRequest.setStartTime(st / 1000);
//设置结束时间
        historyTrackRequest.setEndTime(et / 1000);

        historyTrackRequest.setProcessed(true);

        // A single page of up to 5000 points is requested; later pages are not fetched here.
        historyTrackRequest.setPageSize(5000);

        ProcessOption processOption = new ProcessOption();
        initOption(processOption);
        // 设置纠偏选项
        historyTrackRequest.setProcessOption(processOption);
        // 设置里程填充方式为驾车
        historyTrackRequest.setSupplementMode(SupplementMode.driving);
        // 设置里程填充内容
        historyTrackRequest.setSupplementContent(SupplementContent.distance_and_points);
        OnTrackListener trackListener = new OnTrackListener() {

            @Override
            public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {
                // allPos is reset before the null and empty checks. A failed or empty response
                // therefore leaves it empty, and the replay (tv_auto) branch returns early.
                if (allPos == null) {
                    allPos = new ArrayList<>();
                } else allPos.clear();
                if (historyTrackResponse == null) return;

                List<TrackPoint> trackPoints = historyTrackResponse.getTrackPoints();
                if (trackPoints == null || trackPoints.size() <= 0) {
                    return;
                }

                // list holds the continuous segments of points and speedLevels a parallel list of
                // colour levels. Within a segment the level at index i describes the edge from
                // point i to point i + 1, so a segment of n points has n - 1 levels.
                List<ArrayList<LatLng>> list = new ArrayList<>();//分段连续点的集合

                List<ArrayList<Integer>> speedLevels = new ArrayList<>();//分组速度的集合
                speedLevels.add(new ArrayList<>());

                list.add(new ArrayList<>());
                // Textures 0 to 4 match speed levels 0 to 4; index 5, the gray one, marks an edge
                // to a point with the same create time as the one before.
                List<BitmapDescriptor> listTextureColorSpot = new ArrayList<>();
                listTextureColorSpot.add(BitmapDescriptorFactory.fromAsset("icon_line_path1.png"));
                listTextureColorSpot.add(BitmapDescriptorFactory.fromAsset("icon_line_path2.png"));
                listTextureColorSpot.add(BitmapDescriptorFactory.fromAsset("icon_line_path3.png"));
                listTextureColorSpot.add(BitmapDescriptorFactory.fromAsset("icon_line_path4.png"));
                listTextureColorSpot.add(BitmapDescriptorFactory.fromAsset("icon_line_path5.png"));
                listTextureColorSpot.add(BitmapDescriptorFactory.fromAsset("icon_line_path_gray.png"));

                TrackPoint lastCacheTp = null;
                for (TrackPoint tp : trackPoints) {
                    // Points with a longitude at or below 0.01 are skipped entirely, so they
                    // neither extend a segment nor enter allPos.
                    if (tp.getLocation().getLongitude() <= 0.01) {
                        continue;
                    }

                    LatLng mLatLng = new LatLng(tp.getLocation().latitude, tp.getLocation().longitude);

                    boolean isGaPing = true;
                    if (lastCacheTp != null && !lastCacheTp.getCreateTime().equals(tp.getCreateTime())) {

                        // Every kept point is appended to the current segment, so its last entry
                        // is always the previous kept point.
                        LatLng lastLatLng = (list.get(list.size() - 1)).get((list.get(list.size() - 1)).size() - 1);
                        double distance = DistanceUtil.getDistance(lastLatLng, mLatLng);//两点距离

                        //大于5分钟且距离超过300米 算断开
                        if (Kits.Date.stringToLong(tp.getCreateTime(), "yyyy-MM-dd HH:mm:ss")
                                > Kits.Date.stringToLong(lastCacheTp.getCreateTime(), "yyyy-MM-dd HH:mm:ss") + 5 * 60 * 1000
                                && distance > 300) {
                            isGaPing = false;
                            list.add(new ArrayList<>());
                            speedLevels.add(new ArrayList<>());
                        }

                        if (isGaPing) {
                            double time = Kits.Date.stringToLong(tp.getCreateTime(), "yyyy-MM-dd HH:mm:ss")
                                    - Kits.Date.stringToLong(lastCacheTp.getCreateTime(), "yyyy-MM-dd HH:mm:ss");

                            //计算速度
                            double speed = distance / (time / 1000);
                            if ((list.get(list.size() - 1)).size() > 0) {
                                if (speed < 8.34) {//正常
                                    speedLevels.get(speedLevels.size() - 1).add(0);
                                } else if (speed < 16.68) {//拥挤
                                    speedLevels.get(speedLevels.size() - 1).add(1);
                                } else if (speed < 25.01) {//堵塞
                                    speedLevels.get(speedLevels.size() - 1).add(2);
                                } else if (speed < 33.34) {//更堵
                                    speedLevels.get(speedLevels.size() - 1).add(3);
                                } else {//非常堵
                                    speedLevels.get(speedLevels.size() - 1).add(4);
                                }
                            }
                        }
                    } else {
                        // Reached for the very first point and for a point with the same create
                        // time as the previous one; only the latter adds a level (gray), since
                        // only then is the segment non-empty.
                        if ((list.get(list.size() - 1)).size() > 0) {
                            speedLevels.get(speedLevels.size() - 1).add(5);
                        }
                    }

                    (list.get(list.size() - 1)).add(mLatLng);

                    allPos.add(mLatLng);

                    lastCacheTp = tp;
                }

                // Within each segment, consecutive edges of the same level are merged into one
                // polyline, and a change of level starts a new polyline at the shared point.
                // Levels [0, 0, 2] on points p0 to p3 draw p0-p1-p2 with texture 0 and p2-p3 with
                // texture 2. Segments with fewer than two points draw nothing.
                for (int j = 0; j < list.size(); j++) {//分段
                    ArrayList<LatLng> mList = list.get(j);
                    if (mList.size() >= 2) {
                        ArrayList<Integer> mSpeedLevels = speedLevels.get(j);
                        // A segment of two or more points has at least one level, so index 0
                        // exists.
                        int speedLevel = mSpeedLevels.get(0);

                        List<List<LatLng>> latLngLists = new ArrayList<>();
                        List<BitmapDescriptor> textures = new ArrayList<>();

                        List<LatLng> pointList = new ArrayList<>();
                        pointList.add(mList.get(0));
                        pointList.add(mList.get(1));
                        latLngLists.add(pointList);
                        textures.add(listTextureColorSpot.get(speedLevel));
                        for (int i = 1; i < mSpeedLevels.size(); i++) {
                            int speedLevel2 = mSpeedLevels.get(i);
                            if (speedLevel2 == speedLevel) {
                                List<LatLng> latLngList = latLngLists.get(latLngLists.size() - 1);
                                latLngList.add(mList.get(i + 1));
                            } else {
                                List<LatLng> pointList2 = new ArrayList<>();
                                pointList2.add(mList.get(i));
                                pointList2.add(mList.get(i + 1));
                                latLngLists.add(pointList2);
                                textures.add(listTextureColorSpot.get(speedLevel2));
                                speedLevel = speedLevel2;
                            }
                        }

                        for (int z = 0; z < latLngLists.size(); z++) {
                            List<LatLng> latLngList = latLngLists.get(z);
                            OverlayOptions polyline = new PolylineOptions()
                                    .points(latLngList)
                                    .width(10)
                                    .customTexture(textures.get(z))
                                    .dottedLine(true);
                            mapView.getMap().addOverlay(polyline);
                        }
                    }
                }

                //起点终点
                if (allPos.size() >= 2) {
                    setMark(null, allPos.get(0), R.mipmap.shop_start);
                    setMark(null, allPos.get(allPos.size() - 1), R.mipmap.shop_ic_end);
                }

                //设置轨迹
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                // The camera is fitted to all kept points, and the view padding set in setUserPath
                // keeps them away from the map edges.
                builder.include(allPos);
                MapStatusUpdate msUpdate =
                        MapStatusUpdateFactory.newLatLngBounds(builder.build());
                mapView.getMap().setMapStatus(msUpdate);
            }
        };

        // If the trace client could not be created, no query is sent and the shop markers stay
        // without a track.
        initTraceClient();
        if (mTraceClient != null) {
//发起历史轨迹请求
            mTraceClient.queryHistoryTrack(historyTrackRequest, trackListener);
        }
    }

    /**
     * Creates the client once, after setting the privacy agreement flag; any exception is
     * swallowed and leaves mTraceClient null, which getPath checks before querying.
     */
    public final void initTraceClient() {
        if (mTraceClient == null) {
            try {
                LBSTraceClient.setAgreePrivacy(MainApplication.getApplicationContext(), true);
                mTraceClient = new LBSTraceClient(MainApplication.getApplicationContext());
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Asks the trace service to denoise, match points to roads and thin them, with a radius
     * threshold of 0 and auto transport mode; the strength values are passed through as given.
     */
    public static void initOption(ProcessOption option) {
//设置需要去噪
        option.setNeedDenoise(true);
//设置需要绑路
        option.setNeedMapMatch(true);
        option.setDenoiseStrength(2);
        option.setNeedVacuate(true);
        //抽稀等级
        option.setVacuateStrength(1);
//设置交通工具
        option.setRadiusThreshold(0);
        option.setTransportMode(TransportMode.auto);
    }

    public void setUserPath(String status, ArrayList<ArrayList<LatLng>> list, List<ShopVisitBean> shopList) {
        if (mapView == null) return;
        // A reply counts only if the user and date still equal the pair last requested; otherwise
        // it is dropped and mLoadData keeps its value.
        if (!mAskedUserId.equals(mUserId) || !mAskedTime.equals(mTime)) return;
        mLoadData = true;
        // All overlays and the previous replay overlay are removed before the new shop markers are
        // added, so routes never stack.
        mapView.getMap().clear();
        mapView.getMap().setViewPadding(50, 50, 50, 50);

        if (traceOverlay != null) {
            traceOverlay.remove();
        }


        //marker
        if (shopList != null && shopList.size() > 0) {
            for (ShopVisitBean shop : shopList) {
                LatLng latLng = new LatLng(StringUtils.toDouble(shop.latitude),
                        StringUtils.toDouble(shop.longitude));
                // Type 1 gets a plain visit icon, types 2 and 3 a numbered badge with shop.num;
                // any other type adds no marker.
                switch (shop.type) {
                    case 1:
                        setMark(shop, latLng, R.mipmap.shop_visit);
                        break;
                    case 2:
                        setMark(shop, latLng, R.mipmap.shop_purchase_no, shop.num);
                        break;
                    case 3:
                        setMark(shop, latLng, R.mipmap.shop_purchase, shop.num);
                        break;
                }
            }
        }

        //画轨迹
        getPath(status);
    }

    @OnClick({R.id.iv_to_show, R.id.iv_to_miss, R.id.tv_auto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_show:
                showMore(true);
                break;
            case R.id.iv_to_miss:
                showMore(false);
                break;
            case R.id.tv_auto:
                // The replay needs the points of the last drawn track; if none were kept, the tap
                // does nothing.
                if (allPos == null || allPos.size() <= 0) return;
                // Clearing the map also removes the shop markers and speed polylines, so until the
                // route is loaded again only the start marker, the animation and finally the end
                // marker are shown.
                mapView.getMap().clear();
                if (traceOverlay != null) {
                    traceOverlay.clear();
                    traceOverlay.remove();
                }

                TraceOptions traceOptions = new TraceOptions();
                double multiples = 20;
                // multiples scales one second, so 20 gives an animation lasting 20 000 ms.
                traceOptions.animationTime((int) (1000 * multiples));
                traceOptions.animate(true);
                traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
                traceOptions.color(0xAAFF0000);
                traceOptions.width(10);
                traceOptions.points(allPos);
                traceOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.location_route)).setPointMove(true);

                traceOptions.setTrackBloom(true);
                traceOptions.setRotateWhenTrack(true);
                //轨迹是否逐渐出现
                traceOptions.setTrackMove(true);
                traceOverlay = mapView.getMap().addTraceOverlay(traceOptions, new TraceAnimationListener() {
                    @Override
                    public void onTraceUpdatePosition(LatLng latLng) {
                    }

                    @Override
                    public void onTraceAnimationUpdate(int percent) {

                    }

                    @Override
                    public void onTraceAnimationFinish() {
                        // When the animation ends, the end marker is added and the camera is
                        // fitted to the whole track, matching the static view.
                        if (allPos.size() >= 2) {
                            setMark(null, allPos.get(allPos.size() - 1), R.mipmap.shop_ic_end);
                        }

                        //设置轨迹
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(allPos);
                        MapStatusUpdate msUpdate =
                                MapStatusUpdateFactory.newLatLngBounds(builder.build());
                        mapView.getMap().setMapStatus(msUpdate);
                    }
                });

                if (allPos.size() >= 2) {
                    // The start marker is added at once, while the end marker waits for the
                    // animation to finish.
                    setMark(null, allPos.get(0), R.mipmap.shop_start);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Toggles the colour legend: showing hides the show button and reveals the hide button and the
     * three labels, and hiding does the reverse.
     */
    public final void showMore(boolean isShow) {
        if (isShow) {
            ivToShow.setVisibility(View.GONE);
            ivToMiss.setVisibility(View.VISIBLE);
            tvGreen.setVisibility(View.VISIBLE);
            tvRed.setVisibility(View.VISIBLE);
            tvYellow.setVisibility(View.VISIBLE);
        } else {
            ivToShow.setVisibility(View.VISIBLE);
            ivToMiss.setVisibility(View.GONE);
            tvGreen.setVisibility(View.GONE);
            tvRed.setVisibility(View.GONE);
            tvYellow.setVisibility(View.GONE);
        }
    }
}
