/*
 * Drives a delivery-order list screen where the user filters, sorts, selects and dispatches
 * orders. On start, initData restores saved sort settings, asks the presenter for the warehouse,
 * line and driver filter lists, and starts location. Each location fix stores coordinates and
 * reloads the list through getDeliveyOrder. The presenter answers through initOrderList,
 * initStock, initLines, initStaffs and getListFail. The orders held by orderAdapter are the shared
 * state: selection, sorting, barcode scanning and buildOrderIds all read or rewrite that one list
 * in place.
 */
package com.bradelor.deliveryorder.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.log.XLog;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.deliveryorder.DeliveryOrderDialog;
import com.bradelor.deliveryorder.adapter.DeliveryOrderAdapter;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;
import com.bradelor.deliveryorder.present.DeliveryOrderPresent;
import com.bradelor.location.LocationUtil;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the item-click listener for the shared filter popup spPop; the type field tells
 * onItemClick which filter list is showing.
 */
public class DeliveryOrderActivity extends XActivity<DeliveryOrderPresent> implements AdapterView.OnItemClickListener {
    @BindView(R.id.fl_body)
    public RecyclerView rcvOrderList;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.tv_delivery)
    public TextView tvDelivery;
    @BindView(R.id.tv_delivery_right)
    public TextView tvDeliveryRight;
    @BindView(R.id.cb_chose)
    public CheckBox cbChoose;
    public TimePickerView mPVTime;
    public Date mStartDate, mEndDate;
    public String mStartTime, mEndTime;
    public SpinerPopWindow spPop;
    public ArrayList<String> askList;
    @BindView(R.id.tv_stock)
    public TextView tvStock;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.tv_user)
    public TextView tvUser;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.ll_chose_more)
    public LinearLayout llChoseMore;
    @BindView(R.id.tv_chose_order)
    public TextView tvChoseOrder;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_sort_name)
    public TextView tvSortName;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.iv_sort3)
    public ImageView ivSort3;
    @BindView(R.id.iv_sort2)
    public ImageView ivSort2;
    /**
     * Owns the displayed orders; its getData() list is sorted in place and scanned by the
     * selection helpers.
     */
    public DeliveryOrderAdapter orderAdapter;

    /**
     * Filter ids sent with every list request; they stay null until the user picks from a popup,
     * and the prepended "all" entry yields "0".
     */
    public String mStockId, lineId, staffId;
    /**
     * Empty strings until a location fix arrives, so requests made before then carry no
     * coordinates.
     */
    public String longitude = "", latitude = "";
    public int askId = 3;
    /**
     * Pending request set by the select-all-orders action and consumed once by the next
     * initOrderList call.
     */
    public boolean isChoseAll = false;

    @Override
    public DeliveryOrderPresent newP() {
        return new DeliveryOrderPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("\u6d3e\u9001\u63a5\u5355");
        toolbar_left.setImageResource(R.mipmap.back_icon_black);
        toolbar_right.setImageResource(R.mipmap.deliery_sao);
        // setImageTintList exists only from API 21, so older devices whiten the scan icon with a
        // color filter instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar_right.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            toolbar_right.setColorFilter(Color.WHITE);
        }

        orderAdapter = new DeliveryOrderAdapter();
        rcvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rcvOrderList.setAdapter(orderAdapter);

        // Saved settings default to distance sort (1), ascending (0), and 1 for both flags that
        // control the two dispatch buttons.
        SharedPref prefInst = SharedPref.getInstance(getApplicationContext());
        sortType = prefInst.getInt("delivery_sort", 1);
        order = prefInst.getInt("delivery_sort_order", 0);
        int onlyReceiveYet = prefInst.getInt("only_receive", 1);
        int preProcessDoor = prefInst.getInt("pre_process_door", 1);
        if (sortType == 1)
            tvSortName.setText("\u6309\u8ddd\u79bb");
        else
            tvSortName.setText("\u6309\u65f6\u95f4");
        if (order == 1) {
            ivSort3.setImageResource(R.mipmap.turn_upsidedown);
            tvSort.setText("\u964d\u5e8f");
        } else {
            ivSort3.setImageResource(R.mipmap.turn);
            tvSort.setText("\u5347\u5e8f");
        }


        // Button visibility matrix: when pre_process_door is not 0, only tvDelivery shows; when it
        // is 0 and only_receive is 0, both show; when it is 0 and only_receive is not 0, only
        // tvDeliveryRight shows.
        if (preProcessDoor == 0) {
            if (onlyReceiveYet == 0) {
                tvDeliveryRight.setVisibility(View.VISIBLE);
                tvDelivery.setVisibility(View.VISIBLE);
            } else {
                tvDeliveryRight.setVisibility(View.VISIBLE);
                tvDelivery.setVisibility(View.GONE);
            }
        } else {
            tvDeliveryRight.setVisibility(View.GONE);
            tvDelivery.setVisibility(View.VISIBLE);
        }

        // The presenter delivers these three lists later, through initStock, initLines and
        // initStaffs; the order list itself is first requested from the location callbacks.
        getP().getStockList();
        getP().getAllLine();
        getP().getDriverList();
        initAsk();
        initSorts();

        startLocation();
    }

    public int sortType;// 1: by distance, 3: by time
    public int order;// 0 ascending, 1 descending
    public ArrayList<String> sorts;

    /**
     * Index 0 maps to sortType 1 and index 1 to sortType 3 in showSortSp, so this order must match
     * that mapping.
     */
    public final void initSorts() {
        sorts = new ArrayList<>();
        sorts.add("\u6309\u8ddd\u79bb");
        sorts.add("\u6309\u65f6\u95f4");
    }

    /**
     * Builds one picker that is reused for both ends of the range, with mClickPos selecting the
     * step; the latest selectable date is fixed at the moment the picker is built.
     */
    public final void initTimePicker() {
        mPVTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, time, view) -> {
                    // first pick sets the start time, then the picker reopens for the end time
                    if (mClickPos == 1) {
                        mClickPos = 2;
                        mStartDate = date;
                        mStartTime = time;
                        // Preselects the previously chosen end date, if any, so reopening the
                        // picker for the second pick starts there.
                        if (mEndDate != null) {
                            Calendar instance = Calendar.getInstance();
                            instance.setTime(mEndDate);
                            mPVTime.setDate(instance);
                        }
                        mPVTime.show();
                    } else {
                        mEndTime = time;
                        mEndDate = date;
                        // Only the second pick applies the filter; the label reads "start~end" and
                        // the list reloads with init false.
                        tvTime.setText(mStartTime + "~" + mEndTime);
                        getDeliveyOrder(false);
                    }
                });
    }

    /**
     * Runs on the main looper; message 0 is the delayed location retry and re-locates with init
     * false. onDestroy clears its queue.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0)
                location(false);
        }
    };

    /**
     * Kept so onReceiveLocation and onDestroy can stop it; each call to location replaces it with
     * a new client.
     */
    public LocationClient locationClient;

    /**
     * Without fine-location permission, shows an explanation popup, then requests the permission;
     * a grant starts location, a denial still loads the list with empty coordinates.
     */
    @SuppressLint("CheckResult")
    public final void startLocation() {
        if (AppUtils.lacksPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION")) {
            // Posted to the list view so the popup is shown after the current initialization step
            // instead of during it.
            rcvOrderList.post(new Runnable() {
                @Override
                public void run() {
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context)
                            .setMsg("\u4f7f\u7528\u95e8\u5e97\u4f4d\u7f6e\u5b9a\u4f4d\u548c\u8c03\u7528\u5730\u56fe\u8f6f\u4ef6\u5bfc\u822a\u3001\u8003\u52e4\u5b9a\u4f4d\u6253\u5361\u529f\u80fd\uff0c\u9700\u5141\u8bb8\u5546\u5355\u8f6f\u4ef6\u5f00\u542f\u4f4d\u7f6e\u670d\u52a1\uff0c\u5e76\u5f00\u542f\u9ad8\u7cbe\u5ea6\u5b9a\u4f4d")
                            .show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                tipMsgPopupWindow.dismiss();
                                if (granted) {
                                    location(true);
                                } else {
                                    showMsg("\u6743\u9650\u4e0d\u5168\uff0c\u90e8\u5206\u529f\u80fd\u4e0d\u80fd\u4f7f\u7528");
                                    getDeliveyOrder(true);
                                }
                            });
                }
            });
        } else {
            location(true);
        }
    }

    /**
     * init is passed through to every list request made from this callback: true for the first
     * lookup, false for the 60-second retries sent through mHandler.
     */
    public final void location(boolean init) {
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // With no fix, the list still loads (without new coordinates), the client stops
                // and a retry is queued a minute later.
                if (null == location) {
                    getDeliveyOrder(init);
                    locationClient.stop();
                    mHandler.sendEmptyMessageDelayed(0, 60000);
                    return;

                }
                // Stored as strings because the presenter takes them as text; the list is then
                // reloaded for every fix, good or poor.
                longitude = "" + location.getLongitude();
                latitude = "" + location.getLatitude();

                getDeliveyOrder(init);
                // retry in a minute unless the fix is accurate enough
                if (location.getRadius() < 100 && location.getLatitude() > 0.01) {
                    // An accepted fix needs a radius under 100 and a latitude above 0.01;
                    // removeMessages cancels any queued retry. For example, radius 35 stops here,
                    // while radius 250 schedules another attempt.
                    locationClient.stop();
                    mHandler.removeMessages(0);
                } else {
                    locationClient.stop();
                    mHandler.sendEmptyMessageDelayed(0, 60000);
                }
            }
        });
    }

    @Override
    public void initListener() {
        // Only the keyboard search action reloads the list; returning false leaves the event
        // unconsumed so default handling still runs.
        etName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                getDeliveyOrder(true);
            }
            return false;
        });

        // clickType 0 is a selection toggle and clickType 1 opens the order details.
        orderAdapter.setClickListener((bean, clickType, position) -> {
            if (clickType == 0) {
                // The header checkbox ends up checked only if every row is chosen; with an empty
                // list the loop never runs, so it ends up checked.
                boolean chosedAll = true;
                for (DeliveryOrderBean item : orderAdapter.getData()) {
                    if (!item.isChosed) {
                        chosedAll = false;
                        break;
                    }
                }
                cbChoose.setChecked(chosedAll);

            } else if (clickType == 1) {

                Router.newIntent(context)
                        .to(BillOrderInfoActivity.class)
                        .putString("order_id", bean.order_id)
                        .putInt("from", 1)
                        .launch();
            }
        });
        // Pull-to-refresh reloads with init false and keeps all current filters; initOrderList or
        // getListFail stops the spinner.
        swipe.setOnRefreshListener(() -> {
            getDeliveyOrder(false);
        });
    }

    /**
     * Built once in sort() but reads sortType and order on every comparison, so later toggles take
     * effect without rebuilding it.
     */
    public Comparator<DeliveryOrderBean> comparator;

    /**
     * Central reload used by search, refresh, pickers, location and events; it passes every
     * current filter plus the typed name text. The etName check skips the request when the views
     * are not bound.
     */
    public final void getDeliveyOrder(boolean init) {
        if (etName != null) {
            // The empty view is removed while loading and put back by initOrderList, so the empty
            // state does not flash during a request.
            orderAdapter.removeEmptyView();
            getP().getDeliveryOrderList(init, longitude, latitude, mStockId,
                    lineId, staffId, askId, mStartTime, mEndTime, etName.getText().toString());
        }
    }

    /**
     * Receives a fresh page from the presenter and keeps selection across reloads before replacing
     * the adapter data, then applies any pending select-all and re-sorts.
     */
    public void initOrderList(List<DeliveryOrderBean> orders) {
        orderAdapter.setEmptyView(R.layout.comm_empty_order);
        swipe.setRefreshing(false);
        if (orders != null && orders.size() > 0) {
            // When the header checkbox is on, every new order starts selected; otherwise each new
            // order takes the selection of the old order with the same order_id, and unmatched
            // ones stay as delivered.
            if (cbChoose.isChecked()) {
                for (DeliveryOrderBean newOrder : orders) {
                    newOrder.isChosed = true;
                }
            } else {
                for (DeliveryOrderBean newOrder : orders) {
                    for (DeliveryOrderBean oldOrder : orderAdapter.getData()) {
                        if (oldOrder.order_id.equals(newOrder.order_id)) {
                            newOrder.isChosed = oldOrder.isChosed;
                        }
                    }
                }
            }
        }
        orderAdapter.setNewInstance(orders);


        // Consumes the request from the select-all-orders action, so only the first list after
        // that click is force-selected.
        if (isChoseAll) {
            isChoseAll = false;
            cbChoose.setChecked(true);
            setChosedAll();
        }
        // Sorting runs after setNewInstance because it reorders the adapter's own list in place.
        sort();
    }

    public SpinerPopWindow sortSp;

    /**
     * The popup is created lazily and its width is taken from the label only on first creation.
     */
    public final void showSortSp() {
        if (sortSp == null) {
            sortSp = new SpinerPopWindow<>(context, sorts, (parent, view, position, id) -> {
                tvSortName.setText(sorts.get(position));
                // Position 0 becomes sortType 1 (distance) and any other position becomes 3
                // (time); the choice is saved under delivery_sort.
                sortType = position == 0 ? 1 : 3;
                SharedPref.getInstance(context).putInt("delivery_sort", sortType);
                sort();
                sortSp.dismiss();
            });
            sortSp.setWidth(tvSortName.getWidth());
        }
        sortSp.showAsDropDown(tvSortName);
    }

    /**
     * Sorts the adapter data in place with the cached comparator, then refreshes the list through
     * ListUtils.
     */
    public final void sort() {
        if (comparator == null)
            comparator = (o1, o2) -> {
                // Any sortType other than 2, 3 or 4 falls into the default distance branch, so the
                // stored value 1 sorts by distance; order 0 compares o1 to o2 (ascending) and
                // order 1 swaps them.
                switch (sortType) {
                    default: {
                        if (order == 0) {
                            return BigDecimalUtil.compare(o1.distance, o2.distance);
                        } else {
                            return BigDecimalUtil.compare(o2.distance, o1.distance);
                        }
                    }
                    case 2:
                        return o1.delivery_ask_text.compareTo(o2.delivery_ask_text);
                    case 3: {
                        if (order == 0) {
                            return o1.create_at_turn.compareTo(o2.create_at_turn);
                        } else {
                            return o2.create_at_turn.compareTo(o1.create_at_turn);
                        }
                    }
                    case 4: {
                        return o2.delivery_ask_text.compareTo(o1.delivery_ask_text);
                    }
                }
            };
        Collections.sort(orderAdapter.getData(), comparator);
        ListUtils.notifyDataSetChanged(orderAdapter.getRecyclerView(), orderAdapter);

    }

    public ArrayList<StockBean> stockList;

    /**
     * Prepends an "all" entry with depot_id 0, so popup positions match list indexes; a null list
     * becomes a list holding only that entry. The given list is modified, not copied.
     */
    public void initStock(ArrayList<StockBean> stocks) {
        StockBean allStock = new StockBean();
        allStock.depot_id = 0;
        allStock.depot_name = "\u5168\u90e8";
        if (stocks == null) stocks = new ArrayList<>();
        stocks.add(0, allStock);
        stockList = stocks;
    }

    public ArrayList<VisitRouterBean> lines;

    /**
     * Same pattern as initStock: a line id 0 "all" entry at index 0, and null becomes a
     * single-entry list.
     */
    public void initLines(ArrayList<VisitRouterBean> lines) {
        VisitRouterBean allLine = new VisitRouterBean();
        allLine.id = 0;
        allLine.line_name = "\u5168\u90e8";
        if (lines == null) lines = new ArrayList<>();
        lines.add(0, allLine);
        this.lines = lines;
    }


    public ArrayList<DriverBean> staffList;

    /**
     * Same pattern with a string id "0"; onItemClick copies user_id straight into staffId.
     */
    public void initStaffs(ArrayList<DriverBean> staffList) {
        DriverBean driverBean = new DriverBean();
        driverBean.user_id = "0";
        driverBean.user_name = "\u5168\u90e8";
        if (staffList == null) staffList = new ArrayList<>();

        staffList.add(0, driverBean);
        this.staffList = staffList;
    }

    /**
     * Holds four labels, with "all" first; askId is sent with list requests separately from this
     * list.
     */
    public void initAsk() {
        askList = new ArrayList<>();
        askList.add("\u5168\u90e8");
        askList.add("\u4eca\u65e5\u9001\u8fbe");
        askList.add("\u6b21\u65e5\u9001\u8fbe");
        askList.add("\u65e0\u8981\u6c42");
    }

    /**
     * Copies the header checkbox state onto every loaded order, then refreshes the list; it is
     * called on checkbox clicks and after a pending select-all.
     */
    public final void setChosedAll() {
        boolean chose = cbChoose.isChecked();
        for (DeliveryOrderBean bean : orderAdapter.getData()) {
            bean.isChosed = chose;
        }

        ListUtils.notifyDataSetChanged(orderAdapter.getRecyclerView(), orderAdapter);
    }

    /**
     * 1 while the time picker is choosing the start time, 2 while it is choosing the end time; the
     * picker callback reads and advances it.
     */
    public int mClickPos;

    /**
     * One handler for all bound clicks, dispatched on the view id; both the sort icon and its
     * label toggle the direction.
     */
    @OnClick({R.id.iv_left, R.id.tv_stock, R.id.tv_line, R.id.tv_chose_order, R.id.tv_user, R.id.tv_time,
            R.id.cb_chose, R.id.iv_right, R.id.iv_sort2, R.id.tv_delivery, R.id.tv_delivery_right, R.id.tv_sort1,
            R.id.tv_sort_name, R.id.iv_sort3, R.id.tv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_line:
                showPopWindow(2);
                break;
            case R.id.tv_stock: {
                showPopWindow(1);
            }
            break;
            case R.id.tv_user:
                showPopWindow(3);
                break;
            case R.id.tv_time: {
                // The picker is built on first use, and every tap restarts the two-step range
                // choice from the start time.
                if (mPVTime == null)
                    initTimePicker();
                mClickPos = 1;
                if (mStartDate != null) {
                    Calendar instance = Calendar.getInstance();
                    instance.setTime(mStartDate);
                    mPVTime.setDate(instance);
                }
                mPVTime.show(view, true);

            }
            break;
            case R.id.iv_left: {
                finish();
            }
            break;
            case R.id.cb_chose: {
                setChosedAll();
            }
            break;
            case R.id.tv_chose_order: {
                // reload the list and select every order once it arrives
                isChoseAll = true;
                getDeliveyOrder(true);
            }
            break;
            case R.id.iv_right: {
                // The camera path mirrors the location flow: an explanation popup, then a
                // permission request, then the scanner on a grant.
                if (AppUtils.lacksPermission(getApplicationContext(), "android.permission.CAMERA")) {
                    TipMsgPopupWindow tipMsgPopupWindow = new TipMsgPopupWindow(context)
                            .setMsg("\u4f7f\u7528\u62cd\u7167\u4e0a\u4f20\u3001\u626b\u63cf\u6761\u5f62\u7801\u3001\u4e8c\u7ef4\u7801\u529f\u80fd\uff0c\u9700\u5141\u8bb8\u672c\u8f6f\u4ef6\u5f00\u542f\u76f8\u673a\u670d\u52a1")
                            .show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA)
                            .subscribe(granted -> {
                                tipMsgPopupWindow.dismiss();
                                if (granted) {
                                    Intent intent = new Intent(context, CaptureActivity.class);
                                    intent.putExtra("show_result", true);
                                    intent.putExtra("split", ",");
                                    // Request code 11 and the "," split value must match
                                    // onActivityResult, which splits the returned barCode string
                                    // on commas.
                                    startActivityForResult(intent, 11);
                                } else {
                                    ToastUtils.showToast("\u6ca1\u6709\u76f8\u5173\u6743\u9650");
                                }
                            });
                } else {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("show_result", true);
                    intent.putExtra("split", ",");
                    startActivityForResult(intent, 11);
                }
            }
            break;
            case R.id.tv_delivery: {
                // The button does nothing when ClickUtils.check returns true for this view.
                if (ClickUtils.check(view))
                    return;
                deliveryOrder();
            }
            break;
            case R.id.tv_delivery_right: {
                if (ClickUtils.check(view))
                    return;
                // Uses the same comma-joined selection as deliveryOrder, but opens the allocation
                // screen with the ids instead of the dispatch dialog.
                String strIds = buildOrderIds();
                if (TextUtils.isEmpty(strIds)) {
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u5355\u636e");
                    return;
                }
                Router.newIntent(this)
                        .to(AllocatedApplyInfoActivity.class)
                        .putString("order_ids", strIds)
                        .launch();
            }
            break;

            case R.id.tv_sort_name:
                showSortSp();
                break;
            case R.id.iv_sort3:
            case R.id.tv_sort:
                // Flips between ascending (0) and descending (1), updates the icon and label,
                // saves the value and re-sorts right away.
                if (order == 0) {
                    order = 1;
                    ivSort3.setImageResource(R.mipmap.turn_upsidedown);
                    tvSort.setText("\u964d\u5e8f");
                } else {
                    order = 0;
                    ivSort3.setImageResource(R.mipmap.turn);
                    tvSort.setText("\u5347\u5e8f");
                }
                SharedPref.getInstance(context).putInt("delivery_sort_order", order);
                sort();
                break;
            default:
                break;
        }
    }

    /**
     * Requires at least one selected order and shows a toast otherwise; the dialog's callback
     * returns the ids that are finally sent to the presenter's deliveryOrder.
     */
    public final void deliveryOrder() {

        String strIds = buildOrderIds();
        if (TextUtils.isEmpty(strIds)) {
            ToastUtils.showToast("\u8bf7\u9009\u62e9\u5355\u636e");
            return;
        }

        DeliveryOrderDialog.create(getSupportFragmentManager())
                .setIds(strIds)
                .setCallBack(orderIds -> getP().deliveryOrder(orderIds))
                .show();
    }

    /**
     * Joins selected order ids with commas in list order: with ids 7 and 9 chosen the builder
     * holds ",7,9", and substring(1) gives "7,9". It returns an empty string, never null, when
     * nothing is chosen.
     */
    @NonNull
    public final String buildOrderIds() {
        StringBuilder ids = new StringBuilder();
        for (DeliveryOrderBean bean : orderAdapter.getData()) {
            if (bean.isChosed) {
                ids.append(",").append(bean.order_id);
            }
        }
        String strIds;
        if (ids.length() > 0) {
            strIds = ids.substring(1);
        } else {
            strIds = "";
        }
        return strIds;
    }

    /**
     * Which list spPop is showing: 1 warehouses, 2 lines, 3 drivers.
     */
    public int type;

    /**
     * One popup instance serves all three filters; setList swaps its contents and it is anchored
     * under, and sized to, the tapped label.
     */
    public void showPopWindow(int type) {
        this.type = type;
        if (spPop == null) {
            spPop = new SpinerPopWindow(context, null, this);
        }
        switch (type) {
            case 1:
                spPop.setList(stockList);
                spPop.setWidth(tvStock.getWidth());
                spPop.showAsDropDown(tvStock);
                break;
            case 2:
                spPop.setList(lines);
                spPop.setWidth(tvLine.getWidth());
                spPop.showAsDropDown(tvLine);
                break;
            case 3:
                spPop.setList(staffList);
                spPop.setWidth(tvUser.getWidth());
                spPop.showAsDropDown(tvUser);
                break;
        }
    }

    /**
     * Maps the clicked position back into the list chosen by type; because of the prepended "all"
     * entries, position 0 sets the id to "0". Picking a filter updates only the label and id and
     * does not reload the list.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 1: {
                StockBean bean = stockList.get(position);
                mStockId = "" + bean.depot_id;
                tvStock.setText(bean.depot_name);
            }
            break;
            case 2: {
                VisitRouterBean bean = lines.get(position);
                lineId = "" + bean.id;
                tvLine.setText(bean.line_name);
            }
            break;
            case 3: {
                DriverBean bean = staffList.get(position);
                staffId = bean.user_id;
                tvUser.setText(bean.user_name);
            }
            break;
        }
        spPop.dismiss();
    }

    /**
     * Marks scanned orders as selected by matching bill_code against the comma-separated codes,
     * moves them to the top and resets the header checkbox.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (data != null) {
                String bar_code = data.getStringExtra("barCode");
                if (bar_code != null) {
                    // Each order is checked against every code, and the loop stops at the first
                    // match.
                    String[] codes = bar_code.split(",");
                    List<DeliveryOrderBean> list = orderAdapter.getData();
                    List<DeliveryOrderBean> reordered = new ArrayList<>();
                    // Starts false for an empty list; otherwise it stays true only if every order
                    // is chosen after the scan, counting earlier selections too.
                    boolean chosedAll = !list.isEmpty();
                    for (DeliveryOrderBean bean : list) {
                        boolean hasChoosed = false;
                        for (String code : codes) {
                            if (bean.bill_code.equals(code)) {
                                bean.isChosed = true;
                                // scanned orders are selected and moved to the top
                                reordered.add(0, bean);
                                hasChoosed = true;
                                break;
                            }
                        }
                        // Orders that were already selected count toward select-all even when they
                        // were not scanned.
                        if (!bean.isChosed)
                            chosedAll = false;
                        if (!hasChoosed)
                            reordered.add(bean);
                    }
                    cbChoose.setChecked(chosedAll);
                    // Matches are inserted at index 0 one by one, so they end up in reverse list
                    // order: for A, B, C with A and C scanned, the result is C, A, B.
                    orderAdapter.setNewInstance(reordered);
                }
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Sticky delivery lets a result posted before this screen subscribed still arrive; it is
     * handled on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getSubBack(NetResult netResult) {
        XLog.d("DeliveryOrderActivity", "getSubBack = " + netResult.message);
        if (netResult.code == 200) {
            getDeliveyOrder(false);
            // Clears every sticky event on the bus, not only this NetResult, so the success is not
            // delivered again.
            EventBus.getDefault().removeAllStickyEvents();
        }
    }

    /**
     * Stops the refresh spinner and reports the error; for error type 1 it also clears the list
     * and shows the network empty view.
     */
    public void getListFail(NetError netError) {
        swipe.setRefreshing(false);
        getFailInfo(netError);
        if (netError != null && netError.getType() == 1) {
            orderAdapter.setNewInstance(null);
            ListUtils.setNetEmpty(rcvOrderList, orderAdapter);
        }
    }


    /**
     * Stops any running location client and drops queued retries so mHandler no longer calls
     * location after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.delivery_order_list;
    }


}
