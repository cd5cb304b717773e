/*
 * Shows one customer's sale history, page by page, for a date range and a keyword from the search
 * box, and opens an order's details when a row is tapped. The default range is the last six months
 * up to now. initData reads the customer id, builds the picker and the list, then loads page 1.
 * Swipe, the refresh button and the sticky EventBus handler reload page 1, and the adapter's
 * load-more callback requests mPage. getHistory fixes the keyword and both date bounds when page 1
 * is requested, so later pages share one filter even if the picker or search box changes. mPage
 * advances only after a response with code 200.
 */
package com.bradelor.shop.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.TimeUtils;
import com.bradelor.commen.view.DrawableTextView;
import com.bradelor.commen.view.picker.PickerUtils;
import com.bradelor.commen.view.picker.pickerview.view.TimePickerView;
import com.bradelor.deliveryorder.activity.BillOrderInfoActivity;
import com.bradelor.net.NetWork;
import com.bradelor.sale.SaleUtils;
import com.bradelor.shop.adapter.ShopSaleHistoryAdapter;
import com.bradelor.shop.bean.ShopSaleHistory;
import com.bradelor.shop.bean.ShopSaleHistoryList;
import com.bradelor.summary.activity.SummaryQueryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 默认筛选 近6月
 */
public class ShopSaleHistoryActivity extends XActivity {
    /**
     * Read from the "shop_id" extra. getExtras() must be non-null or initData throws. Sent as the
     * customer for both the list request and the summary screen.
     */
    public int shopId;//客户id
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.rcv_order)
    public RecyclerView rcvOrder;
    @BindView(R.id.swipe)
    public SwipeRefreshLayout swipe;
    @BindView(R.id.tv_date)
    public DrawableTextView tvDate;//日期选择
    public TimePickerView pvTime;
    /**
     * A tap on the date label sets this to 1. The picker callback moves it to 2 once the start is
     * chosen, so the second confirm is taken as the end.
     */
    public int clickPos;// 1开始时间,2结束时间
    /**
     * The picker's current bounds. Each picker opening is seeded from one of them.
     */
    public Date startDate, endDate;

    public ShopSaleHistoryAdapter adapter;

    @BindView(R.id.btn)
    public Button btn;

    /**
     * The next page to load. It is set to 1 before a reload and to page + 1 after each successful
     * response, e.g. after page 1 succeeds, load-more asks for page 2.
     */
    public int mPage;//当前页码
    /**
     * Taken from the "only_look" extra, default 0, and forwarded unchanged as "debt" to the order
     * details screen.
     */
    public int onlyLook;// 1为只查看
    /**
     * mKeyWord is the trimmed search text captured at the last page-1 load. mStartTime and
     * mEndTime are the picker's formatted bounds and may differ from what was last loaded.
     */
    public String mKeyWord, mStartTime, mEndTime;
    /**
     * Bounds saved at the last page-1 request and reused for every later page, so paging stays
     * consistent after the picker changes.
     */
    private String mLoadedStartTime, mLoadedEndTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn.setText("查看汇总");
        toolbar_title.setText("历史销售");
        toolbar_left.setImageResource(R.mipmap.toolbar_back);
        // Must run before getHistory, so mStartTime and mEndTime are set when page 1 copies them.
        initTimePicker();
        adapter = new ShopSaleHistoryAdapter();
        rcvOrder.setLayoutManager(new LinearLayoutManager(context));
        rcvOrder.setAdapter(adapter);
        adapter.setEmptyView(R.layout.view_empty_list);
        onlyLook = getIntent().getIntExtra("only_look", 0);
        // shopId must be set before the first request, which sends it.
        shopId = getIntent().getExtras().getInt("shop_id");
        //请求数据
        mPage = 1;
        getHistory(mPage);
    }

    //开始时间和结束时间,默认近6月
    public final void initTimePicker() {
        // Starts from now and subtracts six months. Calendar.add clamps the day when the target
        // month is shorter, e.g. going from a 31st into a 30-day month lands on the 30th.
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        //开始时间  减去6个月
        c.add(Calendar.MONTH, -6);
        startDate = c.getTime();
        //结束时间
        endDate = Calendar.getInstance().getTime();
        mStartTime = TimeUtils.getTime(startDate);
        mEndTime = TimeUtils.getTime(endDate);
        // The label shows both bounds on two lines, start first, joined by "~" and a newline.
        tvDate.setText(mStartTime + "~\n" + mEndTime);

        // The picker has no earliest day and allows nothing after today. One tap edits both
        // bounds: the first confirm stores the start and reopens the picker on the current end,
        // and the second stores the end. Choosing a range does not reload; the new bounds are sent
        // on the next refresh or swipe.
        pvTime = new PickerUtils()
                .setStartDate(null)
                .setEndDate(Calendar.getInstance())
                .setSelectDate(Calendar.getInstance())
                .showBottom(true)
                .initTimePicker(this, (date, dateStr, pos) -> {
                    // First confirm after a tap: store the start, then reopen the picker at the
                    // current end date so the user picks the end next.
                    if (clickPos == 1) {
                        clickPos = 2;
                        startDate = date;
                        mStartTime = dateStr;
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(endDate);
                        pvTime.setDate(calendar);
                        pvTime.show();
                    } else {
                        mEndTime = dateStr;
                        endDate = date;
                        tvDate.setText(mStartTime + "~\n" + mEndTime);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_sale_history;
    }

    @Override
    public void initListener() {
        swipe.setOnRefreshListener(() -> {
            mPage = 1;
            getHistory(mPage);
        });

        // Opens the row's order details. order_type is 0 when the row's otype is 2 and 1 for any
        // other value, e.g. otype 1 gives 1.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ShopSaleHistory item = this.adapter.getItem(position);
            Router.newIntent(context)
                    .to(BillOrderInfoActivity.class)
                    .putString("order_id", item.id)
                    .putInt("order_type", item.otype == 2 ? 0 : 1)
                    .putInt("from", 2)//历史销售 入口进入详情
                    .putInt("debt", onlyLook)//1为只查看
                    .launch();
        });
        //加载更多监听
        adapter.getLoadMoreModule().setOnLoadMoreListener(() ->
                getHistory(mPage));
    }

    @OnClick({R.id.tv_back, R.id.tv_date, R.id.tv_refresh, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                //查看汇总
                Router.newIntent(context)
                        .to(SummaryQueryActivity.class)
                        .putInt("cust_id", shopId)
                        .putString("start_time", mStartTime)
                        .putString("end_time", mEndTime)
                        .putInt("from", 1)
                        .putString("key", mKeyWord)
                        .launch();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_date:
                // Marks the next picker confirm as the start and opens the picker at the current
                // start date.
                clickPos = 1;
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(startDate);
                pvTime.setDate(calendar);
                pvTime.show();
                break;
            case R.id.tv_refresh:
                mPage = 1;
                getHistory(mPage);
                break;
        }
    }

    /**
     * @param page 页码
     */
    public void getHistory(int page) {
        // Returns without a request when the search box is unbound, e.g. after the view bindings
        // are cleared.
        if (etSearch == null) {
            return;
        }
        // Only page 1 shows the loading dialog and copies the search text and both bounds. Later
        // pages reuse that copy.
        if (page == 1) {
            showLoadingDialog();
            mKeyWord = etSearch.getText().toString().trim();
            mLoadedStartTime = mStartTime;
            mLoadedEndTime = mEndTime;
        }

        NetWork.getShopSaleHistory(shopId, mKeyWord, page, mLoadedStartTime, mLoadedEndTime,
                new ApiSubscriber<NetResult<ShopSaleHistoryList>>() {
                    @Override
                    public void onFail(NetError error) {
                        dismissLoadingDialog();
                        swipe.setRefreshing(false);
                        // A failed later page marks load-more as failed and keeps the rows already
                        // shown. A failed page 1 clears the list, so the empty view appears.
                        if (page > 1) {
                            adapter.getLoadMoreModule().loadMoreFail();
                        } else {
                            adapter.setNewInstance(null);
                        }
                    }

                    @Override
                    public void onNext(NetResult<ShopSaleHistoryList> result) {
                        dismissLoadingDialog();
                        swipe.setRefreshing(false);

                        // Only code 200 advances mPage. Any other code is handled like a failed
                        // request.
                        if (result.code == 200) {
                            mPage = page + 1;
                            ShopSaleHistoryList data = result.data;
                            // Each row's tag drawables are built before the rows reach the
                            // adapter. An empty or missing list ends paging on later pages and
                            // clears the list on page 1.
                            if (data != null && data.list != null && data.list.size() > 0) {
                                for (ShopSaleHistory history : result.data.list) {
                                    buildDrawableList(history);
                                }
                                // Page 1 replaces the list. Later pages append their rows and
                                // signal that load-more is complete.
                                if (page == 1) {
                                    adapter.setNewInstance(result.data.list);
                                } else {
                                    adapter.addData(result.data.list);
                                    adapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                if (page == 1) {
                                    adapter.setNewInstance(null);
                                } else {
                                    adapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        } else {
                            if (page > 1) {
                                adapter.getLoadMoreModule().loadMoreFail();
                            } else {
                                adapter.setNewInstance(null);
                            }
                        }
                    }
                }, bindToLifecycle());
    }

    /**
     * 构建drawable tag
     */
    public final void buildDrawableList(ShopSaleHistory item) {
        // Collects tag drawables from the row's sale types, then its abnormal types, skipping null
        // or empty strings.
        List<Drawable> drawableList = new ArrayList<>();
        //销售标签
        List<String> type = item.sale_type;
        if (type != null && type.size() > 0) {
            for (String s : type) {
                if (!TextUtils.isEmpty(s)) {
                    // Sale types are converted to int through StringUtils.toInt before the lookup,
                    // while abnormal types are passed as strings.
                    SaleUtils.getDrawable(getApplicationContext(), StringUtils.toInt(s), drawableList);
                }
            }
        }
        //异常订单类型
        List<String> abType = item.is_abnormal_type;
        if (abType != null && abType.size() > 0) {
            for (String s : abType) {
                if (!TextUtils.isEmpty(s)) {
                    SaleUtils.getDrawable(getApplicationContext(), s, drawableList);
                }
            }
        }
        // Assigned only when at least one tag was built. Otherwise item.drawableList keeps
        // whatever value it already had.
        if (drawableList.size() > 0) {
            item.drawableList = drawableList;
        }
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Turns on EventBus registration so orderDestroy receives events.
        return true;
    }

    //撤单了,刷新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void orderDestroy(Exception ex) {
        mPage = 1;
        getHistory(mPage);
        EventBus.getDefault().removeAllStickyEvents();
    }
}
