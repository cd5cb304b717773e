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
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.track.TraceAnimationListener;
import com.baidu.mapapi.map.track.TraceOptions;
import com.baidu.mapapi.map.track.TraceOverlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bradelor.R;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.location.LocationUtil;
import com.bradelor.shop.activity.ShopInfoActivity;
import com.bradelor.staffmanager.bean.ShopVisitBean;
import com.bradelor.staffmanager.persent.StaffVisitPathMinPresent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Map tab that shows one staff member's visit path and shop markers. Data for a given user and
 * time is requested only once, and only while the tab is visible and initialised.
 */
public class StaffVisitPathMinFragment extends XLazyFragment<StaffVisitPathMinPresent> {
    public ArrayList<LatLng> allPos;
    public LocationClient locationClient;
    public InfoWindow mInfoWindow;
    public ShopVisitBean mShop;
    @BindView(R.id.map_view)
    public MapView mapView;
    public View mapWindown;
    public TraceOverlay traceOverlay;
    public TextView tvAction;
    @BindView(R.id.tv_auto)
    public View tvAuto;
    @BindView(R.id.tv_green)
    public TextView tvGreen;
    @BindView(R.id.tv_red)
    public TextView tvRed;
    public TextView tvShopAddress;
    public TextView tvShopInfo;
    public TextView tvShopName;
    @BindView(R.id.tv_yellow)
    public TextView tvYellow;
    @BindView(R.id.iv_speed_tip)
    public View ivSpeed;
    @BindView(R.id.iv_to_miss)
    public View ivToMiss;
    @BindView(R.id.iv_to_show)
    public View ivToShow;
    /**
     * Both default to empty. getData sends whatever values are set, even if setUser was never
     * called.
     */
    public String mUserId = "";
    public String mTime = "";
    /**
     * Set to true once a path result is drawn, which blocks further requests. Only setUser clears
     * it again.
     */
    public boolean mLoadData = false;

    /**
     * User and time of the last request sent. A reply is taken only while they are still the
     * current ones, so a late reply for an earlier user cannot set mLoadData for the new one.
     */
    private String mAskedUserId = "";
    private String mAskedTime = "";

