/*
 * Shows allot info rows for the order ids passed in the launching Intent, and submits them as one
 * application. initData sets up the list and calls getDatas, which fills the adapter and the count
 * headline; pull-to-refresh repeats that request. Tapping tv_12 turns the adapter rows into a JSON
 * array for NetWork.subApply, and a 200 reply posts SubResult on EventBus and closes the screen. A
 * location client runs alongside, keeping the latest coordinates as strings until an accurate fix
 * or onDestroy stops it.
 */
package com.bradelor.completethedelivery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.completethedelivery.adapter.AllocatedinfoAdapter;
import com.bradelor.completethedelivery.bean.AllotInfoBean;
import com.bradelor.completethedelivery.bean.SubResult;
import com.bradelor.deliveryorder.bean.SubApplyBean;
import com.bradelor.location.LocationUtil;
import com.bradelor.net.NetWork;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllocatedInfoActivity extends XActivity {
    @BindView(R.id.tv_allcated_num)
    public TextView tvAllcatedNum;

    @BindView(R.id.srl_content)
    public SwipeRefreshLayout srlContent;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public AllocatedinfoAdapter mAdapter;
    public LocationClient locationClient;
    /**
     * Latest fix as text, written by the location listener; both stay null until a fix arrives.
     */
    public String longitude, latitude;
    /**
     * Created on first submit from GsonFactory's singleton and reused for later submits.
     */
    public Gson mGson;
    /**
     * Read from the Intent extra "order_ids" and sent unchanged with every allot-info request.
     */
    public String orderIds;


    /**
     * No presenter: requests go straight through NetWork from this activity.
     */
    @Override
    public Object newP() {
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_allocated;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_left.setImageResource(R.drawable.ic_back);
        toolbar_title.setText("申请调拨明细");

        // Must be read before refreshData below, because the first request already sends it.
        orderIds = getIntent().getStringExtra("order_ids");

        mAdapter = new AllocatedinfoAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);

        // Pull-to-refresh and the initial load share the same request path.
        srlContent.setOnRefreshListener(this::refreshData);
        refreshData();
    }

    public void refreshData() {
        getDatas();
    }

    /**
     * The spinner is stopped on both success and failure so pull-to-refresh never stays stuck.
     */
    public void getDatas() {
        NetWork.getAllotInfo(orderIds, new ApiSubscriber<NetResult<AllotInfoBean>>() {

            @Override
            public void onFail(NetError error) {
                srlContent.setRefreshing(false);
            }

            @Override
            public void onNext(NetResult<AllotInfoBean> netResult) {
                srlContent.setRefreshing(false);
                // On a non-200 code, or a null or empty list, the previous rows and headline stay
                // as they were.
                if (netResult.code == 200) {
                    if (netResult.data != null && netResult.data.getList() != null && netResult.data.getList().size() > 0) {
                        mAdapter.setNewInstance(netResult.data.getList());
                        // The headline uses the server's count, which is not necessarily the
                        // number of rows shown.
                        tvAllcatedNum.setText("本次申请将生成" + netResult.data.getCount() + "张调拨单：");
                    }
                }
            }
        }, bindToLifecycle());
    }

    @Override
    public void initListener() {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    // A fix with radius under 100 and latitude above 0.01 stops updates; e.g.
                    // radius 35 stops them, radius 150 keeps listening. The coordinates below are
                    // stored in both cases.
                    if (location.getRadius() < 100 && location.getLatitude() > 0.01) {
                        locationClient.stop();
                    }
                    longitude = "" + location.getLongitude();
                    latitude = "" + location.getLatitude();
                }
            }
        });
    }

    @OnClick({R.id.iv_left, R.id.tv_left, R.id.tv_submit, R.id.tv_12})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.tv_submit:
                finish();
                break;
            case R.id.tv_12:
                subOrderApply();
                break;
        }
    }

    /**
     * Builds one SubApplyBean per adapter row, copying depot_id as a string and order_ids as
     * given, so three rows become a three-element JSON array. With no rows, only a toast is shown.
     */
    public void subOrderApply() {
        List<AllotInfoBean.ListBean> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            List<SubApplyBean> params = new ArrayList<>();
            SubApplyBean bean;
            // One row maps to one bean; rows are not merged or deduplicated.
            for (AllotInfoBean.ListBean listBean : data) {
                bean = new SubApplyBean();
                bean.depot_id = "" + listBean.getDepot_id();
                bean.order_ids = listBean.getOrder_ids();
                params.add(bean);
            }
            if (mGson == null) {
                mGson = GsonFactory.getSingletonGson();
            }
            NetWork.subApply(mGson.toJson(params), new ApiSubscriber<NetResult>() {
                @Override
                public void onFail(NetError error) {

                }

                @Override
                public void onNext(NetResult netResult) {
                    // Only code 200 broadcasts SubResult and closes the screen; the server message
                    // is toasted whatever the code.
                    if (netResult.code == 200) {
                        EventBus.getDefault().post(new SubResult());
                        finish();
                    }
                    ToastUtils.showToast(netResult.message);
                }
            }, bindToLifecycle());
        } else {
            ToastUtils.showToast("没有要提交申请的单据");
        }
    }

    /**
     * Stops location only if the listener has not already stopped it after an accurate fix.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }
}
