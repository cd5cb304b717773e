/*
 * Lists finished orders with filters and lets the user select orders and submit them as a batch,
 * with a chosen pay amount for each. initData builds the adapter and asks the presenter for the
 * filter lists and the first page of orders. The init* methods take those filter lists, and
 * initOrderList takes each page. Selection lives in subList, orders whose amount was edited live
 * in editList, and the select-all box, total and clickType together decide which submit call the
 * btn click makes. A shared popup and the type field route each dropdown pick back to onItemClick,
 * which sets the matching filter id used by getOrder.
 */
package com.bradelor.shop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.completethedelivery.activity.OrdersArrivalActivity;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.sale.activity.CommonOkActivity;
import com.bradelor.shop.activity.DispatchPreCheckActivity;
import com.bradelor.shop.adapter.DispatchResultAdapter;
import com.bradelor.shop.adapter.PreOrderDoneAdapter;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.bean.OrderAllDoneBean;
import com.bradelor.shop.bean.OrderDoneBean;
import com.bradelor.shop.bean.PayType;
import com.bradelor.shop.bean.SubOrderDone;
import com.bradelor.shop.present.FinishPreOrderPresent;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is also the item listener for its one SpinerPopWindow, so onItemClick must read
 * type to know which list a position belongs to.
 */