    public Gson mGson = GsonFactory.getSingletonGson();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_staff_visit_path_min;
    }

    @Override
    public StaffVisitPathMinPresent newP() {
        return new StaffVisitPathMinPresent();
    }

    public static StaffVisitPathMinFragment newInstance() {
        Bundle bundle = new Bundle();
        StaffVisitPathMinFragment staffVisitPathMinFragment = new StaffVisitPathMinFragment();
        staffVisitPathMinFragment.setArguments(bundle);
        return staffVisitPathMinFragment;
    }

    @Override
    public void initListener() {
        // The info window view is inflated once and reused for every shop marker. Only its four
        // text views are refilled on each click.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.fragment_staff_visit_path_min_sec, null);
        this.mapWindown = inflate;
        this.tvShopName = (TextView) inflate.findViewById(R.id.tv_shop_name);
        this.tvShopInfo = (TextView) this.mapWindown.findViewById(R.id.tv_link_info);
        this.tvShopAddress = (TextView) this.mapWindown.findViewById(R.id.tv_address);
        this.tvAction = (TextView) this.mapWindown.findViewById(R.id.tv_action);
        this.mapView.getMap().setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public final boolean onMarkerClick(Marker marker) {
                return StaffVisitPathMinFragment.this.onShopMarkerClick(marker);
            }
        });
        this.mapWindown.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StaffVisitPathMinFragment.this.onMapWindowClick(view);
            }
        });
    }

    /**
     * Always returns true, so the map's default marker click handling never runs. Markers without
     * a "shop" extra, such as the start and end icons, are ignored. The id of the previously shown
     * shop is taken before mShop is replaced, and it falls back to 0 when no shop is shown.
     */
    private boolean onShopMarkerClick(Marker marker) {
        int i;
        ShopVisitBean shopVisitBean = this.mShop;
        if (shopVisitBean != null) {
            i = shopVisitBean.id;
        } else {
            i = 0;
        }
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return true;
        }
        String string = extraInfo.getString("shop");
        if (string == null) {
            return true;
        }
        ShopVisitBean shopVisitBean2 = this.mGson.fromJson(string, ShopVisitBean.class);
        this.mShop = shopVisitBean2;
        // Clicking the marker of the shop already shown closes its info window
        if (i == shopVisitBean2.id) {
            this.mShop = null;
            this.mapView.getMap().hideInfoWindow(this.mInfoWindow);
            return true;
        }
        TextView textView = this.tvShopName;
        ShopVisitBean shopVisitBean3 = this.mShop;
        textView.setText(shopVisitBean3.cust_name);
        TextView textView2 = this.tvShopInfo;
        textView2.setText(shopVisitBean3.boss + "  " + shopVisitBean3.mobile);
        this.tvShopAddress.setText(shopVisitBean3.address);
        // A null or empty action list hides the action text entirely.
        ArrayList<ShopVisitBean.ActionBean> arrayList = shopVisitBean3.action;
        if (arrayList != null && arrayList.size() > 0) {
            this.tvAction.setVisibility(0);
            StringBuilder sb = new StringBuilder();
            // The first action gets the heading line and is then indented by nine spaces; later
            // actions start on new lines with the same indent. For example, two actions give the
            // heading, then "t1  a1", then "t2  a2".
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (i2 == 0) {
                    sb.append("拜访动作：\n");
                    sb.append("         ");
                } else {
                    sb.append("\n         ");
                }
                sb.append(arrayList.get(i2).create_at);
                sb.append("  ");
                sb.append(arrayList.get(i2).action_name);
            }
            this.tvAction.setText(sb.toString());
        } else {
            this.tvAction.setVisibility(8);
        }
        // Only one InfoWindow exists. It is created on first use with a -100 vertical offset and
        // afterwards just moved to the clicked marker.
        InfoWindow infoWindow = this.mInfoWindow;
        if (infoWindow == null) {
            this.mInfoWindow = new InfoWindow(this.mapWindown, marker.getPosition(), -100);
        } else {
            infoWindow.setPosition(marker.getPosition());
        }
        marker.showInfoWindow(this.mInfoWindow);
        return true;
    }

    /**
     * Opens the details of the shop shown in the window, then clears mShop so that the next click
     * on the same marker shows the window again rather than closing it. The window is hidden in
     * either case.
     */
    private void onMapWindowClick(View view) {
        if (this.mShop != null) {
            Router.newIntent(this.context).to(ShopInfoActivity.class).putInt("shop_id", this.mShop.id).launch();
            this.mShop = null;
        }
        this.mapView.getMap().hideInfoWindow(this.mInfoWindow);
    }

    @Override
    public void initData(Bundle bundle) {
        // The speed control is bound but never shown on this tab.
        this.ivSpeed.setVisibility(8);
        initMap(bundle);
    }

    @Override
    public void onStartLazy() {
        getData("onStartLazy");
    }

    /**
     * Location here only feeds the own-position marker, in FOLLOWING mode with a custom icon. The
     * path itself comes from the presenter.
     */
    public final void initMap(Bundle bundle) {
        this.mapView.onCreate(this.context, bundle);
        final BaiduMap map = this.mapView.getMap();
        map.setMyLocationEnabled(true);
        map.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.drawable.map_my_location)));
        this.locationClient = LocationUtil.startLocation(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bDLocation) {
                if (bDLocation == null || StaffVisitPathMinFragment.this.mapView == null) {
                    return;
                }
                // Updates stop after the first fix with a radius under 100 and a latitude above
                // 0.01. This rejects fixes that are still near zero. Until such a fix arrives,
                // every update is still applied below.
                if (bDLocation.getRadius() < 100.0f && bDLocation.getLatitude() > 0.01d) {
                    StaffVisitPathMinFragment.this.locationClient.stop();
                }
                MyLocationData build = new MyLocationData.Builder().accuracy(bDLocation.getRadius()).direction(bDLocation.getDirection()).latitude(bDLocation.getLatitude()).longitude(bDLocation.getLongitude()).build();
                map.setMyLocationData(build);
                map.setMyLocationEnabled(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onDestroy();
        }
        LocationClient locationClient = this.locationClient;
        // stop is called only on a client that is still running. It may already have been stopped
        // by a good fix.
        if (locationClient != null && locationClient.isStarted()) {
            this.locationClient.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MapView mapView = this.mapView;
        if (mapView != null) {
            mapView.onPause();
        }
    }

    /**
     * Clearing mLoadData forces a new request for the new user and time. If the tab is not visible
     * or not ready yet, onStartLazy makes the request later.
     */
    public void setUser(String str, String str2) {
        this.mLoadData = false;
        this.mUserId = str;
        this.mTime = str2;
        getData("setUser");
    }

    public final void getData(String str) {
        XLog.d(this.TAG + str);
        // Requests only when no result has been loaded yet, isVisibleToUserState is 1 and
        // isInitReady is set.
        if (this.mLoadData || this.isVisibleToUserState != 1 || !this.isInitReady) {
            return;
        }
        this.mAskedUserId = this.mUserId;
        this.mAskedTime = this.mTime;
        getP().userPathLine(this.mUserId, this.mTime);
    }

    /**
     * Marker drawn from an icon resource. Shop markers carry the bean as JSON under "shop" for the
     * click handler, and use zIndex 10 so they draw above markers without a shop, which use zIndex
     * 5.
     */
    public final void setMark(ShopVisitBean shopVisitBean, LatLng latLng, int i) {
        BitmapDescriptor fromResource = BitmapDescriptorFactory.fromResource(i);
        MarkerOptions icon;
        if (shopVisitBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shop", this.mGson.toJson(shopVisitBean));
            icon = new MarkerOptions().extraInfo(bundle).zIndex(10).position(latLng).icon(fromResource);
        } else {
            icon = new MarkerOptions().zIndex(5).position(latLng).icon(fromResource);
        }
        this.mapView.getMap().addOverlay(icon);
    }

    /**
     * Marker drawn from an inflated view: background resource i with the number i2 as text,
     * rendered to a bitmap.
     */
    public final void setMark(ShopVisitBean shopVisitBean, LatLng latLng, int i, int i2) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.fragment_staff_visit_path_min_sec_3ee, null);
        TextView textView = (TextView) inflate.findViewById(R.id.tv_num);
        textView.setBackgroundResource(i);
        textView.setText(i2 + "");
        BitmapDescriptor fromView = BitmapDescriptorFactory.fromView(inflate);
        MarkerOptions icon;
        if (shopVisitBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shop", this.mGson.toJson(shopVisitBean));
            icon = new MarkerOptions().extraInfo(bundle).zIndex(10).position(latLng).icon(fromView);
        } else {
            icon = new MarkerOptions().zIndex(5).position(latLng).icon(fromView);
        }
        this.mapView.getMap().addOverlay(icon);
    }

    /**
     * Redraws from scratch: all overlays are cleared and any replay track is removed first.
     * mLoadData becomes true even when both lists are empty, so the same user and time are not
     * fetched again.
     */
    public void setUserPath(ArrayList<ArrayList<LatLng>> arrayList, List<ShopVisitBean> list) {
        if (!this.mAskedUserId.equals(this.mUserId) || !this.mAskedTime.equals(this.mTime)) {
            return;
        }
        if (this.mapView == null) {
            return;
        }
        this.mLoadData = true;
        this.mapView.getMap().clear();
        TraceOverlay traceOverlay = this.traceOverlay;
        if (traceOverlay != null) {
            traceOverlay.remove();
        }
        if (list != null && list.size() > 0) {
            for (ShopVisitBean shopVisitBean : list) {
                // Coordinates arrive as strings. Type 1 gets a plain icon, types 2 and 3 get
                // numbered icons showing num, and any other type gets no marker.
                LatLng latLng = new LatLng(StringUtils.toDouble(shopVisitBean.latitude), StringUtils.toDouble(shopVisitBean.longitude));
                int i = shopVisitBean.type;
                if (i == 1) {
                    setMark(shopVisitBean, latLng, R.mipmap.path_shop);
                } else if (i == 2) {
                    setMark(shopVisitBean, latLng, R.mipmap.path_shop_num, shopVisitBean.num);
                } else if (i == 3) {
                    setMark(shopVisitBean, latLng, R.mipmap.path_shop_num2, shopVisitBean.num);
                }
            }
        }
        if (arrayList != null && arrayList.size() > 0) {
            // The start marker is the first point of the first segment and the end marker is the
            // last point of the last segment. Both of these segments must be non-empty.
            ArrayList<LatLng> arrayList2 = arrayList.get(arrayList.size() - 1);
            ArrayList<LatLng> arrayList3 = this.allPos;
            if (arrayList3 == null) {
                this.allPos = new ArrayList<>();
            } else {
                arrayList3.clear();
            }
            // Start and end points of the whole path
            setMark(null, arrayList.get(0).get(0), R.mipmap.path_start);
            setMark(null, arrayList2.get(arrayList2.size() - 1), R.mipmap.path_end);
            Iterator<ArrayList<LatLng>> it = arrayList.iterator();
            while (it.hasNext()) {
                ArrayList<LatLng> next = it.next();
                // allPos collects the points of every segment in order so the replay can run them
                // as one line. A segment with fewer than two points still adds to allPos but draws
                // no polyline.
                this.allPos.addAll(next);
                if (next.size() >= 2) {
                    PolylineOptions dottedLine = new PolylineOptions().points(next).width(10).customTexture(BitmapDescriptorFactory.fromAsset("icon_line_path.png")).dottedLine(true);
                    this.mapView.getMap().addOverlay(dottedLine);
                }
            }
            // Fits the camera to every point of the path.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(this.allPos);
            this.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            return;
        }
        // With no segments, allPos is emptied so that the replay button does nothing.
        ArrayList<LatLng> arrayList4 = this.allPos;
        if (arrayList4 == null) {
            return;
        }
        arrayList4.clear();
    }

    /**
     * ivToMiss hides the legend, ivToShow shows it, and tvAuto replays the path.
     */
    @OnClick({R.id.iv_to_show, R.id.iv_to_miss, R.id.tv_auto})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.iv_to_miss) {
            if (id != R.id.iv_to_show) {
                // A replay needs at least one collected point. It clears every overlay, shop
                // markers included, and removes any earlier track before adding a new one.
                if (id == R.id.tv_auto && this.allPos != null && this.allPos.size() > 0) {
                    this.mapView.getMap().clear();
                    if (this.traceOverlay != null) {
                        this.traceOverlay.clear();
                        this.traceOverlay.remove();
                    }
                    // Replays the whole path as an animated track
                    TraceOptions traceOptions = new TraceOptions();
                    // The whole path is animated over 20000 ms at a constant pace.
                    traceOptions.animationTime(20000);
                    traceOptions.animate(true);
                    traceOptions.animationType(TraceOptions.TraceAnimateType.TraceOverlayAnimationEasingCurveLinear);
                    traceOptions.color(-1426128896);
                    traceOptions.width(10);
                    traceOptions.points(this.allPos);
                    traceOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.path_arrow)).setPointMove(true);
                    traceOptions.setTrackBloom(true);
                    traceOptions.setRotateWhenTrack(true);
                    traceOptions.setTrackMove(true);
                    this.traceOverlay = this.mapView.getMap().addTraceOverlay(traceOptions, new TraceAnimationListener() {
                        @Override
                        public void onTraceUpdatePosition(LatLng latLng) {
                        }

                        @Override
                        public void onTraceAnimationUpdate(int i) {
                        }

                        @Override
                        public void onTraceAnimationFinish() {
                            // When the animation ends, the end marker is added and the camera is
                            // refitted. This happens only for paths of two or more points, the
                            // same condition used for the start marker below.
                            if (StaffVisitPathMinFragment.this.allPos.size() >= 2) {
                                StaffVisitPathMinFragment staffVisitPathMinFragment = StaffVisitPathMinFragment.this;
                                staffVisitPathMinFragment.setMark(null, (LatLng) staffVisitPathMinFragment.allPos.get(StaffVisitPathMinFragment.this.allPos.size() - 1), R.mipmap.path_end);
                            }
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(StaffVisitPathMinFragment.this.allPos);
                            StaffVisitPathMinFragment.this.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                        }
                    });
                    // The start marker is added at once. The end marker waits for
                    // onTraceAnimationFinish.
                    if (this.allPos.size() >= 2) {
                        setMark(null, this.allPos.get(0), R.mipmap.path_start);
                        return;
                    }
                    return;
                }
                return;
            }
            showMore(true);
            return;
        }
        showMore(false);
    }

    /**
     * true shows the three legend texts and the hide icon. false shows only the show icon.
     */
    public final void showMore(boolean z) {
        if (z) {
            this.ivToShow.setVisibility(8);
            this.ivToMiss.setVisibility(0);
            this.tvGreen.setVisibility(0);
            this.tvRed.setVisibility(0);
            this.tvYellow.setVisibility(0);
            return;
        }
        this.ivToShow.setVisibility(0);
        this.ivToMiss.setVisibility(8);
        this.tvGreen.setVisibility(8);
        this.tvRed.setVisibility(8);
        this.tvYellow.setVisibility(8);
    }
}
