/*
 * Shows shops on a Baidu map as clustered markers, with an info window for the selected shop and a
 * filter on days since the last visit. The shop list arrives through a sticky EventBus event and
 * is kept twice: the full set, and a filtered subset that is handed to the ClusterManager. A
 * cluster-item click fills the shared info-window view and records the shop id. A following marker
 * click places that window, and a click on the window opens a detail screen chosen by the launch
 * mode. A one-shot location request centres the "my location" layer. The map view's lifecycle is
 * forwarded from the activity.
 */
package com.bradelor.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.bradelor.R;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.clusterutil.clustering.ClusterManager;
import com.bradelor.commen.kit.Kits;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.home.bean.AuthFunBean;
import com.bradelor.location.LocationUtil;
import com.bradelor.shop.ShopListEvent;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.cust_list.ShopManagerInfoActivity;
import com.bradelor.shop.present.ShopMapPresent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopMapActivity extends XActivity<ShopMapPresent> {
    /**
     * Info-window content inflated once in initMap and reused for every marker; its text views are
     * refilled on each cluster-item click.
     */
    public View mapWindown;
    @BindView(R.id.mapView)
    public MapView mapView;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.flBtn)
    public View flBtn;
    @BindView(R.id.llSearch)
    public View llSearch;
    @BindView(R.id.ivAction)
    public ImageView ivAction;
    @BindView(R.id.etDay)
    public EditText etDay;

    public TextView tvShopName;
    public TextView tvShopInfo;
    public TextView tvShopAddress;
    public TextView tvShopVisit;
    public TextView tvVisitDays;

    /**
     * Toggled by tv_more; decides both the action icon and whether llSearch is visible.
     */
    public boolean isExpanded = false;
    /**
     * Every shop received so far; tmpList holds the subset currently given to the cluster manager,
     * and it equals the full list when no filter is active.
     */
    public List<ShopBean> mShopList = new ArrayList<>();
    public List<ShopBean> tmpList = new ArrayList<>();
    public LocationUtil locationUtil;
    public MyLocationData locData;
    public BaiduMap mBaiduMap;

    public ClusterManager mClusterManager;
    /**
     * Id of the last clicked cluster item, read when the info window is clicked.
     */
    public int mShopId;

    /**
     * from is read back in initData with a default of 0; 0 sends info-window clicks to
     * ShopInfoActivity, and any other value sends them to ShopManagerInfoActivity.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, ShopMapActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public int mFrom;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("添加新客户");
        toolbar_title.setText("客户分布");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_right.setImageResource(R.mipmap.ic_screen);
        getP().authFunList();

        Bundle extras = getIntent().getExtras();
        if (extras != null) mFrom = extras.getInt("from", 0);

        // initMap must run first: the cluster manager is built on mBaiduMap, which initMap
        // assigns.
        initMap(savedInstanceState);
        mClusterManager = new ClusterManager<ShopBean>(this, mBaiduMap);
        // The cluster manager listens to map moves, so it can re-cluster as the zoom changes, and
        // to marker clicks.
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        mBaiduMap.setOnMarkerClickListener(mClusterManager);
    }

    public final void initMap(Bundle savedInstanceState) {
        // The map view needs this lifecycle call before getMap; resume, pause and destroy are
        // forwarded below.
        mapView.onCreate(context, savedInstanceState);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);

        // FOLLOWING mode keeps the camera on the user's position; the true flag enables the
        // direction arrow, drawn with the current_point icon.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING,
                true,
                BitmapDescriptorFactory.fromResource(R.drawable.current_point));
        mBaiduMap.setMyLocationConfiguration(config);
        mBaiduMap.changeLocationLayerOrder(true);

        MapStatus.Builder builder = new MapStatus.Builder();
        // Initial zoom level 12, applied before the first location fix arrives.
        builder.zoom(12.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        startLocation();

        // Inflated with no parent because InfoWindow, not a view hierarchy, displays it.
        mapWindown = LayoutInflater.from(context).inflate(R.layout.map_marker, null);
        tvShopName = mapWindown.findViewById(R.id.tv_shop);
        tvShopInfo = mapWindown.findViewById(R.id.tv_info);
        tvShopAddress = mapWindown.findViewById(R.id.tv_address);
        tvShopVisit = mapWindown.findViewById(R.id.tv_visit);
        tvVisitDays = mapWindown.findViewById(R.id.tv_visitDays);
    }

    /**
     * Because the subscription is sticky, a list posted before this screen registered is still
     * delivered. It runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getList(ShopListEvent event) {
        // A null list leaves both lists unchanged; a second event appends to them rather than
        // replacing them.
        if (event.list != null) {
            mShopList.addAll(event.list);
            tmpList.addAll(event.list);
        }
        // Guards against the event arriving before initData has created the cluster manager.
        if (mClusterManager != null) {
            mClusterManager.addItems(event.list);
            mClusterManager.cluster();
        }

        // Removes every sticky event of every type, not only ShopListEvent, so this list is not
        // delivered again.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onResume() {
        // mapView is null after onDestroy, hence the check here and in onPause.
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Location is stopped before the map is torn down, because its callback writes into
        // mBaiduMap.
        if (locationUtil != null) {
            locationUtil.stop();
            locationUtil = null;
        }
        if (mapView != null) {
            locData = null;
            // Listeners and cluster items are detached before the map is cleared and destroyed;
            // mBaiduMap and mapView are nulled last, after onDestroy is called on the map view.
            mBaiduMap.setOnMapStatusChangeListener(null);
            mBaiduMap.removeMarkerClickListener(mClusterManager);
            mClusterManager.clearItems();
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap.clear();
            mBaiduMap = null;
            mapView.onDestroy();
            mapView = null;
        }

        super.onDestroy();
    }

    public final void startLocation() {
        // The util is created lazily and dropped after its first fix, so each toolbar_right tap
        // starts a fresh one-shot request.
        if (locationUtil == null) {
            locationUtil = new LocationUtil(this, (bdLocation, uploadLocation, create_time, offline_map_city, adcode, province) -> {
                // Radius becomes the accuracy circle and direction turns the arrow; the other
                // callback arguments are unused here.
                locData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(bdLocation.getDirection()).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
                // Stops after the first fix, so the position is not tracked continuously.
                if (locationUtil != null) locationUtil.stop();
                locationUtil = null;
            });
        }
        locationUtil.run();
    }

    @Override
    public ShopMapPresent newP() {
        return new ShopMapPresent();
    }

    @Override
    public void initListener() {
        // Fills the shared window view for the clicked shop and remembers its id; the window
        // itself is positioned by the marker listener below.
        mClusterManager.setOnClusterItemClickListener((ClusterManager.OnClusterItemClickListener<ShopBean>) shopBean -> {
            mShopId = shopBean.id;
            tvShopName.setText(shopBean.cust_name);
            tvShopInfo.setText((shopBean.boss + "  " + shopBean.mobile));
            tvShopAddress.setText(shopBean.address);
            // The overdue line shows only when undays strictly exceeds visit_cycle; with a cycle
            // of 7, 8 days shows it and 7 does not.
            if (shopBean.undays > shopBean.visit_cycle) {
                tvVisitDays.setText("(" + shopBean.undays + "天未拜访)");
                tvShopVisit.setText("最后拜访人：" + shopBean.last_visit_user +
                        "  拜访时间：" + Kits.Date.getYmdhms(StringUtils.toLong(shopBean.last_visit_time + "000")));
                tvShopVisit.setVisibility(View.VISIBLE);
            } else {
                tvVisitDays.setText("");
                tvShopVisit.setText("");
                tvShopVisit.setVisibility(View.GONE);
            }
            return false;
        });

        // A single InfoWindow is created on the first click and only moved afterwards; -100 is its
        // vertical offset from the marker. Returning true consumes the click.
        mBaiduMap.setOnMarkerClickListener(marker -> {
            if (mInfoWindow == null)
                mInfoWindow = new InfoWindow(mapWindown, marker.getPosition(), -100);
            else mInfoWindow.setPosition(marker.getPosition());

            marker.showInfoWindow(mInfoWindow);
            return true;
        });
        // Uses the id stored by the last cluster-item click, then hides the window.
        mapWindown.setOnClickListener(view -> {
            if (mFrom == 0)
                Router.newIntent(context).to(ShopInfoActivity.class).putInt("shop_id", mShopId).launch();
            else Router.newIntent(context).to(ShopManagerInfoActivity.class).putInt("shop_id", mShopId).launch();
            mBaiduMap.hideInfoWindow(mInfoWindow);
        });
    }

    /**
     * Shared by the marker listener, the window click and the filter, which hides it before
     * re-clustering.
     */
    public InfoWindow mInfoWindow;

    @OnClick({R.id.toolbar_left, R.id.toolbar_right, R.id.btn, R.id.tv_more, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // Re-requests a single location fix; startLocation creates a new LocationUtil if
                // the previous one has finished.
                startLocation();
                break;
            case R.id.btn:
                Router.newIntent(context).to(AddShopActivity.class).putString("flag", "add").launch();
                break;
            case R.id.tv_more:
                // XOR with true flips the flag.
                isExpanded ^= true;
                ivAction.setImageResource(isExpanded ? R.mipmap.ic_fold_up : R.mipmap.ic_action);
                llSearch.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
                break;

            case R.id.tv_filter:
                if (mInfoWindow != null) mBaiduMap.hideInfoWindow(mInfoWindow);
                String day = etDay.getText().toString();
                if (!TextUtils.isEmpty(day)) {
                    // Keeps shops whose undays is strictly greater than the entered number; with
                    // 30, a shop at 31 stays and one at 30 is dropped.
                    int days = StringUtils.toInt(day);
                    tmpList.clear();
                    for (ShopBean shopBean : mShopList)
                        if (shopBean.undays > days) tmpList.add(shopBean);

                    mClusterManager.clearItems();
                    mClusterManager.addItems(tmpList);
                    mClusterManager.cluster();
                } else if (tmpList.size() != mShopList.size()) {
                    tmpList.clear();
                    tmpList.addAll(mShopList);
                    mClusterManager.clearItems();
                    mClusterManager.addItems(tmpList);
                    mClusterManager.cluster();
                }
                break;
        }
    }

    /**
     * Stores the raw auth string under "auth_fun" and hides the add-button container when status
     * is non-zero.
     */
    public void initAuth(String authStr, AuthFunBean authFunBean) {
        SharedPref.getInstance(context).putString("auth_fun", authStr);
        if (authFunBean.status != 0) flBtn.setVisibility(View.GONE);
    }

    /**
     * Opts this screen into the event bus, which the sticky getList subscription depends on.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_map;
    }
}
