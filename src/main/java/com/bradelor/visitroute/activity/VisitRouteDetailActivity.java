/*
 * Shows one visit route's shops as a draggable list and as map markers, and asks whether to save a
 * new order when the user leaves. initData reads the route id and title from the intent extras,
 * builds the list and the map, then getLineInfo loads the shops. Each load stamps every item's
 * sort and back_sort with its index, clears isChange, and initMapView redraws one marker per shop
 * with that shop stored as JSON. Ending a drag sets mIsDrag and recomputes isChange for each item.
 * Back goes through checkChange, which either finishes or offers to save; saving posts the
 * positions through lineSort and finishes on success.
 */
package com.bradelor.visitroute.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.goods.IScreenGoodsEvent;
import com.bradelor.location.LocationUtil;
import com.bradelor.net.NetWork;
import com.bradelor.visitroute.AddShopToLineDialog;
import com.bradelor.visitroute.adapter.LineInfoAdapter;
import com.bradelor.visitroute.bean.LineInfo;
import com.bradelor.visitroute.bean.SortBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访线路详情页
 */
public class VisitRouteDetailActivity extends XActivity implements IScreenGoodsEvent {
    @BindView(R.id.rcv_line_info)
    public RecyclerView rcvLineInfo;
    @BindView(R.id.mapView)
    public MapView mapView;


    /**
     * Filled lazily from the GsonFactory singleton before first use, either when markers are built
     * or when a marker is tapped.
     */
    public Gson mGson;
    /**
     * Becomes true after any drag ends; while it is false, checkChange finishes without scanning
     * the items.
     */
    public boolean mIsDrag = false;

    /**
     * Route id from the "line_id" extra; it stays 0 if there are no extras. It is used to fetch
     * the shops, to save the order and by the add-shop dialog.
     */
    public int      lineId;
    /**
     * These three labels live inside mapWindown, which is inflated once in initMap; every marker
     * tap rewrites them in place.
     */
    public TextView tvShopName;
    public TextView tvShopInfo;
    public TextView tvShopAddress;
    public View     mapWindown;

