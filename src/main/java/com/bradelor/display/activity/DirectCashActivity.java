/*
 * Runs the display-payout screen, where goods and a cash amount are redeemed against one display
 * phase. initData asks the presenter for sale rights, phase details, warehouses and remarks.
 * Replies come back through initData(DisplayCashBean), initStocks, initDrivers, initGoodsRemarks
 * and initSaleStatus. The user picks car sale or pre-sale from a warehouse, adds goods through
 * AddGoodsActivity, which returns a sticky GoodsListEvent, and edits quantities. getMoney
 * recomputes the total after every change. submit turns the adapter data into three JSON strings
 * plus the last location fix for the presenter, and subResult or subFail ends the attempt.
 */
package com.bradelor.display.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.NumInputFilter;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.AddGoodsTextWatcher;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.display.adapter.DirectCashGoodsAdapter;
import com.bradelor.display.bean.DirectCashSubmitBean;
import com.bradelor.display.bean.DisplayCashBean;
import com.bradelor.display.bean.DisplayCashGoodsInfo;
import com.bradelor.display.bean.DisplayCashInfo;
import com.bradelor.display.bean.OrderResult;
import com.bradelor.display.present.DisplayCashPresent;
import com.bradelor.goods.bean.Goods;
import com.bradelor.goods.bean.GoodsRemark;
import com.bradelor.goods.bean.MoreTasteBean;
import com.bradelor.goods.bean.UnitBean;
import com.bradelor.location.LocationUtil;
import com.bradelor.prize.activity.AddGoodsActivity;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.prize.bean.GoodsListEvent;
import com.bradelor.sale.activity.OrderResultActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 陈列兑付
 */
public class DirectCashActivity extends XActivity<DisplayCashPresent> {
    /**
     * Pre-sale mode. It and cbSale act as a radio pair through initListener. Only in this mode
     * does submit send the warehouse and driver ids.
     */
    @BindView(R.id.cb_pre_sale)
    public CheckBox cbPreSale;
    @BindView(R.id.ll_pre)
    public View llPre;
    /**
     * The tag holds the selected depot id. It stays null until initStocks or the warehouse popup
     * sets it, and the add-goods footer, stock reload and submit all read it.
     */
    @BindView(R.id.tv_out_stock)
    public TextView tvOutStock;
    @BindView(R.id.cb_sale)
    public CheckBox cbSale;
    @BindView(R.id.ll_sale)
    public View llSale;
    @BindView(R.id.tv_car_stock)
    public TextView tvCarStock;
    @BindView(R.id.rcv_goods)
    public RecyclerView rcvGoods;
    /**
     * The tag holds the chosen driver id. It is "0" for the placeholder entry, and it is set to
     * null when a non-car warehouse is picked and its driver list has not arrived yet.
     */
    @BindView(R.id.tv_driver)
    public TextView tvDriver;
    @BindView(R.id.ll_sale_type)
    public View llSaleType;
    @BindView(R.id.tv_display_title)
    public TextView tvDisplayTitle;


    /**
     * Its data list is the one source that both getMoney and submit read, so every edit, delete or
     * added good must go through it.
     */
    public DirectCashGoodsAdapter goodsAdapter;
    public TextView tvAddGoods;
    public TextView tvAllMoney;
    public EditText etCashMoney;
    public TextView tvNoMoney;
    /**
     * 1 means the warehouse list and 2 means the driver list. It is set before showPop and read
     * again inside the shared popup's item callback, so both lists can reuse one popup.
     */
    public int clickType;
    public SpinerPopWindow popWindow;
    public ArrayList<StockBean> stocks;
    /**
     * depot_type of the selected warehouse. Value 2 marks a car warehouse whose driver comes with
     * the warehouse and cannot be changed.
     */
    public int stockType = 1;
    public ArrayList<DriverBean> drivers;

    public int activeId;
    public int shopId;
    public String mTotal;
    /**
     * Subtracted from the phase's expect value in initData(DisplayCashBean) to show the remaining
     * amount.
     */
    public String mExpectTotal;
    public Gson mGson;
    /**
     * currGoods and tvChildName are stored by the adapter's chose listener just before
     * showChildPop, because the popup callback needs to know which row it is editing.
     */
    public DisplayCashGoodsInfo currGoods;
    public TextView tvChildName;
    public SpinerPopWindow childPop;
    /**
     * 定位sdk的核心类
     */
    public LocationClient mLocationClient;

