/*
 * Lists orders for the chosen filter type, measures each order's straight-line distance from the
 * device, sorts them nearest first and builds a multi-stop route through up to 15 picked shops.
 * Orders come from NetWork.getOrderGuide and fixes from a Baidu LocationClient; whichever of the
 * two arrives second triggers getOrderInstance, coordinated through isGetPos and isGetDistance.
 * Each pick lives both in the bean's isChosed flag and in subList, and changeStat and the
 * select-all checkbox update the two together. Tapping btn turns subList into BDPlanBean waypoints
 * for MapNavigation, starting from the last fix.
 */
package com.bradelor.completethedelivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bradelor.R;
import com.bradelor.commen.bean.BDPlanBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.completethedelivery.adapter.OrderGuideAdapter;
import com.bradelor.completethedelivery.bean.OrderGuideBean;
import com.bradelor.location.LocationUtil;
import com.bradelor.navigation.MapNavigation;
import com.bradelor.net.NetWork;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OrderGuideShopActivity extends XActivity {
    @BindView(R.id.srl_content)
    public SwipeRefreshLayout srlContent;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.tv_order_type)
    public TextView tvOrderType;
    @BindView(R.id.tv_present)
    public TextView tvPresent;
    @BindView(R.id.cb_chose)
    public CheckBox cbChose;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public OrderGuideAdapter mAdapter;
    /**
     * Filter sent with each list request: 1, 0 or -1, set from popup positions 0, 1 and 2.
     */
    public int type = 1;
    public SpinerPopWindow spinerPopWindow;
    public List<String> orderTypes;
    public LocationClient locationClient;
    /**
     * Last fix and route start point; both are 0.0 until the first fix arrives.
     */
    public double latitude, longitude;
    /**
     * True once distances exist for the current list; refreshData and an accurate fix reset it so
     * the listener recomputes.
     */
    public boolean isGetDistance;
    /**
     * Set by the first fix; lets refreshData compute distances as soon as the list arrives.
     */
    public boolean isGetPos;
    /**
     * Non-null only while sort runs.
     */
    public Comparator<OrderGuideBean> comparator;
    public boolean isChoseAll;
    /**
     * Picked orders in the order they were picked, capped at 15; these become the route's
     * waypoints.
     */
    public List<OrderGuideBean> subList;

    @Override
    public Object newP() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.drawable.ic_back);
        toolbar_title.setText("智能导航");
        btn.setText("导航");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Row-level toggles from inside the adapter go through the same 15-item check as row taps.
        mAdapter = new OrderGuideAdapter() {
            @Override
            public void changeStatus(OrderGuideBean order, int position) {
                changeStat(order, position);
            }
        };
        recyclerView.setAdapter(mAdapter);

        refreshData();
    }

    /**
     * Clears rows and picks before the request, so a reload never carries an old selection into a
     * new list.
     */
    public void refreshData() {
        mAdapter.setNewInstance(null);
        isGetDistance = false;
        if (subList != null) {
            subList.clear();
        }
        NetWork.getOrderGuide(type, new ApiSubscriber<NetResult<List<OrderGuideBean>>>() {
            @Override
            public void onFail(NetError error) {
                srlContent.setRefreshing(false);
                getFailInfo(error);
            }

            // The spinner stops on completion rather than in onNext, covering success and error
            // replies alike.
            @Override
            public void onComplete() {
                super.onComplete();
                srlContent.setRefreshing(false);
            }

            @Override
            public void onNext(NetResult<List<OrderGuideBean>> netResult) {
                if (netResult.isSuccess()) {
                    mAdapter.setNewInstance(netResult.data);
                    // Without a fix yet, distances wait for the location listener, which computes
                    // them once the list is non-empty.
                    if (isGetPos) {
                        getOrderInstance(netResult.data);
                    }
                } else {
                    showMsg(netResult.message);
                }
            }
        }, bindToLifecycle());
    }

    @Override
    public void initListener() {
        srlContent.setOnRefreshListener(this::refreshData);
        mAdapter.setOnItemClickListener((adapter, view, position) -> changeStat(mAdapter.getItem(position), position));
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    // Radius under 100 with latitude above 0.01 counts as accurate; e.g. radius 40
                    // at latitude 31.2 qualifies, radius 120 does not.
                    if (location.getRadius() < 100 && location.getLatitude() > 0.01) {
                        locationClient.stop();
                        isGetDistance = false;
                    }
                }
                if (location == null) {
                    return;
                }
                longitude = location.getLongitude();
                latitude = location.getLatitude();
                isGetPos = true;
                // Distances are computed once per loaded list, and again from the accurate fix that
                // stops updates. Other later fixes move the route start but leave them as they are.
                if (!isGetDistance) {
                    // An empty list is skipped here; refreshData computes the distances later
                    // through isGetPos.
                    if (mAdapter.getItemCount() > 0) {
                        getOrderInstance(mAdapter.getData());
                    }
                }
            }
        });

        // Checking adds rows in list order until subList reaches 15; e.g. with 20 rows and none
        // picked, rows 1 to 15 are flagged and 16 to 20 are left alone, because the size check
        // runs before flagging. Unchecking clears subList and unflags every row.
        cbChose.setOnClickListener(v -> {
            if (subList == null) {
                subList = new ArrayList<>();
            }
            isChoseAll = cbChose.isChecked();
            if (!isChoseAll) {
                subList.clear();
            }
            for (OrderGuideBean order : mAdapter.getData()) {
                if (isChoseAll) {
                    if (subList.size() == 15) {
                        break;
                    }
                }
                order.isChosed = isChoseAll;
                if (isChoseAll) {
                    if (!subList.contains(order)) {
                        subList.add(order);
                    }
                } else {
                    subList.remove(order);
                }
            }
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
        });
    }

    @OnClick({R.id.iv_left, R.id.btn, R.id.tv_present})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn:
                // The route needs at least one picked shop.
                if (subList == null || subList.size() == 0) {
                    ToastUtils.showToast("请选择店铺");
                    return;
                }
                List<BDPlanBean> datas = new ArrayList<>();
                BDPlanBean bdPlanBean;
                for (OrderGuideBean item : subList) {
                    bdPlanBean = new BDPlanBean();
                    bdPlanBean.lat = StringUtils.toDouble(item.latitude);
                    bdPlanBean.lng = StringUtils.toDouble(item.longitude);
                    bdPlanBean.name = item.cust_name;
                    datas.add(bdPlanBean);
                }
                MapNavigation navigation = new MapNavigation(context, "当前位置", latitude, longitude, "");
                navigation.baiduRoutePlan(datas);
                break;
            case R.id.tv_present:
                showPop();
                break;
        }
    }


    /**
     * The popup is built once and reused; a pick reloads the list only when it changes type, and
     * the popup's width is fixed to tvPresent's width at creation.
     */
    public final void showPop() {
        if (spinerPopWindow == null) {
            orderTypes = new ArrayList<>();
            orderTypes.add("已调拨订单");
            orderTypes.add("未调拨订单");
            orderTypes.add("全部订单");
            spinerPopWindow = new SpinerPopWindow<>(context, orderTypes, (parent, view, pos, id) -> {
                int typeTemp = 1;
                switch (pos) {
                    case 0:
                        typeTemp = 1;
                        break;
                    case 1:
                        typeTemp = 0;
                        break;
                    default:
                        typeTemp = -1;
                        break;
                }
                if (type != typeTemp) {
                    tvPresent.setText(orderTypes.get(pos));
                    type = typeTemp;
                    refreshData();
                }
                spinerPopWindow.dismiss();
            });
            spinerPopWindow.setWidth(tvPresent.getWidth());
        }
        spinerPopWindow.showAsDropDown(tvPresent);
    }

    /**
     * Straight-line metres from the last fix go into distance1 for sorting, and a label goes into
     * distance. Over 1000 the value is divided by 1000 at scale 0 and gets "千米"; exactly 1000 or
     * less stays in metres at scale 0 with "米", e.g. 850.2 takes the metre branch.
     */
    public final void getOrderInstance(List<OrderGuideBean> data) {
        if (data != null) {
            isGetDistance = true;
            LatLng latLng = new LatLng(latitude, longitude);
            BigDecimal divTemp = new BigDecimal("1000");
            for (OrderGuideBean bean : data) {
                // For type 0 each row's chosen flag is copied from the select-all checkbox.
                if (type == 0) {
                    bean.isChosed = cbChose.isChecked();
                }
                double distanceDb = DistanceUtil.getDistance(latLng, new LatLng(StringUtils.toDouble(bean.latitude), StringUtils.toDouble(bean.longitude)));
                bean.distance1 = "" + distanceDb;
                BigDecimal distanceDecimal = new BigDecimal("" + distanceDb);
                if (BigDecimalUtil.compare(distanceDecimal, divTemp) > 0) {
                    distanceDecimal = BigDecimalUtil.div(distanceDecimal, divTemp, 0);
                    bean.distance = BigDecimalUtil.toString(distanceDecimal, 0) + "千米";
                } else {
                    bean.distance = BigDecimalUtil.toString(distanceDecimal, 0) + "米";
                }
            }
            sort();
        }
    }

    // Orders the list by distance, nearest first
    public final void sort() {
        // The comparator is nulled after use, so every call sorts; Collections.sort is stable, so
        // rows with equal distance keep their order.
        if (comparator == null) {
            comparator = (bean1, bean2) ->
                    BigDecimalUtil.compare(bean1.distance1, bean2.distance1);
            Collections.sort(mAdapter.getData(), comparator);
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
            comparator = null;
        }
    }


    /**
     * Toggles one row's pick. Once 15 are picked, an unpicked row is only redrawn to undo any
     * visual toggle and rejected, while picked rows can still be removed; e.g. tapping a sixteenth
     * row leaves subList at 15.
     */
    public void changeStat(final OrderGuideBean order, int position) {
        if (subList == null) {
            subList = new ArrayList<>();
        }
        if (subList.size() == 15) {
            if (!order.isChosed) {
                ListUtils.notifyItemChanged(recyclerView, mAdapter, position);
                return;
            }
        }
        // The flag flips before the redraw so the row shows its new state.
        order.isChosed = !order.isChosed;
        ListUtils.notifyItemChanged(recyclerView, mAdapter, position);
        if (order.isChosed) {
            subList.add(order);
        } else {
            subList.remove(order);
        }
    }

    /**
     * Stops location only if an accurate fix has not already stopped it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }
}
