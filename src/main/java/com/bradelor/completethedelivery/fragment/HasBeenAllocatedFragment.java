/*
 * Shows a paged list of delivery orders in one of two modes chosen by type, which must be set
 * before initData runs. In type 0 the user picks rows by tapping them, by the select-all box or by
 * scanning barcodes, and passes the picked ids to AllocatedInfoActivity. In type 1 the list is
 * filtered by driver, and a tap or a scan opens OrdersArrivalActivity for one order. The presenter
 * loads the filter lists and pages of orders, and initOrderList takes each page, works out
 * distances from the last location fix, re-sorts and updates the load-more state. The subList
 * field holds the chosen ids and is shared by the adapter callback, select-all, scan, search and
 * apply.
 */
package com.bradelor.completethedelivery.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.bradelor.carstorage.bean.StockBean;
import com.bradelor.commen.bean.PageInfo;
import com.bradelor.commen.mvp.XLazyFragment;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.AppUtils;
import com.bradelor.commen.utils.BigDecimalUtil;
import com.bradelor.commen.utils.ListUtils;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.commen.view.SpinerPopWindow;
import com.bradelor.commen.view.TipMsgPopupWindow;
import com.bradelor.commen.zxing.CaptureActivity;
import com.bradelor.completethedelivery.activity.AllocatedInfoActivity;
import com.bradelor.completethedelivery.activity.OrdersArrivalActivity;
import com.bradelor.completethedelivery.adapter.HasBeenAllocatedAdapter;
import com.bradelor.completethedelivery.bean.OrderPreIndexBeen;
import com.bradelor.completethedelivery.present.DeliveryOrderListPresent;
import com.bradelor.location.LocationUtil;
import com.bradelor.prize.bean.DriverBean;
import com.bradelor.visitroute.bean.VisitRouterBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * getP() returns the DeliveryOrderListPresent built by newP, and all network requests for this
 * screen go through it.
 */
