/*
 * Shows pending delivery orders page by page and lets the user filter them by depot, route and
 * salesperson, select them, pick a deliverer and an optional crew, then dispatch them. The
 * presenter answers its requests through initOrderList, initStock, initLines, initStaffs,
 * initDrivers, dispatchSuc and showPreCount. Selection lives in two places that are kept in step:
 * each bean's isChosed flag and subList, which holds the chosen order ids. One shared dropdown
 * serves four lists, and the type field tells onItemClick which list is showing. mPage always
 * holds the next page to request.
 */
package com.bradelor.shop.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.R;
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.click.ClickUtils;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.deliveryorder.bean.DeliveryOrderBean;
import com.bradelor.manager.adapter.ManagerChoseUserAdapter;
import com.bradelor.manager.view.ChoseCarUserDialog;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.shop.adapter.DispatchPreOrderAdapter;
import com.bradelor.shop.adapter.DispatchResultAdapter;
import com.bradelor.shop.bean.DispatchResult;
import com.bradelor.shop.bean.Driver;
import com.bradelor.shop.present.DispatchPreOrderPresent;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AdapterView.OnItemClickListener because the shared SpinerPopWindow is built with this
 * activity as its listener, so every dropdown pick arrives in onItemClick.
 */
public class DispatchPreOrderActivity extends XActivity<DispatchPreOrderPresent> implements AdapterView.OnItemClickListener {
    @BindView(R.id.rcv_order_list)
    public RecyclerView rcvOrderList;
    @BindView(R.id.cb_choose)
    public CheckBox cbChoose;
    @BindView(R.id.tv_delivery)
    public TextView tvDelivery;
    @BindView(R.id.tv_out_stock)
    public TextView tvOutStock;

    /**
     * Created lazily on first use and reused for the depot, route, salesperson and deliverer
     * lists; only its contents, size and anchor change.
     */
    public SpinerPopWindow spPop;
    public int type;
    /**
     * Set by the all button and consumed by initOrderList once page 1 has reloaded, so the fresh
     * list arrives already selected.
     */
    public boolean isChoseAll = false;//点击全选按钮
    public String stockId;
    public ArrayList<StockBean> stockList;
    public String lineId;
    public ArrayList<VisitRouterBean> lines;
    public DispatchPreOrderAdapter mAdapter;
    /**
     * Chosen order ids in the order they were chosen; getOrderIds joins them for both dispatch
     * calls, and page 1 reloads clear it.
     */
    public ArrayList<String> subList;
    /**
     * Next page to request; initOrderList sets it to page + 1 after each response.
     */
    public int mPage = 1;//默认第一页
    /**
     * Holds only the page 1 list, which is what setChosedAll marks or unmarks.
     */
    public List<DeliveryOrderBean> orderList;
    @BindView(R.id.tv_delivery_right)
    public TextView tvDeliveryRight;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    public List<DriverBean> staffList;
    public String staffId;
    @BindView(R.id.tv_staff)
    public TextView tvStaff;
    @BindView(R.id.tv_right_txt)
    public TextView tvRightTxt;
    public ArrayList<Driver> drivers;
    public String driverId;
    @BindView(R.id.tv_driver_name)
    public TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    public TextView tvDriverPhone;
    @BindView(R.id.tv_driver_stock)
    public TextView tvDriverStock;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;