public class FinishedOrderFragment extends XLazyFragment<FinishPreOrderPresent> implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_out_stock)
    public TextView tvOutStock;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.et_key_word)
    public EditText etKeyWord;
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.cb_choose)
    public CheckBox cbChoose;
    @BindView(R.id.rcv_order_list)
    public RecyclerView rcvOrderList;
    @BindView(R.id.tv_total_num)
    public TextView tvTotalNum;
    @BindView(R.id.tv_check_num)
    public TextView tvCheckNum;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.tv_driver_name)
    public TextView tvDriverName;
    @BindView(R.id.tv_pay_type)
    public TextView tvPayType;
    /**
     * Next page to request; initOrderList sets it to the loaded page plus one.
     */
    public int mPage = 1;
    public ArrayList<Driver> drivers;
    public ArrayList<StockBean> stockList;
    public List<DriverBean> staffList;

    /**
     * Runs the delayed reload posted by the sticky event handler; onDestroy clears it.
     */
    public Handler handler = new Handler();
    public ArrayList<OrderDoneBean> subList;//已选单据
    public ArrayList<OrderDoneBean> editList;//已改金额单据
    public String stockId;
    public String lineId;
    public SpinerPopWindow spPop;
    public List<OrderDoneBean> orderList;
    public String staffId, startTime, endTime;
    /**
     * type is the open dropdown (1 stock, 2 line, 3 staff, 4 driver, 5 pay type). clickType is 1
     * after tv_xg7, 2 after tv_xg3, and 0 before either is pressed.
     */
    public int total, type, payType, clickType;//修改金额方式
    public List<VisitRouterBean> lines;
    public Gson mGson;
    public PreOrderDoneAdapter mAdapter;
    public String driverId;
    public List<PayType> payTypeList;

    public static FinishedOrderFragment newInstance() {
        return new FinishedOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finished_order;
    }

    @Override
    public void initData(Bundle bundle) {
        subList = new ArrayList<>();
        editList = new ArrayList<>();

        // The adapter reports row changes through these two callbacks, keeping subList and
        // editList in step with what the user ticks or edits.
        mAdapter = new PreOrderDoneAdapter() {
            @Override
            public void changeStatus(OrderDoneBean bean) {
                if (bean.isChosed) {
                    subList.add(bean);
                    // The select-all box is ticked only once every matching order is chosen.
                    // Unchoosing any order unticks it.
                    if (subList.size() == total) {
                        cbChoose.setChecked(true);
                    }
                } else {
                    subList.remove(bean);
                    cbChoose.setChecked(false);
                }
                tvCheckNum.setText("勾选" + subList.size() + "单");
            }

            @Override
            public void changeMoney(OrderDoneBean bean) {
                // An order is kept only once however many times its amount is edited.
                if (!editList.contains(bean)) {
                    editList.add(bean);
                }
            }


        };
        rcvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rcvOrderList.setAdapter(mAdapter);

        // These five requests and the first page load all start here, so the dropdowns are empty
        // until their results arrive.
        getP().getStockList();
        getP().getAllLine();
        getP().distributeStaff();
        getP().getPayType();
        getP().getDrivers(null);
        mPage = 1;
        getOrder(1);
        initTimePicker();
    }

    @Override
    public FinishPreOrderPresent newP() {
        return new FinishPreOrderPresent();
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getOrder(1);
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            OrderDoneBean bean = mAdapter.getData().get(position);
            Router.newIntent(context)
                    .to(OrdersArrivalActivity.class)
                    .putString("order_id", bean.order_id)
                    .launch();
        });
    }

    public void refresh() {
        mPage = 1;
        getOrder(1);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Marks orders whose bill_code is in the comma-separated scan result as chosen and moves them
     * to the top. For rows [A,B,C] and codes "C,A", A is put at the front, B is appended and C is
     * put at the front, giving [C,A,B]. A matching order that is already in subList gets no
     * further change and keeps its relative place, so a code repeated in the scan doesn't add it
     * twice.
     */
    public void getScanList(String bill_code) {
        if (bill_code != null) {
            String[] bill_codes = bill_code.split(",");
            List<OrderDoneBean> data = mAdapter.getData();
            List<OrderDoneBean> tempList = new ArrayList<>();
            for (OrderDoneBean bean : data) {
                String billCode = bean.bill_code;
                boolean have = false;
                for (String code : bill_codes) {
                    if (billCode.equals(code)) {
                        if (!subList.contains(bean)) {
                            bean.isChosed = true;
                            tempList.add(0, bean);
                            subList.add(bean);
                            have = true;
                        }
                    }
                }
                if (!have) {
                    tempList.add(bean);
                }

            }
            mAdapter.setNewInstance(tempList);
            tvCheckNum.setText("勾选" + subList.size() + "单");
        }
    }

    /**
     * Page 1 replaces the list and resets the selection and edit state. Later pages are appended,
     * and an empty later page ends load-more.
     */
    public void initOrderList(int page, List<OrderDoneBean> orders) {
        mPage = page + 1;
        if (page == 1) {
            subList.clear();
            editList.clear();
            // New rows follow the current select-all state and amount mode, so a refresh keeps
            // both in effect.
            if (cbChoose.isChecked()) {
                setChosedAll(orders);
            } else {
                setAllZero(orders);
            }
            orderList = orders;
            if (orders != null && orders.size() > 0) {
                // total comes from data_total on the first order rather than from orders.size(),
                // so it can exceed the rows loaded so far.
                total = orders.get(0).data_total;
                tvTotalNum.setText("共" + total + "单");
                if (cbChoose.isChecked()) {
                    tvCheckNum.setText("勾选" + total + "单");
                } else {
                    tvCheckNum.setText("勾选0单");
                }
            } else {
                tvTotalNum.setText("共0单");
                tvCheckNum.setText("勾选0单");
            }
            swipe.setRefreshing(false);
            // Pairs with the dialog shown by getOrder, which only shows it for page 1.
            dismissLoadingDialog();
            mAdapter.setNewInstance(orderList);
        } else {
            if (orders != null && orders.size() > 0) {
                if (cbChoose.isChecked()) {
                    setChosedAll(orders);
                } else {
                    setAllZero(orders);
                }
                mAdapter.addData(orders);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    /**
     * Despite its name, this applies the current amount mode to new rows: "0" when clickType is 2,
     * otherwise the receivable amount.
     */
    public final void setAllZero(List<OrderDoneBean> orders) {
        if (orders != null) {
            for (OrderDoneBean bean : orders) {
                bean.pay_money = clickType == 2 ? "0" : bean.receiv_money;
            }

        }
    }

    /**
     * With the box ticked, new rows are marked chosen and added to subList once each, so later
     * pages join an existing select-all.
     */
    public final void setChosedAll(List<OrderDoneBean> orders) {
        if (orders != null) {
            for (OrderDoneBean bean : orders) {
                bean.pay_money = clickType == 2 ? "0" : bean.receiv_money;
                bean.isChosed = cbChoose.isChecked();
                if (!subList.contains(bean)) {
                    subList.add(bean);
                }
            }
        }
    }

    /**
     * Puts an entry with depot_id 0 at the front; onItemClick turns id 0 into a null stockId,
     * which clears the filter. A null list becomes a list holding only that entry.
     */
    public void initStock(ArrayList<StockBean> stocks) {
        StockBean all = new StockBean();
        all.depot_id = 0;
        all.depot_name = "全部";
        if (stocks == null) {
            stocks = new ArrayList<>();
        }
        stocks.add(0, all);
        this.stockList = stocks;
    }

    /**
     * Same front "all" entry as the stock list, with id 0 clearing the line filter.
     */
    public void initLines(List<VisitRouterBean> lines) {
        VisitRouterBean all = new VisitRouterBean();
        all.id = 0;
        all.line_name = "全部";
        if (lines == null) {
            lines = new ArrayList<>();
        }
        lines.add(0, all);
        this.lines = lines;
    }

    /**
     * Front entry has an empty user_id and is labelled as the "all" choice.
     */
    public void initStaffs(List<DriverBean> staffs) {
        if (staffs == null) {
            staffs = new ArrayList<>();
        }
        DriverBean driverBean = new DriverBean();
        driverBean.user_id = "";
        driverBean.user_name = "全部";
        staffs.add(0, driverBean);
        this.staffList = staffs;

    }

    /**
     * Reacts to the select-all box on the loaded rows. Ticked, every row is chosen and the count
     * shows data_total, the full total. Unticked, subList is cleared and every row is unchosen.
     */
    public final void setChosedAll() {
        if (orderList != null) {
            if (cbChoose.isChecked()) {
                for (OrderDoneBean bean : orderList) {
                    bean.isChosed = cbChoose.isChecked();
                    if (!subList.contains(bean)) {
                        subList.add(bean);
                    }
                    tvCheckNum.setText("勾选" + bean.data_total + "单");
                }
            } else {
                subList.clear();
                for (OrderDoneBean doneBean : orderList) {
                    doneBean.isChosed = cbChoose.isChecked();
                }
                tvCheckNum.setText("勾选0单");
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.tv_out_stock, R.id.tv_staff, R.id.tv_line, R.id.tv_pay_type, R.id.cb_choose, R.id.tv_time, R.id.tv_driver_name,
            R.id.btn, R.id.tv_search, R.id.tv_xg7, R.id.tv_xg3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_out_stock:
                showPopWindow(1);
                break;
            case R.id.tv_staff:
                showPopWindow(3);
                break;
            case R.id.tv_line:
                showPopWindow(2);
                break;
            case R.id.tv_pay_type:
                showPopWindow(5);
                break;
            case R.id.tv_time:
                mDialogType = 0;
                if (startDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    pvTime.setDate(calendar);
                }
                pvTime.show();
                break;
            case R.id.tv_driver_name:
                showPopWindow(4);
                break;
            case R.id.cb_choose:
                setChosedAll();
                break;
            case R.id.btn:
                // Two submit paths. If select-all is ticked but fewer orders are loaded than total
                // (say 20 of 50), orderDoneAll sends the current filters plus only the edited
                // orders, and maps clickType 1 to 2, 2 to 1 and 0 to 0. Otherwise orderDone sends
                // every chosen order.
                if (subList == null || subList.size() == 0) {
                    ToastUtils.showToast("请选择单据");
                    break;
                }
                if (cbChoose.isChecked() && subList.size() != total) {
                    getP().orderDoneAll(getOrderDatas(editList), stockId, lineId, staffId, driverId, payType, etKeyWord.getText().toString(), startTime, endTime, clickType == 1 ? 2 : clickType == 2 ? 1 : 0);
                } else {
                    getP().orderDone(getOrderDatas(subList));
                }
                break;
            case R.id.tv_search:
                mPage = 1;
                getOrder(1);
                break;
            case R.id.tv_right_txt:
                Router.newIntent(context)
                        .to(DispatchPreCheckActivity.class)
                        .putParcelableArrayList("staff", (ArrayList<? extends Parcelable>) staffList)
                        .requestCode(5)
                        .launch();
                break;
            // Both amount buttons drop earlier edits and rewrite every loaded row: tv_xg7 sets the
            // receivable amount and tv_xg3 sets zero.
            case R.id.tv_xg7:
                clickType = 1;
                editList.clear();
                setAllZero(false);
                break;
            case R.id.tv_xg3:
                clickType = 2;
                editList.clear();
                setAllZero(true);
                break;
        }
    }

    /**
     * Works on the adapter's current rows rather than orderList, so appended pages and scan
     * reordering are covered; the list is refreshed only if it has rows.
     */
    public final void setAllZero(boolean allZero) {
        List<OrderDoneBean> data = mAdapter.getData();
        if (data != null && data.size() > 0) {
            for (OrderDoneBean bean : data) {
                bean.pay_money = allZero ? "0" : bean.receiv_money;
            }
            ListUtils.notifyDataSetChanged(rcvOrderList, mAdapter);
        }
    }

    // Serializes each order's id, pay type and pay money as JSON.
    public final String getOrderDatas(List<OrderDoneBean> orders) {
        // Builds the JSON from each order's current pay type and pay money; a null or empty list
        // yields null instead of "[]".
        if (orders != null && orders.size() > 0) {
            List<SubOrderDone> list = new ArrayList<>();
            for (OrderDoneBean orderDoneBean : orders) {
                list.add(new SubOrderDone(orderDoneBean.order_id, orderDoneBean.getPayType(), orderDoneBean.getPay_money()));
            }
            return getmGson().toJson(list);
        } else {
            return null;
        }
    }

    /**
     * Every filter field is sent as it stands; a null id means that filter is not applied.
     */
    public final void getOrder(int page) {
        if (page == 1) showLoadingDialog();
        getP().getOrderList(page, stockId, lineId, staffId, driverId, payType, etKeyWord.getText().toString(), startTime, endTime);
    }

    public int mDialogType;
    public TimePickerView pvTime;
    public Date startDate, endDate;

    /**
     * Picking dates takes two steps. The first pick stores the start and reopens the picker,
     * preset to any earlier end date, for the end. The second pick stores the end. The label is
     * rewritten after each pick.
     */
    public final void initTimePicker() {
        pvTime = new PickerUtils().setEndDate(Calendar.getInstance()).showBottom(true).initTimePicker(getContext(), (date, time, view) -> {
            if (mDialogType == 0) {
                startTime = time;
                startDate = date;

                mDialogType = 1;
                if (endDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(endDate);
                    pvTime.setDate(calendar);
                }
                pvTime.show();
            } else if (mDialogType == 1) {
                endTime = time;
                endDate = date;
            }

            tvTime.setText(startTime + "~" + endTime);
        });

    }

    public void initDrivers(ArrayList<Driver> drivers) {
        this.drivers = drivers;
    }

    /**
     * Opens the result screen with the batch's order count and total money.
     */
    public void dispatchSuc(OrderAllDoneBean data) {
        CommonOkActivity.start(context, 10, "", data.zong_num + "单", data.zong_money, "");
    }

    /**
     * The event is sticky, so it can arrive when this subscriber registers. The reload waits 2
     * seconds, and removing the event stops it from firing again on the next registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void refresh(DispatchResultAdapter event) {
        handler.postDelayed(() -> {
            mPage = 1;
            getOrder(1);
        }, 2000);
        EventBus.getDefault().removeStickyEvent(event);
    }

    /**
     * Position indexes the list that showPopWindow last gave the popup for this type.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case 1:
                StockBean bean = stockList.get(position);
                stockId = bean.depot_id + "";
                // Id 0 is the prepended "all" entry: the filter is cleared and the label blanked.
                if (stockId.equals("0")) {
                    stockId = null;
                    tvOutStock.setText("");
                } else tvOutStock.setText(bean.depot_name);
                break;
            case 2:
                VisitRouterBean visitRouterBean = lines.get(position);
                lineId = visitRouterBean.id + "";
                if (lineId.equals("0")) {
                    lineId = null;
                    tvLine.setText("");
                } else tvLine.setText(visitRouterBean.line_name);
                break;
            case 3:
                DriverBean driverBean = staffList.get(position);
                staffId = driverBean.user_id;
                // The "all" staff entry has an empty user_id, not "0", so it is kept and shown
                // like any other staff member.
                if (staffId.equals("0")) {
                    staffId = null;
                    tvStaff.setText("");
                } else tvStaff.setText(driverBean.user_name);
                break;
            case 4:
                Driver driver = drivers.get(position);
                //司机
                driverId = driver.id;
                tvDriverName.setText(driver.name);
                break;
            // The "all methods" entry has id 0 and is stored like any other pay type.
            case 5:
                PayType payType = payTypeList.get(position);
                this.payType = payType.id;
                tvPayType.setText(payType.name);
                break;
        }
        spPop.dismiss();
    }

    /**
     * The popup is created on first use and reused for every dropdown, each time resized to its
     * anchor view's width. type must be set before it is shown so that onItemClick reads the right
     * list.
     */
    public void showPopWindow(int type) {
        this.type = type;
        if (spPop == null) {
            spPop = new SpinerPopWindow(context, null, this);
        }
        switch (type) {
            case 1:
                //出库仓库
                spPop.setList(stockList);
                spPop.setWidth(tvOutStock.getWidth());
                spPop.showAsDropDown(tvOutStock);
                break;
            case 2:
                spPop.setList(lines);
                spPop.setWidth(tvLine.getWidth());
                spPop.showAsDropDown(tvLine);
                break;
            case 3:
                //送货员
                spPop.setList(staffList);
                spPop.setWidth(tvStaff.getWidth());
                spPop.showAsDropDown(tvStaff);
                break;
            case 4:
                //司机
                spPop.setList(drivers);
                spPop.setWidth(tvDriverName.getWidth());
                spPop.showAsDropDown(tvDriverName);
                break;
            case 5:
                spPop.setList(payTypeList);
                spPop.setWidth(tvPayType.getWidth());
                spPop.showAsDropDown(tvPayType);
                break;
        }
    }

    /**
     * Built lazily from the shared Gson singleton on first serialization.
     */
    public Gson getmGson() {
        if (mGson == null) {
            mGson = GsonFactory.getSingletonGson();
        }
        return mGson;
    }

    /**
     * A null list becomes an empty one before the "all methods" entry with id 0 is put at the
     * front.
     */
    public void initPayType(List<PayType> types) {
        this.payTypeList = types;
        if (types == null) {
            this.payTypeList = new ArrayList<>();
        }
        this.payTypeList.add(0, new PayType(0, "全部方式"));
    }

    /**
     * Drops any delayed reload still waiting, so it can't run after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
