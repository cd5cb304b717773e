/*
 * Lets the user pick a shop location on a map and hands it back to the caller as an activity
 * result. The map opens at the latitude and longitude passed in the Intent, or at a device
 * location fix from LocationUtil when those are missing. While the map is dragged the marker
 * follows the centre, and when dragging ends a reverse-geocode request fills in the address. A
 * keyword search runs a city POI search and lists the hits in a drop-down dialog, and picking one
 * recentres the map. Every path writes the shared fields shopLatitude, shopLongitude, cityCode and
 * addressAbout plus the address TextView, and the confirm button packs these into the result
 * Intent.
 */
package com.bradelor.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bradelor.R;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.DimenUtils;
import com.bradelor.commen.utils.SoftInputUtils;
import com.bradelor.commen.utils.StatusBarUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.location.LocationCallBack;
import com.bradelor.location.LocationUtil;
import com.bradelor.shop.adapter.SearchRsultAdapter;
import com.bradelor.shop.fragment.SearchResultDialog;

import java.util.List;

//选择地图
public class AddShopMapActivity extends Activity implements View.OnClickListener,LocationCallBack{
    public MapView mMapView = null;
    public BaiduMap mBaiduMap = null;
    /**
     * Coordinates are kept as strings because they go into the result Intent as string extras.
     * They stay empty until a location fix, a finished map drag or a search pick sets them.
     */
    public String shopLatitude = "",shopLongitude="";
    public TextView shop_add_map_sure;
    /**
     * curCity is the city passed to the POI search. Location fixes overwrite it, and
     * nearbyPoiSearch resets it to the default when a fix has left it null.
     */
    public String cityCode = "",curCity="石家庄";
    public LocationUtil locationUtil;
    public TextView map_positioin_address;
    /**
     * Becomes true once a fix is accurate, meaning a radius under 100 and a latitude above 0.001.
     * While it is true and a real address is shown, locationAfter ignores later fixes so they do
     * not overwrite the chosen place.
     */
    public boolean isGetAddress=false;
    /**
     * The raw address from reverse geocoding or from the picked POI. It is returned separately
     * from the displayed text, which may have a location description appended.
     */
    public String addressAbout="";