    /**
     * Created on the first marker tap; later taps only move it and change its tag.
     */
    public InfoWindow mInfoWindow;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String lineName = bundle.getString("line_name");
            toolbar_title.setText(lineName);
            lineId = bundle.getInt("line_id");
        }
        toolbar_left.setImageResource(R.mipmap.ic_back_gray);
        toolbar_right.setImageResource(R.mipmap.ic_map);
        toolbar_right2.setImageResource(R.mipmap.ic_add_gray);

        // The adapter starts empty; getLineInfo fills it once the request returns.
        infoAdapter = new LineInfoAdapter(null);

        rcvLineInfo.setLayoutManager(new LinearLayoutManager(context));
        rcvLineInfo.setAdapter(infoAdapter);

        // The map is set up before the request so that initMapView has a map to draw markers on.
        initMap(savedInstanceState);

        getLineInfo();
    }

    public LineInfoAdapter infoAdapter;

    /**
     * Creates the map, turns on the follow-mode location layer and starts location updates. It
     * also inflates the marker popup layout that the click listener fills.
     */
    public final void initMap(Bundle savedInstanceState) {
        mapView.onCreate(context, savedInstanceState);
        BaiduMap mapClient = mapView.getMap();
        //定位初始化
        mapClient.setMyLocationEnabled(true);
        //定位配置
        mapClient.setMyLocationConfiguration(
                new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, true,
                        BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_img_3x)));
        //获取到定位
        locationClient = LocationUtil.startLocation(getApplicationContext(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && mapView != null) {
                    // Updates stop once a fix is tight enough. A radius of 35 at latitude 30.5
                    // stops the client, while a radius of 150 keeps it running. Near-zero
                    // latitudes do not count as a fix, but every fix is still drawn below.
                    if (bdLocation.getRadius() < 100 && bdLocation.getLatitude() > 0.01) {
                        locationClient.stop();
                    }

                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .direction(bdLocation.getDirection())
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    mapClient.setMyLocationData(locData);
                }
            }
        });

        // Inflated once with no parent and reused as the content of the single InfoWindow.
        mapWindown = LayoutInflater.from(context).inflate(R.layout.layout_baidu_marker_2, null);
        tvShopName = mapWindown.findViewById(R.id.tv_shop_name);
        tvShopInfo = mapWindown.findViewById(R.id.tv_shop_info);
        tvShopAddress = mapWindown.findViewById(R.id.tv_shop_address);
    }

    @Override
    public void onResume() {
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

    public LocationClient locationClient;

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }

        // Stops updates that may still be running because no accurate fix arrived, then drops the
        // reference.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }

        super.onDestroy();
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visit_route_detail;
    }


    /**
     * 根据线路id获取详情
     */
    public final void getLineInfo() {
        NetWork.getLineInfo(lineId, new ApiSubscriber<NetResult<List<LineInfo>>>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult<List<LineInfo>> result) {
                // Only code 200 is handled; any other code leaves the list and map as they were.
                if (result.code == 200) {
                    List<LineInfo> data = result.data;

                    if (data != null) {
                        int size = data.size();

                        for (int i = 0; i < size; i++) {
                            LineInfo lineInfo = data.get(i);
                            // Both fields get the load index, so the third item gets "2". Later
                            // drags compare new positions against sort.
                            lineInfo.sort = i + "";
                            lineInfo.back_sort = i + "";
                            lineInfo.isChange = false;
                        }
                    }

                    // data may be null here; initMapView returns early in that case.
                    infoAdapter.setNewInstance(data);
                    initMapView(data);
                }
            }
        }, bindToLifecycle());
    }

    public final void initMapView(List<LineInfo> data) {
        if (data == null) {
            return;
        }
        BaiduMap mBaiduMap = mapView.getMap();
        // Clearing first keeps a reload from stacking duplicate markers.
        mBaiduMap.clear();

        List<OverlayOptions> options = new ArrayList<>();  //添加多个覆盖物
        for (LineInfo info : data) {
            // 添加坐标
            LatLng latLng = new LatLng(StringUtils.toDouble(info.latitude), StringUtils.toDouble(info.longitude));
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location);
            Bundle bundle = new Bundle();
            if (mGson == null) {
                mGson = GsonFactory.getSingletonGson();
            }
            // The whole shop travels with the marker under "shop"; the marker click listener reads
            // it back.
            bundle.putString("shop", mGson.toJson(info));
            OverlayOptions option = new MarkerOptions()
                    .extraInfo(bundle)  //设置额外信息
                    .position(latLng)
                    .perspective(true)
                    .icon(bitmapDescriptor);

            options.add(option);
        }
        mBaiduMap.addOverlays(options);
    }

    @Override
    public void initListener() {
        // The same adapter's item order is what checkChange and lineSort later read.
        infoAdapter.getDraggableModule().setDragEnabled(true);//拖拽功能使用
        infoAdapter.getDraggableModule().setOnItemDragListener(listener);

        //侧滑方向：START | END
        infoAdapter.getDraggableModule().getItemTouchHelperCallback()
                .setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);

        // 地图标记点击事件监听
        BaiduMap baiduMap = mapView.getMap();
        // Rebuilds the shop from the marker's JSON extra, fills the shared popup views and shows
        // the single InfoWindow at the marker.
        baiduMap.setOnMarkerClickListener(marker -> {
            if (mGson == null) {
                mGson = GsonFactory.getSingletonGson();
            }
            String shop = marker.getExtraInfo().getString("shop");
            LineInfo info = mGson.fromJson(shop, LineInfo.class);
            tvShopName.setText(info.cust_name);
            tvShopInfo.setText(info.boss + "  " + info.mobile);
            tvShopAddress.setText(info.address);
            if (mInfoWindow == null) {
                // Built once with a y offset of -100; later taps only reposition it.
                mInfoWindow = new InfoWindow(mapWindown, marker.getPosition(), -100);
            } else {
                mInfoWindow.setPosition(marker.getPosition());
            }
            mInfoWindow.setTag(info.cust_id + "");
            marker.showInfoWindow(mInfoWindow);

            // Returning false does not mark the click as consumed.
            return false;
        });
    }

    public final OnItemDragListener listener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            int startColor = Color.WHITE;
            int endColor = Color.rgb(245, 245, 245);
            // ValueAnimator.ofArgb needs API 21; on older devices the drag has no colour fade.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ValueAnimator anim = ValueAnimator.ofArgb(startColor, endColor);
                anim.addUpdateListener(valueAnimator -> viewHolder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue()));
                anim.setDuration(300);
                anim.start();
            }
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            int startColor = Color.rgb(245, 245, 245);
            int endColor = Color.WHITE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This reverses the start fade, from light grey back to white.
                ValueAnimator anim = ValueAnimator.ofArgb(startColor, endColor);
                anim.addUpdateListener(valueAnimator -> viewHolder.itemView.setBackgroundColor((Integer) valueAnimator.getAnimatedValue()));
                anim.setDuration(300);
                anim.start();
            }

            // Set on every drag end, even one dropped back in place; the isChange flags decide
            // whether to prompt.
            mIsDrag = true;

            List<LineInfo> data = infoAdapter.getData();
            for (int i = 0; i < data.size(); i++) {
                LineInfo info = data.get(i);
                String sort = i + "";
                info.back_sort = sort;
                // Every item is updated here. Each counts as changed only when its current index
                // differs from its load index. Loaded at 2 and dropped at 5 gives back_sort "5" and
                // isChange true. Dropped back at 2 gives false.
                info.isChange = !info.sort.equals(sort);
            }
        }
    };

    @OnClick({R.id.toolbar_back, R.id.toolbar_right2, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                clickBack();
                break;
            case R.id.toolbar_right2:
                // The dialog gets the current list in its current order, the route id, and this
                // activity as its IScreenGoodsEvent.
                AddShopToLineDialog.create(getSupportFragmentManager())
                        .setLineList(infoAdapter.getData())
                        .setLineId(lineId)
                        .setEvent(this)
                        .show();
                break;
            case R.id.toolbar_right:
                // The map icon toggles the map between VISIBLE and GONE.
                if (mapView.getVisibility() == View.GONE) {
                    mapView.setVisibility(View.VISIBLE);
                } else {
                    mapView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same change check as the toolbar back button.
        clickBack();
    }

    public final void clickBack() {
        checkChange();
    }


    @Override
    public void search(int city_id, int store_id) {
        // The IScreenGoodsEvent callback, handed to the add-shop dialog, reloads the route. The
        // reload resets sort, back_sort and isChange for every item.
        getLineInfo();
    }


    /**
     * Prompts only if some item ended its last drag away from its load position. Moving an item
     * from 2 to 5 and back to 2 leaves every flag false, so the screen just finishes.
     */
    public void checkChange() {
        if (!mIsDrag) {
            finish();
            return;
        }
        boolean isChange = false;
        for (LineInfo lineInfo : infoAdapter.getData()) {
            if (lineInfo.isChange) {
                isChange = true;
                break;
            }
        }
        if (isChange) {
            showPrompt();
        } else {
            finish();
        }
    }

    public void showPrompt() {
        CustomDialogFragment dialogFragment = CustomDialogFragment.create(getSupportFragmentManager());
        // "Save" dismisses the dialog and runs lineSort; "Don't save" dismisses it and finishes,
        // discarding the new order.
        dialogFragment.setContent("当前线路排序已改变，是否保存？")
                .setOkContent("保存").setOkColor(Color.parseColor("#1A70FB"))
                .setCancelContent("不保存").setCancelColor(Color.parseColor("#333333"))
                .setOkListener(view -> {
                    dialogFragment.dismiss();
                    lineSort();
                })
                .setCancelListener(view -> {
                    dialogFragment.dismiss();
                    finish();
                }).show();
    }

    /**
     * Sends every item, changed or not, as a cust_id with its 1-based position in the current
     * adapter order. Items [cust 7, cust 3] become (7,1) and (3,2).
     */
    public final void lineSort() {
        showLoadingDialog();
        int size = infoAdapter.getData().size();

        List<SortBean> sortList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            LineInfo info = infoAdapter.getData().get(i);
            sortList.add(new SortBean(info.cust_id, i + 1));
        }

        // mGson serialises the list into the request body.
        NetWork.lineCustSort(lineId, mGson.toJson(sortList), new ApiSubscriber<NetResult>() {
            @Override
            public void onFail(NetError error) {
                getFailInfo(error);
            }

            @Override
            public void onNext(NetResult result) {
                dismissLoadingDialog();
                showMsg(result.message);
                // On any other result the message is shown and the screen stays open.
                if (result.isSuccess()) {
                    finish();
                }
            }
        }, bindToLifecycle());
    }
}
