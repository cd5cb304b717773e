/*
 * Runs the return screen for pre-stocked goods. It loads an order's goods into a list, fetches
 * depots and drivers, and submits a return bill with the chosen stock, driver, goods and the last
 * location fix. Two checkboxes pick the mode. Car mode takes the stock and driver ids saved in
 * SharedPref, and visit mode takes the depot and driver picked from one shared popup, whose
 * meaning mPopType switches. Location is requested on every onStart, retried through mHandler
 * message 1, and stopped in onStop. fillInfo, getDepotList, initDrivers and subSaleBillSuc take
 * loaded results in and update the fields the submit path reads.
 */
package com.bradelor.yuncunhuo.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.location.LocationUtil;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.yuncunhuo.adapter.PreGoodsBackAdapter;
import com.bradelor.yuncunhuo.bean.PreGoodsBackBean;
import com.bradelor.yuncunhuo.present.PreGoodsBackPresent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预存货退货
 */
public class PreGoodsBackActivity extends XActivity<PreGoodsBackPresent> {
    @BindView(R.id.rootview)
    public View mRootView;
    @BindView(R.id.rview)
    public RecyclerView mRView;
    @BindView(R.id.check_car)
    public CheckBox mCheckCar;
    @BindView(R.id.tv_car)
    public TextView mTvCar;
    @BindView(R.id.check_visit)
    public CheckBox mCheckVisit;
    @BindView(R.id.tv_depot)
    public TextView mTvDepot;
    @BindView(R.id.tv_driver)
    public TextView mTvDriver;

    /**
     * One popup serves both the depot list and the driver list; the item listener set in
     * initListener reads mPopType to know which list a position belongs to.
     */
    public SpinerPopWindow mPopWindow;
    public StockBean mDepotBean;
    public ArrayList<StockBean> mDepotList;
    /**
     * Set by a depot pick (for car-type depots), by the driver popup or by initDrivers; its id is
     * what the visit-mode submit sends.
     */
    public DriverBean mDriverBean;
    public ArrayList<DriverBean> mDriverList;

    public int mPopType = 0;//0:选择仓库，1：选择司机
    public PreGoodsBackAdapter mAdapter;
    public int mOrderId;
    public int mCustId;

