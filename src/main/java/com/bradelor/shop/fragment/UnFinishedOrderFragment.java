/*
 * Shows a paged, filterable list of orders and lets the user cancel the arrival of one of them.
 * initData builds the adapter and asks the presenter for the stock, line, staff, pay-type and
 * driver lists and for the first page. The presenter hands results back through initStock,
 * initLines, initStaffs, initPayType, initDrivers and initOrderList. The filter fields are shared
 * state: the dropdown and time-picker callbacks write them, and getOrder reads them on every
 * query. A sticky event triggers a delayed reload, and cancelOk removes a row once the presenter
 * has finished a cancellation.
 */
package com.bradelor.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.view.CustomDialogFragment;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.activity.DispatchPreCheckActivity;
import com.bradelor.shop.adapter.DispatchResultAdapter;
import com.bradelor.shop.adapter.PreOrderUnFinishAdapter;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.bean.OrderDoneBean;
import com.bradelor.shop.bean.PayType;
import com.bradelor.shop.present.UnFinishPreOrderPresent;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 未完全订单
 */
public class UnFinishedOrderFragment extends XLazyFragment<UnFinishPreOrderPresent> implements AdapterView.OnItemClickListener {
    @BindView(R.id.rcvOrderList)
    public RecyclerView rcvOrderList;
    @BindView(R.id.etKeyWord)
    public EditText etKeyWord;