    /**
     * Kept as strings built from the double values. They stay null until a fix arrives with a
     * non-empty address, and submit passes them on as they are.
     */
    public String mLongitude;
    public String mLatitude;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("陈列兑付");
        toolbar_left.setImageResource(R.drawable.ic_cancel);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            activeId = bundle.getInt("active_id");
            shopId = bundle.getInt("shop_id");
            mTotal = bundle.getString("total");
            mExpectTotal = bundle.getString("expect_total");
            mReplaceAmount = bundle.getString("replace_amount");
            XLog.d("DirectCashActivity", mTotal + " = " + mExpectTotal + " = " + mReplaceAmount);
        }
        rcvGoods.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data. Its edit and delete hooks only recompute the total,
        // because the rows already change the shared data list.
        goodsAdapter = new DirectCashGoodsAdapter(null) {
            @Override
            public void edit() {
                getMoney();
            }

            @Override
            public void delete(int pos, DisplayCashGoodsInfo info) {
                getMoney();
            }
        };
        rcvGoods.setAdapter(goodsAdapter);
        SharedPref instance = SharedPref.getInstance(getApplicationContext());
        // This defaults to the car-stock flag because car sale is the first mode. The pre-sale
        // listener switches it to the depot flag.
        hide = instance.getString("flag_hide_carnum", "1");
        mCarId = instance.getString("car_stock_id", "");
        goodsAdapter.setHide(hide);

        initFooter();


        getP().getSale(instance.getString("auth_fun", ""));
        getP().getDisplayInfo(activeId);
        getP().getStocks();
        getP().getRemarks();
    }

    /**
     * Builds the list footer with the cash input, the total, the remaining amount and the
     * add-goods button. The footer is added to the adapter, so these views exist only after this
     * runs.
     */
    public final void initFooter() {
        View view = LayoutInflater.from(context).inflate(R.layout.foot_cash_add, null);
        etCashMoney = view.findViewById(R.id.et_cash_money);
        tvAllMoney = view.findViewById(R.id.tv_all_money);
        tvNoMoney = view.findViewById(R.id.tv_no_money);
        tvAddGoods = view.findViewById(R.id.tv_add_goods);

        tvAddGoods.setOnClickListener(v -> {
            Router router = Router.newIntent(context)
                    .to(AddGoodsActivity.class)
                    .putInt("type", 5)
                    .putInt("shop_id", shopId);
            // The picker gets a depot id only in pre-sale mode. For car sale it is opened without
            // one.
            if (cbPreSale.isChecked()) {
                router.putInt("depotId", StringUtils.toInt(tvOutStock.getTag()));
            }
            router.launch();
        });
        goodsAdapter.addFooterView(view);
        InputFilter[] filters = new InputFilter[]{new NumInputFilter(2)};
        etCashMoney.setFilters(filters);

    }

    public final void location() {
        // After every callback the listener stops the client, so each fix is a single reading. An
        // empty address string counts as a failure, just like a null location.
        mLocationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation == null) {
                    // A null location stops the client and queues a retry. Message 1
                    // makes mHandler call location() again after 10 seconds.
                    mHandler.sendEmptyMessageDelayed(1, 10000);
                    mLocationClient.stop();
                    return;
                }
                String addr = bdLocation.getAddrStr();
                if (TextUtils.isEmpty(addr)) {
                    mHandler.sendEmptyMessageDelayed(1, 10000);
                    mLocationClient.stop();
                } else {
                    // Drops any retry that an earlier failed callback queued, so location() does
                    // not start again after a good fix.
                    mHandler.removeMessages(1);
                    mLocationClient.stop();
                    // For example, a longitude of 116.4 is stored as the string "116.4".
                    mLongitude = bdLocation.getLongitude() + "";
                    mLatitude = bdLocation.getLatitude() + "";
                    XLog.d("DirectCashActivity", "定位：" + mLongitude + "--" + mLatitude);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        startLocation();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            // The pending retry is removed before stopping. Otherwise the handler would restart
            // location while the screen is stopped. onStart() starts it again.
            mHandler.removeMessages(1);
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @SuppressLint("CheckResult")
    public final void startLocation() {
        //权限判断、申请
        if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            rcvGoods.post(new Runnable() {
                @Override
                public void run() {
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context).setMsg("使用门店位置定位和调用地图软件导航、考勤定位打卡功能，需允许商单软件开启位置服务，并开启高精度定位").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
                        tipMsgPopupWindow.dismiss();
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

    @Override
    public void initListener() {
        cbPreSale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbSale.setChecked(false);

                hide = SharedPref.getInstance(getApplicationContext()).getString("flag_hide_depotnum", "1");
                goodsAdapter.setHide(hide);
                if (tvOutStock.getTag() != null) {
                    getP().getGoodsStock(shopId, tvOutStock.getTag().toString(), goodsAdapter, hide);
                }

            }
        });
        cbSale.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                cbPreSale.setChecked(false);

                hide = SharedPref.getInstance(getApplicationContext()).getString("flag_hide_carnum", "1");
                goodsAdapter.setHide(hide);
                getP().getGoodsStock(shopId, mCarId, goodsAdapter, hide);

            }
        });

        // Stores the row's goods and its name view so the shared child popup can update that row
        // later.
        goodsAdapter.setChoseGoodsListener((info, tvName, view) -> {
            currGoods = info;
            tvChildName = tvName;
            showChildPop(view);
        });


    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public DisplayCashPresent newP() {
        return new DisplayCashPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_direct_cash;
    }


    /**
     * Guards against double submit. A tap sets it to true, and only subFail or the empty-input
     * check in submit set it back to false. A successful result finishes the screen instead.
     */
    public boolean isSubbing = false;
    public String mCarId;
    /**
     * Bound to the main looper, so the delayed retries run location() on the UI thread. Only
     * message 1 is handled.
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
    public String hide = "1";
    public String mReplaceAmount;

    @OnClick({R.id.back, R.id.tv_out_stock, R.id.tv_driver, R.id.btn_sub, R.id.btn_cash_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_out_stock:
                clickType = 1;
                showPop();
                break;
            case R.id.tv_driver:
                clickType = 2;
                showPop();
                break;
            case R.id.btn_sub:
                if (!isSubbing) {
                    isSubbing = true;
                    submit();
                }
                break;
            case R.id.btn_cash_history:
                Router.newIntent(context)
                        .to(DirectCashHistoryActivity.class)
                        .putInt("active_id", activeId)
                        .launch();
                break;
        }
    }


    public final void showPop() {
        // The popup is built once. Its item listener checks clickType at selection time, so the
        // warehouse and driver lists share it. Its height comes from the decor view, and its width
        // is taken from tvOutStock once and reused for the driver list.
        if (popWindow == null) {
            (popWindow = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                switch (clickType) {
                    case 1:
                        StockBean stockBean = stocks.get(position);

                        // Picking the warehouse that is already shown does nothing. For example,
                        // picking depot B of type 1 in pre-sale mode reloads stock for B, clears
                        // the driver tag and asks for B's drivers, which initDrivers then fills
                        // in.
                        if (!tvOutStock.getText().toString().equals(stockBean.depot_name)) {
                            tvOutStock.setText(stockBean.depot_name);
                            tvOutStock.setTag(stockBean.depot_id);

                            if (cbPreSale.isChecked()) {
                                getP().getGoodsStock(shopId, stockBean.depot_id + "", goodsAdapter, hide);
                            }

                            stockType = stockBean.depot_type;
                            if (stockType == 2) {
                                tvDriver.setText("司机：" + stockBean.driver_name);
                                tvDriver.setTag(stockBean.driver_id);
                            } else {
                                tvDriver.setTag(null);
                                getP().getDriverList(stockBean.depot_id);
                            }
                        }
                        break;
                    case 2:
                        DriverBean driverBean = drivers.get(position);
                        if (!tvDriver.getText().toString().equals(driverBean.user_name)) {
                            tvDriver.setText(driverBean.user_name);
                            tvDriver.setTag(driverBean.id);
                        }
                        break;
                }
                popWindow.dismiss();
            })).setHeight(getWindow().getDecorView().getHeight(), 0);
            popWindow.setWidth(tvOutStock.getWidth());

        }
        switch (clickType) {
            case 1:
                popWindow.setList(stocks);
                popWindow.show(tvOutStock);
                break;
            case 2:
                // A driver can only be picked after a warehouse is chosen, and never for a car
                // warehouse (type 2), whose driver is fixed.
                if (tvOutStock.getTag() == null) {
                    showMsg("请先选择仓库");
                    return;
                }
                if (stockType == 2) {
                    showMsg("选择的仓库类型是车，不能修改司机");
                    return;
                }
                popWindow.setList(drivers);
                popWindow.show(tvDriver);
                break;
        }
    }

    /**
     * The loading dialog is shown before the inputs are checked, so the empty path below has to
     * dismiss it again.
     */
    public final void submit() {
        showLoadingDialog();
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        DirectCashSubmitBean.PhaseInfo phKaseInfo = new DirectCashSubmitBean.PhaseInfo();
        phKaseInfo.d_phase_id = activeId + "";
        String trim = etCashMoney.getText().toString();
        // An empty cash field is sent as "0".
        phKaseInfo.replace_amount = TextUtils.isEmpty(trim) ? "0" : trim;
        String phaseInfo = mGson.toJson(phKaseInfo);

        DirectCashSubmitBean.OrderInfo orderInfo = new DirectCashSubmitBean.OrderInfo();
        // Type "1" means car sale and "2" means pre-sale. The depot and driver ids are added only
        // for pre-sale.
        orderInfo.type = cbSale.isChecked() ? "1" : "2";
        if (cbPreSale.isChecked()) {
            if (tvOutStock.getTag() != null) {

                orderInfo.deposit_id = StringUtils.toInt(tvOutStock.getTag()) + "";
            }
            if (tvDriver.getTag() != null) {

                orderInfo.driver_id = tvDriver.getTag().toString();
            }
        }
        String orderInfoJson = mGson.toJson(orderInfo);

        List<DirectCashSubmitBean.GoodInfo> list = new ArrayList<>();
        List<DisplayCashGoodsInfo> goodsInfos = goodsAdapter.getData();
        for (DisplayCashGoodsInfo info : goodsInfos) {
            DirectCashSubmitBean.GoodInfo goodInfo = new DirectCashSubmitBean.GoodInfo();
            goodInfo.goods_id = info.goods_id + "";
            goodInfo.str_d_goods_ids = info.str_d_goods_ids;
            goodInfo.goods_child_id = info.goods_child_id;
            goodInfo.goods_child_attr = info.goods_child_attr;

            List<DirectCashSubmitBean.GoodInfo.ArrConvertUnitBean> arrConvertUnitBeans = new ArrayList<>();
            for (DisplayCashGoodsInfo.ArrConvertUnitBean unit : info.arr_convert_unit) {

                // Only units with a non-zero quantity are sent. A good with box 0 and bottle 3
                // sends only the bottle entry, and a good whose units are all zero is left out.
                if (!BigDecimalUtil.isZero(unit.num)) {
                    DirectCashSubmitBean.GoodInfo.ArrConvertUnitBean convertUnitBean = new DirectCashSubmitBean.GoodInfo.ArrConvertUnitBean();
                    convertUnitBean.goods_id = unit.goods_id;
                    convertUnitBean.id = unit.id;
                    convertUnitBean.unit_name = unit.unit_name;
                    convertUnitBean.num = unit.num;
                    convertUnitBean.remark = unit.remark;
                    arrConvertUnitBeans.add(convertUnitBean);
                }

            }
            if (arrConvertUnitBeans.size() > 0) {
                goodInfo.arr_convert_unit = arrConvertUnitBeans;
                list.add(goodInfo);
            }
        }
        // Refuses to send when there are no goods and a zero cash amount. It resets isSubbing so
        // the button works again.
        if(list.size()==0&&BigDecimalUtil.isZero(phKaseInfo.replace_amount)){
            dismissLoadingDialog();
            ToastUtils.showToast("请添加兑付商品数量或者兑付金额");
isSubbing=false;
            return;
        }

        String goodsJson = mGson.toJson(list);
        // The coordinates can still be null here if no fix has arrived yet.
        getP().submit(phaseInfo, orderInfoJson, goodsJson, mLatitude, mLongitude);
    }

    public void initData(DisplayCashBean displayCashBean) {
        // A missing title falls back to the default label. The remaining amount is expect minus
        // mExpectTotal, so 500 and 120.5 give 379.5 before formatting with toString2.
        DisplayCashInfo phaseInfo = displayCashBean.phase_info;
        if (phaseInfo != null) {
            if (TextUtils.isEmpty(phaseInfo.title)) {
                phaseInfo.title = "承兑日期";
            }
            tvDisplayTitle.setText(phaseInfo.title + "：" + phaseInfo.time_text);

            //剩余承兑金额
            String noMoney = BigDecimalUtil.toString2(BigDecimalUtil.sub(phaseInfo.expect, mExpectTotal));
            tvNoMoney.setText(noMoney);
            // The cash text is set before the watcher is added, so filling it in does not trigger
            // getMoney here. getMoney is called explicitly further down.
            etCashMoney.setText(phaseInfo.replace_amount);
            etCashMoney.addTextChangedListener(new AddGoodsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    getMoney();
                }
            });
        }
        goodsAdapter.setNewInstance(displayCashBean.goods_info);
        List<DisplayCashGoodsInfo> goodsInfos = goodsAdapter.getData();
        llSaleType.setVisibility(View.VISIBLE);
        getMoney();
        // Stock is loaded for the car warehouse here, whichever mode is checked at this point.
        getP().getGoodsStock(shopId, mCarId, goodsAdapter, hide);
    }

    public void subResult(OrderResult id) {
        // A null result does nothing. Otherwise the screen opens the order result with order_type
        // 1 for car sale and 0 otherwise. It also posts a sticky prize-module OrderResult with the
        // mapped fields, then finishes.
        if (id != null) {
            Router.newIntent(context)
                    .to(OrderResultActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putInt("shop_id", shopId)
                    .putInt("id", id.id)
                    .putBoolean("is_cash", true)
                    .putInt("order_type", cbSale.isChecked() ? 1 : 0)
                    .launch();

            com.bradelor.prize.bean.OrderResult orderResult = new com.bradelor.prize.bean.OrderResult();
            orderResult.id = id.id + "";
            orderResult.cust_id = shopId;
            orderResult.cust_name = id.customer_name;
            orderResult.order_code = id.no;
            orderResult.order_time = id.create_time;
            EventBus.getDefault().postSticky(orderResult);
            finish();
        }
    }

    public void initStocks(ArrayList<StockBean> list) {
        // The list is stored even when it is null. The loop does not break, so when several
        // warehouses are marked default, the last one wins. With no default, the first entry is
        // used.
        stocks = list;
        if (list != null) {
            boolean isHas = false;
            for (StockBean bean : list) {
                if (bean.is_default == 1) {
                    tvOutStock.setText(bean.depot_name);
                    tvOutStock.setTag(bean.depot_id);

                    stockType = bean.depot_type;
                    if (stockType == 2) {
                        tvDriver.setText("司机：" + bean.driver_name);
                        tvDriver.setTag(bean.driver_id);
                    }
                    isHas = true;
                }
            }
            if (!isHas && list.size() > 0) {
                tvOutStock.setText(list.get(0).depot_name);
                tvOutStock.setTag(list.get(0).depot_id);
                stockType = list.get(0).depot_type;
                if (stockType == 2) {
                    tvDriver.setText("司机：" + list.get(0).driver_name);
                    tvDriver.setTag(list.get(0).driver_id);
                }
            }
            // For a non-car warehouse, the driver tag is cleared and the driver list is requested
            // for the selected depot id, taken from the tag as an Integer.
            if (stockType != 2) {
                tvDriver.setTag(null);
                getP().getDriverList((Integer) tvOutStock.getTag());
            }
        }
    }

    public void initDrivers(ArrayList<DriverBean> list) {
        // The placeholder with id "0" is put at the front of the received list itself, so popup
        // positions line up with drivers. When several drivers are default, the last one wins;
        // otherwise the placeholder is shown.
        drivers = list;
        if (list != null) {
            DriverBean driverBean = new DriverBean();
            driverBean.id = "0";
            driverBean.user_name = "请选择";
            list.add(0, driverBean);
            boolean isHas = false;
            for (DriverBean bean : list) {
                if (bean.is_default == 1) {
                    tvDriver.setText(bean.user_name);
                    tvDriver.setTag(bean.id);
                    isHas = true;
                }
            }
            if (!isHas) {
                tvDriver.setText(list.get(0).user_name);
                tvDriver.setTag(list.get(0).id);
            }
        }
    }

    /**
     * The total is the sum of num times goods_price over every unit of every good, plus the cash
     * input. For example, 2 × 3.5 plus 3 × 1 plus cash 10 gives 20.
     */
    public final void getMoney() {

        List<DisplayCashGoodsInfo> data = goodsAdapter.getData();
        BigDecimal all = new BigDecimal("0");
        for (DisplayCashGoodsInfo good : data) {

            for (DisplayCashGoodsInfo.ArrConvertUnitBean unit : good.arr_convert_unit) {
                BigDecimal num = BigDecimalUtil.mul(unit.num, unit.goods_price);
                all = BigDecimalUtil.add(all, num);
            }

        }
        all = BigDecimalUtil.add(all, etCashMoney.getText().toString());

        tvAllMoney.setText(BigDecimalUtil.toString2(all));
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getGood(GoodsListEvent event) {
        List<Goods> goodsList = event.list;
        if (goodsList == null) {
            EventBus.getDefault().removeAllStickyEvents();
            return;
        }


        if (goodsList.size() > 0) {
            List<DisplayCashGoodsInfo> data = goodsAdapter.getData();
            // drop goods that are already in the list
            Iterator<Goods> iterator = goodsList.iterator();
            while (iterator.hasNext()) {
                Goods good = iterator.next();
                for (DisplayCashGoodsInfo info : data) {
                    if (good.id.equals(info.goods_id + "")) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
        List<DisplayCashGoodsInfo> list = new ArrayList<>();
        for (Goods goods : goodsList) {
            DisplayCashGoodsInfo info = new DisplayCashGoodsInfo();
            info.goods_name = goods.goods_name;
            info.goods_convert = goods.goods_convert;
            info.specs = goods.specs;
            info.goods_id = StringUtils.toInt(goods.id);
            info.min_stock = goods.min_stock;
            info.stock_num_text = goods.left_num;
            info.stock_num = goods.goods_left_min_num;

            info.goods_child_id = goods.goods_child_id;
            info.goods_child_attr = goods.goods_child_attr;
            info.child = goods.child;

            List<DisplayCashGoodsInfo.ArrConvertUnitBean> convertUnitBeans = new ArrayList<>();
            for (UnitBean unit : goods.unit) {
                DisplayCashGoodsInfo.ArrConvertUnitBean arrConvertUnitBean = new DisplayCashGoodsInfo.ArrConvertUnitBean();
                arrConvertUnitBean.goods_cv = unit.goods_cv;
                arrConvertUnitBean.id = unit.id;
                arrConvertUnitBean.unit_name = unit.unit_name;
                arrConvertUnitBean.unit_type = unit.unit_type;
                arrConvertUnitBean.num = unit.num;
                // The unit price becomes goods_price, which getMoney multiplies by num.
                arrConvertUnitBean.goods_price = unit.price;
                arrConvertUnitBean.goods_id = goods.id;
                arrConvertUnitBean.remark = unit.remark;
                convertUnitBeans.add(arrConvertUnitBean);
            }
            info.arr_convert_unit = convertUnitBeans;
            list.add(info);
        }
        goodsAdapter.addData(list);
        getMoney();
        // Removes every sticky event, not just this one, so the same selection is not delivered
        // again the next time the screen subscribes.
        EventBus.getDefault().removeAllStickyEvents();
    }

    public void initGoodsRemarks(ArrayList<GoodsRemark> remarkBeans) {
        // Skips the remark list if the adapter has not been created yet.
        if (goodsAdapter != null) {
            goodsAdapter.setRemarkList(remarkBeans);
        }
    }

    public final void showChildPop(View v) {
        // The popup is created once, but its width and list are reset on every show because each
        // row can have different child options. Picking the current child does nothing. Otherwise
        // the row's id and attr change, and the name becomes the goods name followed by the attr.
        if (childPop == null) {
            childPop = new SpinerPopWindow(context, null, (parent, view, position, id) -> {
                MoreTasteBean bean = currGoods.child.get(position);
                if (!currGoods.goods_child_id.equals(bean.id)) {
                    currGoods.goods_child_id = bean.id;
                    currGoods.goods_child_attr = bean.attr;
                    tvChildName.setText(currGoods.goods_name + bean.attr);
                }

                childPop.dismiss();
            });
        }
        childPop.setWidth(tvChildName.getWidth());
        childPop.setList(currGoods.child);
        childPop.show(v);
    }

    /**
     * Called when submitting fails, to let the submit button work again.
     */
    public void subFail() {
        isSubbing = false;
    }

    /**
     * When neither right is granted, pre-sale is forced on so one mode is still available. Car
     * sale needs both a stored car name and a visible sale row. If either is missing, cbSale is
     * made unclickable and pre-sale is checked. Otherwise car sale is checked and the car name is
     * shown.
     */
    public void initSaleStatus(boolean sale, boolean preSale) {
        if (!sale && !preSale) {
            preSale = true;
        }
        if (!sale) {
            llSale.setVisibility(View.GONE);
        }
        if (!preSale) {
            llPre.setVisibility(View.GONE);
        }

        String carName = SharedPref.getInstance(context).getString("car_stock_name", "");
        if (TextUtils.isEmpty(carName) || llSale.getVisibility() == View.GONE) {
            cbSale.setClickable(false);
            cbSale.setChecked(false);
            cbPreSale.setChecked(true);
        } else {
            cbSale.setChecked(true);
            tvCarStock.setText(carName);
        }

    }
}