    /**
     * Coordinates as strings, null until the first fix with an address arrives; submit passes them
     * as they are.
     */
    public String mLongitude;
    public String mLatitude;
    public LocationClient mLocationClient;
    /**
     * Message 1 is the location retry: location() re-posts it with a 10 s delay after a failed
     * fix, and onStop() removes it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                location();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_goods_back;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预存货退货");
        toolbar_left.setImageResource(R.mipmap.ic_back);
        // Without a saved car stock name, car mode is turned off and made unclickable, so only
        // visit mode can be used.
        String carStockName = SharedPref.getInstance(getApplicationContext()).getString("car_stock_name", "");
        if (TextUtils.isEmpty(carStockName)) {
            mCheckCar.setChecked(false);
            mCheckCar.setClickable(false);
            mCheckVisit.setChecked(true);
        } else {
            mCheckCar.setChecked(true);
            mTvCar.setText(carStockName);
        }

        getP().cangKuList("0", "1");//获取仓库
        initAdapter();
        //获取传过来的数据，请求网络
        Bundle bundle = getIntent().getExtras();
        // Without extras no goods info is requested, and mOrderId and mCustId stay 0.
        if (bundle != null) {
            mOrderId = bundle.getInt("id");
            mCustId = bundle.getInt("cust_id");
            getP().preGoodsReturnInfo(mOrderId);
        }
    }

    @Override
    public void initListener() {
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            // A depot of type 2 carries its own driver, so the driver is copied from the depot and
            // no driver list is fetched. Any other type asks for that depot's drivers, and the
            // previous mDriverBean stays until initDrivers replaces it.
            if (mPopType == 0) {
                mDepotBean = mDepotList.get(position);
                mTvDepot.setText(mDepotBean.depot_name);
                if (mDepotBean.depot_type == 2) {
                    mDriverBean = new DriverBean();
                    mTvDriver.setText(mDepotBean.driver_name);
                    mDriverBean.id = mDepotBean.driver_id;
                    mDriverBean.user_name = mDepotBean.driver_name;
                } else {
                    getP().getDrivers(mDepotBean.depot_id);
                }
            } else {
                mDriverBean = mDriverList.get(position);
                mTvDriver.setText(mDriverBean.user_name);
            }
            mPopWindow.dismiss();
        });
    }

    @Override
    public PreGoodsBackPresent newP() {
        return new PreGoodsBackPresent();
    }

    @SuppressLint("CheckResult")
    public final void startLocation() {//定位
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 缺少权限
            toolbar_title.post(new Runnable() {
                @Override
                public void run() {
                    TipMsgPopupWindow tipMsgPop = new TipMsgPopupWindow(context).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位");
                    tipMsgPop.show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                tipMsgPop.dismiss();

                                if (!granted) {
                                    showMsg("权限不全，部分功能不能使用");
                                } else {
                                    location();
                                }
                            });
                }
            });
        } else {
            location();
        }
    }

    /**
     * Each call stops the previous client, creates a new one and replaces mLocationClient. A null
     * result keeps the client running and schedules a retry. A result without an address stops
     * the client and retries after 10 s. A full result cancels pending retries, stops the client
     * and stores the coordinates as strings.
     */
    public final void location() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    mHandler.sendEmptyMessageDelayed(1, 10000);
                } else if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    mHandler.sendEmptyMessageDelayed(1, 10000);
                    mLocationClient.stop();
                } else {
                    mHandler.removeMessages(1);

                    mLocationClient.stop();
                    // String concatenation turns the doubles into text, e.g. 116.4 becomes
                    // "116.4".
                    mLongitude = bdLocation.getLongitude() + "";
                    mLatitude = bdLocation.getLatitude() + "";
                    XLog.d("PreGoodsBackActivity", "定位：" + mLongitude + "--" + mLatitude);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so a user who denied permission is prompted
        // again on return.
        startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending retries are dropped together with the client, so no retry fires while the screen
        // is stopped.
        if (mLocationClient != null) {
            mHandler.removeMessages(1);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    public final void initAdapter() {
        // The string array R.array.type_list is handed to the adapter as its titles.
        String[] strings = getResources().getStringArray(R.array.type_list);
        List<String> titles = Arrays.asList(strings);
        mAdapter = new PreGoodsBackAdapter(this, titles);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);
    }

    @OnClick({R.id.back, R.id.close, R.id.submit, R.id.tv_depot, R.id.tv_driver, R.id.check_car, R.id.check_visit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.close:
                finish();
                break;
            case R.id.submit://新增
                // Clicking an already checked box unchecks it, so both boxes can end up clear;
                // submit then does nothing and shows no message.
                if (!mCheckCar.isChecked() && !mCheckVisit.isChecked()) return;
                String stockId = null, driverId = null;
                if (mCheckVisit.isChecked()) {//拜访
                    if (mDepotBean == null) {
                        ToastUtils.showToast("请选择仓库");
                        return;
                    }
                    stockId = mDepotBean.depot_id + "";
                    // The driver comes from the depot pick or from initDrivers, where the "请选择"
                    // placeholder carries id "0".
                    driverId = mDriverBean.id;
                } else {//送货
                    stockId = SharedPref.getInstance(context).getString("car_stock_id", "");
                    driverId = SharedPref.getInstance(context).getString("car_driver_id", "");
                }
                // The mode is sent as 3 when the car box is checked and 1 otherwise, together with
                // the adapter's current goods data.
                getP().subSaleBill(mCheckCar.isChecked() ? 3 : 1, stockId, driverId, mAdapter.getData(), mCustId, mOrderId, mLatitude, mLongitude);
                break;
            case R.id.tv_depot:
                showPop(0, mDepotList, mTvDepot);
                break;
            case R.id.tv_driver:
                // A car-type depot fixes the driver, so the driver popup is refused.
                if (mDepotBean != null && mDepotBean.depot_type == 2) {
                    ToastUtils.showToast("选择的仓库类型是车，不能修改司机");
                    return;
                }
                showPop(1, mDriverList, mTvDriver);
                break;
            case R.id.check_car://送货
                mCheckVisit.setChecked(false);
                break;
            case R.id.check_visit://拜访
                mCheckCar.setChecked(false);
                break;
        }
    }

    /**
     * mPopType must be set before the popup shows, because the shared item listener maps the
     * clicked position against mDepotList or mDriverList according to it; the popup width follows
     * the anchor view.
     */
    public final void showPop(int type, List list, TextView textView) {
        mPopType = type;
        mPopWindow.setList(list);
        mPopWindow.setWidth(textView.getWidth());
        mPopWindow.showAtTop(textView);
    }

    public void fillInfo(PreGoodsBackBean preGoodsBackBean) {
        mAdapter.setList(preGoodsBackBean.goods_list);
    }

    public void getDepotList(ArrayList<StockBean> depotList) {
        mDepotList = depotList;
        // A default depot is preselected only in car mode. The loop does not stop at the first
        // match, so with several entries where is_default is 1, each is applied in turn and the
        // last one wins, and getDrivers may be requested for each.
        if (mCheckCar.isChecked()) {
            if (mDepotList != null && mDepotList.size() > 0) {
                for (StockBean stockBean : mDepotList) {
                    if (stockBean.is_default == 1) {
                        mDepotBean = stockBean;
                        mTvDepot.setText(mDepotBean.depot_name);
                        if (mDepotBean.depot_type == 2) {//车
                            mDriverBean = new DriverBean();
                            mTvDriver.setText(mDepotBean.driver_name);
                            mDriverBean.id = mDepotBean.driver_id;
                            mDriverBean.user_name = mDepotBean.driver_name;
                        } else {
                            getP().getDrivers(mDepotBean.depot_id);
                        }
                    }
                }
            }
        }
    }


    public void subSaleBillSuc(SubSaleResult subSaleResult) {
        // An empty PreGoodsBackBean posted on the default EventBus acts as the success signal
        // before the screen closes.
        EventBus.getDefault().post(new PreGoodsBackBean());
        finish();
    }

    public void initDrivers(ArrayList<DriverBean> drivers) {
        // Adding the placeholder changes the list that was passed in. A null list becomes a list
        // holding only the placeholder, so the size check below always passes.
        if (drivers == null) { //传空定义一个空数据
            drivers = new ArrayList<>();
        }
        DriverBean driverBean = new DriverBean();
        driverBean.user_name = "请选择";
        driverBean.id = "0";
        drivers.add(0, driverBean);
        mDriverList = drivers;
        boolean had = false;
        if (drivers.size() > 0) {
            for (DriverBean bean : drivers) {
                // With no driver chosen yet, the entry with is_default 1 is matched; otherwise the
                // entry with the same id is matched, and the last match wins. Example: previous id
                // "7" and list [placeholder "0", "5", "7"] selects "7". If the previous id is
                // missing, the placeholder is selected.
                if (mDriverBean == null ? bean.is_default == 1 : bean.id.equals(mDriverBean.id)) {
                    mTvDriver.setText(bean.user_name);
                    mDriverBean = bean;
                    had = true;
                }
            }
            if (!had) {
                mTvDriver.setText(drivers.get(0).user_name);
                mDriverBean = drivers.get(0);
            }
        }
    }
}