    @BindView(R.id.tvOutStock)
    public TextView tvOutStock;
    @BindView(R.id.tvStaff)
    public TextView tvStaff;
    @BindView(R.id.tvLine)
    public TextView tvLine;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tvDriverName)
    public TextView tvDriverName;
    @BindView(R.id.tvTime)
    public TextView tvTime;
    @BindView(R.id.tvPayType)
    public TextView tvPayType;

    /**
     * The Date fields let the picker reopen on the previous choice, while the startTime/endTime
     * display strings are what getOrder sends as the date range.
     */
    public Date startDate;
    public Date endDate;
    public String startTime;
    public String endTime;
    /**
     * 0 while the start date is being picked and 1 while the end date is; the single pvTime picker
     * serves both.
     */
    public int mDialogType;
    public TimePickerView pvTime;
    public List<PayType> payTypeList;//支付方式
    /**
     * Holds the list passed to the adapter on page 1; later pages are appended through the adapter
     * instead.
     */
    public List<OrderDoneBean> orderList;
    public PreOrderUnFinishAdapter mAdapter;
    public static UnFinishedOrderFragment newInstance() {
        return new UnFinishedOrderFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_order_list_pre;
    }

    /**
     * Defaults to 0, the same id initPayType gives its leading "all methods" entry, so no pay-type
     * choice and choosing that entry query alike.
     */
    public int payType;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mAdapter = new PreOrderUnFinishAdapter();


        rcvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rcvOrderList.setAdapter(mAdapter);

        // Each lookup list arrives later through its init callback, so the dropdowns have content
        // only after the presenter answers.
        getP().getStockList();
        getP().getAllLine();
        getP().distributeStaff();
        getP().getPayType();
        getP().getDrivers(null);
        // Page 1 makes getOrder show the loading dialog, and initOrderList's page-1 branch
        // dismisses it.
        mPage = 1;
        getOrder(mPage);
        // pvTime exists only after this call, and the tvTime branch of onClick relies on it.
        initTimePicker();
    }

    @Override
    public UnFinishPreOrderPresent newP() {
        return new UnFinishPreOrderPresent();
    }

    /**
     * The next page to request; initOrderList sets it to the answered page plus one.
     */
    public int mPage = 1;

    @Override
    public void initListener() {
        // Pull-to-refresh restarts at page 1, which replaces the adapter data rather than
        // appending to it.
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getOrder(mPage);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the order detail for the tapped row with fixed extras marking this list as the
            // origin.
            String order_id = mAdapter.getData().get(position).order_id;
            Router.newIntent(context).to(BillOrderInfoActivity.class)
                    .putString("order_id", order_id)
                    .putInt("order_type", 1)
                    .putInt("from", 5)
                    .putInt("debt", 1)
                    .launch();
        });

        // Only the tv_account_result child (the one the adapter registers) opens the
        // cancel-arrival confirmation. The row's item and position are captured before the
        // dialog opens.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_account_result){
                OrderDoneBean info = mAdapter.getItem(position);
                CustomDialogFragment dialogFragment = CustomDialogFragment.create(getChildFragmentManager());
                dialogFragment.setContent(info.cust_name + "  " + info.bill_code + "\n确定要取消到货吗？")
                        .setTitle("确认")
                        .setOkContent("确定")
                        .setOkColor(Color.parseColor("#339DFF"))
                        .setCancelContent("再想想")
                        .setOkListener(v2 -> {
                            dialogFragment.dismiss();
                            // The row position travels through the presenter and comes back to
                            // cancelOk, which removes that row.
                            getP().cancelPreOrder(info.order_id, position);
                        })
                        .setCancelListener(v2 -> dialogFragment.dismiss())
                        .show();
            }

        });
    }

    /**
     * Page 1 replaces the list, stops the swipe spinner and closes the loading dialog; later pages
     * append and report load-more complete, or report the end when the page is null or empty.
     * Example: page 2 with 10 rows sets mPage to 3, appends the rows and calls loadMoreComplete.
     * mPage advances even when an empty page ends loading.
     */
    public void initOrderList(int page, List<OrderDoneBean> newList) {
        mPage = page + 1;
        if (page == 1) {
            orderList = newList;
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            mAdapter.setNewInstance(orderList);
        } else {
            if (newList != null && newList.size() > 0) {
                mAdapter.addData(newList);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }

        }
    }

    public List<DriverBean> staffList;
    public ArrayList<Driver> drivers;

    public ArrayList<StockBean> stockList;
    public List<VisitRouterBean> lines;
    public SpinerPopWindow spPop;


    /**
     * Inserts an entry with depot_id 0 at position 0 of the given list itself, so dropdown
     * position 0 means no stock filter; a null list becomes a list holding only that entry.
     */
    public void initStock(ArrayList<StockBean> stockList) {
        StockBean all = new StockBean();
        all.depot_id = 0;
        all.depot_name = "全部";
        if (stockList == null) stockList = new ArrayList<>();
        stockList.add(0, all);
        this.stockList = stockList;
    }

    /**
     * Same as initStock: line id 0 at the head stands for every line.
     */
    public void initLines(List<VisitRouterBean> lines) {
        VisitRouterBean all = new VisitRouterBean();
        all.id = 0;
        all.line_name = "全部";
        if (lines == null) lines = new ArrayList<>();
        lines.add(0, all);
        this.lines = lines;
    }

    /**
     * The leading staff entry carries an empty user_id rather than 0.
     */
    public void initStaffs(List<DriverBean> list) {
        if (list == null) list = new ArrayList<>();
        DriverBean all = new DriverBean();
        all.user_id = "";
        all.user_name = "全部";
        list.add(0, all);
        this.staffList = list;
    }

    /**
     * Which list the shared popup is showing: 1 stock, 2 line, 3 staff, 4 driver, 5 pay type.
     * showPopWindow writes it and onItemClick reads it.
     */
    public int type;

    /**
     * A single SpinerPopWindow is created lazily and reused; each call swaps in the chosen list
     * and sizes the popup to the width of the view it drops from.
     */
    public void showPopWindow(int type) {
        this.type = type;
        if (spPop == null) {
            spPop = new SpinerPopWindow(context, null, this);
        }
        switch (type) {
            case 1:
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
                spPop.setList(staffList);
                spPop.setWidth(tvStaff.getWidth());
                spPop.showAsDropDown(tvStaff);
                break;
            case 4:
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
     * A null filter id sends no constraint for that filter to getOrderList.
     */
    public String stockId;
    public String lineId;
    public String staffId;
    public String driverId;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            default:
                break;
            case 1:
                StockBean stockBean = stockList.get(position);
                stockId = stockBean.depot_id + "";
                if (stockId.equals("0")) {
                    stockId = null;
                    tvOutStock.setText("");
                } else {
                    tvOutStock.setText(stockBean.depot_name);
                }
                break;
            case 2:
                VisitRouterBean lineBean = lines.get(position);
                lineId = lineBean.id + "";
                if (lineId.equals("0")) {
                    lineId = null;
                    tvLine.setText("");
                } else {
                    tvLine.setText(lineBean.line_name);
                }
                break;
            case 3:
                DriverBean staffBean = staffList.get(position);
                staffId = staffBean.user_id;
                if (staffId.equals("0")) {
                    staffId = null;
                    tvStaff.setText("");
                } else {
                    tvStaff.setText(staffBean.user_name);
                }
                break;
            case 4:
                Driver driver = drivers.get(position);
                // Drivers and pay types have no clearing branch: the chosen id is always stored
                // and the label set, and the pay type's "all" id 0 is sent as 0.
                driverId = driver.id;
                tvDriverName.setText(driver.name);
                break;
            case 5:
                PayType payType = payTypeList.get(position);
                this.payType = payType.id;
                tvPayType.setText(payType.name);
                break;
        }
        spPop.dismiss();
    }

    @OnClick({R.id.tvOutStock, R.id.tvStaff, R.id.tvLine,R.id.tvPayType, R.id.tvTime, R.id.tvDriverName,R.id.query})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOutStock:
                showPopWindow(1);
                break;
            case R.id.tvStaff:
                showPopWindow(3);
                break;
            case R.id.tvLine:
                showPopWindow(2);
                break;


            case R.id.tvTime:
                // Resetting to 0 makes the next pick the start date, and the picker preloads the
                // last start date when there is one.
                mDialogType = 0;
                if (startDate != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    pvTime.setDate(calendar);
                }
                pvTime.show();
                break;
            case R.id.tvDriverName:
                showPopWindow(4);
                break;
            case R.id.query:
                mPage = 1;
                getOrder(mPage);
                break;
            case R.id.tvPayType:
                showPopWindow(5);
                break;

            case R.id.messageSms:
                Router.newIntent(context).to(DispatchPreCheckActivity.class)
                        .putParcelableArrayList("staff", (ArrayList<DriverBean>) staffList)
                        .requestCode(5)
                        .launch();
                break;
        }
    }


    /**
     * Reads every filter field and the keyword text at call time, so a change applies only on the
     * next query, refresh or load.
     */
    public final void getOrder(int page) {
        if (page == 1) {
            showLoadingDialog();
        }
        getP().getOrderList(page, stockId, lineId, staffId, driverId,payType, etKeyWord.getText().toString(), startTime, endTime);
    }

    /**
     * Unlike the other lists, no "all" entry is prepended to the drivers.
     */
    public void initDrivers(ArrayList<Driver> value) {
        drivers = value;
    }
    /**
     * Created as the fragment is constructed, so it posts to the looper of that thread.
     */
    public Handler handler = new Handler();
    @Override
    public boolean useEventBus() {
        return true;
    }
    /**
     * Because the event is sticky it is delivered even if posted before this fragment registered;
     * the payload only signals a reload. Page 1 is requested after 2000 ms, and removing the
     * sticky event stops it being delivered again on the next registration.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(DispatchResultAdapter dispatchResultAdapter){
         handler.postDelayed(() -> {
             mPage = 1;
             getOrder(mPage);
         },2000);
        if(dispatchResultAdapter!=null){
            EventBus.getDefault().removeStickyEvent(dispatchResultAdapter);
        }
    }
    /**
     * The "all methods" entry gets id 0, matching the default payType, and a null list becomes a
     * list holding only that entry.
     */
    public void initPayType(List<PayType> data) {
        payTypeList = data;
        if (payTypeList == null) {
            payTypeList = new ArrayList<>();
        }
        payTypeList.add(0, new PayType(0, "全部方式"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed reload so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null);
    }
    /**
     * Dates are capped at today. One picker chains two picks: the first callback stores the start,
     * switches to end mode and reopens the picker on the last end date, and the second stores the
     * end. The label is rebuilt from both strings after each pick.
     */
    public final void initTimePicker() {
        pvTime = new PickerUtils().setEndDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(getContext(), (date, displayTime, v) -> {
                    if (mDialogType == 0) {
                        startTime = displayTime;
                        startDate = date;

                        mDialogType = 1;
                        if (endDate != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(endDate);
                            pvTime.setDate(calendar);
                        }
                        pvTime.show();

                    } else if (mDialogType == 1) {
                        endTime = displayTime;
                        endDate = date;
                    }
                    tvTime.setText(startTime + "~" + endTime);
                });
    }

    /**
     * Receives the position captured by the child-click listener after the presenter has cancelled
     * that order.
     */
    public void cancelOk(int position) {
        mAdapter.removeAt(position);
    }
}