    @BindView(R.id.ll_car_user)
    public View llCarUser;
    @BindView(R.id.tv_car_user)
    public TextView tvCarUser;
    /**
     * Crew choices whose isChosed flags survive between dialog openings; setUsers turns the chosen
     * ones into mIds and the label.
     */
    public ArrayList<DriverBean> userList;//随车人员选择
    public ManagerChoseUserAdapter userAdapter;
    public String mIds;

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.tv_out_stock, R.id.tv_right_txt,
            R.id.tv_staff, R.id.tv_line, R.id.tv_all, R.id.cb_choose, R.id.tv_car_user,
            R.id.tv_driver_name, R.id.tv_delivery, R.id.tv_delivery_right, R.id.iv_scan})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_left://返回
                finish();
                break;
            // Refresh reloads from page 1 and also refreshes the pending check count for the
            // current salesperson filter.
            case R.id.iv_toolbar_right://刷新
                mPage = 1;
                getOrder(mPage);
                getP().preCheckCount(staffId);
                break;
            case R.id.tv_out_stock:
                showPopWindow(1);
                break;
            case R.id.tv_line:
                showPopWindow(2);
                break;
            case R.id.tv_staff:
                showPopWindow(3);
                break;

            // Request code 5 pairs with result code 4 in onActivityResult, which reloads the list
            // and the count.
            case R.id.tv_right_txt://预单审核
                Router.newIntent(context)
                        .to(DispatchPreCheckActivity.class)
                        .putParcelableArrayList("staff", (ArrayList) staffList)
                        .requestCode(5)
                        .launch();
                break;
            case R.id.tv_car_user:
                if (userAdapter == null) {
                    userAdapter = new ManagerChoseUserAdapter();
                }

                // The dialog callback replaces userList with the edited list, and setUsers
                // rebuilds the label and mIds from it.
                new ChoseCarUserDialog()
                        .setFragmentManager(getSupportFragmentManager())
                        .setTitle("选择随车人员")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .setBaseAdapter(userAdapter)
                        .setUserList(userList)
                        .setISelItemCallBack(userList -> {
                            this.userList = userList;

                            setUsers();
                        })
                        .show();
                break;
            case R.id.tv_all://全选按钮
                // Reloads page 1 and leaves a flag, so that once the data arrives every order on
                // it is selected.
                isChoseAll = true;
                mPage = 1;
                getOrder(mPage);
                break;
            case R.id.cb_choose://全选
                setChosedAll();
                break;
            case R.id.tv_driver_name:
                List<DeliveryOrderBean> deliveryOrders = mAdapter.getData();
                // A deliverer can only be looked up once at least one order is chosen.
                if (subList == null || subList.size() == 0) {
                    ToastUtils.showToast("请选择单据");
                    return;
                }
                showLoadingDialog();
                StringBuilder sd = new StringBuilder();
                ArrayList<String> stringBuilderList = new ArrayList<>();
                // Collects the distinct depot ids of the chosen orders, so chosen orders in depots
                // 3, 5 and 3 give "3,5" after the trailing comma is dropped. The presenter answers
                // through initDrivers, which opens the deliverer dropdown.
                for (DeliveryOrderBean deliveryOrder : deliveryOrders) {
                    if (deliveryOrder.isChosed) {
                        if (!stringBuilderList.contains(deliveryOrder.depot_id)) {
                            stringBuilderList.add(deliveryOrder.depot_id);
                            sd.append(deliveryOrder.depot_id).append(",");
                        }
                    }
                }

                //选的仓库id
                getP().getDrivers(sd.deleteCharAt(sd.length() - 1).toString());
                break;
            case R.id.tv_delivery:
                // Stops here whenever ClickUtils.check returns true for this view.
                if (ClickUtils.check(view)) {
                    return;
                }
                if (subList == null || subList.size() == 0) {
                    ToastUtils.showToast("请选择单据");
                    return;
                }
                if (TextUtils.isEmpty(driverId)) {
                    ToastUtils.showToast("请选择送货人");
                    return;
                }
                StringBuilder orderIds = getOrderIds();
                // This button calls onlyDispatch while the other dispatch button calls dispatch;
                // initData decides which of the two are visible.
                getP().onlyDispatch(orderIds.toString(), driverId, mIds);
                break;
            case R.id.tv_delivery_right:
                if (ClickUtils.check(view)) {
                    return;
                }
                if (subList == null || subList.size() == 0) {
                    ToastUtils.showToast("请选择单据");
                    return;
                }
                if (TextUtils.isEmpty(driverId)) {
                    ToastUtils.showToast("请选择送货人");
                    return;
                }
                StringBuilder items = getOrderIds();
                getP().dispatch(items.toString(), driverId, mIds);
                break;
            case R.id.iv_scan://scan
                // Without camera permission, an explanation popup stays up while the request runs
                // and is dismissed when the answer comes. Both paths open the scanner with request
                // code 11 and ask for the codes joined by ",".
                if (AppUtils.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow window = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务").show(getWindow().getDecorView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        window.dismiss();
                        if (granted) {
                            Intent intent = new Intent(context, CaptureActivity.class);
                            intent.putExtra("show_result", true);
                            intent.putExtra("split", ",");
                            startActivityForResult(intent, 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });

                } else {
                    Intent intent = new Intent(context, CaptureActivity.class);
                    intent.putExtra("show_result", true);
                    intent.putExtra("split", ",");
                    startActivityForResult(intent, 11);
                }
                break;
        }
    }

    @Override
    public DispatchPreOrderPresent newP() {
        return new DispatchPreOrderPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("预单派单");
        toolbar_left.setImageResource(R.mipmap.back_arrow_white);
        toolbar_right.setImageResource(R.mipmap.refresh_white);
        tvRightTxt.setText("待审核");
        tvRightTxt.setVisibility(View.VISIBLE);

        //派单权限
        SharedPref pref = SharedPref.getInstance(getApplicationContext());
        // Both settings default to 1. If pre_process_door is not 0, only tvDelivery shows. If it
        // is 0 and only_receive is 0, both buttons show. If it is 0 and only_receive is not 0,
        // only tvDeliveryRight shows.
        int process_fast = pref.getInt("only_receive", 1);
        int process_door = pref.getInt("pre_process_door", 1);
        if (process_door == 0) {
            if (process_fast == 0) {//两个派单按钮都显示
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

        subList = new ArrayList<>();

        // Each time an item's check state changes, the anonymous adapter adds or removes its id in
        // subList, keeping the list in step with isChosed.
        mAdapter = new DispatchPreOrderAdapter() {
            @Override
            public void changeStatus(DeliveryOrderBean item) {
                if (item.isChosed) {
                    subList.add(item.order_id);
                } else {
                    subList.remove(item.order_id);
                }
            }
        };

        rcvOrderList.setLayoutManager(new LinearLayoutManager(context));
        rcvOrderList.setAdapter(mAdapter);

        subList = new ArrayList<>();

        if (pref.getInt("flag_order_follow", 0) == 1) {
            llCarUser.setVisibility(View.VISIBLE);
        } else {
            llCarUser.setVisibility(View.GONE);
        }

        // Restores the saved crew from the JSON list stored under order_follow_users and fills the
        // crew label from it.
        String users = pref.getString("order_follow_users", "");
        if (!TextUtils.isEmpty(users)) {
            userList = GsonFactory.getSingletonGson().fromJson(users, new TypeToken<ArrayList<DriverBean>>() {
            }.getType());
            setUsers();
        }

        // The filter lists come back through initStock, initLines and initStaffs, which each
        // prepend an "all" entry.
        getP().getStockList();
        getP().getAllLine();
        getP().distributeStaff();

        // At first load stockId, lineId and staffId are still null because no filter has been
        // picked.
        mPage = 1;
        getOrder(mPage);
        getP().preCheckCount(staffId);

    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getOrder(mPage);
            getP().preCheckCount(staffId);
        });
        // Opens the order detail with from = 2 and request code 1024; returning RESULT_OK reloads
        // page 1.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            //详情
            List<DeliveryOrderBean> data = mAdapter.getData();
            String orderId = data.get(position).order_id;

            Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putString("order_id", orderId)
                    .putInt("from", 2)
                    .requestCode(1024)
                    .launch();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_order;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5 && resultCode == 4) {
            mPage = 1;
            getOrder(mPage);
            getP().preCheckCount(staffId);
        } else if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            mPage = 1;
            getOrder(mPage);
        } else if (requestCode == 11) {
            if (data != null) {
                String result = data.getStringExtra("barCode");
                if (result != null) {
                    String[] split = result.split(",");//转换有多少个码

                    List<DeliveryOrderBean> orders = mAdapter.getData();
                    List<DeliveryOrderBean> lists = new ArrayList<>();

                    // An order whose bill_code matches a scanned code and is not yet selected gets
                    // marked, its id is added and it moves to the front; every other order keeps
                    // its place. For orders A, B, C with scan "C,A": A gives [A], B gives [A,B], C
                    // gives [C,A,B]. An order already selected stays in place.
                    for (DeliveryOrderBean deliveryOrderBean : orders) {
                        String billCode = deliveryOrderBean.bill_code;
                        boolean showAdd = false;
                        for (String s : split) {
                            if (billCode.equals(s)) {
                                if (!subList.contains(deliveryOrderBean.order_id)) {
                                    deliveryOrderBean.isChosed = true;
                                    lists.add(0, deliveryOrderBean);
                                    subList.add(deliveryOrderBean.order_id);
                                    showAdd = true;
                                }

                            }
                        }
                        if (!showAdd) {
                            lists.add(deliveryOrderBean);
                        }
                    }
                    // Replaces the adapter data with the reordered list, so matched orders show at
                    // the top as chosen.
                    mAdapter.setNewInstance(lists);
                }
            }
        }
    }

    public void initOrderList(int page, ArrayList<DeliveryOrderBean> orders) {
        // Advances the page counter before branching, so the next load-more asks for the following
        // page.
        mPage = page + 1;
        if (page == 1) {
            // A first page means a new result set, so the old selection is cleared and the refresh
            // spinner and loading dialog are closed.
            subList.clear();
            orderList = orders;
            swipe.setRefreshing(false);
            dismissLoadingDialog();
            mAdapter.setNewInstance(orderList);
        } else {
            // Later pages are appended. An empty or null page tells the load-more module there is
            // nothing further.
            if (orders != null && orders.size() > 0) {
                mAdapter.addData(orders);
                mAdapter.getLoadMoreModule().loadMoreComplete();
            } else {
                mAdapter.getLoadMoreModule().loadMoreEnd();
            }
        }

        // Consumes the flag from the all button: ticks the box and runs setChosedAll so the
        // just-loaded orders are selected.
        if (isChoseAll) {//点击全选后 重新加载的数据全部选中
            isChoseAll = false;
            cbChoose.setChecked(true);
            setChosedAll();
        }

    }

    //都显示全部
    public void initStock(ArrayList<StockBean> stocks) {
        // Prepends an "all" depot with id 0, which onItemClick treats as no depot filter. A null
        // list is replaced first, so the dropdown always has this entry.
        StockBean stockBean = new StockBean();
        stockBean.depot_id = 0;
        stockBean.depot_name = "全部";
        if (stocks == null) {
            stocks = new ArrayList<>();
        }
        stocks.add(0, stockBean);
        stockList = stocks;
    }

    public void initLines(ArrayList<VisitRouterBean> lineBeans) {
        // Same pattern for routes: an entry with id 0 and name "全部" goes first.
        VisitRouterBean lineBean = new VisitRouterBean();
        lineBean.id = 0;
        lineBean.line_name = "全部";
        if (lineBeans == null) {
            lineBeans = new ArrayList<>();
        }

        lineBeans.add(0, lineBean);
        lines = lineBeans;
    }

    public void initStaffs(List<DriverBean> staffs) {
        if (staffs == null) {
            staffs = new ArrayList<>();
        }
        // The salesperson "all" entry has an empty user_id, so picking it sets staffId to "".
        DriverBean staffsBean = new DriverBean();
        staffsBean.user_id = "";
        staffsBean.user_name = "全部";
        staffs.add(0, staffsBean);
        staffList = staffs;
    }

    /**
     * 选择全部
     */
    public final void setChosedAll() {
        // Works only on orderList, the page 1 data. Checked marks every order and adds any missing
        // id, skipping ids already in subList to avoid duplicates. Unchecked clears subList and
        // unmarks every order. The adapter is then redrawn.
        if (orderList != null) {
            if (cbChoose.isChecked()) {
                for (DeliveryOrderBean orderBean : orderList) {
                    orderBean.isChosed = cbChoose.isChecked();
                    if (!subList.contains(orderBean.order_id)) {
                        subList.add(orderBean.order_id);
                    }
                }
            } else {
                subList.clear();
                for (DeliveryOrderBean orderBean : orderList) {
                    orderBean.isChosed = cbChoose.isChecked();
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示选择弹窗
     */
    public void showPopWindow(int type) {
        // Stores the list kind before showing, because onItemClick reads type to decide which list
        // the picked position indexes.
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
            // The deliverer list is sized to the window's measured height and shown above
            // tvDriverName, offset by its own height.
            case 4:
                spPop.setList(drivers);
                spPop.setWidth(tvDriverName.getWidth());
                spPop.setHeight(getWindow().getDecorView().getMeasuredHeight(), 0);
                spPop.showTop(tvDriverName, 0, -spPop.getHeight());
                break;
        }
    }

    /**
     * 弹窗选项点击：仓库、线路、业务员、送货人
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        switch (type) {
            case 1:
                StockBean stockBean = stockList.get(pos);
                // depot_id is turned into text, so the id 0 "all" entry becomes "0" and its label
                // is cleared.
                stockId = stockBean.depot_id + "";
                if (stockId.equals("0")) {
                    tvOutStock.setText("");
                } else {
                    tvOutStock.setText(stockBean.depot_name);
                }
                break;
            case 2:
                VisitRouterBean lineBean = lines.get(pos);
                lineId = lineBean.id + "";
                if (lineId.equals("0")) {
                    tvLine.setText("");
                } else {
                    tvLine.setText(lineBean.line_name);
                }
                break;
            case 3:
                DriverBean staffscBean = staffList.get(pos);
                // staffId becomes the chosen user_id as is, and it is also sent to preCheckCount
                // on the next refresh.
                staffId = staffscBean.user_id;
                if (staffId.equals("0")) {
                    tvStaff.setText("");
                } else {
                    tvStaff.setText(staffscBean.user_name);
                }
                break;
            case 4:
                // Picking a deliverer sets driverId, which both dispatch buttons require, and
                // fills the name, phone and depot labels.
                Driver driver = drivers.get(pos);
                driverId = driver.id;
                tvDriverName.setText(driver.name);
                tvDriverPhone.setText(driver.mobile);
                tvDriverStock.setText(driver.depot_name);
                break;
        }
        // The popup closes after every pick, whatever the list kind.
        spPop.dismiss();


    }

    /**
     * Joins subList with commas and drops the trailing one, so ["12","15"] gives "12,15". Callers
     * check that subList is not empty before calling.
     */
    public final StringBuilder getOrderIds() {
        StringBuilder id = new StringBuilder();
        for (String orderBase : subList) {
            id.append(orderBase).append(",");
        }
        id.deleteCharAt(id.length() - 1);
        return id;
    }

    /**
     * The loading dialog shows only for page 1, and initOrderList closes it only for page 1.
     */
    public final void getOrder(int page) {
        if (page == 1) {
            showLoadingDialog();
        }
        getP().getDeliveryOrderList(page, stockId, lineId, staffId);
    }

    public void initDrivers(ArrayList<Driver> drivers) {
        this.drivers = drivers;
        showPopWindow(4);
    }

    /**
     * Opens the result screen and posts the result as a sticky event, so that screen can still
     * receive it after it starts.
     */
    public void dispatchSuc(NetResult<DispatchResult> allBean) {
        Router.newIntent(context).to(DispatchResultActivity.class).launch();
        EventBus.getDefault().postSticky(allBean);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Receives a sticky DispatchResultAdapter event on the main thread, reloads page 1, then
     * removes the event so it is not delivered again. Registration depends on useEventBus
     * returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void refresh(DispatchResultAdapter type) {
        mPage = 1;
        getOrder(mPage);
        EventBus.getDefault().removeStickyEvent(type);
    }

    public void showPreCount(String value) {
        // The count is appended straight after the label text.
        tvRightTxt.setText("待审核" + value);
    }

    /**
     * Joins the chosen crew's ids with commas into mIds and their names with spaces into the
     * label, then trims the trailing separator. Users 7 "A" and 9 "B" give mIds "7,9" and the
     * label "A B". With nothing chosen, both come out empty.
     */
    public final void setUsers() {
        if (userList != null) {
            StringBuilder sbIds = new StringBuilder();
            StringBuilder sbNames = new StringBuilder();
            for (DriverBean driverBean : userList) {
                if (driverBean.isChosed) {
                    sbIds.append(driverBean.id).append(",");
                    sbNames.append(driverBean.user_name).append(" ");
                }
            }

            if (sbIds.length() > 1) {
                sbIds.deleteCharAt(sbIds.length() - 1);
            }
            if (sbNames.length() > 1) {
                sbNames.deleteCharAt(sbNames.length() - 1);
            }

            tvCarUser.setText(sbNames);
            mIds = sbIds.toString();
        }
    }
}