public class HasBeenAllocatedFragment extends XLazyFragment<DeliveryOrderListPresent> {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_content)
    public SwipeRefreshLayout srlContent;
    @BindView(R.id.tv_person)
    public TextView tvPerson;
    @BindView(R.id.tv_adrss)
    public TextView tvAdrss;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.bottom)
    public View bottom;
    @BindView(R.id.btn_apply)
    public Button btnApply;
    @BindView(R.id.tv_title_name)
    public TextView tvTitleName;
    @BindView(R.id.cb_chose)
    public CheckBox cbChoose;
    @BindView(R.id.tv_sort)
    public TextView tvSort;
    @BindView(R.id.tv_sort_name)
    public TextView tvSortName;
    @BindView(R.id.iv_sort_3)
    public ImageView ivSort3;
    @BindView(R.id.iv_sort_1)
    public ImageView ivSort1;
    @BindView(R.id.iv_sort_2)
    public ImageView ivSort2;

    /**
     * Holds the rows on screen; select-all, the scan result, getOrderInstance and sort all change
     * its data in place.
     */
    public HasBeenAllocatedAdapter mAdapter;
    public int type = 0;//0 出货  1  配送
    /**
     * Ids of chosen rows, used only in type 0, in the order they were chosen; btn_apply joins them
     * with commas for AllocatedInfoActivity.
     */
    public ArrayList<String> subList;
    /**
     * Built once, on the first tap of tv_person, from the driver list or the stock list depending
     * on type; later taps reuse the same window.
     */
    public SpinerPopWindow spinerPopWindow1;
    public SpinerPopWindow spinerPopWindow2;
    public PageInfo mPageInfo;
    public ArrayList<DriverBean> staffList;
    public ArrayList<StockBean> stockBeans;
    public ArrayList<VisitRouterBean> lines;
    /**
     * Filters read by getOrderPreList: staffId is null until a driver is picked, while stockId and
     * linkId start at 0, the same id given to the "全部" entries added by initStock and initLines.
     */
    public String staffId;
    public int stockId;
    public int linkId;
    public boolean isChoseAll = false;
    /**
     * Non-null only while sort() runs, because sort builds a new comparator each time and clears
     * it afterwards, so the comparator reads the current sortType and order.
     */
    public Comparator<OrderPreIndexBeen.RowBean> comparator;
    public LocationClient locationClient;
    /**
     * Both stay 0.0 until the location listener accepts a fix, and getOrderInstance measures
     * distances from them.
     */
    public double longitude;
    public double latitude;
    public int order;//0 升序    1 降序
    public int sortType;//1 按距离
    //2 按配送要求 升序
    //3 按时间
    //4 按配送要求 降序
    public ArrayList<String> sorts;
    public SpinerPopWindow sortSp;

    /**
     * Must run before initData, because the adapter, the visible views and the first requests all
     * depend on type; newInstance calls it right after construction.
     */
    public void setType(int type) {
        this.type = type;
    }

    public static HasBeenAllocatedFragment newInstance(int type) {
        HasBeenAllocatedFragment fragment = new HasBeenAllocatedFragment();
        fragment.setType(type);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPageInfo = new PageInfo();
        subList = new ArrayList<>();
        // changeStatus is the adapter's hook for a single row toggle, and it keeps subList
        // matching that row's isChosed flag.
        mAdapter = new HasBeenAllocatedAdapter(type) {
            @Override
            public void changeStatus(OrderPreIndexBeen.RowBean bean) {
                if (bean.isChosed) {
                    subList.add(bean.id);
                } else {
                    // id is a String, so this is remove(Object), which drops the first equal
                    // entry.
                    subList.remove(bean.id);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.layout_empty);
        srlContent.setOnRefreshListener(() -> refresh());
        // Type 1 hides the select-all box and the apply bar and loads drivers, while type 0
        // relabels the filter as a warehouse and loads stock lists.
        if (type == 1) {
            cbChoose.setVisibility(View.GONE);
            bottom.setVisibility(View.GONE);
            getP().getDriverList(); //配送员
        } else {
            cbChoose.setVisibility(View.VISIBLE);
            tvTitleName.setText("出货仓库");
            bottom.setVisibility(View.VISIBLE);
            btnApply.setText("申请调拨");
            tvPerson.setText("出货仓库");
            getP().getStockList();
        }
        // Route lines are requested in both modes for the tv_adrss filter.
        getP().getAllLine(); //路线
        initSorts();
    }

    public final void getOrderPreList() {
        // The empty view is removed while a page loads, and initOrderList puts it back when a
        // first page arrives.
        mAdapter.removeEmptyView();
        // Type 1 sends the chosen staffId and no stock; type 0 sends stockId as text ("0" means
        // all) and no staff; mPageInfo.page moves on only in initOrderList.
        if (type == 1) {
            getP().getDeliveryOrderList(mPageInfo.page, "", linkId, staffId, type);
        } else {  //出货
            getP().getDeliveryOrderList(mPageInfo.page, stockId + "", linkId, "", type);
        }
    }

    @Override
    public void initListener() {
        // The box's new state is applied to every loaded row; unchecking it first clears subList
        // completely, including ids of rows that are no longer loaded.
        cbChoose.setOnClickListener(v -> {
            isChoseAll = cbChoose.isChecked();
            if (!isChoseAll) {
                subList.clear();
            }
            for (OrderPreIndexBeen.RowBean p : mAdapter.getData()) {
                p.isChosed = isChoseAll;
                if (isChoseAll) {
                    if (!subList.contains(p.id)) {
                        subList.add(p.id);
                    }
                } else {
                    subList.remove(p.id);

                }
            }
            // Forces the rows to redraw so the check marks match the flags just set.
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);


        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Router.newIntent(context)
                    .to(OrdersArrivalActivity.class)
                    .putString("order_id", mAdapter.getData().get(position).id)
                    .launch();

        });
        // Takes only fixes with a radius under 100 and a latitude above 0.01, and stops the client
        // after the first accepted fix, so distances for loaded rows are worked out again and
        // re-sorted once.
        locationClient = LocationUtil.startLocation(context, new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null && bdLocation.getRadius() < 100f && bdLocation.getLatitude() > 0.01) {
                    longitude = bdLocation.getLongitude();
                    latitude = bdLocation.getLatitude();
                    locationClient.stop();
                    if (mAdapter != null) {
                        List data = mAdapter.getData();
                        if (data != null && data.size() > 0) {
                            getOrderInstance(data);
                            sort();
                        }
                    }
                }

            }
        });
        // Loads page one after the listeners are set, so the select-all box and row clicks work on
        // the first result.
        getOrderPreList();
    }

    public final void initSorts() {
        sorts = new ArrayList<>();
        sorts.add("按距离");
        sorts.add("按时间");
    }

    @Override
    public DeliveryOrderListPresent newP() {
        return new DeliveryOrderListPresent();
    }

    /**
     * Stops the refresh spinner, which would otherwise keep spinning after a failed request.
     */
    @Override
    public void getFailInfo(NetError error) {
        super.getFailInfo(error);
        srlContent.setRefreshing(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_has_been_allocated;
    }

    @OnClick({R.id.tv_person, R.id.tv_adrss, R.id.tv_search, R.id.btn_apply, R.id.iv_scan, R.id.tv_sort,
            R.id.ll_sort1, R.id.iv_sort_3, R.id.tv_sort_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switches between 2 and 4; from any other value (0 at start, 1 or 3) the first tap
            // gives 4, descending by delivery requirement.
            case R.id.ll_sort1://在配送要求升序和降序之间切换
                if (sortType == 4) {
                    sortType = 2;
                } else {
                    sortType = 4;
                }
                sort();
                break;
            case R.id.tv_sort_name:
                showSortSp();
                break;
            // Flips order and its icon and label; order changes results only for sortType 1, 3 and
            // the default case, not for 2 or 4.
            case R.id.tv_sort:
            case R.id.iv_sort_3:
                if (order == 0) {
                    order = 1;
                    ivSort3.setImageResource(R.mipmap.sdsh_px_jx_icon);
                    tvSort.setText("降序");
                } else {
                    order = 0;
                    ivSort3.setImageResource(R.mipmap.sdsh_px_sx_icon);
                    tvSort.setText("升序");
                }
                sort();
                break;
            // Example: subList [a, b] builds "a,b,", and deleteCharAt removes the trailing comma;
            // the size check keeps deleteCharAt from running on an empty builder.
            case R.id.btn_apply://调拨
                if (subList != null && subList.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (String id : subList) {
                        builder.append(id);
                        builder.append(",");
                    }
                    builder.deleteCharAt(builder.length() - 1);
                    Router.newIntent(context)
                            .to(AllocatedInfoActivity.class)
                            .putString("order_ids", builder.toString())
                            .launch();

                } else {
                    ToastUtils.showToast("请选择单据");
                }
                break;
            // Search clears the current choice and reloads from page one with the current filters.
            case R.id.tv_search:
                getSubBack();
                break;
            // Until the presenter has filled staffList or stockBeans, tapping does nothing.
            case R.id.tv_person:
                if (type == 1) {
                    if (staffList == null) {
                        break;
                    }
                    if (spinerPopWindow1 == null) {
                        spinerPopWindow1 = new SpinerPopWindow<DriverBean>(context, staffList, (parent, view1, position, id) -> {
                            DriverBean driver = staffList.get(position);
                            tvPerson.setText(driver.user_name);
                            staffId = driver.user_id;
                            spinerPopWindow1.dismiss();
                        });
                        spinerPopWindow1.setWidth(tvPerson.getWidth());
                    }
                } else {
                    if (stockBeans == null) {
                        break;
                    }
                    if (spinerPopWindow1 == null) {
                        spinerPopWindow1 = new SpinerPopWindow<StockBean>(context, stockBeans, (parent, view12, position, id) -> {
                            StockBean stock = stockBeans.get(position);
                            tvPerson.setText(stock.depot_name);
                            stockId = stock.depot_id;
                            spinerPopWindow1.dismiss();
                        });
                        spinerPopWindow1.setWidth(tvPerson.getWidth());
                    }
                }
                spinerPopWindow1.showAsDropDown(tvPerson);
                break;
            // Route picker: until lines has been filled the tap does nothing, and picking a route
            // sets linkId for the next search.
            case R.id.tv_adrss:
                if (lines == null) {
                    break;
                }
                if (spinerPopWindow2 == null) {
                    spinerPopWindow2 = new SpinerPopWindow<VisitRouterBean>(context, lines, (parent, view1, position, id) -> {
                        VisitRouterBean line = lines.get(position);
                        tvAdrss.setText(line.line_name);
                        linkId = line.id;
                        spinerPopWindow2.dismiss();

                    });
                    spinerPopWindow2.setWidth(tvAdrss.getWidth());
                }
                spinerPopWindow2.showAsDropDown(tvAdrss);
                break;
            // The camera permission is asked for first if missing, with a tip popup shown during
            // the request; in type 0 the scanner is asked to show its result and split multiple
            // codes on ",", and request code 11 is matched in onActivityResult.
            case R.id.iv_scan:
                //动态权限申请
                if (AppUtils.lacksPermission(getContext(), Manifest.permission.CAMERA)) {
                    TipMsgPopupWindow tip = new TipMsgPopupWindow(context).setMsg("使用拍照上传、扫描条形码、二维码功能，需允许本软件开启相机服务");
                    tip.show(getView());
                    getRxPermissions().request(Manifest.permission.CAMERA).subscribe(granted -> {
                        tip.dismiss();
                        if (granted) {//申请的权限全部允许
                            Intent scanIntent = new Intent(context, CaptureActivity.class);
                            if (type == 0) {
                                scanIntent.putExtra("show_result", true);
                                scanIntent.putExtra("split", ",");
                            }
                            startActivityForResult(scanIntent, 11);
                        } else {
                            ToastUtils.showToast("没有相关权限");
                        }
                    });

                } else {
                    Intent scanIntent = new Intent(context, CaptureActivity.class);
                    if (type == 0) {
                        scanIntent.putExtra("show_result", true);
                        scanIntent.putExtra("split", ",");
                    }
                    startActivityForResult(scanIntent, 11);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked here, not resultCode.
        if (requestCode == 11 && data != null) {
            String result = data.getStringExtra("barCode");
            if (result != null) {
                List<OrderPreIndexBeen.RowBean> dd = mAdapter.getData();
                boolean isTag;
                // Example: rows [X, A, Y, B] and codes "A,B" give [B, A, X, Y], because each newly
                // matched row is put at index 0; a matching row whose id is already in subList
                // keeps its place.
                if (type == 0) {
                    String codes[] = result.split(",");
                    List<OrderPreIndexBeen.RowBean> frontItems = new ArrayList<>();
                    for (OrderPreIndexBeen.RowBean bean : dd) {
                        isTag = false;
                        String code = bean.bill_code;
                        for (String scannedCode : codes) {
                            if (code.equals(scannedCode) && !subList.contains(bean.id)) {
                                bean.isChosed = true;
                                frontItems.add(0, bean);
                                subList.add(bean.id);
                                isTag = true;
                            }
                        }
                        if (!isTag) {
                            frontItems.add(bean);
                        }
                    }
                    // The reordered list replaces the adapter data without calling sort, so the
                    // matched rows stay at the top.
                    mAdapter.setNewInstance(frontItems);
                } else {
                    // Type 1 takes the scan as one code and opens the first row whose bill_code
                    // matches; if none matches it shows a toast.
                    for (OrderPreIndexBeen.RowBean row : dd) {
                        if (row.bill_code.equals(result)) {
                            Router.newIntent(context)
                                    .to(OrdersArrivalActivity.class)
                                    .putString("order_id", row.id)
                                    .launch();
                            return;
                        }
                    }
                    ToastUtils.showToast("订单不存在或订单已到货");
                }
            }

        }
    }

    /**
     * The window is built on first use and reused afterwards; each pick sets sortType, re-sorts
     * and closes the window.
     */
    public final void showSortSp() {
        if (sortSp == null) {
            sortSp = new SpinerPopWindow(context, sorts, (parent, view, position, id) -> {
                tvSortName.setText(sorts.get(position));
                if (position == 0) {
                    sortType = 1;
                } else {
                    sortType = 3;
                }
                sort();
                sortSp.dismiss();
            });
            sortSp.setWidth(tvSortName.getWidth() + 10);
        }
        sortSp.showAsDropDown(tvSortName);
    }

    /**
     * Handles a loaded page: the first page replaces the list (with null if the page has no rows)
     * and later pages are appended.
     */
    public void initOrderList(OrderPreIndexBeen been) {
        if (mPageInfo.isFirstPage())
            mAdapter.setEmptyView(R.layout.layout_empty);
        srlContent.setRefreshing(false);
        if (been == null) {
            return;
        }
        List<OrderPreIndexBeen.RowBean> data = been.getRow();
        // The total comes as text; once the loaded count reaches it, load-more is ended, otherwise
        // marked complete, e.g. total 25 with 25 rows loaded ends paging.
        int total = StringUtils.toInt(been.getTotal());
        if (data != null) {
            getOrderInstance(data);
        }
        if (mPageInfo.isFirstPage()) {
            mAdapter.setList(data);
        } else if (data != null) {
            mAdapter.addData(data);
        }
        // Sorting runs on the whole list after each page, so appended rows are merged into the
        // chosen order, not left at the end.
        sort();
        if (mAdapter.getData().size() >= total) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The page moves on only after a successful page, so fillError leaves the page number
        // unchanged.
        mPageInfo.nextPage();
    }

    /**
     * Until a location fix arrives, latitude and longitude are 0.0, so distances are measured from
     * that point. For type 0, rows take the current state of the select-all box unless their id is
     * already selected, and every chosen row's id is kept in subList.
     */
    public final void getOrderInstance(List<OrderPreIndexBeen.RowBean> dataArray) {
        // distance1 keeps the raw metres as text for sorting, and distance holds the display
        // string; a value of exactly 1000 stays in 米 because the comparison is strict.
        LatLng ll = new LatLng(latitude, longitude);
        BigDecimal value = new BigDecimal("1000");
        for (OrderPreIndexBeen.RowBean info : dataArray) {
            if (type == 0) {
                // A row counts as chosen if the select-all box is checked or its id was chosen
                // before a refresh or the next page.
                info.isChosed = cbChoose.isChecked() || subList.contains(info.id);
                if (info.isChosed && !subList.contains(info.id)) {
                    subList.add(info.id);
                }
            }
            double distance = DistanceUtil.getDistance(ll, new LatLng(StringUtils.toDouble(info.latitude), StringUtils.toDouble(info.longitude)));
            info.distance1 = distance + "";
            BigDecimal distanceDecimal = new BigDecimal(distance + "");
            if (BigDecimalUtil.compare(distanceDecimal, value) > 0) { //超过1公里显示千米
                info.distance = BigDecimalUtil.toString(BigDecimalUtil.div(distanceDecimal, value, 0), 0) + "千米";
            } else {
                info.distance = BigDecimalUtil.toString(distanceDecimal, 0) + "米";
            }
        }

    }

    //按 sortType 和 order 对当前列表排序并刷新
    public final void sort() {
        // comparator is reset to null at the end of this method, so a new comparator and a full
        // sort happen on each call.
        if (comparator == null) {
            comparator = (p1, p2) -> {
                // Case 1 compares the distance1 text through BigDecimalUtil, and case 3 compares
                // create_at_turn with compareTo; cases 2 and 4 fix the direction by themselves,
                // and any other sortType (0 at start) falls through to distance using order.
                switch (sortType) {
                    case 1:
                        if (order == 0) {
                            return BigDecimalUtil.compare(p1.distance1, p2.distance1);
                        } else {
                            return BigDecimalUtil.compare(p2.distance1, p1.distance1);
                        }
                    case 2:
                        return p1.delivery_ask_text.compareTo(p2.delivery_ask_text);
                    case 3:
                        if (order == 0) {
                            return p1.create_at_turn.compareTo(p2.create_at_turn);
                        } else {
                            return p2.create_at_turn.compareTo(p1.create_at_turn);
                        }
                    case 4:
                        return p2.delivery_ask_text.compareTo(p1.delivery_ask_text);
                }
                if (order == 0) {
                    return BigDecimalUtil.compare(p1.distance1, p2.distance1);
                } else {
                    return BigDecimalUtil.compare(p2.distance1, p1.distance1);
                }
            };
            Collections.sort(mAdapter.getData(), comparator);
            ListUtils.notifyDataSetChanged(mAdapter.getRecyclerView(), mAdapter);
            comparator = null;
        }
    }

    /**
     * Adds a "全部" entry with depot_id 0 at index 0, so picking it sends stock "0"; a null list
     * becomes a list holding just that entry, and the list passed in is changed in place.
     */
    public void initStock(ArrayList<StockBean> stockBeans) {
        StockBean bean = new StockBean();
        bean.depot_id = 0;
        bean.depot_name = "全部";
        if (stockBeans == null)
            stockBeans = new ArrayList<>();
        stockBeans.add(0, bean);
        this.stockBeans = stockBeans;
    }

    /**
     * Adds a "全部" route with id 0 at the top of the list passed in, or of a new list when null is
     * passed.
     */
    public void initLines(ArrayList<VisitRouterBean> lines) {
        VisitRouterBean bean = new VisitRouterBean();
        bean.id = 0;
        bean.line_name = "全部";
        if (lines == null)
            lines = new ArrayList<>();
        lines.add(0, bean);
        this.lines = lines;
    }

    /**
     * Adds a "全部" driver at the top with id set to ""; the picker sets staffId from user_id, which
     * this entry does not set.
     */
    public void initStaffs(ArrayList<DriverBean> staffs) {
        DriverBean bean = new DriverBean();
        bean.id = "";
        bean.user_name = "全部";
        if (staffs == null)
            staffs = new ArrayList<>();
        staffs.add(0, bean);
        this.staffList = staffs;
    }

    public void getSubBack() {
        if (subList != null) {
            subList.clear();
        }
        refresh();
    }


    /**
     * Load-more is turned off during the reload and the page is reset, so the result is handled as
     * a first page and replaces the list.
     */
    public final void refresh() {
        if (mAdapter != null) {
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            mPageInfo.reset();
            getOrderPreList();
        }
    }

    /**
     * Load-more is turned back on and marked failed so it can be retried; for a first page with
     * error type 1 the list shows the network-empty view.
     */
    public void fillError(NetError error, int page) {
        srlContent.setRefreshing(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mAdapter.getLoadMoreModule().loadMoreFail();
        if (page == 1 && error != null && error.getType() == 1) {
            ListUtils.setNetEmpty(recyclerView, mAdapter);
        }
    }

    /**
     * Stops location updates if no accepted fix has stopped the client yet.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
    }
}
