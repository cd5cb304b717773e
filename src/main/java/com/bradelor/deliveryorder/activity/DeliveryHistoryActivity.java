/*
 * Lists delivery history page by page, filtered by shop name, goods name and a start and end date,
 * and shows two totals. initData sets up the list and a date picker that fills both dates with the
 * same TimeUtils.getDateTime() value, then loads page 1. Swipe refresh, the search button and a
 * RefreshEvent from EventBus all restart at page 1; load-more requests mPage. The one-argument
 * getDeiveryList records the filters when it loads page 1, so later pages repeat that query even
 * if the inputs have changed since. Tapping a row opens BillOrderInfoActivity for that row's
 * order_id.
 */
package com.bradelor.deliveryorder.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelor.R;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.mvp.XActivity;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.NetError;
import com.bradelor.commen.router.Router;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.adapter.DeliveryHistoryAdapter;
import com.bradelor.deliveryorder.bean.DeliveryList;
import com.bradelor.deliveryorder.bean.RefreshEvent;
import com.bradelor.net.NetWork;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliveryHistoryActivity extends XActivity {
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_allMoney)
    public TextView tvAllMoney;
    @BindView(R.id.tv_all_pay_money)
    public TextView tvAllPayMoney;
    @BindView(R.id.et_shopName)
    public EditText etShopName;
    @BindView(R.id.tv_startTime)
    public TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    public TextView tvEndTime;
    @BindView(R.id.et_GoodsName)
    public EditText etGoodsName;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.rcv_order)
    public RecyclerView rcvOrder;

    /**
     * The next page to request. After a successful load of page n it becomes n + 1, so after page
     * 1 loads, load-more asks for 2. A failed load leaves it unchanged, so a retry asks for the
     * same page.
     */
    public int mPage = 1;
    public DeliveryHistoryAdapter adapter;
    public TimePickerView pvTime;
    public String startTime, endTime;
    public int clickPos;//选择时间的位置  1-开始，2-结束

    @Override
    public int getLayoutId() {
        return R.layout.activity_delivery_history;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar_title.setText("派送记录");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);

        adapter = new DeliveryHistoryAdapter();
        rcvOrder.setLayoutManager(new LinearLayoutManager(context));
        rcvOrder.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list);

        initTimePicker();

        // Reset so the first load and the load-more that follows it count from page 1.
        mPage = 1;
        getDeiveryList(1);
    }

    // Filters captured by the last first-page load, reused by load-more.
    private String queryShopName, queryGoodsName, queryStartTime, queryEndTime;

    /**
     * Page 1 reads the filters from the inputs; later pages keep them, so load-more continues the
     * same query.
     */
    public final void getDeiveryList(int page) {
        if (page == 1) {
            queryShopName = etShopName.getText().toString();
            queryGoodsName = etGoodsName.getText().toString();
            queryStartTime = startTime;
            queryEndTime = endTime;
        }
        // Later pages pass the recorded values, not the current inputs or the current startTime
        // and endTime.
        getDeiveryList(page, queryShopName, queryGoodsName, queryStartTime, queryEndTime);
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and reads the filters from the inputs again.
                mPage = 1;
                getDeiveryList(mPage);
            }
        });

        // mPage has already been advanced by the last successful load, so this asks for the page
        // after it.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getDeiveryList(mPage));

        // The lambda's adapter parameter hides the field, so this.adapter is used to fetch the
        // tapped row.
        adapter.setOnItemClickListener((adapter, view, position) ->
                Router.newIntent(context).to(BillOrderInfoActivity.class).putInt("order_type", 1).putInt("from", 6).putString("order_id", this.adapter.getItem(position).order_id).launch());
    }

    @OnClick({R.id.toolbar_left, R.id.tv_startTime, R.id.tv_endTime, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_left:
                finish();
                break;
            case R.id.tv_startTime:
                // clickPos is set before the picker opens so that its callback knows which date to
                // fill.
                clickPos = 1;
                pvTime.show();
                break;
            case R.id.tv_endTime:
                clickPos = 2;
                pvTime.show();
                break;
            case R.id.tv_search:
                // A search starts over at page 1 and records the current filters.
                mPage = 1;
                getDeiveryList(1);
                break;
        }
    }

    /**
     * 派送单列表
     *
     * @param shop_name  门店名称
     * @param goods_name 产品名称
     * @param start_time 开始日期
     * @param end_time   结束日期
     */
    public final void getDeiveryList(int page, String shop_name, String goods_name, String start_time, String end_time) {
        NetWork.getDeliveryList(page, shop_name, goods_name, start_time, end_time, new ApiSubscriber<NetResult<DeliveryList>>() {
            @Override
            public void onFail(NetError error) {
                // A failed first page only stops the spinner. A failed later page marks load-more
                // as failed so the user can retry it.
                if (page == 1) {
                    swipe.setRefreshing(false);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onNext(NetResult<DeliveryList> result) {
                // The spinner stops for page 1 whatever the code. Any non-200 reply marks
                // load-more as failed, on page 1 too.
                if (page == 1)
                    swipe.setRefreshing(false);
                if (result.code == 200) {
                    initData(result.data, page);
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        }, bindToLifecycle());
    }

    public final void initData(DeliveryList data, int page) {
        dismissLoadingDialog();
        // This runs even when a later page comes back empty. For example, an empty page 4 sets
        // mPage to 5 and ends load-more.
        mPage = page + 1;
        // Page 1 replaces the list and both totals. Null data clears the list but leaves the
        // previous totals on screen.
        if (page == 1) {
            if (data != null) {
                tvAllMoney.setText(data.total_amount);
                tvAllPayMoney.setText(data.bill_amount);
                adapter.setNewInstance(data.list);
            } else {
                adapter.setNewInstance(null);
            }
        } else {
            // A later page with rows is appended and load-more can continue. An empty or missing
            // list ends load-more, so no further pages are requested.
            if (data != null && data.list != null && data.list.size() > 0) {
                adapter.addData(data.list);
                adapter.getLoadMoreModule().loadMoreComplete();
            } else {
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        }
    }

    public final void initTimePicker() {
        // Both dates start with the same value, so the first unfiltered load covers a single date.
        startTime = endTime = TimeUtils.getDateTime();
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        // The picker's latest selectable date and its initial selection are both the current time.
        PickerUtils pickerUtils = new PickerUtils().setStartDate(null).setEndDate(Calendar.getInstance()).setSelectDate(Calendar.getInstance()).showBottom(true);
        pvTime = pickerUtils.initTimePicker(this, (date, datetime, v) -> {
            // Any clickPos other than 1, including the initial 0, writes the end date.
            if (clickPos == 1) {
                startTime = datetime;
                tvStartTime.setText(datetime);
            } else {
                endTime = datetime;
                tvEndTime.setText(datetime);
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        mPage = 1;
        getDeiveryList(mPage);
    }
}
