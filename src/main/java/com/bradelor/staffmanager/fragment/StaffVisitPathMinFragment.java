/*
 * Shows one staff member's visit path for a chosen user and time on a Baidu map, with shop
 * markers, dotted route lines and an animated replay. setUser stores the pair and calls getData,
 * which asks the presenter for userPathLine under visibility and loading guards. setUserPath then
 * draws the reply only if the recorded request still matches the current pair. Shop markers carry
 * their shop as JSON, which a marker click reads into mShop to fill and show one shared info
 * window, and clicking that window opens ShopInfoActivity. initMap starts location updates for the
 * my-location layer, and the lifecycle methods forward to the MapView.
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

public class StaffVisitPathMinFragment extends XLazyFragment<StaffVisitPathMinPresent> {
    /**
     * Every point of the last drawn path, with segments joined in order; the tv_auto replay and
     * both map fits read it. It is emptied and refilled rather than replaced, so the finish
     * callback of a running replay reads the same list.
     */
    public ArrayList<LatLng> allPos;
    public LocationClient locationClient;
    /**
     * Single info window shared by all shop markers; it is created on the first marker click and
     * only moved afterwards.
     */
    public InfoWindow mInfoWindow;
    /**
     * Shop whose info window is open, or null; the marker click compares its id to toggle the
     * window, and the window click opens that shop.
     */
    public ShopVisitBean mShop;
    @BindView(R.id.map_view)
    public MapView mapView;
    /**
     * Content view of the info window, inflated once in initListener; its four text views are
     * refilled for each clicked shop.
     */
    public View mapWindown;
    /**
     * Animated replay overlay from the last tv_auto click; it is removed before each new drawing.
     */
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
    public String mUserId = "";
    public String mTime = "";
    /**
     * True once a path for the current user and time has been drawn; getData sends nothing while
     * it is set, and setUser clears it.
     */
    public boolean mLoadData = false;

    /**
     * User and time of the last request sent. A reply is taken only while they are still the
     * current ones, so a late reply for an earlier user cannot set mLoadData for the new one.
     */
    private String mAskedUserId = "";
    private String mAskedTime = "";

    /**
     * Shops go into marker extra info as JSON with this instance and are read back with it on
     * click.
     */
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
        StaffVisitPathMinFragment fragment = new StaffVisitPathMinFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initListener() {
        // Inflated with no parent because the view is handed to an InfoWindow rather than added to
        // the layout.
        View windowView = LayoutInflater.from(this.context).inflate(R.layout.fragment_staff_visit_path_min_sec, null);
        this.mapWindown = windowView;
        this.tvShopName = (TextView) windowView.findViewById(R.id.tv_shop_name);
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
     * Always returns true, taking the click. Markers without a "shop" entry, such as the start and
     * end markers, do nothing. With shop 7 shown, clicking shop 7 hides the window and clears
     * mShop, while clicking shop 9 refills the texts and moves the window to shop 9. When no
     * window is open, the compared id is 0.
     */
    private boolean onShopMarkerClick(Marker marker) {
        int shownShopId;
        ShopVisitBean shownShop = this.mShop;
        if (shownShop != null) {
            shownShopId = shownShop.id;
        } else {
            shownShopId = 0;
        }
        Bundle extraInfo = marker.getExtraInfo();
        if (extraInfo == null) {
            return true;
        }
        String shopJson = extraInfo.getString("shop");
        if (shopJson == null) {
            return true;
        }
        // mShop is replaced before the comparison so that the branch below can clear it.
        ShopVisitBean clickedShop = this.mGson.fromJson(shopJson, ShopVisitBean.class);
        this.mShop = clickedShop;
        // Clicking the marker of the shop already shown closes its info window
        if (shownShopId == clickedShop.id) {
            this.mShop = null;
            this.mapView.getMap().hideInfoWindow(this.mInfoWindow);
            return true;
        }
        ShopVisitBean shop = this.mShop;
        this.tvShopName.setText(shop.cust_name);
        this.tvShopInfo.setText(shop.boss + "  " + shop.mobile);
        this.tvShopAddress.setText(shop.address);
        ArrayList<ShopVisitBean.ActionBean> actions = shop.action;
        // Each action goes on its own indented line, time then name, and the header text opens the
        // first line, so two actions give three lines. With a null or empty list the action view
        // is hidden, so no actions from an earlier shop remain.
        if (actions != null && actions.size() > 0) {
            this.tvAction.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < actions.size(); i++) {
                if (i == 0) {
                    sb.append("拜访动作：\n");
                    sb.append("         ");
                } else {
                    sb.append("\n         ");
                }
                sb.append(actions.get(i).create_at);
                sb.append("  ");
                sb.append(actions.get(i).action_name);
            }
            this.tvAction.setText(sb.toString());
        } else {
            this.tvAction.setVisibility(View.GONE);
        }
        InfoWindow infoWindow = this.mInfoWindow;
        // The window is created with a y offset of -100 the first time and only repositioned
        // later, keeping that offset.
        if (infoWindow == null) {
            this.mInfoWindow = new InfoWindow(this.mapWindown, marker.getPosition(), -100);
        } else {
            infoWindow.setPosition(marker.getPosition());
        }
        marker.showInfoWindow(this.mInfoWindow);
        return true;
    }

    /**
     * Opens ShopInfoActivity with the shop's id and forgets the shop; the window is hidden in both
     * cases, including a click with no shop set.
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
        // The speed tip is hidden here, and nothing else in this fragment shows it.
        this.ivSpeed.setVisibility(View.GONE);
        initMap(bundle);
    }

    @Override
    public void onStartLazy() {
        // Runs the same guarded fetch as setUser, so a pair set while the fragment was not ready
        // is fetched here.
        getData("onStartLazy");
    }

    /**
     * Forwards the saved state to the MapView's onCreate before any other map call. The location
     * listener keeps receiving fixes until one has a radius under 100 and a latitude above 0.01,
     * then stops the client. For example, radius 35 at latitude 30.5 stops it, while radius 150
     * keeps it running.
     */
    public final void initMap(Bundle bundle) {
        this.mapView.onCreate(this.context, bundle);
        final BaiduMap map = this.mapView.getMap();
        map.setMyLocationEnabled(true);
        map.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true, BitmapDescriptorFactory.fromResource(R.drawable.map_my_location)));
        this.locationClient = LocationUtil.startLocation(getContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // mapView becomes null after unbind, so a fix arriving late is ignored.
                if (location == null || StaffVisitPathMinFragment.this.mapView == null) {
                    return;
                }
                if (location.getRadius() < 100.0f && location.getLatitude() > 0.01d) {
                    StaffVisitPathMinFragment.this.locationClient.stop();
                }
                MyLocationData locationData = new MyLocationData.Builder().accuracy(location.getRadius()).direction(location.getDirection()).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                map.setMyLocationData(locationData);
                map.setMyLocationEnabled(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle forward checks mapView because unbind may already have nulled it.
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
        // The client is stopped only if it is still running, since the listener may already have
        // stopped it after a good fix.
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
     * Clearing mLoadData first lets getData send a request for the new pair even after an earlier
     * path was drawn.
     */
    public void setUser(String userId, String time) {
        this.mLoadData = false;
        this.mUserId = userId;
        this.mTime = time;
        getData("setUser");
    }

    /**
     * from only tags the debug log. The request goes out only when nothing is loaded, the
     * visibility state is 1 and init is ready; otherwise a later onStartLazy or setUser call
     * retries. The asked pair is recorded before sending so setUserPath can match the reply.
     */
    public final void getData(String from) {
        XLog.d(this.TAG + from);
        if (this.mLoadData || this.isVisibleToUserState != 1 || !this.isInitReady) {
            return;
        }
        this.mAskedUserId = this.mUserId;
        this.mAskedTime = this.mTime;
        getP().userPathLine(this.mUserId, this.mTime);
    }

    /**
     * Shop markers carry the shop JSON under "shop" and zIndex 10. A null shop gives a plain
     * marker at zIndex 5, which is how start and end markers end up drawn below shops and ignored
     * by the marker click.
     */
    public final void setMark(ShopVisitBean shopVisitBean, LatLng latLng, int iconRes) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(iconRes);
        MarkerOptions options;
        if (shopVisitBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shop", this.mGson.toJson(shopVisitBean));
            options = new MarkerOptions().extraInfo(bundle).zIndex(10).position(latLng).icon(bitmap);
        } else {
            options = new MarkerOptions().zIndex(5).position(latLng).icon(bitmap);
        }
        this.mapView.getMap().addOverlay(options);
    }

    /**
     * Marker drawn from an inflated view: background resource iconRes with number as text,
     * rendered to a bitmap.
     */
    public final void setMark(ShopVisitBean shopVisitBean, LatLng latLng, int iconRes, int number) {
        View markerView = LayoutInflater.from(this.context).inflate(R.layout.fragment_staff_visit_path_min_sec_3ee, null);
        TextView textView = (TextView) markerView.findViewById(R.id.tv_num);
        textView.setBackgroundResource(iconRes);
        textView.setText(number + "");
        // The view is rendered into a new bitmap on each call, so each numbered marker shows its
        // own number.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(markerView);
        MarkerOptions options;
        if (shopVisitBean != null) {
            Bundle bundle = new Bundle();
            bundle.putString("shop", this.mGson.toJson(shopVisitBean));
            options = new MarkerOptions().extraInfo(bundle).zIndex(10).position(latLng).icon(bitmap);
        } else {
            options = new MarkerOptions().zIndex(5).position(latLng).icon(bitmap);
        }
        this.mapView.getMap().addOverlay(options);
    }

    public void setUserPath(ArrayList<ArrayList<LatLng>> segments, List<ShopVisitBean> shops) {
        // A reply is dropped if setUser changed the user or time since the request, and also while
        // the view is unbound.
        if (!this.mAskedUserId.equals(this.mUserId) || !this.mAskedTime.equals(this.mTime)) {
            return;
        }
        if (this.mapView == null) {
            return;
        }
        this.mLoadData = true;
        // The map and any replay overlay are cleared first, so a new reply replaces the previous
        // path instead of adding to it.
        this.mapView.getMap().clear();
        TraceOverlay traceOverlay = this.traceOverlay;
        if (traceOverlay != null) {
            traceOverlay.remove();
        }
        if (shops != null && shops.size() > 0) {
            for (ShopVisitBean shopVisitBean : shops) {
                LatLng latLng = new LatLng(StringUtils.toDouble(shopVisitBean.latitude), StringUtils.toDouble(shopVisitBean.longitude));
                int type = shopVisitBean.type;
                if (type == 1) {
                    setMark(shopVisitBean, latLng, R.mipmap.path_shop);
                } else if (type == 2) {
                    setMark(shopVisitBean, latLng, R.mipmap.path_shop_num, shopVisitBean.num);
                } else if (type == 3) {
                    setMark(shopVisitBean, latLng, R.mipmap.path_shop_num2, shopVisitBean.num);
                }
            }
        }
        // The first and last segments must each hold at least one point, since the start and end
        // markers read them directly. Every segment's points join allPos, but only segments with
        // two or more points get a dotted line. For example, segments [[A,B],[C],[D,E]] draw lines
        // A-B and D-E, place start at A and end at E, and fit the map to all five points.
        if (segments != null && segments.size() > 0) {
            ArrayList<LatLng> lastSegment = segments.get(segments.size() - 1);
            ArrayList<LatLng> allPos = this.allPos;
            if (allPos == null) {
                this.allPos = new ArrayList<>();
            } else {
                allPos.clear();
            }
            // Start and end points of the whole path
            setMark(null, segments.get(0).get(0), R.mipmap.path_start);
            setMark(null, lastSegment.get(lastSegment.size() - 1), R.mipmap.path_end);
            Iterator<ArrayList<LatLng>> it = segments.iterator();
            while (it.hasNext()) {
                ArrayList<LatLng> segment = it.next();
                this.allPos.addAll(segment);
                if (segment.size() >= 2) {
                    PolylineOptions dottedLine = new PolylineOptions().points(segment).width(10).customTexture(BitmapDescriptorFactory.fromAsset("icon_line_path.png")).dottedLine(true);
                    this.mapView.getMap().addOverlay(dottedLine);
                }
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(this.allPos);
            this.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            return;
        }
        // With no segments, allPos is emptied so a later tv_auto click does nothing.
        ArrayList<LatLng> allPos = this.allPos;
        if (allPos == null) {
            return;
        }
        allPos.clear();
    }

    @OnClick({R.id.iv_to_show, R.id.iv_to_miss, R.id.tv_auto})
    public void onViewClicked(View view) {
        // iv_to_miss hides the extra views, iv_to_show shows them, and tv_auto replays the path
        // only when allPos has points.
        int id = view.getId();
        if (id != R.id.iv_to_miss) {
            if (id != R.id.iv_to_show) {
                if (id == R.id.tv_auto && this.allPos != null && this.allPos.size() > 0) {
                    // Clearing the map also removes shop markers and dotted lines, so only the
                    // replay track and its start and end markers remain. The replay moves an arrow
                    // along all points over 20 seconds at constant speed.
                    this.mapView.getMap().clear();
                    if (this.traceOverlay != null) {
                        this.traceOverlay.clear();
                        this.traceOverlay.remove();
                    }
                    // Replays the whole path as an animated track
                    TraceOptions traceOptions = new TraceOptions();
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
                        public void onTraceAnimationUpdate(int percent) {
                        }

                        @Override
                        public void onTraceAnimationFinish() {
                            // Reads allPos when the animation ends, then adds the end marker and
                            // fits the map to all points again, as setUserPath does.
                            if (StaffVisitPathMinFragment.this.allPos.size() >= 2) {
                                StaffVisitPathMinFragment fragment = StaffVisitPathMinFragment.this;
                                fragment.setMark(null, fragment.allPos.get(StaffVisitPathMinFragment.this.allPos.size() - 1), R.mipmap.path_end);
                            }
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            builder.include(StaffVisitPathMinFragment.this.allPos);
                            StaffVisitPathMinFragment.this.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
                        }
                    });
                    // The start marker is added only for paths of two or more points, matching the
                    // end-marker check in the finish callback.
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
     * true shows the three colored texts and the hide icon and hides the show icon; false does the
     * reverse, so exactly one of the two icons is visible.
     */
    public final void showMore(boolean isShow) {
        if (isShow) {
            this.ivToShow.setVisibility(View.GONE);
            this.ivToMiss.setVisibility(View.VISIBLE);
            this.tvGreen.setVisibility(View.VISIBLE);
            this.tvRed.setVisibility(View.VISIBLE);
            this.tvYellow.setVisibility(View.VISIBLE);
            return;
        }
        this.ivToShow.setVisibility(View.VISIBLE);
        this.ivToMiss.setVisibility(View.GONE);
        this.tvGreen.setVisibility(View.GONE);
        this.tvRed.setVisibility(View.GONE);
        this.tvYellow.setVisibility(View.GONE);
    }
}