    /**
     * Both search objects are created lazily on first use and reused afterwards, so onDestroy only
     * destroys them when they are non-null.
     */
    public PoiSearch poiSearch;
    public GeoCoder geoCoder;
    public EditText etSearch;
    public SearchRsultAdapter mSearchAdapter;
    public View viewSearch;
    public SearchResultDialog searchResultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //状态栏透明化
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = localLayoutParams.flags | 67108864;
        }
        AppUtils.transparencyBar(this);
        /***
         * 初始化地图，在setContentView方法之前调用
         */
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.layout_add_shop_map);

        map_positioin_address = findViewById(R.id.map_positioin_address);
        shop_add_map_sure = findViewById(R.id.shop_add_map_sure);
        shop_add_map_sure.setOnClickListener(this);

        //取状态栏高度改变标题栏的padding属性
        ViewGroup titleView = findViewById(R.id.rl_title);
        // Tries three title-view ids in turn, because the layout may use any of them. If none is
        // found, the status-bar padding adjustment is skipped.
        if(titleView==null){
            titleView = findViewById(R.id.top);
            if(titleView==null){
                titleView = findViewById(R.id.map_title);
            }
        }
        if(titleView!=null){
            float statusHeight = StatusBarUtils.getStatusBarHeight(this);
            float height = DimenUtils.dpToPxInt(this, 23);
            // Acts only when the status bar is taller than 23dp. It grows the title by the
            // difference and sets each child's top padding to the full status-bar height. For
            // example, a 72px status bar at 3x density, where 23dp is 69px, adds 3px of height and
            // gives each child 72px of top padding.
            if(statusHeight>height){
                //改变根view的高度（增加高度即可）
                ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                layoutParams.height += (statusHeight - height);
                titleView.setLayoutParams(layoutParams);

                int childCount = titleView.getChildCount();
                for (int i = 0; i <childCount; i++) {
                    View v = titleView.getChildAt(i);
                    v.setPadding(v.getPaddingLeft(),(int)statusHeight,v.getPaddingRight(),v.getPaddingBottom());
                }
            }
        }

        mMapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        //双击放大时以地图中心为中心
        mBaiduMap.getUiSettings().setEnlargeCenterWithDoubleClickEnable(true);

        // 普通地图 ,mBaiduMap是地图控制器对象
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //开启地图定位图层
        mBaiduMap.setMyLocationEnabled(true);
        
        etSearch = findViewById(R.id.et_search);
        //标题栏功能
        ImageView ivUsBack = (ImageView) findViewById(R.id.iv_back);
        ivUsBack.setImageResource(R.drawable.account_back_icon);
        ivUsBack.setOnClickListener(this);
        findViewById(R.id.iv_clear).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);

        //接受intent传值
        double latitude = getIntent().getDoubleExtra("latitude",0);
        double longitude = getIntent().getDoubleExtra("longitude",0);
        // 设置地图中心点为传过来的经纬度数据
        LatLng cenpt = new LatLng(latitude,longitude);
        //地图缩放级别设置
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(cenpt)
                .zoom(16)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        //设置拖动时的Overlay的基准位置，单位像素
        mBaiduMap.getUiSettings().setPointGesturesCenter(mBaiduMap.getMapStatus().targetScreen);

        //显示指定位置
        showPos(latitude,longitude);

        // The activity is passed both as the context and as the callback, so location results
        // arrive in locationAfter.
        locationUtil = new LocationUtil(this, this);
        // Location starts when either coordinate is not above 0.001. For example, missing extras
        // give (0,0) and start it, and a negative coordinate also starts it.
        if(!(latitude > 0.001) || !(longitude > 0.001))
            locationUtil.run();

        //定位
        findViewById(R.id.tv_his_location).setOnClickListener(v -> {
            // Clearing isGetAddress first lets the next fix replace an address that is already
            // shown.
            if (locationUtil != null) {
                isGetAddress = false;
                locationUtil.run();
            }
        });
        viewSearch = findViewById(R.id.ll_address);
        // The IME search action and the tv_search button do the same thing: they search only for
        // non-empty text. Returning false leaves the editor's default action handling in place.
        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // 按了搜索键后进行搜索
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etSearch.getText().toString();
                if(!TextUtils.isEmpty(keyword)) {
                    nearbyPoiSearch(keyword);
                }
            }
            return false;
        });
    }

    @Override
    public void onDestroy() {
        locationUtil.stop();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
        super.onDestroy();
        if (poiSearch != null)
            poiSearch.destroy();
        if (geoCoder != null)
            geoCoder.destroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.shop_add_map_sure:
                // Returns result code 1 with the displayed address, the raw address, the
                // coordinate strings and the adcode. The coordinate and code fields hold whatever
                // the last fix, drag or pick set, or empty strings if none happened.
                Intent intent = new Intent();
                intent.putExtra("address",map_positioin_address.getText().toString());
                intent.putExtra("addressAbout",addressAbout);
                intent.putExtra("latitude",shopLatitude);
                intent.putExtra("longitude",shopLongitude);
                intent.putExtra("city_code",cityCode);
                setResult(1,intent);
                finish();
                break;
            case R.id.iv_clear:
                etSearch.setText("");
                break;
            case R.id.tv_search:
                String keyword = etSearch.getText().toString();
                if(!TextUtils.isEmpty(keyword)) {
                    nearbyPoiSearch(keyword);
                }
                break;

        }
    }

    @Override
    public void locationAfter(BDLocation location,int errorCode,String lon, String lat, String locationType, String address) {
        String shownAddress = map_positioin_address.getText().toString();
        // The placeholder string compared here is the one the reverse-geocode failure branch
        // writes, so a failed lookup counts as having no address and lets a fix overwrite it.
        if (isGetAddress && !TextUtils.isEmpty(shownAddress) && !shownAddress.equals("暂无地址信息")) {
            return;
        }
        shopLatitude = lat;
        shopLongitude = lon;

        cityCode = location.getAdCode();
        curCity = location.getCity();
        XLog.d("AddShopMapActivity", "posDesc = " + address);

        map_positioin_address.setText(address);

        // An empty coordinate string falls back to 0.0 instead of being parsed.
        double la = 0.0,ln=0.0;
        if(!shopLatitude.isEmpty()){
            la = Double.parseDouble(shopLatitude);
        }
        if(!shopLongitude.isEmpty()){
            ln = Double.parseDouble(shopLongitude);
        }
        showPos(la,ln);
        // The accuracy check reads the raw fix values, not the parsed strings.
        if (location.getRadius() < 100.0f && location.getLatitude() > 0.001) {
            isGetAddress = true;
        }
        // 设置定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .latitude(la)   //定位的纬度
                .longitude(ln)  //定位的经度
                .build();
        mBaiduMap.setMyLocationData(locData);
    }

     /**
      * 显示传过来的指定位置
      */
    public void showPos(double latitude,double longitude){
        // Recentres the map on the given point without changing the zoom. It clears every overlay
        // so only one marker remains, then installs a new status listener bound to that marker.
        mBaiduMap.setMyLocationEnabled(true);
        LatLng cenpt = new LatLng(latitude,longitude);
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(cenpt);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_map_flag);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(cenpt)
                .icon(bitmap).zIndex(9).draggable(false);
        //在地图上添加Marker，并显示
        mBaiduMap.clear();
        // The anchor of 0.5, 0.5 puts the icon's centre on the coordinate rather than its bottom
        // edge.
        Marker marker = (Marker)mBaiduMap.addOverlay(option);
        marker.setAnchor(0.5f, 0.5f); //以图片的中心点定位

        //设置拖动时的Overlay的基准位置，单位像素
        mBaiduMap.getUiSettings().setPointGesturesCenter(mBaiduMap.getMapStatus().targetScreen);

        // This replaces the previous listener, whose marker has just been removed by clear().
        mBaiduMap.setOnMapStatusChangeListener(new MyOnMapStatusChangeListener(marker));
    }

    //地图状态改变时移动Marker，结束后根据中心点经纬度获取地理位置
    public class MyOnMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
        /**
         * The marker this listener moves while the map is dragged. It is the one created by the
         * showPos call that installed the listener.
         */
        public Marker marker = null;

        public MyOnMapStatusChangeListener(Marker marker){
            this.marker = marker;
        }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) { }

        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {}

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            // Keeping both the gesture centre and the marker on the current map target makes the
            // marker appear fixed at the screen centre during a drag.
            mBaiduMap.getUiSettings().setPointGesturesCenter(mapStatus.targetScreen);
            marker.setPosition(mapStatus.target);
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // The new centre becomes the shop coordinates at once, before the geocoder answers.
            // The address text is updated asynchronously when the geocoder replies.
            LatLng mCenterLatLng = mapStatus.target;
            double latitude = mCenterLatLng.latitude;
            double longitude = mCenterLatLng.longitude;
            shopLatitude = String.valueOf(latitude);
            shopLongitude = String.valueOf(longitude);
            // A single GeoCoder and listener are shared by all drags, and onDestroy releases it.
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
                OnGetGeoCoderResultListener geoCoderResultListener = new MyOnGetGeoCoderResultListener();
                geoCoder.setOnGetGeoCodeResultListener(geoCoderResultListener);
            }
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mCenterLatLng).newVersion(1));
        }
    }

    /**
     * Receives results from the shared GeoCoder. Only reverse-geocode results are used.
     */
    public class MyOnGetGeoCoderResultListener implements OnGetGeoCoderResultListener{
        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {

            }
        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                // Writes the failure placeholder that locationAfter treats as having no address.
                map_positioin_address.setText("暂无地址信息");
            } else {

                // Appending an empty string turns the numeric adcode into the string form the
                // result Intent uses.
                cityCode=result.getAdcode()+"";
                addressAbout=result.getAddress();

                String locationDescribe = result.getSematicDescription();//获取当前位置描述信息
                // 获取详细的行政地址信息
                ReverseGeoCodeResult.AddressComponent component = result.getAddressDetail();
                // The displayed address is the formatted components followed by the semantic
                // description. If the result is empty, the previous text stays, but cityCode and
                // addressAbout have already been updated.
                String address = StringUtils.getAddress(component);
                if (!TextUtils.isEmpty(locationDescribe)) {
                    address += locationDescribe;
                }
                XLog.d("AddShopMapActivity","address= "+address);
                if (!TextUtils.isEmpty(address))
                    map_positioin_address.setText(address);
            }
        }
    }

    /**
     * 附近搜索
     */
    public void nearbyPoiSearch(String key) {
        // The listener is built only once, together with poiSearch. Later calls reuse both and
        // only send a new request.
        if (poiSearch == null) {
            poiSearch = PoiSearch.newInstance();
            OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult poiResult) {
                    if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                        List<PoiInfo> list = poiResult.getAllPoi();
                        // The adapter and its item-click handler are created on the first
                        // successful result. Later searches only replace the adapter's data
                        // through setNewInstance.
                        if (mSearchAdapter == null) {
                            mSearchAdapter = new SearchRsultAdapter();
                            mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
                                if (searchResultDialog != null)
                                    searchResultDialog.dismiss();
                                // Picking a result dismisses the dialog and copies the POI's
                                // coordinates, address and adcode into the shared fields. showPos
                                // then moves the map and the marker to the POI.
                                PoiInfo info = mSearchAdapter.getItem(position);
                                if(info!=null&&info.location!=null){
                                    shopLatitude = String.valueOf(info.location.latitude);
                                    shopLongitude = String.valueOf(info.location.longitude);
                                    map_positioin_address.setText(info.address);
                                    cityCode = info.getAdCode() + "";
                                    addressAbout = info.address;

                                    showPos(info.location.latitude,info.location.longitude);
                                }

                            });
                        }
                        mSearchAdapter.setNewInstance(list);

                        // Each result set opens a new dialog that is as wide as the search bar and
                        // sits 10px below it. The isFinishing check stops a late callback from
                        // showing a popup on an activity that is closing.
                        if (!isFinishing()) {
                            searchResultDialog = new SearchResultDialog(AddShopMapActivity.this);
                            searchResultDialog.setAdapter(mSearchAdapter);
                            searchResultDialog.setWidth(viewSearch.getWidth());
                            searchResultDialog.showAsDropDown(viewSearch, 0, 10);
                        }
                    } else {
                        // A failed or empty search shows a toast instead of a dialog, and the
                        // previous results are not shown.
                        ToastUtils.showToast("未找到结果");
                    }
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

                }
            };
            poiSearch.setOnGetPoiSearchResultListener(listener);
        }
        // location.getCity() can leave curCity null, so the default city is restored before
        // searching.
        if (curCity == null)
            curCity = "石家庄";
        // Requests the first page with at most 5 results. cityLimit(false) allows results outside
        // curCity.
        PoiCitySearchOption nearbySearchOption = new PoiCitySearchOption()
                .keyword(key).pageNum(0).pageCapacity(5)
                .cityLimit(false)
                .city(curCity).scope(1);
        poiSearch.searchInCity(nearbySearchOption);

        // The keyboard is hidden right after the request is sent, because results arrive later
        // through the listener.
        SoftInputUtils.hideSoftInput(this,etSearch);
    }
}
