/*
 * Return-goods screen for a pre-deposit order. initData picks car mode when a car stock name is
 * saved and visit mode otherwise, then requests the order's returnable lines by `order_id`.
 * fillList requests depots, getDepotList preselects one in car mode through setDataDraft, and a
 * driver list for that depot reaches initDrivers, which picks a driver. One popup serves both
 * depot and driver choices, with `mPopType` telling its click handler which list the position
 * refers to. Location is fetched from each onStart until onStop, and the coordinates go with the
 * submit request.
 */
package com.bradelor.yucunkuan.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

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
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.location.LocationUtil;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.bean.SubSaleResult;
import com.bradelor.yucunkuan.adapter.PerDepositReGoodAdapter;
import com.bradelor.yucunkuan.bean.PreDepositOrderDetailBean;
import com.bradelor.yucunkuan.bean.PreDepositReGoodsBean;
import com.bradelor.yucunkuan.present.PreDepositReGoodsPresent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreDepositReGoodsActivity extends XActivity<PreDepositReGoodsPresent> {
    @BindView(R.id.checkCar)
    public CheckBox checkCar;
    @BindView(R.id.checkVisit)
    public CheckBox checkVisit;

    @BindView(R.id.tv_car)
    public TextView tvCar;
    @BindView(R.id.tv_selStock)
    public TextView tvSelStock;
    @BindView(R.id.tv_selCar)
    public TextView tvSelCar;
    @BindView(R.id.rView)
    public RecyclerView mRView;
    public PerDepositReGoodAdapter mAdapter;
    public PreDepositOrderDetailBean mBean;
    public int mCustId;
    public SpinerPopWindow mPopWindow;
    public ArrayList<StockBean> mStockList;
    public String mDepotId, mDriveId;
    public int depotType;
    public ArrayList<DriverBean> mCarList;
    public TextView mTvSum;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预存款退货");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        // Without a saved car stock name, car mode is unchecked and made unclickable, and visit
        // mode is forced on.
        String carId = SharedPref.getInstance(getApplicationContext()).getString("car_stock_name", "");
        if (TextUtils.isEmpty(carId)) {
            checkCar.setChecked(false);
            checkCar.setClickable(false);
            checkVisit.setChecked(true);
        } else {
            checkCar.setChecked(true);
            tvCar.setText(carId);
        }

        // Expects the order detail parcelable under "bean" and the customer id under "id".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mBean = extras.getParcelable("bean");
            mCustId = extras.getInt("id");

            initAdapter();
            // Without an order bean the screen shows only a toast and requests nothing.
            if (mBean != null) {
                getP().preDepositBackGoods(mBean.order_id);
            } else {
                ToastUtils.showToast("获取失败");
            }
        }

    }

    public final void initAdapter() {
        String[] strings = getResources().getStringArray(R.array.type_list);
        List<String> list = Arrays.asList(strings);
        mAdapter = new PerDepositReGoodAdapter(this, list);
        mRView.setLayoutManager(new LinearLayoutManager(this));
        mRView.setAdapter(mAdapter);


        // The footer holds the running total; the sum callback in initListener rewrites it.
        View view = LayoutInflater.from(this).inflate(R.layout.footer_pre_deposit_re_goods, null, false);
        mTvSum = view.findViewById(R.id.tv_sum);
        mTvSum.setText("退货金额合计：");
        mAdapter.addFooterView(view);
    }

    @Override
    public void initListener() {
        mAdapter.setSumCallBack((type, type_id, return_nums, sum_prices) -> mTvSum.setText("退货金额合计：" + sum_prices));

        // The position indexes `mStockList` when `mPopType` is 0 and `mCarList` otherwise; these
        // are the same lists showPop gave to the popup.
        mPopWindow = new SpinerPopWindow<>(this, null, (parent, view, position, id) -> {
            if (mPopType == 0) {
                StockBean stock = mStockList.get(position);
                mDepotId = "" + stock.depot_id;
                tvSelStock.setText(stock.depot_name);

                depotType = stock.depot_type;
                // A depot of type 2 has its own fixed driver; for any other type the depot's
                // drivers are requested and initDrivers chooses one.
                if (depotType == 2) {
                    tvSelCar.setText(stock.driver_name);
                    mDriveId = stock.driver_id;
                } else {
                    getP().getDrivers(stock.depot_id);
                }
            } else {
                DriverBean driver = mCarList.get(position);
                mDriveId = driver.id;
                tvSelCar.setText(driver.user_name);
            }

            mPopWindow.dismiss();
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_deposit_re_goods;
    }

    @Override
    public PreDepositReGoodsPresent newP() {
        return new PreDepositReGoodsPresent();
    }

    /**
     * Set by showPop: 0 for the depot list, 1 for the driver list.
     */
    public int mPopType = 0;

    @OnClick({R.id.iv_back, R.id.tv_sub, R.id.tv_selStock, R.id.tv_selCar, R.id.checkVisit, R.id.checkCar, R.id.ll_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            // Both the back icon and `tv_sub` only close the screen.
            case R.id.tv_sub:
                finish();
                break;
            case R.id.tv_selStock:
                showPop(0, mStockList, tvSelStock);
                break;
            case R.id.tv_selCar:
                // The driver of a type-2 depot comes from the depot itself, so the driver list is
                // not offered.
                if (depotType == 2) {
                    ToastUtils.showToast("选择的仓库类型是车，不能修改司机");
                    return;
                }
                showPop(1, mCarList, tvSelCar);
                break;
            // Each checkbox clears the other, so at most one mode stays checked; unchecking the
            // active one leaves neither, and submit then does nothing.
            case R.id.checkVisit://拜访
                checkCar.setChecked(false);
                break;
            case R.id.checkCar:
                checkVisit.setChecked(false);
                break;

            case R.id.ll_check://提交
                if (!checkCar.isChecked() && !checkVisit.isChecked())
                    return;

                String stockId;
                String driverId;
                // Visit mode submits the depot and driver picked in the popups, while car mode
                // submits the saved car stock and driver ids.
                if (checkVisit.isChecked()) {//拜访
                    stockId = mDepotId;
                    driverId = mDriveId;
                } else {
                    stockId = SharedPref.getInstance(context).getString("car_stock_id", "");
                    driverId = SharedPref.getInstance(context).getString("car_driver_id", "");
                }
                // The first argument is 3 in car mode and 1 in visit mode. The coordinates stay
                // null until a location with an address has arrived.
                getP().subSaleBill(checkCar.isChecked() ? 3 : 1, stockId, driverId, mAdapter.getData(), mCustId, mBean.order_id + "", mLatitude, mLongitude);
                break;
        }
    }

    public final void showPop(int type, List list, TextView view) {
        // Before the depot or driver list has loaded the list is null, so tapping the selector
        // shows nothing.
        if (list == null) return;

        mPopType = type;
        mPopWindow.setList(list);
        // The popup is sized to the width of the label it drops down from.
        mPopWindow.setWidth(view.getWidth());
        mPopWindow.show(view);
    }


    public void fillList(List<PreDepositReGoodsBean> list) {
        mAdapter.setList(list);

        getP().cangKuList("0", "1");
    }

    /**
     * A depot is preselected only in car mode. While `mDepotId` parses to 0 the depot flagged
     * `is_default` 1 is taken; once one is taken `mDepotId` holds its id, so later entries match
     * only on that id.
     */
    public void getDepotList(ArrayList<StockBean> list) {
        mStockList = list;
        if (checkCar.isChecked()) {
            if (mStockList != null && mStockList.size() > 0) {
                for (StockBean stock : mStockList) {
                    int depotId = StringUtils.toInt(mDepotId);
                    if (depotId == 0) {//判断默认仓库
                        if (stock.is_default == 1) {
                            setDataDraft(stock);
                        }
                    } else {
                        if (stock.depot_id == depotId)
                            setDataDraft(stock);
                    }
                }
            }
        }
    }

    /**
     * Applies a preselected depot the same way the popup's depot choice does.
     */
    private void setDataDraft(StockBean stock) {
        mDepotId = "" + stock.depot_id;
        tvSelStock.setText(stock.depot_name);
        depotType = stock.depot_type;

        if (depotType == 2) {
            tvSelCar.setText(stock.driver_name);
            mDriveId = stock.driver_id;
        } else {
            getP().getDrivers(stock.depot_id);
        }
    }

    public void subSaleBillSuc(SubSaleResult result) {
        finish();
    }


    //位置信息
    public LocationClient mLocationClient;
    /**
     * Message 1 means retry location; it runs on the main looper, so location() starts from the UI
     * thread.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                location();
            }
        }
    };
    public String mLatitude;
    public String mLongitude;

    /**
     * Any running client is stopped first, so only one location request is active at a time.
     */
    public final void location() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {

                // A null result or one without an address schedules another attempt in 10 seconds
                // (10 × 1000 ms).
                if (bdLocation == null) {
                    mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
                } else if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    mHandler.sendEmptyMessageDelayed(1, 10 * 1000);
                    mLocationClient.stop();
                } else {
                    // On a usable fix any pending retry is cancelled and the client stopped, so
                    // the coordinates are taken once per attempt.
                    mHandler.removeMessages(1);
                    mLocationClient.stop();

                    mLongitude = bdLocation.getLongitude() + "";
                    mLatitude = bdLocation.getLatitude() + "";

                    XLog.d("PreDepositReGoodsActivity", "定位：" + mLongitude + "--" + mLatitude);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        startLocation();
    }

    /**
     * Cancels queued retries with the client, so a retry cannot restart location after the screen
     * has stopped.
     */
    @Override
    public void onStop() {
        if (mLocationClient != null) {
            mHandler.removeMessages(1);
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onStop();
    }

    @SuppressLint("CheckResult")
    public final void startLocation() {
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {


            tvCar.post(new Runnable() {
                @Override
                public void run() {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位").show(getWindow().getDecorView());

                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                        window.dismiss();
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
     * Adds a "请选择" placeholder with id "0" at index 0 of the received list. With no driver yet,
     * the driver flagged `is_default` 1 is chosen; otherwise the driver whose id equals
     * `mDriveId`. If none matches, the placeholder is selected; e.g. `mDriveId` "12" with no
     * driver 12 ends with "0".
     */
    public void initDrivers(ArrayList<DriverBean> drivers) {
        if (drivers == null) drivers = new ArrayList<>();

        DriverBean placeholder = new DriverBean();
        placeholder.user_name = "请选择";
        placeholder.id = "0";
        drivers.add(0, placeholder);
        mCarList = drivers;
        if (mCarList.size() > 0) {
            boolean found = false;
            for (DriverBean driver : mCarList) {
                boolean isSelect = false;
                if (TextUtils.isEmpty(mDriveId)) {//司机为空，选择默认司机
                    if (driver.is_default == 1)
                        isSelect = true;
                } else {
                    if (driver.id.equals(mDriveId)) {
                        isSelect = true;
                    }
                }

                if (isSelect) {
                    tvSelCar.setText(driver.user_name);
                    // Setting `mDriveId` here makes later entries match by id instead of by the
                    // default flag.
                    mDriveId = driver.id;
                    found = true;
                }
            }
            if (!found) {
                tvSelCar.setText(mCarList.get(0).user_name);
                mDriveId = mCarList.get(0).id;
            }
        }

    }
}
